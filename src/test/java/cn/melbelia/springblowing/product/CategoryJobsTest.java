/*
 * Robolectric tests of the category tab's two-level tree and of the goods list that one of its
 * cells opens. The left list holds top categories, while the right list holds the chosen
 * category's children, each with a grid of grandchild cells. Tapping a cell starts
 * CateGoodListActivity with the cell's name, id and sibling list. The goods list is checked
 * through the grid text built by goods(), as tags, hot-sale and price sorting and a pull-up page
 * change it. setUp does not log in.
 */
package cn.melbelia.springblowing.product;

import static cn.melbelia.springblowing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.bean.ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mall.ProductDetailsActivity;
import cn.melbelia.springblowing.ui.product.CateGoodListActivity;

import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ShopState;

/** The category tab's tree (P1) and a category's goods list with tags, sorting and paging (P2). */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    /**
     * A fresh server for each test; unlike the other screens' tests, no user is logged in here.
     */
    @Before
    public void setUp() {
        TestServer.fresh();
        Hawk.put("first_in", false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The category tab, loaded. */
    private static MainActivity categoryTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_product).performClick();
        final ListView left = (ListView) main.findViewById(R.id.leftListView);
        final ListView right = (ListView) main.findViewById(R.id.rightListView);
        // The first top category has exactly two child rows on the right, so this waits for both
        // lists to be filled.
        Wait.until(() -> left.getChildCount() >= 2 && right.getChildCount() == 2);
        return main;
    }

    /** Taps cell `cell` of right row `row` on the category tab; the intent it starts. */
    private static Intent tapCell(MainActivity main, int row, int cell) {
        ListView right = (ListView) main.findViewById(R.id.rightListView);
        GridView grid = (GridView) right.getChildAt(row).findViewById(R.id.gridview);
        // Position and id are both passed as cell, so the grid's click listener receives the same
        // index for each.
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The goods the grid shows: "title price, ...". */
    private static String goods(CateGoodListActivity list) {
        GridView grid = (GridView) list.findViewById(R.id.gridview);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.append(i == 0 ? "" : ", ").append(text(grid.getChildAt(i), R.id.title))
                    .append(" ").append(text(grid.getChildAt(i), R.id.price));
        }
        return shown.toString();
    }

    /**
     * pid links a category to its parent's id, with "0" marking a top category; the first test
     * adds 粮油 as a third top category and 大米 as its only child.
     */
    private static void addCategory(String id, String pid, String name) {
        ShopState.Category category = new ShopState.Category();
        category.id = id;
        category.pid = pid;
        category.category_name = name;
        TestServer.get().state().categories.add(category);
    }

    @Test
    public void theTreeShowsTheChosenCategoryAndACellOpensItsGoods() {
        addCategory("3", "0", "粮油");
        addCategory("31", "3", "大米");
        MainActivity main = categoryTab();
        ListView left = (ListView) main.findViewById(R.id.leftListView);
        ListView right = (ListView) main.findViewById(R.id.rightListView);
        assertEquals("生鲜水果", text(left.getChildAt(0), R.id.cateName));
        assertEquals("水果", text(right.getChildAt(0), R.id.CateName));

        // Choosing the second top category must redraw the right list with its own children.
        left.performItemClick(left.getChildAt(1), 1, 1);
        idle();
        assertEquals("休闲零食", text(right.getChildAt(0), R.id.CateName));
        assertEquals("饮料", text(right.getChildAt(1), R.id.CateName));
        GridView drinks = (GridView) right.getChildAt(1).findViewById(R.id.gridview);
        assertEquals("果汁", text(drinks.getChildAt(1), R.id.CateName));

        // Row 1, cell 1 is 果汁 under 饮料: the intent carries its id "222", and CateList carries both
        // grandchildren of 饮料, each with pid "22".
        Intent intent = tapCell(main, 1, 1);
        assertEquals(CateGoodListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("果汁", intent.getStringExtra("CateName"));
        assertEquals("222", intent.getStringExtra("Cateid"));
        List<?> siblings = (List<?>) intent.getSerializableExtra("CateList");
        assertEquals(2, siblings.size());
        assertEquals("22", ((ChildByChilcCategoryBean) siblings.get(0)).getPid());

        // 大米 has no children, so its grid is expected to stay empty.
        left.performItemClick(left.getChildAt(2), 2, 2);
        idle();
        assertEquals("大米", text(right.getChildAt(0), R.id.CateName));
        assertEquals(0, ((GridView) right.getChildAt(0).findViewById(R.id.gridview)).getChildCount());
    }

    @Test
    public void aCategoryListsItsGoodsByTagAndSortAndACellOpensTheGoods() {
        Intent intent = tapCell(categoryTab(), 0, 0);
        final CateGoodListActivity list = Robolectric.buildActivity(CateGoodListActivity.class, intent).setup().get();
        // Before any tag is chosen, only the three apples show.
        Wait.until(() -> goods(list).equals("红富士苹果 1斤 ￥9.90, 红富士苹果 3斤 ￥26.80, 红富士苹果 5斤 ￥39.90"));
        ViewGroup tags = (ViewGroup) list.findViewById(R.id.cateLayout);
        assertEquals(3, tags.getChildCount());
        assertEquals("全部", ((TextView) tags.getChildAt(0)).getText().toString());

        // Tapping 全部 widens the list to five goods and sets showCate to 全部.
        tags.getChildAt(0).performClick();
        Wait.until(() -> goods(list).split(", ").length == 5);
        assertEquals("全部", text(list.findViewById(android.R.id.content), R.id.showCate));
        // A first tap on hot sale puts 砂糖橘 first, and a second tap returns the apples to the
        // front.
        list.findViewById(R.id.hotSale).performClick();
        Wait.until(() -> goods(list).startsWith("砂糖橘 ￥29.90, 赣南脐橙 ￥19.90, 红富士苹果 1斤"));
        list.findViewById(R.id.hotSale).performClick();
        Wait.until(() -> goods(list).startsWith("红富士苹果 1斤 ￥9.90, 红富士苹果 3斤"));
        // A first tap on price sorts ascending from ￥9.90 to ￥39.90, and a second sorts
        // descending.
        list.findViewById(R.id.priceLayout).performClick();
        Wait.until(() -> goods(list).equals("红富士苹果 1斤 ￥9.90, 赣南脐橙 ￥19.90, 红富士苹果 3斤 ￥26.80, "
                + "砂糖橘 ￥29.90, 红富士苹果 5斤 ￥39.90"));
        list.findViewById(R.id.priceLayout).performClick();
        Wait.until(() -> goods(list).startsWith("红富士苹果 5斤 ￥39.90, 砂糖橘 ￥29.90"));

        GridView grid = (GridView) list.findViewById(R.id.gridview);
        // In descending price order cell 1 is 砂糖橘 ￥29.90, so goodId 4 is expected in the intent.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent product = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(4, product.getIntExtra("goodId", 0));
    }

    @Test
    public void pullingUpAtTheBottomAppendsTheNextPage() {
        // From a hot category on the home page: its "全部" tag has no id, so it lists every goods item.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Wait.until(() -> main.findViewById(R.id.layout1) != null && main.findViewById(R.id.layout1).isShown());
        main.findViewById(R.id.layout1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        final CateGoodListActivity list = Robolectric.buildActivity(CateGoodListActivity.class, intent).setup().get();
        final GridView grid = (GridView) list.findViewById(R.id.gridview);
        // The hot category first shows three goods; after 全部 the first page holds 10.
        Wait.until(() -> grid.getChildCount() == 3);
        ((ViewGroup) list.findViewById(R.id.cateLayout)).getChildAt(0).performClick();
        Wait.until(() -> grid.getChildCount() == 10);

        // ScrollView.scrollTo clamps the value to the content, so this puts the view at its
        // bottom.
        list.findViewById(R.id.scrollView).scrollTo(0, 100000);
        View refresh = list.findViewById(R.id.ref_layout);
        // An upward drag from y 250 through 230 to 50, at x 100, pulls up past the end of the
        // list.
        Screens.drag(refresh, 100, 250, 230, 50);
        // The second page adds two goods, with 鲜榨橙汁 last.
        Wait.until(() -> grid.getChildCount() == 12);
        assertEquals("鲜榨橙汁", text(grid.getChildAt(11), R.id.title));
    }
}
