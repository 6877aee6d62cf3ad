package cn.melbelia.springblowing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import cn.melbelia.springblowing.utils.ContantsUtils;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopServer;
import stubs.server.ShopState;

/**
 * The stand-in shop server for tests: started once in this JVM on a free port, with the app's
 * base URL (ContantsUtils.Http) pointed at it. Tests change the server's state; fresh() puts it
 * back to the seed data, where the user PHONE / PASSWORD can log in.
 */
public class TestServer {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    private static ShopServer server;

    /** The running server, with the state earlier tests left. */
    public static synchronized ShopServer get() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the shop server", e);
            }
        }
        ContantsUtils.Http = server.baseUrl();
        return server;
    }

    /**
     * The running server, back to the seed state (every session ended), for a new test: ButterKnife's
     * click debounce, which an earlier test may have left shut, is opened too.
     */
    public static synchronized ShopServer fresh() {
        ShopServer shopServer = get();
        shopServer.reset();
        Wait.clicksOpen();
        return shopServer;
    }

    /** Points the app at a closed port, as with the network down; get() and fresh() point it back. */
    public static void offline() {
        ContantsUtils.Http = "http://127.0.0.1:1/";
    }

    /**
     * Taps the screen's getCode, checks that the reply leaves editCode empty, and types in the code
     * the server texted to this phone for this use (0 register, 1 password, 2 phone change).
     */
    public static void typeTextedCode(Activity screen, String phone, int type) {
        ShadowToast.reset();
        screen.findViewById(R.id.getCode).performClick();
        Wait.until(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Screens.text(screen, R.id.editCode));
        ((EditText) screen.findViewById(R.id.editCode)).setText(get().state().codes.get(phone + "#" + type).code);
    }

    /** The seeded user logged in, as LoginActivity leaves the app. */
    public static void logIn() {
        Http.user_session = get().openSession(PHONE);
        Hawk.put("has_login", true);
    }

    /** The seeded user as the server holds it. */
    public static ShopState.User user() {
        return get().state().userByPhone(PHONE);
    }

    /** How many of this goods the seeded user's cart holds; 0 without a line. */
    public static int cartQuantity(int goodsId) {
        ShopState.CartRow row = user().cartRow(goodsId);
        return row == null ? 0 : row.goods_number;
    }
}
