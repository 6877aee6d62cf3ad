/*
 * Robolectric tests of the product page, each opened through open(goodId), checked against the
 * stub server's cart and collection. For goods with a spec, specDialog taps a button and returns
 * the StandSelectDialog, and pick selects a value by attribute row and index. The calls must come
 * in the order specDialog, then pick, then the plus and minus buttons and tv_comfire. Cart checks
 * rely on the fresh state's starting quantities: goods 4 starts at 2, goods 1 at 1, and goods 2
 * and 3 at 0, as the expected values show. setUp logs in, so the logged-out test clears the
 * session itself.
 */
package cn.melbelia.springblowing.product;

import static cn.melbelia.springblowing.Screens.click;
import static cn.melbelia.springblowing.Screens.text;
import static cn.melbelia.springblowing.TestServer.cartQuantity;
import static cn.melbelia.springblowing.TestServer.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.dialog.OutLoginDialog;
import cn.melbelia.springblowing.dialog.ShareDialog;
import cn.melbelia.springblowing.dialog.StandSelectDialog;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mall.ProductDetailsActivity;
import cn.melbelia.springblowing.ui.mall.ShopDetailActivity;
import cn.melbelia.springblowing.ui.mine.MyEvaluateActivity;

import com.library.http.Http;
import com.library.utils.DateUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;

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
 * The product page (P3 to P11): what it shows, the description page, collecting, adding to the cart
 * with and without a spec, buying now, the reviews, the shop, the cart and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageJobsTest {

    /**
     * Only goToCart sets first_in, because it is the only test here that builds MainActivity.
     */
    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
    }

    /** The product page as a goods cell starts it, loaded. */
    private static ProductDetailsActivity open(int goodId) {
        // goodId goes in as an int extra, and a non-empty titleName is taken as the sign that the
        // page has loaded.
        Intent intent = new Intent().putExtra("goodId", goodId);
        final ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        Wait.until(() -> !text(page.findViewById(android.R.id.content), R.id.titleName).isEmpty());
        return page;
    }

    /**
     * Only the latest toast is compared, so a toast with the same text shown earlier would already
     * satisfy the wait.
     */
    private static void waitForToast(String expected) {
        Wait.until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps "加入购物车" (or the given button) on a spec goods item; the spec dialog it opens. */
    private static Dialog specDialog(ProductDetailsActivity page) {
        return specDialog(page, R.id.addCarText);
    }

    /**
     * Idling after the dialog appears lets its attribute list lay out its rows, which pick reads
     * with getChildAt.
     */
    private static Dialog specDialog(ProductDetailsActivity page, int button) {
        page.findViewById(button).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof StandSelectDialog);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks value `index` of the dialog's only attribute. */
    private static void pick(Dialog dialog, int index) {
        pick(dialog, 0, index);
    }

    /** Picks value `index` of the dialog's attribute `row`. */
    private static void pick(Dialog dialog, int row, int index) {
        // Each attribute row holds its values as children of cateLayout; an index past the
        // laid-out rows or values gives null.
        ListView rows = (ListView) dialog.findViewById(R.id.select_dialog_listview);
        ((ViewGroup) rows.getChildAt(row).findViewById(R.id.cateLayout)).getChildAt(index).performClick();
    }

    @Test
    public void thePageShowsTheGoodsItsShopCartCountAndFirstReview() {
        View page = open(1).findViewById(android.R.id.content);
        assertEquals("红富士苹果 1斤", text(page, R.id.titleName));
        ViewGroup banner = (ViewGroup) page.findViewById(R.id.banner);
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount()); // a dot a picture
        assertEquals("￥9.90", text(page, R.id.price));
        assertEquals("热销：120件", text(page, R.id.saleNum));
        // payCount shows 4 for the logged-in user, the number tested as the cart count.
        assertEquals("4", text(page, R.id.payCount));
        assertEquals("鲜果坊", text(page, R.id.shopName));
        assertEquals("5件商品", text(page, R.id.shopSaleNum));
        assertEquals("商品评论(1)", text(page, R.id.commAccount));
        assertTrue(page.findViewById(R.id.haveEvaluateLayout).isShown());
        assertEquals("阿花", text(page, R.id.nickName));
        assertEquals("很甜，下次还买", text(page, R.id.content));
        ViewGroup stars = (ViewGroup) page.findViewById(R.id.ratingbar_love);
        // All five stars are on, which matches a five-star first review.
        for (int i = 0; i < 5; i++) {
            ImageView star = (ImageView) stars.getChildAt(i);
            assertEquals(R.drawable.rating_star_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        // The expected time is formatted by the same DateUtil call, so the check does not hang on
        // one fixed string.
        assertEquals(DateUtil.parseToyyyymmddhhmm(1717400000L), text(page, R.id.creatTime));
        assertEquals("重量:1斤", text(page, R.id.format));
    }

    @Test
    public void loggedOutThePageLoadsAndCollectingAsksToLogIn() {
        // Clearing both the session and has_login is what makes the page load as logged out.
        Http.user_session = "";
        Hawk.remove("has_login");
        ProductDetailsActivity page = open(4);
        assertFalse(page.findViewById(R.id.payCount).isShown());
        assertFalse(page.findViewById(R.id.haveEvaluateLayout).isShown());
        assertTrue(page.findViewById(R.id.nonEvaluateLayout).isShown());

        page.findViewById(R.id.collectText).performClick();
        waitForToast("您还未登录，请先登录");
        assertTrue(ShadowDialog.getLatestDialog() instanceof OutLoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After the login prompt, the collection must be unchanged.
        assertFalse(user().collect.contains(4));
    }

    @Test
    public void aPageThatFailedToLoadIgnoresItsButtonsAndTheDrag() {
        // With the server offline, the page never loads, and the taps and drag below must start
        // nothing and load no description.
        TestServer.offline();
        Intent intent = new Intent().putExtra("goodId", 1);
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitForToast("网络请求失败");
        for (int button : new int[]{R.id.collectText, R.id.addCarText, R.id.BuyNowText, R.id.gotoShop}) {
            click(page.findViewById(button));
        }
        assertNull(shadowOf(page).getNextStartedActivity());
        page.findViewById(R.id.scrollView).scrollTo(0, 100000);
        Screens.drag(page.findViewById(R.id.dragLayout), 100, 300, 290, 270, 50);
        assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void draggingUpShowsTheDescriptionPage() {
        ProductDetailsActivity page = open(1);
        // The drag only shows the description once the scroll view is at its bottom.
        page.findViewById(R.id.scrollView).scrollTo(0, 100000);
        View drag = page.findViewById(R.id.dragLayout);
        Screens.drag(drag, 100, 300, 290, 270, 50);
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals("<p>红富士苹果，脆甜多汁。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void collectingTogglesTheGoodsInTheCollection() {
        ProductDetailsActivity page = open(4);
        TextView collect = (TextView) page.findViewById(R.id.collectText);
        collect.performClick();
        waitForToast("收藏成功");
        assertTrue(user().collect.contains(4));
        // Index 1 of getCompoundDrawables is the top drawable, which is swapped between the
        // collected and uncollected icons.
        assertEquals(R.mipmap.tab_btn_cell_pre, shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId());

        collect.performClick();
        waitForToast("取消收藏成功");
        assertFalse(user().collect.contains(4));
        assertEquals(R.mipmap.tab_btn_cell, shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void addingGoodsWithoutASpecPutsOneInTheCartAndTellsTheCart() {
        ProductDetailsActivity page = open(4);
        page.findViewById(R.id.addCarText).performClick();
        waitForToast("添加成功");
        // Goods 4 has no spec and starts with 2 in the cart, so one add gives 3.
        assertEquals(3, cartQuantity(4));
        // The last broadcast must be updateCar with action "update", which tells the cart screen
        // to refresh.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent update = sent.get(sent.size() - 1);
        assertEquals("updateCar", update.getAction());
        assertEquals("update", update.getStringExtra("action"));
    }

    @Test
    public void addingGoodsWithASpecAddsTheChosenVariantAndQuantity() {
        ProductDetailsActivity page = open(1);
        final Dialog dialog = specDialog(page);
        pick(dialog, 1);
        // Value 1 is the 3斤 apple, goods 2, with stock 30 and price 26.8. The quantity starts at
        // 1, so one plus shows 2, and goods 1 keeps its 1.
        assertEquals("剩余30件", text(dialog.findViewById(R.id.KuCunText).getRootView(), R.id.KuCunText));
        assertEquals("￥26.8", ((TextView) dialog.findViewById(R.id.price)).getText().toString());
        dialog.findViewById(R.id.imageJia).performClick();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.NumText)).getText().toString());
        dialog.findViewById(R.id.tv_comfire).performClick();
        waitForToast("添加成功");
        assertFalse(dialog.isShowing());
        assertEquals(2, cartQuantity(2));
        assertEquals(1, cartQuantity(1));
    }

    @Test
    public void theSpecDialogWantsASpecAndAQuantity() {
        Dialog dialog = specDialog(open(1));
        TextView number = (TextView) dialog.findViewById(R.id.NumText);
        // With no value picked, confirming is refused.
        dialog.findViewById(R.id.tv_comfire).performClick();
        assertEquals("请选择购买规格", ShadowToast.getTextOfLatestToast());

        pick(dialog, 0);
        // From 1, one minus gives 0; a second minus is refused and leaves 0.
        dialog.findViewById(R.id.imageJian).performClick();
        assertEquals("0", number.getText().toString());
        dialog.findViewById(R.id.imageJian).performClick();
        assertEquals("购买数量不能小于0", ShadowToast.getTextOfLatestToast());
        assertEquals("0", number.getText().toString());
        dialog.findViewById(R.id.tv_comfire).performClick();
        assertEquals("请选择购买数量", ShadowToast.getTextOfLatestToast());

        // Tapping the picked value again unselects it, so confirming now asks for a spec again,
        // and the cart stays as it was.
        pick(dialog, 0);
        assertEquals("0", number.getText().toString());
        dialog.findViewById(R.id.tv_comfire).performClick();
        assertEquals("请选择购买规格", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(1, cartQuantity(1));
    }

    @Test
    public void withTwoAttributesOnlyAPairThatIsSoldMatches() {
        // The apples get a first attribute, 包装: all are 散装, none 礼盒.
        ShopState.AttrName packing = new ShopState.AttrName();
        packing.attr_name = "包装";
        for (String[] idAndValue : new String[][]{{"201", "散装"}, {"202", "礼盒"}}) {
            ShopState.AttrValue value = new ShopState.AttrValue();
            value.id = idAndValue[0];
            value.attr_value = idAndValue[1];
            packing.values.add(value);
        }
        TestServer.get().state().specGroup("R1").attrNames.add(0, packing);
        for (int goodsId = 1; goodsId <= 3; goodsId++) {
            ShopState.Attr loose = new ShopState.Attr();
            loose.attr_name = "包装";
            loose.attr_value = "散装";
            TestServer.get().state().goods(goodsId).attrs.add(loose);
        }
        Dialog dialog = specDialog(open(1));
        TextView number = (TextView) dialog.findViewById(R.id.NumText);
        // 散装 plus weight value 1 matches goods 2, stock 30.
        pick(dialog, 0, 0);
        pick(dialog, 1, 1);
        assertEquals("剩余30件", ((TextView) dialog.findViewById(R.id.KuCunText)).getText().toString());
        dialog.findViewById(R.id.imageJia).performClick();
        // Switching to 礼盒 leaves no goods that matches the pair, so confirming is refused.
        pick(dialog, 0, 1);
        dialog.findViewById(R.id.tv_comfire).performClick();
        assertEquals("请选择购买规格", ShadowToast.getTextOfLatestToast());

        pick(dialog, 0, 0);
        dialog.findViewById(R.id.tv_comfire).performClick();
        waitForToast("添加成功");
        // The cart is compared with the number the dialog shows after switching back, not with a
        // fixed count.
        assertEquals(Integer.parseInt(number.getText().toString()), cartQuantity(2));
    }

    @Test
    public void moreThanTheStockIsRefusedAndTheDialogStaysOpen() {
        Dialog dialog = specDialog(open(1));
        // Value 2 is goods 3 with stock 20. Twenty plus taps from 1 give 21, one over the stock.
        pick(dialog, 2);
        assertEquals("剩余20件", ((TextView) dialog.findViewById(R.id.KuCunText)).getText().toString());
        for (int i = 0; i < 20; i++) {
            dialog.findViewById(R.id.imageJia).performClick();
        }
        dialog.findViewById(R.id.tv_comfire).performClick();
        waitForToast("库存不足");
        assertTrue(dialog.isShowing());
        assertEquals(0, cartQuantity(3));
    }

    @Test
    public void buyNowAddsOneOrTheChosenVariantToTheCart() {
        ProductDetailsActivity page = open(4);
        page.findViewById(R.id.BuyNowText).performClick();
        waitForToast("添加成功");
        // Buy now on goods 4 adds one to its starting 2.
        assertEquals(3, cartQuantity(4));

        // Without a plus tap, goods 2 goes into the cart at quantity 1.
        Dialog dialog = specDialog(open(1), R.id.BuyNowText);
        pick(dialog, 1);
        dialog.findViewById(R.id.tv_comfire).performClick();
        Wait.until(() -> !dialog.isShowing());
        assertEquals(1, cartQuantity(2));
    }

    @Test
    public void seeAllReviewsListsTheGoodsReviewsWithTheShopReply() {
        ProductDetailsActivity page = open(1);
        page.findViewById(R.id.seeAllEvaluate).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(MyEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        // The same MyEvaluateActivity used for my reviews is started here for one goods item's
        // reviews, and it must show exactly one row with the shop's reply.
        MyEvaluateActivity reviews = Robolectric.buildActivity(MyEvaluateActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) reviews.findViewById(R.id.listView);
        Wait.until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("阿花", text(row, R.id.name));
        assertEquals("很甜，下次还买", text(row, R.id.content));
        assertTrue(row.findViewById(R.id.shopApply).isShown());
        assertEquals("谢谢惠顾", text(row, R.id.shopContent));
    }

    @Test
    public void goToShopOpensTheGoodsShop() {
        ProductDetailsActivity page = open(1);
        page.findViewById(R.id.gotoShop).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The shop is passed as the extra CateId "111", and its page has loaded once Shoname reads
        // 鲜果坊.
        assertEquals("111", intent.getStringExtra("CateId"));
        final ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        Wait.until(() -> "鲜果坊".equals(text(shop.findViewById(android.R.id.content), R.id.Shoname)));
    }

    @Test
    public void goToCartClosesThePageAndShowsTheCartTab() {
        Hawk.put("first_in", false);
        // MainActivity is built first, so it is still there when the product page finishes, and
        // its fragment tagged tab2 must be visible.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ProductDetailsActivity page = open(1);
        click(page.findViewById(R.id.gotoCar));
        assertTrue(page.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab2").isVisible());
    }

    @Test
    public void shareHandsTheGoodsNameToTheChosenApp() {
        ProductDetailsActivity page = open(1);
        click(page.findViewById(R.id.shareText));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.Sharewechat));
        assertFalse(sheet.isShowing());
        Intent shared = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        // The send intent is limited to one app package, and the text is the goods name.
        assertEquals("com.tencent.mm", shared.getPackage());
        assertEquals("红富士苹果 1斤", shared.getStringExtra(Intent.EXTRA_TEXT));

        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // the next choice shows the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The same sheet instance is shown again by the next tap, so its buttons are reused.
        click(page.findViewById(R.id.shareText));
        click(sheet.findViewById(R.id.ShareWeibo));
        assertEquals("没有安装", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.shareText));
        click(sheet.findViewById(R.id.cancle));
        assertFalse(sheet.isShowing());
    }
}
