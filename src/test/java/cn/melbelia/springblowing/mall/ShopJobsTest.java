/*
 * Walks the mall's shop screens against the stub server: the home screen's categories, a
 * category's shop list, a shop's goods grid and its sorting, its detail page, its reviews, and the
 * grid of all categories. setUp resets the server, opens the main activity and waits until its
 * category layout has children, so each test begins after the home categories have loaded.
 * Screens.open taps a view and returns the activity the tap started. openFruitShop chains two such
 * taps and checks the extras passed along the way, and three tests begin from it. Each screen's
 * data loads asynchronously, so every screen is read only after Wait.until sees its list filled.
 */
package cn.melbelia.springblowing.mall;

import static cn.melbelia.springblowing.Screens.open;
import static cn.melbelia.springblowing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mall.MoreCateActivity;
import cn.melbelia.springblowing.ui.mall.ProductDetailsActivity;
import cn.melbelia.springblowing.ui.mall.ShopDetailActivity;
import cn.melbelia.springblowing.ui.mall.ShopDetailByDetailActivity;
import cn.melbelia.springblowing.ui.mall.ShopListActivity;
import cn.melbelia.springblowing.ui.mine.MyEvaluateActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopState;

/** Shop categories, a category's shops, a shop with its goods, its details and its reviews. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Every other screen in these tests is opened, directly or through others, from this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.fresh();
        Hawk.put("first_in", false);
        main = Robolectric.setupActivity(MainActivity.class);
        final ViewGroup shopCates = (ViewGroup) main.findViewById(R.id.cateLayout);
        // The later taps on home-screen category views assume these children already exist.
        Wait.until(() -> shopCates.getChildCount() > 0);
    }


    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so this
        // is called only after the list has been filled and laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private ShopDetailActivity openFruitShop() {
        // BgLayoutCenter on the home screen leads to a shop list holding exactly one shop, the
        // fruit shop 鲜果坊.
        ShopListActivity shops = open(main, main.findViewById(R.id.BgLayoutCenter), ShopListActivity.class);
        final RecyclerView list = (RecyclerView) shops.findViewById(R.id.listView);
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("鲜果坊", text(row(list, 0), R.id.shopname));
        // Tapping the row passes ShopId as the int 1 and CateId as the string "2".
        ShopDetailActivity shop = open(shops, row(list, 0), ShopDetailActivity.class);
        assertEquals(1, shop.getIntent().getIntExtra("ShopId", 0));
        assertEquals("2", shop.getIntent().getStringExtra("CateId"));
        return shop;
    }

    private static String firstGoods(GridView grid) {
        // Reads position 0 through the adapter, so it reflects the order the grid currently holds.
        return text(grid.getAdapter().getView(0, null, grid), R.id.title);
    }

    @Test
    public void aCategoryListsItsShopsAndAShopSortsItsGoods() {
        ShopDetailActivity shop = openFruitShop();
        final GridView goods = (GridView) shop.findViewById(R.id.gridview);
        Wait.until(() -> goods.getAdapter().getCount() > 0);
        assertEquals("鲜果坊", text(shop.findViewById(android.R.id.content), R.id.Shoname));
        assertEquals("1人评价", text(shop.findViewById(android.R.id.content), R.id.gotoShopEvaluate));
        assertEquals("广东省广州天河区", text(shop.findViewById(android.R.id.content), R.id.shopDetailText));
        // The shop header comes from the loaded shop data: one review, the address, and a distance
        // of 0m.
        assertEquals("0m", text(shop.findViewById(android.R.id.content), R.id.Textdistance));
        assertEquals(5, goods.getAdapter().getCount());
        assertEquals("红富士苹果 1斤", firstGoods(goods));

        // The first price tap brings up a dialog, and the test waits for the latest one to close
        // before tapping again. After the second tap, 红富士苹果 5斤 heads the grid instead of the 1斤
        // apple.
        shop.findViewById(R.id.priceLayout).performClick();
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        shop.findViewById(R.id.priceLayout).performClick();
        Wait.until(() -> "红富士苹果 5斤".equals(firstGoods(goods)));
        // Sorting by sales puts 砂糖橘 first, and tapping it below opens goodId 4.
        shop.findViewById(R.id.hotSale).performClick();
        Wait.until(() -> "砂糖橘".equals(firstGoods(goods)));

        goods.performItemClick(null, 0, 0);
        Intent product = shadowOf(shop).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(4, product.getIntExtra("goodId", 0));
    }

    @Test
    public void allShopCategoriesComeInRowsOfFour() {
        MoreCateActivity more = open(main, main.findViewById(R.id.moreCate), MoreCateActivity.class);
        final ListView rows = (ListView) more.findViewById(R.id.listView);
        Wait.until(() -> rows.getAdapter().getCount() > 0);
        // All the categories fit in a single row of four, with 美食 in the first cell and 鲜花 in the
        // fourth.
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getChildAt(0);
        assertEquals("美食", text(row, R.id.CateNameOne));
        assertEquals("鲜花", text(row, R.id.CateNameFour));
        // layout2 is the row's second cell. The extra read on the resulting screen is keyed
        // Cateid, spelled differently from the CateId the shop screen receives.
        ShopListActivity shops = open(more, row.findViewById(R.id.layout2), ShopListActivity.class);
        assertEquals("2", shops.getIntent().getStringExtra("Cateid"));
    }

    @Test
    public void aShopsDetailsOfferNavigation() {
        ShopDetailActivity shop = openFruitShop();
        final GridView goods = (GridView) shop.findViewById(R.id.gridview);
        Wait.until(() -> goods.getAdapter().getCount() > 0);
        ShopDetailByDetailActivity details = open(shop, shop.findViewById(R.id.shopDetailText),
                ShopDetailByDetailActivity.class);
        View content = details.findViewById(android.R.id.content);
        assertEquals("联系电话:020-12345671", text(content, R.id.phone));
        assertEquals("店铺地址:广东省广州天河区", text(content, R.id.address));
        // Tapping the address asks through a hint dialog. Confirming it in the test environment
        // ends with the not-installed toast.
        details.findViewById(R.id.address).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("打开高德地图", ((TextView) ask.findViewById(R.id.hint_content)).getText().toString());
        ask.findViewById(R.id.hint_confirm).performClick();
        assertEquals("没有安装高德地图客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShopsReviewsShowTheShopsReply() {
        ShopDetailActivity shop = openFruitShop();
        final GridView goods = (GridView) shop.findViewById(R.id.gridview);
        Wait.until(() -> goods.getAdapter().getCount() > 0);
        MyEvaluateActivity reviews = open(shop, shop.findViewById(R.id.gotoShopEvaluate), MyEvaluateActivity.class);
        final RecyclerView list = (RecyclerView) reviews.findViewById(R.id.listView);
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        // Idling the main looper after the count appears lets the RecyclerView lay out its row, so
        // row(list, 0) finds a bound view holder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("很甜，下次还买", text(row(list, 0), R.id.content));
        assertEquals("谢谢惠顾", text(row(list, 0), R.id.shopContent));
        // This review has a reply from the shop, so the reply section is made visible.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.shopApply).getVisibility());
    }

    @Test
    public void aReusedRowOfShopCategoriesShowsOnlyItsOwn() {
        // Adds categories 5 to 30, twenty-six more, which makes 30 in all. At four per row that is
        // 8 rows: 7 full rows and a last row with two.
        for (int id = 5; id <= 30; id++) {
            ShopState.AgentCategory category = new ShopState.AgentCategory();
            category.id = String.valueOf(id);
            category.category_name = "分类" + id;
            TestServer.get().state().agentCategories.add(category);
        }
        MoreCateActivity more = open(main, main.findViewById(R.id.moreCate), MoreCateActivity.class);
        final ListView rows = (ListView) more.findViewById(R.id.listView);
        Wait.until(() -> rows.getAdapter().getCount() == 8);
        // Ten scrolls of 100 pixels reach the end of the list. Row views are reused as rows scroll
        // past, so the last row may be drawn in a view that earlier showed four categories.
        for (int i = 0; i < 10; i++) {
            rows.scrollListBy(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View last = rows.getChildAt(rows.getChildCount() - 1);
        // Position 7 is the eighth and last row. It holds two categories, so its third and fourth
        // cells must be INVISIBLE rather than showing a reused row's old entries.
        assertEquals(7, rows.getLastVisiblePosition());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.layout3).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.layout4).getVisibility());
    }

    @Test
    public void theDetailsOpenOnlyOnceTheShopHasLoaded() {
        ShopListActivity shops = open(main, main.findViewById(R.id.BgLayoutCenter), ShopListActivity.class);
        final RecyclerView list = (RecyclerView) shops.findViewById(R.id.listView);
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        // The server goes down after the shop list has loaded but before the shop screen opens, so
        // the shop's own data request fails.
        TestServer.offline();
        ShopDetailActivity shop = open(shops, row(list, 0), ShopDetailActivity.class);
        Wait.until(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        Screens.click(shop.findViewById(R.id.shopDetailText));
        // With the shop data never loaded, tapping the details link must start no activity.
        assertNull(shadowOf(shop).getNextStartedActivity());
    }
}
