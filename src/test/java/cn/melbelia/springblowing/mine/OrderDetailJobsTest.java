/*
 * Robolectric tests for the order detail screen, run against TestServer's order records. A test
 * opens the screen either by tapping a card in the order list, using OrderListJobsTest's helpers,
 * or straight from an "orderSn" extra. It then presses the action shown for that order's status
 * and checks two things: the screen, and the order record the server now holds. Each test picks an
 * order number whose starting status offers the action it exercises: 0001 is unpaid, 0002 awaits
 * shipping, 0003 awaits receipt and 0004 awaits review.
 */
package cn.melbelia.springblowing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.mine.AfterSaleActivity;
import cn.melbelia.springblowing.ui.mine.GoodEvluatListActivity;
import cn.melbelia.springblowing.ui.mine.MyOrderActivity;
import cn.melbelia.springblowing.ui.mine.OrderDetailActivity;


import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An order's detail page and the actions it offers for the order's status. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {

    /**
     * Runs before every test so each starts from TestServer.fresh() with a logged-in session. The
     * tests change order statuses, so without this a cancellation in one test would carry into the
     * next.
     */
    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
    }

    /** The detail page as an order card opens it, once it shows the order. */
    private static OrderDetailActivity detail(String sn) {
        // The "orderSn" key must match what the detail screen reads from its intent. This opens
        // the screen directly, without going through the order list.
        Intent intent = new Intent().putExtra("orderSn", sn);
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The order loads after setup returns, so the helper waits until the order-number field
        // shows sn. Callers can then read the status and buttons right away.
        Wait.until(() -> sn.equals(((TextView) detail.findViewById(R.id.OrderSn)).getText().toString()));
        return detail;
    }

    private static String status(Activity detail) {
        return ((TextView) detail.findViewById(R.id.statusText)).getText().toString();
    }

    /**
     * Precondition: the last action clicked has just shown its confirmation dialog. Otherwise
     * getLatestDialog returns an older dialog, or none.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_confirm).performClick();
    }

    @Test
    public void aCardOpensItsOrderWithTheActionsOfItsStatusOnly() {
        // Tab index 1 matches the from value passed to myOrders, so the pager is already on the
        // unpaid tab.
        MyOrderActivity orders = OrderListJobsTest.myOrders(1);
        View page = OrderListJobsTest.tab(orders, 1, "SB202406100001");
        ((RecyclerView) page.findViewById(R.id.listView)).getChildAt(0).performClick();
        // getNextStartedActivity consumes the intent the card click started. Building the screen
        // from it proves the card passes everything the detail page needs.
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        final View root = detail.findViewById(android.R.id.content);
        Wait.until(() -> Screens.texts(root).contains("SB202406100001"));
        String shown = Screens.texts(root);
        // Screens.texts joins the visible texts in screen order with '|'. This substring therefore
        // also fixes the order of status, receiver, phone, address and goods.
        assertTrue(shown, shown.contains("|待付款|小明|13800138000|广东省广州天河区\n体育西路1号|砂糖橘|"));
        assertTrue(shown, shown.contains("|￥39.90|"));
        // endsWith proves the cancel button is the last visible text. An unpaid order offers no
        // other action after it.
        assertTrue(shown, shown.endsWith("|取消订单|"));
    }

    @Test
    public void cancellingOnTheDetailPageLeavesNoActions() {
        final OrderDetailActivity detail = detail("SB202406100001");
        detail.findViewById(R.id.cancelOrderBtn).performClick();
        confirm();
        // The status text changes only after the server answers, so the test waits for it before
        // checking the toast.
        Wait.until(() -> "已取消".equals(status(detail)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.findViewById(R.id.waitPayOrderLayout).isShown());
        // 6 is the status the server stores for a cancelled order. Compare 4 after receipt is
        // confirmed, below.
        assertEquals(6, TestServer.get().state().order("SB202406100001").status);
    }

    @Test
    public void reviewingOnTheDetailPageOpensTheRatingListOfItsGoods() {
        OrderDetailActivity detail = detail("SB202406100004");
        // Searching only inside waitPJOrderLayout makes sure the review button of that status
        // block is the one pressed.
        Screens.withText(detail.findViewById(R.id.waitPJOrderLayout), "去评价").performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // The rating list is started for a result with request code 1001.
        assertEquals(1001, started.requestCode);
        GoodEvluatListActivity goods = Robolectric.buildActivity(GoodEvluatListActivity.class, started.intent).setup().get();
        String shown = Screens.texts(goods.findViewById(R.id.listView));
        assertTrue(shown, shown.contains("红富士苹果 3斤|重量:3斤|￥26.80|X1|立即评价|赣南脐橙|"));
    }

    @Test
    public void remindingTheShopIsRecorded() {
        OrderDetailActivity detail = detail("SB202406100002");
        detail.findViewById(R.id.tiXingSeenBtn).performClick();
        Wait.until(() -> "成功提醒".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TestServer.get().state().order("SB202406100002").remind_time.isEmpty());
        // A reminder is recorded in remind_time but leaves the order's status unchanged.
        assertEquals("待发货", status(detail));
    }

    @Test
    public void confirmingReceiptOnTheDetailPageSwapsTheActions() {
        final OrderDetailActivity detail = detail("SB202406100003");
        detail.findViewById(R.id.waitreceiverOrderBtn).performClick();
        confirm();
        Wait.until(() -> "待评价".equals(status(detail)));
        // After receipt the awaiting-receipt block hides and the after-sale button appears, so the
        // screen swaps one set of actions for the other.
        assertFalse(detail.findViewById(R.id.waitreceiverOrderLayout).isShown());
        assertTrue(detail.findViewById(R.id.afterSaleBtn).isShown());
        assertEquals(4, TestServer.get().state().order("SB202406100003").status);
    }

    @Test
    public void afterSaleShowsTheOrderAndTakesUpToThreePhotos() {
        OrderDetailActivity detail = detail("SB202406100004");
        detail.findViewById(R.id.afterSaleBtn).performClick();
        AfterSaleActivity afterSale = Robolectric.buildActivity(AfterSaleActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        String shown = Screens.texts(afterSale.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("订单号:SB202406100004|"));
        assertTrue(shown, shown.contains("|红富士苹果 3斤|重量:3斤|￥26.80|X1|赣南脐橙|"));

        GridView grid = (GridView) afterSale.findViewById(R.id.gridview);
        // Position 0 of the empty photo grid is the add-picture cell. Clicking it starts the image
        // picker.
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(afterSale).getNextStartedActivityForResult();
        assertEquals(3, pick.intent.getIntExtra("max_select_count", 0));
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/sdcard/1.jpg", "/sdcard/2.jpg", "/sdcard/3.jpg"));
        // Robolectric does not carry results between separately built activities. The picker's
        // answer is fed back by hand, with the three paths under "select_result".
        shadowOf(afterSale).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", photos));
        // Idling the main looper lets the grid adapter take the new photos before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Three photos give a count of 3, not 4. Once the limit of three is reached, the add cell
        // is dropped, and the next line checks that its text is gone.
        assertEquals(3, grid.getAdapter().getCount());
        assertNull(Screens.withText(grid, "+\n添加图片"));
    }
}
