/*
 * Drives the login, registration, password and logout screens under Robolectric against the test
 * shop server, and checks both what the screens show and what the server state holds afterwards.
 * Each test starts from the seed state reset in setUp. It then builds an activity directly or
 * follows the intent the previous screen started, and runs the main looper while requests are
 * answered. Login state lives in three places that the tests check together: Http.user_session in
 * memory, Hawk's has_login and user_session keys, and the server's sessions map. Clearing that map
 * is how an expired session is made.
 */
package cn.melbelia.springblowing.auth;

import static cn.melbelia.springblowing.Screens.click;
import static cn.melbelia.springblowing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.Screens;
import cn.melbelia.springblowing.TestServer;
import cn.melbelia.springblowing.Wait;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.auth.ForgetPasswordActivity;
import cn.melbelia.springblowing.ui.auth.LoginActivity;
import cn.melbelia.springblowing.ui.auth.RegisterActivity;
import cn.melbelia.springblowing.ui.mine.SettingActivity;
import cn.melbelia.springblowing.ui.mine.UserInfoActivity;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopState;

/** A1-A6: log in, register, reset and change the password, log out, re-login after an expired session. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    /**
     * A phone with no seeded account: registration creates it, and the strength-bar test relies on
     * it still being unknown after its refused sends.
     */
    private static final String NEW_PHONE = "13700137000";

    @Before
    public void setUp() {
        // Runs before any activity is built, so the first request already reaches the reset server
        // and no click is lost to a debounce an earlier test left shut.
        TestServer.fresh();
        Hawk.put("first_in", false);
    }


    /**
     * The live server state: tests read it to check results and change it, as with
     * sessions.clear(), to make the next request fail.
     */
    private static ShopState state() {
        return TestServer.get().state();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the screen a tap already asked for, after checking its class; unlike Screens.open it
     * does not tap, so the caller can click and wait as it needs.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Unlike TestServer.logIn this also stores the session in Hawk, so the expiry test can check
     * that confirming the dialog removes it there too.
     */
    private static void logIn() {
        Hawk.put("has_login", true);
        Http.user_session = TestServer.get().openSession(TestServer.PHONE);
        Hawk.put("user_session", Http.user_session);
    }

    /** Asks for a code, which reaches the phone and not the form, types it in and sends the form with btn_register. */
    private static void sendWithCode(Activity screen, int type) {
        // Reads the phone back from the form, so callers must type editPhone first; the code typed
        // in is the one the server stored for that phone and use.
        TestServer.typeTextedCode(screen, text(screen, R.id.editPhone), type);
        // After a successful send the code button is disabled and its label changes, so a second
        // request cannot go out at once.
        assertFalse(screen.findViewById(R.id.getCode).isEnabled());
        assertTrue(text(screen, R.id.getCode).endsWith("s后重新获取"));
        // Runs what the reply and the typed code queued on the main thread before the form is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_register).performClick();
        // Success ends with the screen finishing; a refused form leaves it open, and the wait
        // fails after ten seconds.
        Wait.until(screen::isFinishing);
    }

    /** The expired-session dialog, once it shows over this screen. */
    private static Dialog expiryDialog(Activity screen) {
        // The condition also needs textshow in the latest dialog, so a different dialog being the
        // latest does not end the wait.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textshow) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's context wraps the screen it was shown from; comparing the base context
        // proves which screen owns it, which matters when two screens are open.
        assertSame(screen, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals("登录信息已过期，请重新登录。", ((TextView) dialog.findViewById(R.id.textshow)).getText().toString());
        return dialog;
    }

    @Test
    public void logInFromTheCartThenTheCartLoads() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_cart).performClick();
        TextView button = (TextView) main.findViewById(R.id.loginOrGotoShopBtn);
        // The cart fragment loads asynchronously; the button reads as the login prompt only once
        // it has found no login.
        Wait.until(() -> "登录".equals(button.getText().toString()));
        button.performClick();
        // Login is started for a result, so its intent comes from the for-result queue, not from
        // getNextStartedActivity.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        type(login, R.id.editPhone, TestServer.PHONE);
        type(login, R.id.editPassword, TestServer.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();

        Wait.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(Hawk.get("has_login", false));
        assertTrue(state().sessions.containsKey(Http.user_session));
        // Robolectric does not hand the result back on its own; delivering RESULT_OK is what makes
        // the cart reload and show its goods.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        Wait.until(() -> main.findViewById(R.id.haveProLayout).isShown());
        // A new login screen is prefilled with the phone of the last successful login.
        assertEquals(TestServer.PHONE, text(Robolectric.setupActivity(LoginActivity.class), R.id.editPhone));
    }

    @Test
    public void anEmptyPhoneIsAskedForAndNothingIsSent() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.editPassword, TestServer.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // The empty phone is caught on the screen: the toast is there without waiting, no dialog
        // opens and the screen stays.
        assertEquals("请输入手机账号", toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefusedByTheServer() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.editPhone, TestServer.PHONE);
        type(login, R.id.editPassword, "wrong1");
        login.findViewById(R.id.btn_login).performClick();
        Wait.until(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(Hawk.get("has_login", false));
        // A refused login creates no session on the server and leaves has_login false.
        assertTrue(state().sessions.isEmpty());
    }

    @Test
    public void registerWithTheSmsCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.editPhone, NEW_PHONE);
        type(register, R.id.editPassword, "abc123");
        type(register, R.id.editPasswordAgain, "abc123");
        sendWithCode(register, 0);
        assertEquals("注册成功，请登录", toast());
        // The server keeps the password as typed, so it can be compared directly.
        assertEquals("abc123", state().userByPhone(NEW_PHONE).password);
    }

    @Test
    public void registerChecksThePasswordsAndColoursTheStrengthBars() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.editPhone, NEW_PHONE);
        // A code is typed by hand so that only the password rules decide these sends.
        type(register, R.id.editCode, "123456");
        String[][] cases = {{"abc123", "abc124", "两次输入密码不一致，请确认。"}, {"abc12", "abc12", "请输入6-12位的密码！"},
                {"abc_123", "abc_123", "密码由6-12位英文数字组成"}};
        // Each case is a refused send whose toast names the broken rule; no user is created, as
        // the check after the loop shows.
        for (String[] c : cases) {
            type(register, R.id.editPassword, c[0]);
            type(register, R.id.editPasswordAgain, c[1]);
            click(register.findViewById(R.id.btn_register));
            assertEquals(c[2], toast());
        }
        assertNull(state().userByPhone(NEW_PHONE));

        int grey = Color.parseColor("#e1e1e1");
        // Each row is a password and the expected colours of bars 1 to 3. In these cases letters
        // alone, however many, light one red bar, and letters with digits light two yellow ones.
        // Adding a capital lights all three green, and unlit bars stay grey.
        Object[][] bars = {{"abc", Color.RED, grey, grey}, {"abcdef", Color.RED, grey, grey},
                {"abc123", Color.YELLOW, Color.YELLOW, grey}, {"Abc123", Color.GREEN, Color.GREEN, Color.GREEN}};
        for (Object[] b : bars) {
            type(register, R.id.editPassword, (String) b[0]);
            int[] lines = {R.id.line1, R.id.line2, R.id.line3};
            for (int i = 0; i < 3; i++) {
                View line = register.findViewById(lines[i]);
                // The bars are read as ColorDrawable backgrounds, and the message names the
                // password and the bar that differs.
                assertEquals(b[0] + " bar " + (i + 1), b[i + 1], ((ColorDrawable) line.getBackground()).getColor());
            }
        }
    }

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_forget).performClick();
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        // The same screen serves both reset and change; the title shows which mode the intent
        // opened.
        assertEquals("忘记密码", text(forget, R.id.title));
        type(forget, R.id.editPhone, TestServer.PHONE);
        type(forget, R.id.editPassword, "newpass1");
        // Code type 1 is used both for the forgotten password and, below, for a change made from
        // the profile.
        sendWithCode(forget, 1);
        assertEquals("修改成功，请使用新密码登录", toast());
        assertEquals("newpass1", TestServer.user().password);
    }

    @Test
    public void changeThePasswordFromTheProfile() {
        logIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        // The seeded nickname appears once the mine tab has loaded the user, proving the session
        // works before the profile is opened.
        Wait.until(() -> "小明".equals(text(main, R.id.nickName)));
        main.findViewById(R.id.headImage).performClick();
        UserInfoActivity profile = next(main, UserInfoActivity.class);
        profile.findViewById(R.id.updatePasswordBtn).performClick();
        ForgetPasswordActivity change = next(profile, ForgetPasswordActivity.class);
        // Reached from the profile, the screen opens in its change mode, shown by the title.
        assertEquals("修改密码", text(change, R.id.title));
        type(change, R.id.editPhone, TestServer.PHONE);
        type(change, R.id.editPassword, "Changed9");
        sendWithCode(change, 1);
        assertEquals("Changed9", TestServer.user().password);
    }

    @Test
    public void logOutFromTheSettings() {
        logIn();
        String session = Http.user_session;
        // The controller is kept so the test can pause and resume MainActivity, which makes it
        // read the login state again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_mine).performClick();
        Wait.until(() -> "小明".equals(text(main, R.id.nickName)));
        main.findViewById(R.id.settingImage).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        setting.findViewById(R.id.outLoginBtn).performClick();

        Wait.until(setting::isFinishing);
        // Logging out ends the session on the server as well as clearing has_login.
        assertFalse(state().sessions.containsKey(session));
        assertFalse(Hawk.get("has_login", false));
        // Resuming MainActivity redraws the mine tab, which now shows the logged-out text.
        controller.pause().resume();
        assertEquals("请先登录", text(main, R.id.nickName));
    }

    @Test
    public void anExpiredSessionAsksToLogInAgainOnEachScreen() {
        logIn();
        // Clearing every server session expires the one just stored, so the mine tab's first
        // request is refused.
        state().sessions.clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_mine).performClick();
        Dialog dialog = expiryDialog(main);
        // The expiry shows both a dialog and a toast, and their texts differ only in the final
        // stop.
        assertEquals("登录信息已过期，请重新登录", toast());
        dialog.findViewById(R.id.ll_commit).performClick();
        assertFalse(dialog.isShowing());
        // Confirming leaves the in-memory session as an empty string rather than null, removes it
        // from Hawk, clears has_login and opens the login screen from main.
        assertEquals("", Http.user_session);
        assertNull(Hawk.get("user_session"));
        assertFalse(Hawk.get("has_login", false));

        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.editPhone, TestServer.PHONE);
        type(login, R.id.editPassword, TestServer.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        Wait.until(login::isFinishing);
        // Resuming main after the new login reloads the mine tab with the new session.
        controller.pause().resume();
        Wait.until(() -> "小明".equals(text(main, R.id.nickName)));

        main.findViewById(R.id.settingImage).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        // A second expiry, this time hit by the logout request sent from Settings.
        state().sessions.clear();
        setting.findViewById(R.id.outLoginBtn).performClick();
        Dialog left = expiryDialog(setting);
        setting.finish(); // the question is still up as its screen closes
        // Resuming main sends another request with the dead session, so a new dialog must show
        // over main rather than the one left on the closed Settings screen.
        controller.pause().resume();
        Wait.until(() -> ShadowDialog.getLatestDialog() != left);
        // Confirming on main again leads to the login screen, so expiry keeps working after a
        // dialog was left on a finished screen.
        expiryDialog(main).findViewById(R.id.ll_commit).performClick();
        next(main, LoginActivity.class);
    }
}
