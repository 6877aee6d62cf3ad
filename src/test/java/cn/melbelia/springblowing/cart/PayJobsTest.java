/*
 * Drives the payment screen under Robolectric for one seeded order and checks what each pay button
 * and each way of leaving does to that order. Before every test, setUp resets the test server,
 * logs in and starts the screen with the order number and display total as extras. Each test then
 * clicks views on the running screen. It checks the result through toasts, dialogs and the
 * activity's finishing state, and reads the order's pay_channel and status from the server state
 * fetched in setUp.
 */
package cn.melbelia.springblowing.cart;

import static cn.melbelia.springblowing.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.cart.PayOrderActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopState;

/**
 * The payment screen (PayOrderActivity), started as the order confirmation starts it, for the seeded order
 * awaiting payment. The payment services are stand-ins that answer unpaid: WeChat is not installed, Alipay fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * Used both as the "OrderSn" extra and as the key for the server record, so the screen and the
     * assertions refer to the same order.
     */
    private static final String ORDER_SN = "SB202406100001";
    private PayOrderActivity pay;
    private ShopState.Order order;

    @Before
    public void setUp() {
        // The reset runs before logIn so every test starts from the seeded order rather than from
        // changes made by an earlier test.
        order = TestServer.fresh().state().order(ORDER_SN);
        TestServer.logIn();
        // Total is passed as an already formatted string, and the pay button shows it inside its
        // label, e.g. "立即支付+￥39.90元".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("OrderSn", ORDER_SN).putExtra("Total", "￥39.90");
        pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
    }

    /**
     * Clicks every ImageButton among the toolbar's children, which is how the navigation button is
     * reached without an id; any other image button placed there would be clicked too.
     */
    private void toolbarBack() {
        Toolbar toolbar = (Toolbar) pay.findViewById(R.id.title_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
    }

    @Test
    public void weChatPayNeedsWeChatInstalled() {
        assertEquals(ORDER_SN, ((TextView) pay.findViewById(R.id.OrderSn)).getText().toString());
        assertEquals("立即支付+￥39.90元", ((TextView) pay.findViewById(R.id.payBtn)).getText().toString());
        // No channel is clicked first, so this press uses the screen's initial choice; the WeChat
        // toast shows that choice, and the order keeps an empty pay_channel and status 1.
        click(pay.findViewById(R.id.payBtn));
        assertEquals("您未安装微信或版本过低", ShadowToast.getTextOfLatestToast());
        assertEquals("", order.pay_channel);
        assertEquals(1, order.status);
    }

    @Test
    public void alipayAsksForAlipayParametersAndIsLeftUnpaid() {
        click(pay.findViewById(R.id.alipayBtn));
        click(pay.findViewById(R.id.payBtn));
        // The Alipay reply arrives asynchronously, so the test polls for the failure toast;
        // pay_channel "alipay" shows the server recorded the channel even though the order stays
        // unpaid.
        Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", order.pay_channel);
        assertEquals(1, order.status);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void unionPayAndBestpayDoNothing() {
        click(pay.findViewById(R.id.unionpayBtn));
        click(pay.findViewById(R.id.payBtn));
        click(pay.findViewById(R.id.bestpayBtn));
        click(pay.findViewById(R.id.payBtn));
        // Each of these four assertions would catch a different reaction (toast, dialog, started
        // screen, recorded channel), so together they show both buttons have no effect.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("", order.pay_channel);
    }

    @Test
    public void leavingAsksFirstAndKeepsTheOrderUnpaid() {
        toolbarBack();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("您确定取消支付吗？你可以在我的订单进行支付。",
                ((TextView) hint.findViewById(R.id.hint_content)).getText().toString());
        click(hint.findViewById(R.id.hint_cancle));
        assertFalse(pay.isFinishing());

        // Pressing system back re-shows the same dialog object that was cancelled above, and again
        // leaves the screen open.
        pay.onBackPressed();
        assertFalse(pay.isFinishing());
        assertTrue(hint.isShowing());
        click(hint.findViewById(R.id.hint_cancle));

        toolbarBack();
        // Only the confirm button finishes the screen, returning RESULT_OK while the order remains
        // at status 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.hint_confirm));
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(1, order.status);
    }
}
