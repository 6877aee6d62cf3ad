/*
 * Opens screens reached from the home page and checks which goods each one lists and in what
 * order. setUp resets the server, stores first_in before creating MainActivity and waits for the
 * guess-you-like grid as a sign that home data has loaded. The images helper reads each grid
 * item's picture name so that order can be compared as a list. shownPage finds the banner page
 * currently scrolled into view. Sort buttons reload asynchronously, so new orders are polled for
 * rather than asserted at once.
 */
package cn.melbelia.springblowing.mall;

import static cn.melbelia.springblowing.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.bean.HotDecommondBean;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mall.MoreHotRecommendActivity;
import cn.melbelia.springblowing.ui.mall.MoreRecommedActivity;
import cn.melbelia.springblowing.ui.product.CateGoodListActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** From the home page: a hot category's goods, a recommend block and its sorting, more recommendations. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.fresh();
        Hawk.put("first_in", false);
        main = Robolectric.setupActivity(MainActivity.class);
        final GridView guessLike = (GridView) main.findViewById(R.id.gridview);
        Wait.until(() -> guessLike.getAdapter().getCount() > 0);
    }


    /** The goods pictures a recommend grid shows, in order. */
    private static List<String> images(GridView grid) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The cast requires every adapter item to be a GoodsListBean.
            images.add(((HotDecommondBean.AdDataBean.GoodsListBean) grid.getAdapter().getItem(i)).getGoods_image());
        }
        return images;
    }

    /** The banner page on screen. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The visible page is the child whose left edge equals the pager's horizontal scroll;
            // if no child matches, for example before layout, the helper throws.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    @Test
    public void aHotCategoryListsItsGoodsAndAllOfThem() {
        View hotRow = ((ViewGroup) main.findViewById(R.id.recommendLayout)).getChildAt(0);
        CateGoodListActivity cate = open(main, hotRow.findViewById(R.id.layout1), CateGoodListActivity.class);
        assertEquals("苹果", ((TextView) cate.findViewById(R.id.showCate)).getText().toString());
        final GridView goods = (GridView) cate.findViewById(R.id.gridview);
        Wait.until(() -> goods.getAdapter().getCount() > 0);
        // The 苹果 category lists 3 goods; tapping the first tag switches the label to 全部, and the
        // list reloads to 10 goods.
        assertEquals(3, goods.getAdapter().getCount());

        ViewGroup tags = (ViewGroup) cate.findViewById(R.id.cateLayout);
        assertEquals(5, tags.getChildCount());
        tags.getChildAt(0).performClick();
        assertEquals("全部", ((TextView) cate.findViewById(R.id.showCate)).getText().toString());
        Wait.until(() -> goods.getAdapter().getCount() == 10);
    }

    @Test
    public void aRecommendBlockShowsItsGoodsAndSortsThem() {
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.recommendbanner)).getChildAt(0);
        // Advancing one page without animation and then idling leaves that page laid out at the
        // scroll position, so shownPage can find it; it opens the block with CateId 2.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        MoreHotRecommendActivity block = open(main, shownPage(pager), MoreHotRecommendActivity.class);
        assertEquals(2, block.getIntent().getIntExtra("CateId", 0));
        final GridView goods = (GridView) block.findViewById(R.id.gridview);
        assertEquals(Arrays.asList("goods8.png", "goods9.png", "goods10.png", "goods11.png"), images(goods));

        // The first tap on hotSale moves goods11 to second place; a second tap brings back the
        // original order.
        block.findViewById(R.id.hotSale).performClick();
        Wait.until(() -> Arrays.asList("goods8.png", "goods11.png", "goods9.png", "goods10.png").equals(images(goods)));
        block.findViewById(R.id.hotSale).performClick();
        Wait.until(() -> Arrays.asList("goods8.png", "goods9.png", "goods10.png", "goods11.png").equals(images(goods)));
    }

    @Test
    public void moreRecommendationsListTheBlocks() {
        MoreRecommedActivity more = open(main, main.findViewById(R.id.moreRecommed), MoreRecommedActivity.class);
        RecyclerView blocks = (RecyclerView) more.findViewById(R.id.listView);
        // Idling lets the list bind its rows, so the count is 2 and position 0 has a view holder;
        // that row opens the block with CateId 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, blocks.getAdapter().getItemCount());
        MoreHotRecommendActivity block = open(more, blocks.findViewHolderForAdapterPosition(0).itemView,
                MoreHotRecommendActivity.class);
        assertEquals(1, block.getIntent().getIntExtra("CateId", 0));
        final GridView goods = (GridView) block.findViewById(R.id.gridview);
        assertEquals(Arrays.asList("goods1.png", "goods4.png", "goods5.png", "goods12.png"), images(goods));
        // pricedown reorders the four goods to goods4, goods5, goods1, goods12.
        block.findViewById(R.id.pricedown).performClick();
        Wait.until(() -> Arrays.asList("goods4.png", "goods5.png", "goods1.png", "goods12.png").equals(images(goods)));
    }
}
