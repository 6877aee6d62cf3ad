/*
 * Opens the cart tab of MainActivity as the seeded, logged-in user and checks its rows, ticked
 * totals, edit actions and login prompts against what the test shop server stores. Each test first
 * resets the server and logs in. Then openCart builds MainActivity, switches to the cart tab and
 * keeps the tab fragment's view in the cart field, which every helper below reads. Rows are found
 * by position: shops() is the outer list of shop rows, and line reaches a goods row inside one
 * shop's nested list. Totals are the count of ticked lines and the sum of their prices, read as
 * one string.
 */
package cn.melbelia.springblowing.cart;

import static cn.melbelia.springblowing.Screens.click;
import static cn.melbelia.springblowing.Screens.text;
import static cn.melbelia.springblowing.TestServer.cartQuantity;
import static cn.melbelia.springblowing.TestServer.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.dialog.StandSelectDialog;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.auth.LoginActivity;
import cn.melbelia.springblowing.ui.cart.SumbitOrderActivity;

import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart tab (CartFragment in MainActivity). The seeded cart: 鲜果坊 with 砂糖橘 (id 4, ￥29.9 × 2) and the
 * spec goods 红富士苹果 1斤 (id 1, ￥9.9 × 1), then a second shop with 每日坚果 (id 8, ￥59 × 1).
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    /**
     * Set by openCart; it is null until a test calls it, so the helpers only work after it.
     */
    private MainActivity main;
    /**
     * The cart fragment's root view, looked up by its tag tab2 right after the tab is tapped.
     */
    private View cart;

    @Before
    public void setUp() {
        TestServer.fresh();
        Hawk.put("first_in", false);
        // The session is set only in memory and through has_login, which is enough for the cart
        // request to be accepted.
        TestServer.logIn();
    }

    private void openCart() {
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_cart).performClick();
        cart = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
    }

    private void openFullCart() {
        openCart();
        // Two shop rows mean the seeded cart has loaded; tests that change the cart first call
        // openCart and wait on their own condition.
        Wait.until(() -> shops().getChildCount() == 2);
    }

    private ListView shops() {
        return (ListView) cart.findViewById(R.id.listView);
    }

    private View line(int shop, int line) {
        // Each shop row holds its own list under the same id as the outer one, so the search
        // starts from the shop row to reach the inner list.
        ViewGroup lines = (ViewGroup) shops().getChildAt(shop).findViewById(R.id.listView);
        return lines.getChildAt(line);
    }

    private void tick(int shop, int line) {
        // check_all inside a goods row ticks that line; the same id on a shop row ticks the whole
        // shop.
        click(line(shop, line).findViewById(R.id.check_all));
    }

    private void edit() {
        // Switches the cart to edit mode, where rows show the quantity and spec controls and the
        // bottom bar offers delete and collect.
        click(cart.findViewById(R.id.right_btn));
    }

    private String totals() {
        // The selectNum and AllAccount texts joined by a space, for example 共3件 ￥128.70.
        return text(cart, R.id.selectNum) + " " + text(cart, R.id.AllAccount);
    }

    @Test
    public void showsTheLinesByShop() {
        openFullCart();
        assertEquals("鲜果坊", text(shops().getChildAt(0), R.id.ShopName));
        assertEquals("砂糖橘", text(line(0, 0), R.id.goodsName));
        assertEquals("X2", text(line(0, 0), R.id.goodsNum));
        assertEquals("￥29.90", text(line(0, 0), R.id.price));
        assertEquals("重量:1斤", text(line(0, 1), R.id.attrText));
        assertEquals("每日坚果", text(line(1, 0), R.id.goodsName));
    }

    @Test
    public void reloadsWhenAnotherScreenChangesTheCart() {
        openFullCart();
        // Ticks everything so the reload below can be seen to drop the ticks.
        click(cart.findViewById(R.id.CheckAll));
        // The goods is removed on the server only; the broadcast is what tells the cart to fetch
        // again.
        user().cart.remove(user().cartRow(8));
        main.sendBroadcast(new Intent("updateCar").putExtra("action", "update"));
        Wait.until(() -> shops().getChildCount() == 1);
        // After the reload nothing stays ticked, so the totals return to zero and CheckAll clears.
        assertEquals("共0件 ￥0.00", totals());
        assertFalse(((CheckBox) cart.findViewById(R.id.CheckAll)).isChecked());
    }

    @Test
    public void aLoggedOutUserIsOfferedTheLoginAndSeesTheCartAfterIt() {
        // A null session with has_login false is the logged-out state the cart checks.
        Http.user_session = null;
        Hawk.put("has_login", false);
        openCart();
        Wait.until(() -> "请先进行登录".equals(text(cart, R.id.nonShowText)));
        assertTrue(cart.findViewById(R.id.nonLoginOrnonProLayout).isShown());
        assertEquals("登录", text(cart, R.id.loginOrGotoShopBtn));
        // A user who never logged in gets the prompt in the page only, with no dialog shown.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        click(cart.findViewById(R.id.loginOrGotoShopBtn));
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Opens the session on the server directly instead of going through the login screen, then
        // delivers RESULT_OK by hand because Robolectric does not send it back.
        Http.user_session = TestServer.get().openSession(TestServer.PHONE);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        Wait.until(() -> shops().getChildCount() == 2);
        assertTrue(cart.findViewById(R.id.haveProLayout).isShown());
    }

    @Test
    public void aRefreshWithAnExpiredLoginStopsItsSpinnerAndOffersTheLogin() {
        openFullCart();
        // Ending the session on the server while the cart is shown makes the next load fail as
        // expired.
        TestServer.get().state().sessions.remove(Http.user_session);
        RefreshLayout refresh = (RefreshLayout) cart.findViewById(R.id.ref_layout);
        // Presses at y 10, moves to 40 and lifts at 400 on x 100; this 390-pixel pull starts the
        // refresh, as the next line checks.
        Screens.drag(refresh, 100, 10, 40, 400);
        assertTrue(refresh.isRefreshing());
        Wait.until(() -> "请先进行登录".equals(text(cart, R.id.nonShowText)));
        // The failed load must end the refresh as well as show the login prompt.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void anEmptyCartSendsTheUserShopping() {
        // Emptying the cart before the tab opens makes its first load come back empty.
        user().cart.clear();
        openCart();
        Wait.until(() -> "您的购物车暂无产品".equals(text(cart, R.id.nonShowText)));
        assertEquals("随便逛逛", text(cart, R.id.loginOrGotoShopBtn));
        click(cart.findViewById(R.id.loginOrGotoShopBtn));
        // The button switches MainActivity to tab0 instead of starting a screen.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
    }

    @Test
    public void tickingLinesShopsOrAllCountsTheTickedLines() {
        openFullCart();
        // The line of goods 8 alone gives 1 line and ￥59.00. Ticking shop 0 then adds 29.9 × 2 =
        // 59.80 and 9.90, giving 3 lines and 59.80 + 9.90 + 59.00 = ￥128.70.
        tick(1, 0);
        assertEquals("共1件 ￥59.00", totals());
        click(shops().getChildAt(0).findViewById(R.id.check_all));
        // The count is of lines, not pieces: goods 4 holds 2 pieces but adds 1.
        assertEquals("共3件 ￥128.70", totals());
        assertTrue(((CheckBox) cart.findViewById(R.id.CheckAll)).isChecked());

        click(cart.findViewById(R.id.CheckAll));
        assertEquals("共0件 ￥0.00", totals());
        click(cart.findViewById(R.id.CheckAll));
        assertEquals("共3件 ￥128.70", totals());
        // Unticking goods 4 takes away its 59.80, leaving 2 lines and ￥68.90, and CheckAll clears
        // because not every line is ticked.
        tick(0, 0);
        assertEquals("共2件 ￥68.90", totals());
        assertFalse(((CheckBox) cart.findViewById(R.id.CheckAll)).isChecked());
    }

    @Test
    public void changingALineQuantityUpdatesTheServer() {
        openFullCart();
        edit();
        click(line(1, 0).findViewById(R.id.imageJia));
        // The row shows the new count only after the server replies, and the server's cart line
        // agrees.
        Wait.until(() -> "2".equals(text(line(1, 0), R.id.NumText)));
        assertEquals(2, cartQuantity(8));

        click(line(1, 0).findViewById(R.id.imageJian));
        Wait.until(() -> "1".equals(text(line(1, 0), R.id.NumText)));
        assertEquals(1, cartQuantity(8));

        // Two taps before the first reply ask for the same count; the row shows the stored one.
        tapTwiceAndSettle(line(1, 0).findViewById(R.id.imageJia));
        // Both taps asked to go from 1 to 2, so the server ends at 2, not 3, and the row shows the
        // stored count.
        assertEquals(2, cartQuantity(8));
        assertEquals("2", text(line(1, 0), R.id.NumText));
        tapTwiceAndSettle(line(1, 0).findViewById(R.id.imageJian));
        assertEquals(1, cartQuantity(8));
        assertEquals("1", text(line(1, 0), R.id.NumText));
    }

    private static void tapTwiceAndSettle(View button) {
        button.performClick();
        button.performClick();
        // Waits half a second of wall-clock time while the looper runs, so both replies arrive
        // before the checks; there is no screen change to wait on.
        long settled = System.currentTimeMillis() + 500;
        Wait.until(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void changingALineSpecSwitchesItsGoods() {
        openFullCart();
        edit();
        // Tapping the spec text of goods 1's line opens StandSelectDialog.
        click(line(0, 1).findViewById(R.id.editformatText));
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof StandSelectDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup values = (ViewGroup) dialog.findViewById(R.id.cateLayout);
        // Checks that index 1 among the spec values is the 3斤 option before picking it.
        assertEquals("3斤", ((TextView) values.getChildAt(1)).getText().toString());
        click(values.getChildAt(1));
        // Raises the dialog's quantity to 2 before confirming.
        click(dialog.findViewById(R.id.imageJia));
        click(dialog.findViewById(R.id.tv_comfire));
        Wait.until(() -> "重量:3斤".equals(text(line(0, 1), R.id.editformatText)));
        assertFalse(dialog.isShowing());
        assertEquals("X2", text(line(0, 1), R.id.goodsNumEdit));
        // The spec change replaces the cart line: goods 1 is gone and goods 2 holds the chosen 2.
        assertEquals(0, cartQuantity(1));
        assertEquals(2, cartQuantity(2));
        // The price is updated separately from the label, so it gets its own wait.
        Wait.until(() -> "￥26.80".equals(text(line(0, 1), R.id.editPrice)));
        click(line(0, 1).findViewById(R.id.imageJia));
        // The row's plus button now acts on the new goods, taking goods 2 from 2 to 3.
        Wait.until(() -> cartQuantity(2) == 3);
    }

    @Test
    public void deletesTheTickedLinesOnly() {
        openFullCart();
        edit();
        click(cart.findViewById(R.id.deleteBtn));
        // With nothing ticked, the delete is refused on the screen at once and the server still
        // holds all 3 lines.
        assertEquals("请选择删除的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(3, user().cart.size());

        tick(1, 0);
        click(cart.findViewById(R.id.deleteBtn));
        // Deleting the only line of the second shop removes that shop's row too.
        Wait.until(() -> shops().getChildCount() == 1);
        assertEquals(0, cartQuantity(8));
        assertEquals(2, user().cart.size());
    }

    @Test
    public void movesTheTickedLinesToTheCollection() {
        openFullCart();
        edit();
        tick(0, 0);
        click(cart.findViewById(R.id.addCollectBtn));
        // The success toast marks the end of the request; the test only checks that goods 4 has
        // entered the collection.
        Wait.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Integer> collect = user().collect;
        assertTrue(collect.contains(4));
    }

    @Test
    public void settlingOpensTheOrderConfirmationForTheTickedLines() {
        openFullCart();
        tick(0, 0);
        tick(1, 0);
        click(cart.findViewById(R.id.SumbitProBtn));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SumbitOrderActivity.class.getName(), started.getComponent().getClassName());
        // GoodIds carries the ticked goods ids joined by commas, in cart order.
        assertEquals("4,8", started.getStringExtra("GoodIds"));

        SumbitOrderActivity order = Robolectric.buildActivity(SumbitOrderActivity.class, started).setup().get();
        ViewGroup shops = (ViewGroup) order.findViewById(R.id.shopLayout);
        // The confirmation screen loads its own data and lays out one section per shop, two here.
        Wait.until(() -> shops.getChildCount() == 2);
        assertEquals("鲜果坊", text(shops.getChildAt(0), R.id.ShopName));
        // The shop's goodsNum counts lines, 1 here, although that line holds 2 pieces at ￥29.90,
        // which makes ￥59.80.
        assertEquals("共1件商品", text(shops.getChildAt(0), R.id.goodsNum));
        assertEquals("￥59.80", text(shops.getChildAt(0), R.id.AllAccount));
        View screen = order.findViewById(R.id.scrollView);
        assertEquals("小明", text(screen, R.id.receiverName));
        assertTrue(text(screen, R.id.receiverAddress).endsWith("体育西路1号"));
        // The receiver and points come from the seeded user on the server; the bottom-bar total
        // checked next is 59.80 + 59.00 = ￥118.80.
        assertEquals("可用积分3000可抵扣30.00元", text(screen, R.id.integerNum));
        // The bottom bar's total (each shop section has its own AllAccount).
        assertEquals("￥118.80", text((View) order.findViewById(R.id.submitOrderBtn).getParent(), R.id.AllAccount));
    }
}
