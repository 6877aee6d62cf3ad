/*
 * Robolectric tests for the Mine tab's order badges and for the order list, which pages orders by
 * status. The helpers myOrders and tab open the list on a given tab and return its page once an
 * order shows; OrderDetailJobsTest reuses them. Each test resets TestServer and logs in. It then
 * acts on a card or a badge and checks both the list and the status the server now records.
 */
package cn.melbelia.springblowing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.cart.PayOrderActivity;
import cn.melbelia.springblowing.ui.mine.MyOrderActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's order badges, and the order list by status with the actions on its cards. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {

    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
        // Sets first_in in Hawk before any screen is built. The badge test builds MainActivity, so
        // the flag must already be in place.
        Hawk.put("first_in", false);
    }

    /** My orders opened on a tab, as the Mine tab opens it; returns the tab's page once it shows sn. */
    static View tab(MyOrderActivity orders, int index, String sn) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        final View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        // Order cards arrive from the server after the page is created, so returning before sn
        // shows would let callers act on an empty list.
        Wait.until(() -> Screens.texts(page).contains(sn));
        return page;
    }

    /**
     * The "from" extra picks the starting tab. Callers pass the same number as the tab index they
     * then open, e.g. myOrders(3) with tab(orders, 3, …).
     */
    static MyOrderActivity myOrders(int from) {
        Intent intent = new Intent().putExtra("from", from);
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_confirm).performClick();
    }

    @Test
    public void theMineTabCountsOrdersByStatusAndOpensTheirTab() {
        // Order 0003 is set to status 2 before MainActivity loads the counts. The
        // awaiting-shipment badge then counts it along with 0002, which gives "2". With 0003
        // moved, nothing awaits receipt, so that badge stays hidden.
        TestServer.get().state().order("SB202406100003").status = 2;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        final TextView sendCount = (TextView) main.findViewById(R.id.sendCount);
        // The counts come from the server after the Mine tab shows, so the test waits until the
        // badge is visible.
        Wait.until(() -> sendCount.isShown());
        assertEquals("2", sendCount.getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.payCount)).getText().toString());
        assertFalse(main.findViewById(R.id.receiverCount).isShown());

        main.findViewById(R.id.waitSendOrderLayout).performClick();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Tapping the awaiting-shipment block opens the list already on tab 2, before tab()
        // changes the pager.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        // Matching the number together with its status text checks that the card shows the status,
        // not just the order.
        View page = tab(orders, 2, "SB202406100003|待发货|");
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.listView)).getAdapter().getItemCount());
    }

    @Test
    public void cancellingAnUnpaidOrderTakesItOffItsTab() {
        MyOrderActivity orders = myOrders(1);
        View page = tab(orders, 1, "SB202406100001");
        Screens.withText(page, "取消订单").performClick();
        confirm();
        Wait.until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cancelled card must leave the unpaid tab. The wait covers the list reloading after
        // the toast.
        Wait.until(() -> !Screens.texts(page).contains("SB202406100001"));
        assertEquals(6, TestServer.get().state().order("SB202406100001").status);
    }

    @Test
    public void payingFromACardOpensThePayScreenForThatOrder() {
        MyOrderActivity orders = myOrders(1);
        View page = tab(orders, 1, "SB202406100001");
        Screens.withText(page, "去付款").performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        assertEquals("SB202406100001", ((TextView) pay.findViewById(R.id.OrderSn)).getText().toString());
        // The pay button joins a label and the order's total, ￥39.90, which is the same total the
        // detail page shows.
        assertEquals("立即支付+￥39.90元", ((TextView) pay.findViewById(R.id.payBtn)).getText().toString());
    }

    @Test
    public void confirmingReceiptMovesTheOrderToAwaitingReview() {
        MyOrderActivity orders = myOrders(3);
        View page = tab(orders, 3, "SB202406100003");
        Screens.withText(page, "确认收货").performClick();
        confirm();
        // The toast comes only after the server accepts the receipt. The card then leaves the
        // awaiting-receipt tab, and the stored status becomes 4.
        Wait.until(() -> "谢谢衣食父母，求给商品个好评吧".equals(ShadowToast.getTextOfLatestToast()));
        Wait.until(() -> !Screens.texts(page).contains("SB202406100003"));
        assertEquals(4, TestServer.get().state().order("SB202406100003").status);
    }
}
