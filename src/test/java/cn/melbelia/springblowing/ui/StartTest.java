/*
 * Checks app start-up under Robolectric, driving real activities and reading what they start
 * through shadows. A first run is sent from MainActivity to GuideActivity and back; later runs set
 * "first_in" to false in Hawk beforehand so MainActivity stays open. Tab fragments are looked up
 * by tag, and broadcasts sent to the app only take effect after the main looper is idled. Every
 * test begins from TestServer.fresh(), and the session test also re-runs the application's
 * onCreate to act as a restart.
 */
package cn.melbelia.springblowing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.base.AppApplication;
import cn.melbelia.springblowing.ui.auth.GuideActivity;
import cn.melbelia.springblowing.ui.cart.CartFragment;
import cn.melbelia.springblowing.ui.mall.HomeFragment;
import cn.melbelia.springblowing.ui.product.ProductFragment;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: first run through the guide, the four tabs, a kept session, a pushed notification. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before each test, so every test starts from what TestServer.fresh sets up rather than
     * from what an earlier test left.
     */
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /**
     * Tabs are tagged "tab" plus their index; the tests rely on 0 being home, 1 product and 2
     * cart.
     */
    private static Fragment tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    @Test
    public void firstRunGoesThroughTheGuide() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        // With no "first_in" stored, MainActivity finishes itself during setup and hands over to
        // the guide.
        assertTrue(first.isFinishing());
        // getNextStartedActivity hands back the intent the activity started, which is then used to
        // build the next activity.
        Intent guideIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        View confirm = guide.findViewById(R.id.btn_confirm);
        // The confirm button is only shown on page index 2; moving back to page 1 hides it again.
        assertFalse(confirm.isShown());
        pager.setCurrentItem(2);
        assertTrue(confirm.isShown());
        pager.setCurrentItem(1);
        assertFalse(confirm.isShown());
        pager.setCurrentItem(2);
        confirm.performClick();
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        // MainActivity is built again from the guide's intent and this time does not finish, so
        // finishing the guide ends the first-run redirect.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        assertFalse(main.isFinishing());
        assertTrue(tab(main, 0) instanceof HomeFragment);
        assertTrue(tab(main, 0).isVisible());
    }

    @Test
    public void tabsSwitchAndTheBroadcastPicksCartOrHome() {
        // Without this flag MainActivity would finish and go to the guide, as in the first test.
        Hawk.put("first_in", false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_product).performClick();
        assertTrue(tab(main, 1) instanceof ProductFragment);
        assertTrue(tab(main, 1).isVisible());
        assertFalse(tab(main, 0).isVisible());

        // The "action" extra picks the tab: "gotoshopcar" opens the cart and "gotomall" opens
        // home.
        main.sendBroadcast(new Intent("GOTOSHOPCAR").putExtra("action", "gotoshopcar"));
        // The broadcast is delivered through the main looper, so it is idled before the tab
        // asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(main, 2) instanceof CartFragment);
        assertTrue(tab(main, 2).isVisible());
        assertFalse(tab(main, 1).isVisible());

        main.sendBroadcast(new Intent("GOTOSHOPCAR").putExtra("action", "gotomall"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(main, 0).isVisible());
        assertFalse(tab(main, 2).isVisible());
    }

    @Test
    public void aRestartedAppKeepsItsSession() {
        Hawk.put("first_in", false);
        Hawk.put("has_login", true);
        // The stored session comes from TestServer for its test phone number, as the app would
        // have kept it after logging in.
        Hawk.put("user_session", TestServer.get().openSession(TestServer.PHONE));
        // Blanking the in-memory session and re-running onCreate mimics a restart: the nickname
        // can only load if start-up picks the session back up from Hawk.
        Http.user_session = "";
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        final TextView nickName = (TextView) main.findViewById(R.id.nickName);
        // Waits instead of asserting at once, because the nickname only appears once the profile
        // answer arrives after the tab click.
        Wait.until(() -> "小明".equals(nickName.getText().toString()));
    }

    @Test
    public void openingAPushedNotificationStartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty JSON extra, with no news_id, must still open MainActivity.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"news_id\":\"4711\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A news_id found in the JSON extra is passed on to MainActivity as a string extra of the
        // same name.
        assertEquals("4711", started.getStringExtra("news_id"));
    }
}
