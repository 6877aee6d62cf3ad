/*
 * Robolectric tests of rating an order's goods, reading a finished order's rating, and paging
 * through my reviews. Each test drives activities by clicking views, builds each next activity
 * from the intent the previous one queued, and then checks the screens and the stub server's
 * ShopState. setUp gives every test a fresh server and a logged-in user. rateNext and stars must
 * be called in that order inside the rating loop, because stars works on the screen that rateNext
 * returns.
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
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mine.EvaluateDetailActivity;
import cn.melbelia.springblowing.ui.mine.EvaluationOrderActivity;
import cn.melbelia.springblowing.ui.mine.GoodEvluatListActivity;
import cn.melbelia.springblowing.ui.mine.MyEvaluateActivity;
import cn.melbelia.springblowing.ui.mine.MyOrderActivity;
import cn.melbelia.springblowing.ui.mine.OrderDetailActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopState;

/** Rating an order's goods, seeing a rating, and my reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    /**
     * Runs before each test, so no test sees comments, orders or cart changes left by another;
     * first_in is stored in Hawk before any activity is built.
     */
    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
        Hawk.put("first_in", false);
    }

    /**
     * Every screen used here keeps its list under R.id.listView, and the cast assumes that view is
     * a RecyclerView.
     */
    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.listView);
    }

    /** The rating screen of the first goods not rated yet. */
    private static EvaluationOrderActivity rateNext(GoodEvluatListActivity goods) {
        // peekNextStartedActivity leaves the intent queued, so the loop in the first test can
        // still take it with getNextStartedActivity and hand it back through receiveResult.
        Screens.withText(list(goods), "立即评价").performClick();
        return Robolectric.buildActivity(EvaluationOrderActivity.class, shadowOf(goods).peekNextStartedActivity())
                .setup().get();
    }

    /**
     * count runs from 1 to the number of star views: the drag lands 1 px inside the left edge of
     * child count - 1. For example, count 4 targets child 3, and count 0 would ask for child -1.
     */
    private static void stars(EvaluationOrderActivity rate, int count) {
        View bar = rate.findViewById(R.id.ratingbar_love);
        float x = ((ViewGroup) bar).getChildAt(count - 1).getLeft() + 1;
        Screens.drag(bar, x, 1);
    }

    @Test
    public void ratingEveryGoodsOfAnOrderCompletesItAndTheListReloads() {
        MyOrderActivity orders = OrderListJobsTest.myOrders(4);
        View page = OrderListJobsTest.tab(orders, 4, "SB202406100004");
        Screens.withText(page, "去评价").performClick();
        // The for-result record is kept so that the same intent can be returned to the order list
        // once rating is done.
        ShadowActivity.IntentForResult started = shadowOf(orders).getNextStartedActivityForResult();
        GoodEvluatListActivity goods = Robolectric.buildActivity(GoodEvluatListActivity.class, started.intent)
                .setup().get();
        String shown = Screens.texts(list(goods));
        // The expected text holds the whole first goods row, which is still unrated, followed by
        // the start of the second goods item.
        assertTrue(shown, shown.contains("红富士苹果 3斤|重量:3斤|￥26.80|X1|立即评价|赣南脐橙|"));

        // The order has two goods lines, and each pass rates whichever one is still marked "立即评价".
        for (int line = 0; line < 2; line++) {
            final EvaluationOrderActivity rate = rateNext(goods);
            stars(rate, 4);
            ((EditText) rate.findViewById(R.id.editContent)).setText("新鲜好吃");
            rate.findViewById(R.id.evaluationBtn).performClick();
            Wait.until(() -> rate.isFinishing());
            assertEquals("感谢您的宝贵评价，我们将会再接再厉", ShadowToast.getTextOfLatestToast());
            // Delivering the rating screen's result code to the goods list, then idling the main
            // looper, lets the list reload before the next pass looks for an unrated row.
            shadowOf(goods).receiveResult(shadowOf(goods).getNextStartedActivity(), shadowOf(rate).getResultCode(), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShopState state = TestServer.get().state();
        // Rating the last goods line should move the order to status 5 on the server.
        assertEquals(5, state.order("SB202406100004").status);
        ShopState.Comment last = state.comments.get(state.comments.size() - 1);
        assertEquals("新鲜好吃", last.contain);
        assertEquals(4, last.star);
        // The saved comment carries the agent_id of the order it rates.
        assertEquals(state.order("SB202406100004").agent_id, last.agent_id);
        assertNull(Screens.withText(list(goods), "立即评价"));

        // Tapping the toolbar's ImageButton child (its navigation button) is what makes the goods
        // list set RESULT_OK.
        Toolbar toolbar = (Toolbar) goods.findViewById(R.id.titleToll);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(goods).getResultCode());
        shadowOf(orders).receiveResult(started.intent, Activity.RESULT_OK, null);
        // Once the result reaches the order list, the rated order has to leave this tab.
        Wait.until(() -> !Screens.texts(page).contains("SB202406100004"));
    }

    @Test
    public void aRatingWithoutTextIsNotSent() {
        MyOrderActivity orders = OrderListJobsTest.myOrders(4);
        Screens.withText(OrderListJobsTest.tab(orders, 4, "SB202406100004"), "去评价").performClick();
        GoodEvluatListActivity goods = Robolectric.buildActivity(GoodEvluatListActivity.class,
                shadowOf(orders).getNextStartedActivityForResult().intent).setup().get();
        EvaluationOrderActivity rate = rateNext(goods);
        stars(rate, 5);
        rate.findViewById(R.id.evaluationBtn).performClick();
        assertEquals("请输入您的评价内容", ShadowToast.getTextOfLatestToast());
        // Idling first runs any posted finish, so the assertFalse below checks the screen after
        // all queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.isFinishing());
        // is_comment still 0 on the first line shows that nothing reached the server.
        assertEquals(0, TestServer.get().state().order("SB202406100004").lines.get(0).is_comment);
    }

    @Test
    public void aCompletedOrderShowsMyRatingOfItsGoods() {
        // The detail screen is opened straight from an intent with an orderSn extra; seeEvaluate
        // is only checked as shown after the load.
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderSn", "SB202406100005")).setup().get();
        Wait.until(() -> detail.findViewById(R.id.seeEvaluate).isShown());
        detail.findViewById(R.id.seeEvaluate).performClick();
        GoodEvluatListActivity goods = Robolectric.buildActivity(GoodEvluatListActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        // In a completed order no goods line is left to rate, only to view.
        assertNull(Screens.withText(list(goods), "立即评价"));
        Screens.withText(list(goods), "查看评价").performClick();
        EvaluateDetailActivity seen = Robolectric.buildActivity(EvaluateDetailActivity.class,
                shadowOf(goods).getNextStartedActivity()).setup().get();
        // android.R.id.content is the root of the activity's own views, so the text search covers
        // the whole screen.
        final View root = seen.findViewById(android.R.id.content);
        Wait.until(() -> Screens.texts(root).contains("颗粒饱满，好剥"));
        String shown = Screens.texts(root);
        assertTrue(shown, shown.contains("夏威夷果|"));
        assertTrue(shown, shown.contains("|小明|"));
    }

    @Test
    public void myReviewsPageOnPullUp() {
        ShopState state = TestServer.get().state();
        // Eleven comments for user 1 with ids 100 to 110; together with the one the state already
        // holds for this user, that makes 12, which is one full page of 10 plus 2.
        for (int i = 0; i < 11; i++) {
            ShopState.Comment c = new ShopState.Comment();
            c.id = 100 + i;
            c.user_id = 1;
            c.goods_id = 1;
            c.agent_id = 1;
            c.star = 5;
            c.contain = "第" + i + "条";
            // add_time grows by one per comment, so no two added comments share a time.
            c.add_time = String.valueOf(1718000000 + i);
            state.comments.add(c);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.mypingjiaText).performClick();
        final MyEvaluateActivity mine = Robolectric.buildActivity(MyEvaluateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        final RecyclerView list = list(mine);
        // The first page stops at 10 items.
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(Screens.texts(list).contains("第10条"));
        // The pull-up below must still load page two of my reviews, not the shop's, for the count
        // to reach 12 with my existing comment in it.
        Robolectric.buildActivity(MyEvaluateActivity.class, new Intent().putExtra("type", 1002).putExtra("id", 1))
                .setup(); // a shop's reviews opened over mine, then back to mine

        pullUp(mine.findViewById(R.id.library_refresh_layout), list);
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        // Scrolling to the last position makes its row bound, so its text can show up in
        // Screens.texts.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(list).contains("颗粒饱满，好剥"));
    }

    /**
     * Scrolls to the last item and idles so the list sits at its end, then drags up from 5 px
     * above the bottom of the refresh layout: for a height of 800 the points are y 795, 765 and
     * 495.
     */
    private static void pullUp(View refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float y = refresh.getHeight() - 5;
        Screens.drag(refresh, refresh.getWidth() / 2f, y, y - 30, y - 300);
    }
}
