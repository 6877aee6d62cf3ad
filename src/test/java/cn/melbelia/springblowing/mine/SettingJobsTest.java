/*
 * Robolectric tests of the settings screen reached from the Mine tab, and of sending feedback. The
 * first test checks that only one activity starts from the Mine tab, then taps each settings row,
 * expecting only the feedback row to start an activity. The second sends feedback text and reads
 * it back from the stub server's ShopState.
 */
package cn.melbelia.springblowing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mine.FeelBackActivity;
import cn.melbelia.springblowing.ui.mine.SettingActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopState;

/** The settings screen as the code has it, with the service phone row of the Mine tab (U28), and feedback (U27). */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Runs before each test and gives it a fresh server state with user 1 logged in.
     */
    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.logIn();
        Hawk.put("first_in", false);
    }


    @Test
    public void settingsOpenFromMineAndOnlyTheFeedbackRowLeadsAnywhere() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        // The service phone row is tapped first; the assertNull below proves that it started no
        // activity, since only the settings intent was queued.
        main.findViewById(R.id.AppPhoneLayout).performClick();
        main.findViewById(R.id.settingImage).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        // For each of these rows the main looper is idled before the click, and no activity may be
        // started.
        for (int row : new int[]{R.id.xieyiText, R.id.aboutText, R.id.helpText, R.id.checkUpdateLayout,
                R.id.banbenMessageText}) {
            shadowOf(Looper.getMainLooper()).idle();
            settings.findViewById(row).performClick();
            assertNull(shadowOf(settings).getNextStartedActivity());
        }
        assertFalse(settings.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.feelBackText).performClick();
        assertEquals(FeelBackActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        // The feedback screen is built without an intent; its send button has the id outLoginBtn.
        FeelBackActivity feedback = Robolectric.setupActivity(FeelBackActivity.class);
        ((EditText) feedback.findViewById(R.id.editFeelBack)).setText("希望多上新鲜蔬菜");
        feedback.findViewById(R.id.outLoginBtn).performClick();
        Wait.until(feedback::isFinishing);
        assertEquals("感谢您的意见，我们将会努力做得更好", ShadowToast.getTextOfLatestToast());
        // With a fresh state this is the only feedback entry, and it must belong to the logged-in
        // user 1.
        ShopState.Feedback sent = TestServer.get().state().feedback.get(0);
        assertEquals("希望多上新鲜蔬菜", sent.contents);
        assertEquals(1, sent.user_id);
    }
}
