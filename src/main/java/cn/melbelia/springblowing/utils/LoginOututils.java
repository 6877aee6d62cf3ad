package cn.melbelia.springblowing.utils;

import cn.melbelia.springblowing.dialog.OutLoginDialog;
import cn.melbelia.springblowing.ui.auth.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

public class LoginOututils {
    private static OutLoginDialog hintDialog;
    /**
     * Only codes 400009 and 400012 open the dialog; every other code is ignored. A dialog already
     * showing on this screen is reused; otherwise a new one is built on this screen, with the current
     * message.
     */
    public static void showToast(final BaseActivity context, int code) {
        if (code == 400009 || code == 400012) {
            if (hintDialog == null || !hintDialog.isShowing() || hintDialog.getOwnerActivity() != context) {
                hintDialog = new OutLoginDialog(context, CheckUtil.isNull(Hawk.get("user_session", "")) ? "您还未登录，请登录。" : "登录信息已过期，请重新登录。");
                hintDialog.setOwnerActivity(context);
            }
            // The callback is replaced on every call so it starts the login screen from the latest
            // activity.
            hintDialog.setCallback(new OutLoginDialog.Callback() {
                @Override
                public void callback() {
                    Http.user_session = "";
                    Hawk.remove("user_session");
                    Hawk.remove("has_login");
                    context.startActivity(null, LoginActivity.class);
                }
            });
            hintDialog.show();
        }
    }
}
