/*
 * Drives the order confirmation screen and checks both the totals it shows and the order the
 * server records. open starts the screen with a comma-separated list of cart good ids and waits
 * until the expected number of shop sections has been built. chooseDelivery picks an option from a
 * shop's delivery popup. The receiver and invoice screens are started for a result, run
 * separately, and returnResult hands their result back. submit presses the button, waits for the
 * screen to finish and returns the newest order in the shared ShopState. Every test that submits
 * chooses a delivery first.
 */
package cn.melbelia.springblowing.cart;

import static cn.melbelia.springblowing.Screens.click;
import static cn.melbelia.springblowing.Screens.text;
import static cn.melbelia.springblowing.TestServer.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.cart.BillActivity;
import cn.melbelia.springblowing.ui.cart.PayOrderActivity;
import cn.melbelia.springblowing.ui.cart.SumbitOrderActivity;
import cn.melbelia.springblowing.ui.mine.MyAddressBookActivity;


import java.util.List;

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
 * The order confirmation (SumbitOrderActivity), started as the cart's 结算 starts it. Cart lines: 砂糖橘 (id 4,
 * ￥29.9 × 2) of 鲜果坊 (快递 ￥10, 到店自提 ￥0) and 每日坚果 (id 8, ￥59 × 1) of a shop with 快递 ￥8 and 包邮 ￥0.
 * The user has 3000 points (30 yuan) and a default address 体育西路1号.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderJobsTest {
    private SumbitOrderActivity order;
    private ShopState state;

    @Before
    public void setUp() {
        state = TestServer.fresh().state();
        TestServer.logIn();
    }

    /**
     * Sections load asynchronously, so the wait stops once the section at index shops - 1 exists;
     * a count larger than the shops shown would never return.
     */
    private void open(String goodIds, int shops) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SumbitOrderActivity.class)
                .putExtra("GoodIds", goodIds);
        order = Robolectric.buildActivity(SumbitOrderActivity.class, intent).setup().get();
        Wait.until(() -> section(shops - 1) != null);
    }

    private View section(int shop) {
        return ((ViewGroup) order.findViewById(R.id.shopLayout)).getChildAt(shop);
    }

    /**
     * option indexes that shop's delivery list: for shop 0, index 0 is 快递 ￥10 and index 1 is 到店自提
     * ￥0. Choosing an option must also close the popup.
     */
    private void chooseDelivery(int shop, int option) {
        click(section(shop).findViewById(R.id.kuaidiLayout));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView options = (ListView) popup.getContentView().findViewById(R.id.list_view);
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
        assertFalse(popup.isShowing());
    }

    /** The bottom bar's total; each shop section has its own AllAccount. */
    private String total() {
        return text((View) order.findViewById(R.id.submitOrderBtn).getParent(), R.id.AllAccount);
    }

    private ShopState.Order submit() {
        // Takes the order count before the click and requires exactly one new order; the new order
        // is assumed to be appended last.
        int before = state.orders.size();
        click(order.findViewById(R.id.submitOrderBtn));
        Wait.until(order::isFinishing);
        List<ShopState.Order> orders = state.orders;
        assertEquals(before + 1, orders.size());
        return orders.get(orders.size() - 1);
    }

    /** Hands the result of the screen that was started for a result back to the order screen. */
    private void returnResult(Intent started, Activity child) {
        // The child screen must already have finished; its result code and intent are then
        // delivered to the order screen under the intent it was started with.
        ShadowActivity shadow = shadowOf(child);
        assertTrue(child.isFinishing());
        shadowOf(order).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void choosesTheDeliveryPerShop() {
        open("4,8", 2);
        // 29.9 × 2 + 59 = 118.80 with no delivery chosen. 快递 ￥10 makes it 128.80, and switching to
        // 到店自提 ￥0 returns it to 118.80.
        assertEquals("￥118.80", total());
        chooseDelivery(0, 0);
        assertEquals("快递(￥10.00)", text(section(0), R.id.select_Kuaidi));
        assertEquals("￥128.80", total());
        chooseDelivery(0, 1);
        assertEquals("到店自提(￥0.00)", text(section(0), R.id.select_Kuaidi));
        assertEquals("￥118.80", total());
    }

    @Test
    public void choosesTheReceiverFromTheAddressBook() {
        open("8", 1);
        click(order.findViewById(R.id.haveReceiverLayout));
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        // Request code 1001 is used for the address pick here, and 1002 for the invoice pick
        // below.
        assertEquals(1001, started.requestCode);
        assertEquals(MyAddressBookActivity.FROM_ORDER, started.intent.getIntExtra("type", 0));
        MyAddressBookActivity book = Robolectric.buildActivity(MyAddressBookActivity.class, started.intent).setup().get();
        ListView addresses = (ListView) book.findViewById(R.id.listView);
        Wait.until(() -> addresses.getAdapter().getCount() == 2);
        // The book lists two addresses; position 1 is 文三路100号, which replaces the default address
        // both on screen and in the submitted order.
        addresses.performItemClick(addresses.getAdapter().getView(1, null, addresses), 1, 1);
        returnResult(started.intent, book);
        assertTrue(text(order.findViewById(R.id.haveReceiverLayout), R.id.receiverAddress).endsWith("文三路100号"));

        chooseDelivery(0, 0);
        assertEquals("文三路100号", submit().address);
    }

    @Test
    public void withoutAnAddressTheServerRefusesTheOrder() {
        // Clearing the addresses before open makes the screen show its empty-receiver layout. The
        // server then refuses the order, the screen stays open, and all three cart lines remain.
        user().addresses.clear();
        open("8", 1);
        assertTrue(order.findViewById(R.id.nonReceiverLayout).isShown());
        assertFalse(order.findViewById(R.id.haveReceiverLayout).isShown());
        chooseDelivery(0, 0);
        click(order.findViewById(R.id.submitOrderBtn));
        Wait.until(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
        assertEquals(3, user().cart.size());
    }

    @Test
    public void choosesTheInvoice() {
        open("8", 1);
        click(order.findViewById(R.id.selectBillLayout));
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, started.intent).setup().get();
        click(bill.findViewById(R.id.CompanyBtn));
        ((EditText) bill.findViewById(R.id.CompanyName)).setText("星河科技");
        click(bill.findViewById(R.id.haocaiBtn));
        click(bill.findViewById(R.id.commit));
        returnResult(started.intent, bill);
        assertEquals("单位-耗材", text(order.findViewById(R.id.selectBillLayout), R.id.billType));

        chooseDelivery(0, 0);
        assertEquals("星河科技-耗材", submit().invoice_info);
    }

    @Test
    public void usesPointsToPayPartOfTheOrder() {
        open("8", 1);
        chooseDelivery(0, 0);
        // 59 plus 快递 ￥8 gives 67.00. Each click on the points switch toggles 3000 points, worth
        // ￥30, so the total goes to 37.00, back to 67.00, and is on again when submitted.
        assertEquals("￥67.00", total());
        click(order.findViewById(R.id.userInteger));
        assertEquals("￥37.00", total());
        click(order.findViewById(R.id.userInteger));
        assertEquals("￥67.00", total());
        click(order.findViewById(R.id.userInteger));

        ShopState.Order placed = submit();
        assertEquals(30, placed.integral_money, 0);
        assertEquals(0, user().point);

        // Points worth more than the amount due leave ￥0.01 to pay, on the screen and on the server.
        user().point = 2000;
        open("1", 1);
        chooseDelivery(0, 1);
        click(order.findViewById(R.id.userInteger));
        assertEquals("￥0.01", total());
        placed = submit();
        assertEquals(0.01, placed.total + placed.carriage - placed.integral_money, 1e-9);
        assertEquals(1011, user().point);
    }

    @Test
    public void submitsTheOrderAndOpensThePayment() {
        open("4,8", 2);
        chooseDelivery(0, 0);
        // Shop 0 takes 快递 ￥10 and shop 1 takes 包邮 ￥0. The carriage is therefore 10, the express
        // names are joined with 、 in section order, and the payment total is 118.80 + 10 = 128.80.
        chooseDelivery(1, 1);
        ((EditText) section(0).findViewById(R.id.editRemark)).setText("请放门口");

        ShopState.Order placed = submit();
        assertEquals(1, placed.status);
        assertEquals(2, placed.lines.size());
        assertEquals(10, placed.carriage, 0);
        assertEquals("快递、包邮", placed.express);
        assertEquals("请放门口", placed.pay_remark);
        assertEquals("体育西路1号", placed.address);
        // No invoice was chosen, so the order carries 个人-明细; the cart drops from three lines to
        // one after the two ordered lines are removed.
        assertEquals("个人-明细", placed.invoice_info);
        assertEquals(1, user().cart.size());

        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(placed.order_sn, pay.getStringExtra("OrderSn"));
        assertEquals("￥128.80", pay.getStringExtra("Total"));
        // The first broadcast sent is the cart update, with action "updateCar" and extra action
        // "update".
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("updateCar", update.getAction());
        assertEquals("update", update.getStringExtra("action"));
    }
}
