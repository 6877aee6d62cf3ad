/*
 * Signs a user in with phone number and password. init prefills both inputs from the values Hawk
 * kept after the last successful login, onClick validates input and dispatches the back, register
 * and forgot-password actions, and Login posts the credentials through AuthApi. On success the
 * credentials, a logged-in flag and the session id are persisted, the session id is also copied to
 * Http.user_session, and finishResult is called.
 */
package cn.melbelia.springblowing.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.AuthApi;
import cn.melbelia.springblowing.bean.LoginBean;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {


    @InjectView(R.id.editPhone)
    EditText editPhone;
    @InjectView(R.id.editPassword)
    EditText editPassword;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // Hawk.get returns the given empty-string default when nothing was stored, so a first
        // launch shows blank inputs.
        editPhone.setText(Hawk.get("loginPhone", ""));
        editPassword.setText(Hawk.get("loginPassword", ""));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    @OnClick({R.id.imageback, R.id.btn_login, R.id.tv_register,R.id.tv_forget})
    public void onClick(View view) {
        // Created on every click but only filled and used by the forgot-password case.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imageback:
                finish();
                break;
            case R.id.btn_login:
                String phone = editPhone.getText().toString();
                String password = editPassword.getText().toString();
                // Checks run in order and stop at the first failure: empty phone, empty password,
                // then phone format, so an empty phone never reaches isMobile.
                if (CheckUtil.isNull(phone)) {
                    showMessage("请输入手机账号");
                } else if (CheckUtil.isNull(password)) {
                    showMessage("请输入密码");
                } else if (!StringUtil.isMobile(phone)) {
                    showMessage("请正确的手机号码");
                } else {
                    Login(phone, password);
                }
                break;
            case R.id.tv_register:
                RegisterActivity.openActivity(context);
                break;
            case R.id.tv_forget:
                bundle.putInt("type", ForgetPasswordActivity.FROM_FORGET_PASSWORD);
                startActivity(bundle, ForgetPasswordActivity.class);
                break;
        }
    }

    private void Login(final String phone, final String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("params", phone);
        map.put("password", password);
        map.put("remembePasswordr", 1);
        // The dialog shown here is dismissed in both success and fail, so any new exit path from
        // the callback must dismiss it too.
        showLoadingDialog();
        Http.http.createApi(AuthApi.class)
                .login(map)
                .compose(context.<LoginBean>bindToLifecycle())
                .compose(context.<LoginBean>applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<LoginBean>() {
                    @Override
                    public void success(LoginBean response) {
                        dismissLoadingDialog();
                        Hawk.put("loginPhone", phone);
                        Hawk.put("loginPassword", password);
                        Hawk.put("has_login", true);
                        // The session id is written both to Hawk, which persists it, and to the
                        // static Http.user_session field.
                        Hawk.put("user_session", response.getSession_id());
                        Http.user_session = response.getSession_id();
                        finishResult();

                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }
}
