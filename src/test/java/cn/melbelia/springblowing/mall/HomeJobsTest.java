/*
 * Runs the main activity's home tab against a freshly reset test server, logged out unless a test
 * calls logIn. setUp stores the first_in flag before the activity is created and waits for the
 * guess-you-like grid to fill, which signals that the home data has arrived. Tests tap shortcuts
 * and read the intent each tap starts. The city picker and the service-call permission screen are
 * answered by handing results back to the main activity. The last test builds a second main
 * activity after the server goes offline.
 */
package cn.melbelia.springblowing.mall;

import static cn.melbelia.springblowing.Screens.click;
import static cn.melbelia.springblowing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.auth.LoginActivity;
import cn.melbelia.springblowing.ui.mall.LocationActivity;
import cn.melbelia.springblowing.ui.mall.ProductDetailsActivity;
import cn.melbelia.springblowing.ui.mine.MessageActivity;
import cn.melbelia.springblowing.ui.mine.MyCollectActivity;
import cn.melbelia.springblowing.ui.mine.MyOrderActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home page tab: its blocks, shortcuts, sign-in, city and service call. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private MainActivity main;
    private GridView guessLike;

    @Before
    public void setUp() {
        TestServer.fresh();
        // Stored before setupActivity so MainActivity reads it while it is being created.
        Hawk.put("first_in", false);
        main = Robolectric.setupActivity(MainActivity.class);
        guessLike = (GridView) main.findViewById(R.id.gridview);
        Wait.until(() -> guessLike.getAdapter().getCount() > 0);
    }


    @Test
    public void homePageShowsItsBlocksLoggedOut() {
        ViewGroup shopCates = (ViewGroup) main.findViewById(R.id.cateLayout);
        // The three categories 美食, 生鲜 and 超市 all sit in a single row view, read through its left,
        // center and right labels.
        assertEquals(1, shopCates.getChildCount());
        View row = shopCates.getChildAt(0);
        assertEquals("美食", text(row, R.id.CateNameLeft));
        assertEquals("生鲜", text(row, R.id.CateNameCenter));
        assertEquals("超市", text(row, R.id.CateNameRight));

        ViewGroup hotCates = (ViewGroup) main.findViewById(R.id.recommendLayout);
        assertEquals(1, hotCates.getChildCount());
        assertEquals("苹果", text(hotCates.getChildAt(0), R.id.CateNameOne));
        assertEquals("茶饮", text(hotCates.getChildAt(0), R.id.CateNameFour));

        assertEquals(10, guessLike.getAdapter().getCount());
        assertEquals("每日坚果", text(guessLike.getAdapter().getView(0, null, guessLike), R.id.title));

        ViewGroup banner = (ViewGroup) main.findViewById(R.id.banner);
        assertEquals(3, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        ViewGroup recommend = (ViewGroup) main.findViewById(R.id.recommendbanner);
        assertEquals(2, ((ViewGroup) recommend.getChildAt(1)).getChildCount());
    }

    /**
     * Each call takes the next recorded started intent, so consecutive calls check one click each.
     */
    private Intent clickAndGetStarted(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void shortcutsNeedLoginAndAGuessedGoodsOpens() {
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(R.id.collectText).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(R.id.messageText).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(R.id.OrderText).getComponent().getClassName());

        // The same shortcuts open their real targets after logIn, so login state is checked at tap
        // time rather than when the page was built.
        TestServer.logIn();
        assertEquals(MyCollectActivity.class.getName(), clickAndGetStarted(R.id.collectText).getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), clickAndGetStarted(R.id.messageText).getComponent().getClassName());
        assertEquals(MyOrderActivity.class.getName(), clickAndGetStarted(R.id.OrderText).getComponent().getClassName());

        // Position 1 of the grid opens goods id 11; position 0 is 每日坚果.
        guessLike.performItemClick(null, 1, 1);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(11, goods.getIntExtra("goodId", 0));
    }

    @Test
    public void signInNeedsLoginAndGivesPointsOnceADay() {
        // Points are read before logging in, so the same record is compared once sign-in succeeds.
        int before = TestServer.user().point;
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(R.id.signText).getComponent().getClassName());
        assertEquals(before, TestServer.user().point);

        TestServer.logIn();
        main.findViewById(R.id.signText).performClick();
        Wait.until(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, TestServer.user().point);

        // Runs queued main-thread work left by the first sign-in before tapping again. The second
        // tap is refused and the points stay at before + 10.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.signText).performClick();
        Wait.until(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, TestServer.user().point);
    }

    /**
     * Set by openCities and read by returnCity, so a city pick must be opened before its result is
     * returned.
     */
    private Intent cityPick;

    /** Opens the city list from the home page's location button, as a pick for result. */
    private LocationActivity openCities() {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.location).performClick();
        // The pick receives the current city in the "city" extra; here it is 广州.
        cityPick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("广州", cityPick.getStringExtra("city"));
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, cityPick).setup().get();
        // Idling after setup lets the city list lay out, so findViewHolderForAdapterPosition can
        // return its rows.
        shadowOf(Looper.getMainLooper()).idle();
        return location;
    }

    /** Hands the picked city back to the home page, which names it in a toast. */
    private void returnCity(LocationActivity location) {
        assertTrue(location.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        shadowOf(main).receiveResult(cityPick, Activity.RESULT_OK, shadowOf(location).getResultIntent());
    }

    @Test
    public void aCityChosenFromTheHotOnesOrTheIndexComesBack() {
        LocationActivity location = openCities();
        RecyclerView cities = (RecyclerView) location.findViewById(R.id.rv);
        View header = cities.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("无法定位", text(header, R.id.location_city));
        RecyclerView hot = (RecyclerView) header.findViewById(R.id.hot_listview);
        assertEquals("上海市", ((TextView) hot.getChildAt(3)).getText().toString());
        hot.getChildAt(3).performClick();
        returnCity(location);
        assertEquals("切换位置上海市", ShadowToast.getTextOfLatestToast());

        location = openCities();
        cities = (RecyclerView) location.findViewById(R.id.rv);
        assertEquals("北京市", text(cities.findViewHolderForAdapterPosition(1).itemView, R.id.tvCity));
        // Position 5 has no view holder yet; it only gets one after the index bar scrolls the list
        // there.
        assertEquals(null, cities.findViewHolderForAdapterPosition(5));
        View index = location.findViewById(R.id.indexBar);
        // The bar's height is split into six equal slots, and y = slot × 5.5 falls in the middle
        // of the sixth. For example, a 600-pixel bar gives 100-pixel slots, so y is 550, and the
        // hint shows "S".
        float slot = index.getHeight() / 6f;
        long t = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, slot * 5.5f, 0));
        assertEquals("S", ((TextView) location.findViewById(R.id.tvSideBarHint)).getText().toString());
        index.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, slot * 5.5f, 0));
        // After the touch is released, idling lets the scroll run so the row at position 5 (深圳市)
        // is bound.
        shadowOf(Looper.getMainLooper()).idle();
        View shenzhen = cities.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("深圳市", text(shenzhen, R.id.tvCity));
        shenzhen.performClick();
        returnCity(location);
        assertEquals("切换位置深圳市", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the service shortcut, confirms, and answers the system's permission screen. */
    private void callServiceAnswering(int answer) {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.lefuText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拨打客服10086", ((TextView) dialog.findViewById(R.id.hint_content)).getText().toString());
        dialog.findViewById(R.id.hint_confirm).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        // Robolectric records the runtime permission request as a started activity that carries
        // these names. The result sent back with matching names and a single answer stands in for
        // the user's choice.
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.CALL_PHONE, names[0]);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
    }

    @Test
    public void callingServiceAsksForThePermissionThenCalls() {
        // A denial shows the authorisation toast and starts nothing; a grant then starts
        // ACTION_CALL to tel:10086.
        callServiceAnswering(PackageManager.PERMISSION_DENIED);
        assertEquals("授权失败，请前往授权管理进行授权", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        callServiceAnswering(PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
    }

    @Test
    public void moreRecommendOpensNothingWhileTheHomePageFailedToLoad() {
        // Going offline before building a new main activity makes its home request fail with the
        // toast. The more-recommend entry then opens nothing.
        TestServer.offline();
        MainActivity offline = Robolectric.setupActivity(MainActivity.class);
        Wait.until(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        click(offline.findViewById(R.id.moreRecommed));
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
