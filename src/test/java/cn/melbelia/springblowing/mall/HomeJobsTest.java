package cn.melbelia.springblowing.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.auth.LoginActivity;
import cn.melbelia.springblowing.ui.mall.LocationActivity;
import cn.melbelia.springblowing.ui.mall.ProductDetailsActivity;
import cn.melbelia.springblowing.ui.mine.MessageActivity;
import cn.melbelia.springblowing.ui.mine.MyCollectActivity;
import cn.melbelia.springblowing.ui.mine.MyOrderActivity;

import com.library.http.Http;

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
        Hawk.put("first_in", false);
        main = Robolectric.setupActivity(MainActivity.class);
        guessLike = (GridView) main.findViewById(R.id.gridview);
        Wait.until(() -> guessLike.getAdapter().getCount() > 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homePageShowsItsBlocksLoggedOut() {
        ViewGroup shopCates = (ViewGroup) main.findViewById(R.id.cateLayout);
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

    private Intent clickAndGetStarted(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void shortcutsNeedLoginAndAGuessedGoodsOpens() {
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(R.id.collectText).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(R.id.messageText).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(R.id.OrderText).getComponent().getClassName());

        Http.user_session = TestServer.get().openSession(TestServer.PHONE);
        Hawk.put("has_login", true);
        assertEquals(MyCollectActivity.class.getName(), clickAndGetStarted(R.id.collectText).getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), clickAndGetStarted(R.id.messageText).getComponent().getClassName());
        assertEquals(MyOrderActivity.class.getName(), clickAndGetStarted(R.id.OrderText).getComponent().getClassName());

        guessLike.performItemClick(null, 1, 1);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(11, goods.getIntExtra("goodId", 0));
    }

    @Test
    public void signInGivesPointsOnceADay() {
        Http.user_session = TestServer.get().openSession(TestServer.PHONE);
        Hawk.put("has_login", true);
        int before = TestServer.get().state().userByPhone(TestServer.PHONE).point;
        main.findViewById(R.id.signText).performClick();
        Wait.until(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, TestServer.get().state().userByPhone(TestServer.PHONE).point);

        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.signText).performClick();
        Wait.until(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, TestServer.get().state().userByPhone(TestServer.PHONE).point);
    }

    @Test
    public void signInLoggedOutOpensLogin() {
        int before = TestServer.get().state().userByPhone(TestServer.PHONE).point;
        Intent login = clickAndGetStarted(R.id.signText);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(before, TestServer.get().state().userByPhone(TestServer.PHONE).point);
    }

    @Test
    public void aChosenCityComesBackToTheHomePage() {
        main.findViewById(R.id.location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("广州", pick.intent.getStringExtra("city"));
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pick.intent).setup().get();
        RecyclerView cities = (RecyclerView) location.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无法定位", text(cities.findViewHolderForAdapterPosition(0).itemView, R.id.location_city));
        assertEquals("北京市", text(cities.findViewHolderForAdapterPosition(1).itemView, R.id.tvCity));
        cities.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州市", text(cities.findViewHolderForAdapterPosition(3).itemView, R.id.tvCity));

        cities.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(location.isFinishing());
        ShadowActivity picked = shadowOf(location);
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        shadowOf(main).receiveResult(pick.intent, picked.getResultCode(), picked.getResultIntent());
        assertEquals("切换位置杭州市", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the service shortcut, confirms, and answers the system's permission screen. */
    private void callServiceAnswering(int answer) {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.lefuText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拨打客服10086", ((TextView) dialog.findViewById(R.id.hint_content)).getText().toString());
        dialog.findViewById(R.id.hint_confirm).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.CALL_PHONE, names[0]);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
    }

    @Test
    public void callingServiceAsksForThePermissionThenCalls() {
        callServiceAnswering(PackageManager.PERMISSION_DENIED);
        assertEquals("授权失败，请前往授权管理进行授权", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        callServiceAnswering(PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
    }
}
