/*
 * Robolectric tests for the points screens: the balance and its log, the points mall, a points
 * good's page, redeeming it, and the redemption records. Screens are built from the intents the
 * previous screen started. The open helper checks each intent's target class first, so each step
 * follows the real navigation. Every test resets TestServer and logs in, and it checks results
 * both on screen and in the server's user and pointOrders state.
 */
package cn.melbelia.springblowing.mine;

import static cn.melbelia.springblowing.Screens.text;
import static cn.melbelia.springblowing.TestServer.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mine.ConvertDetailActivity;
import cn.melbelia.springblowing.ui.mine.ConvertSuccessDetailActivity;
import cn.melbelia.springblowing.ui.mine.IntegerGoodDetailActivity;
import cn.melbelia.springblowing.ui.mine.IntegerShoppingMallActivity;
import cn.melbelia.springblowing.ui.mine.MyAddressBookActivity;
import cn.melbelia.springblowing.ui.mine.MyIntegerActivity;
import cn.melbelia.springblowing.ui.mine.RecordConvertActivity;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopState;

/**
 * My points and their log (U18), the points mall (U19), a points goods (U20), redeeming it (U21),
 * the redemption records and their detail (U22).
 */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
    }

    /**
     * Precondition: the intent names an explicit component; a null component fails here. Asserting
     * the class name first makes a wrong target fail on the name rather than somewhere inside
     * setup.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ConvertDetailActivity openRedemption(int pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvertDetailActivity.class).putExtra("pid", pid);
        // The good's title arrives from the server, so the helper waits until the title field is
        // not empty before returning.
        final ConvertDetailActivity convert = open(ConvertDetailActivity.class, intent);
        Wait.until(() -> !text(convert, R.id.Goodtitle).isEmpty());
        return convert;
    }

    @Test
    public void myPointsShowTheBalanceAndTheLogAndLeadToTheMall() {
        Hawk.put("first_in", false);
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        // Tapping points before the profile has loaded must start nothing, as the assertNull on
        // the next line shows. The test then waits for the nickname before tapping again.
        main.findViewById(R.id.myIntergerText).performClick(); // before the profile has come
        assertNull(shadowOf(main).getNextStartedActivity());
        Wait.until(() -> "小明".equals(text(main, R.id.nickName)));
        main.findViewById(R.id.myIntergerText).performClick();
        MyIntegerActivity points = open(MyIntegerActivity.class, shadowOf(main).getNextStartedActivity());
        final AbsListView log = (AbsListView) points.findViewById(R.id.listView);
        // Five log entries must be in the adapter and at least two rows laid out, because the
        // assertions read child rows 0 and 1.
        Wait.until(() -> log.getAdapter().getCount() == 5 && log.getChildCount() > 1);
        // The balance is 3000; the first log row is a -500 deduction and the second a +10 entry.
        assertEquals("3000", text(points, R.id.integerNum));
        assertEquals("订单抵扣", text(log.getChildAt(0), R.id.title));
        assertEquals("-500", text(log.getChildAt(0), R.id.integerNum));
        assertEquals("每日签到", text(log.getChildAt(1), R.id.title));
        assertEquals("+10", text(log.getChildAt(1), R.id.integerNum));

        points.findViewById(R.id.duihuan).performClick();
        assertEquals(IntegerShoppingMallActivity.class.getName(),
                shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMallListsPointsGoodsAndOpensOneAndItsRedemption() {
        IntegerShoppingMallActivity mall = Robolectric.setupActivity(IntegerShoppingMallActivity.class);
        final AbsListView grid = (AbsListView) mall.findViewById(R.id.gridview);
        // The mall's grid fills from the server, so the test waits for all five goods before
        // reading rows.
        Wait.until(() -> grid.getAdapter().getCount() == 5);
        assertEquals("帆布袋", text(grid.getChildAt(1), R.id.title));
        assertEquals("200积分", text(grid.getChildAt(1), R.id.integer));
        mall.findViewById(R.id.right_btn).performClick();
        assertEquals(RecordConvertActivity.class.getName(),
                shadowOf(mall).getNextStartedActivity().getComponent().getClassName());

        // Row 1 is the second good, the 200-point one. Its page below must pass pid 2 on to the
        // redemption screen.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        final IntegerGoodDetailActivity detail = open(IntegerGoodDetailActivity.class,
                shadowOf(mall).getNextStartedActivity());
        Wait.until(() -> text(detail, R.id.Goodtitle).equals("帆布袋"));
        assertEquals("市场价：￥29.00", text(detail, R.id.price));
        assertEquals("200积分", text(detail, R.id.jifen));
        assertEquals("商品介绍\n结实耐用的购物袋", text(detail, R.id.introduction));

        detail.findViewById(R.id.nowConvertBtn).performClick();
        Intent convert = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConvertDetailActivity.class.getName(), convert.getComponent().getClassName());
        assertEquals(2, convert.getIntExtra("pid", 0));
    }

    @Test
    public void redeemingToAnotherAddressTakesThePointsAndShowsTheNewRecord() {
        // pid 2 is the same 200-point good opened from the mall test.
        ConvertDetailActivity convert = openRedemption(2);
        assertEquals("帆布袋", text(convert, R.id.Goodtitle));
        assertEquals("200积分", text(convert, R.id.jifen));
        assertEquals("广东省广州天河区\n体育西路1号", text(convert, R.id.receiverAddress));

        convert.findViewById(R.id.haveReceiverLayout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(convert).getNextStartedActivityForResult();
        // The address book is started for a result with code 1001, and type FROM_INTEGER_GOOD
        // tells it to return a pick rather than edit.
        assertEquals(1001, pick.requestCode);
        assertEquals(MyAddressBookActivity.FROM_INTEGER_GOOD, pick.intent.getIntExtra("type", 0));
        MyAddressBookActivity book = open(MyAddressBookActivity.class, pick.intent);
        final AbsListView rows = (AbsListView) book.findViewById(R.id.listView);
        // The user has two addresses, and the test picks the second row.
        Wait.until(() -> rows.getChildCount() == 2);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        // The address book's result is handed back by hand, because separately built activities do
        // not pass results to each other.
        shadowOf(convert).receiveResult(pick.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("浙江省杭州西湖区\n文三路100号", text(convert, R.id.receiverAddress));

        convert.findViewById(R.id.ComitBtn).performClick();
        Wait.until(convert::isFinishing);
        // 3000 points less the 200-point good leaves 2800.
        assertEquals(2800, user().point);
        // Index 1 is the new record. The state already holds one record at index 0, as the refusal
        // test's size of 1 shows.
        ShopState.PointOrder order = TestServer.get().state().pointOrders.get(1);
        assertEquals("文三路100号", order.address);
        // The success screen is started as the redemption screen finishes. Its fields come from
        // the server, so the test waits on the goods name.
        final ConvertSuccessDetailActivity done = open(ConvertSuccessDetailActivity.class,
                shadowOf(convert).getNextStartedActivity());
        Wait.until(() -> text(done, R.id.goodsName).equals("帆布袋"));
        assertEquals("200积分", text(done, R.id.total_count));
        assertEquals("请耐心等待发货", text(done, R.id.expressText));
        assertEquals("浙江省杭州西湖区\n文三路100号", text(done, R.id.receiverAddress));
    }

    @Test
    public void redemptionsTheServerRefusesLeaveThePointsAlone() {
        // pid 5 costs 5000 points, more than the user's 3000.
        ConvertDetailActivity convert = openRedemption(5); // 5000 points, the user has 3000
        convert.findViewById(R.id.ComitBtn).performClick();
        Wait.until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(convert.isFinishing());
        assertEquals(3000, user().point);
        // The size stays at the single starting record, so nothing was added.
        assertEquals(1, TestServer.get().state().pointOrders.size());
    }

    @Test
    public void redeemingWithNoAddressAsksForOne() {
        // Swapping Http.user_session makes the following requests run as another phone's user, one
        // with no saved address.
        Http.user_session = TestServer.get().openSession("13900139000"); // a user with no address
        ConvertDetailActivity convert = openRedemption(2);
        assertEquals(View.VISIBLE, convert.findViewById(R.id.nonReceiverLayout).getVisibility());
        convert.findViewById(R.id.ComitBtn).performClick();
        // The toast is asserted right after the click with no wait, so this refusal happens at
        // once. The record count stays 1.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(convert.isFinishing());
        assertEquals(1, TestServer.get().state().pointOrders.size());
    }

    @Test
    public void theRecordsListRedemptionsAndOpenTheirDetail() {
        RecordConvertActivity records = Robolectric.setupActivity(RecordConvertActivity.class);
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.listView);
        // The records list starts with the single existing redemption.
        Wait.until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("保温杯", text(row, R.id.goodsName));
        assertEquals("500", text(row, R.id.total_count));

        row.performClick();
        Intent started = shadowOf(records).getNextStartedActivity();
        // The row passes its order number under "Order_sn", and the detail screen loads that
        // order.
        assertEquals("PT202406060001", started.getStringExtra("Order_sn"));
        final ConvertSuccessDetailActivity detail = open(ConvertSuccessDetailActivity.class, started);
        Wait.until(() -> text(detail, R.id.goodsName).equals("保温杯"));
        assertEquals("500积分", text(detail, R.id.total_count));
        assertEquals("顺丰SF2000000001", text(detail, R.id.expressText));
        assertEquals("小明", text(detail, R.id.receiverName));
        assertEquals("广东省广州天河区\n体育西路1号", text(detail, R.id.receiverAddress));
    }
}
