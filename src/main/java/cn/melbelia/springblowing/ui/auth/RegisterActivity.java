/*
 * Registers an account by phone number with an SMS verification code. The get-code button
 * validates the phone and calls CommonApi.sendSmsCode; on success a one-minute CountDownTimer
 * keeps that button disabled and shows the seconds left. A TextWatcher on the password colours
 * three bars from its length and CheckUtil.checkPassword's rating. The register button copies all
 * four inputs into fields, CheckInfo validates them, and register posts them through AuthApi,
 * closing the screen on success. Both requests show a loading dialog that each of their callbacks
 * dismisses.
 */
package cn.melbelia.springblowing.ui.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.AuthApi;
import cn.melbelia.springblowing.api.CommonApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    @InjectView(R.id.imageback)
    ImageView imageback;
    @InjectView(R.id.editPhone)
    EditText editPhone;
    @InjectView(R.id.editPassword)
    EditText editPassword;
    @InjectView(R.id.editPasswordAgain)
    EditText editPasswordAgain;
    @InjectView(R.id.line1)
    View line1;
    @InjectView(R.id.line2)
    View line2;
    @InjectView(R.id.line3)
    View line3;
    @InjectView(R.id.editCode)
    EditText editCode;
    @InjectView(R.id.getCode)
    Button getCode;
    /**
     * Last values read by onClick; the register and CheckInfo parameters of the same names shadow
     * them.
     */
    private String phone;
    private String password;
    private String passwordagain;
    private String code;

    /**
     * Runs for 60000 ms ticking every 1000 ms; it touches getCode only inside its callbacks, which
     * occur after start and so after the views are bound, even though the timer is built during
     * field initialisation.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setEnabled(false);
            // Integer division truncates: 59000 ms left shows 59, while 58999 ms shows 58.
            getCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so a new code can be requested.
            getCode.setText("获取验证码");
            getCode.setEnabled(true);
        }
    };



    /**
     * Launches with an empty bundle via the caller's BaseActivity.startActivity; onGetBundle here
     * reads nothing from it.
     */
    public static void openActivity(BaseActivity activity) {
        Bundle bundle = new Bundle();
        activity.startActivity(bundle, RegisterActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initListener() {
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Colour the three strength bars according to the password strength
                if (s.toString().length() < 6) {
                    line1.setBackgroundColor(Color.RED);
                    line2.setBackgroundColor(Color.parseColor("#e1e1e1"));
                    line3.setBackgroundColor(Color.parseColor("#e1e1e1"));
                } else if (CheckUtil.checkEquels(CheckUtil.checkPassword(s.toString()), "弱")) {
                    line1.setBackgroundColor(Color.RED);
                    line2.setBackgroundColor(Color.parseColor("#e1e1e1"));
                    line3.setBackgroundColor(Color.parseColor("#e1e1e1"));
                } else if (CheckUtil.checkEquels(CheckUtil.checkPassword(s.toString()), "中")) {
                    line1.setBackgroundColor(Color.YELLOW);
                    line2.setBackgroundColor(Color.YELLOW);
                    line3.setBackgroundColor(Color.parseColor("#e1e1e1"));
                } else if (CheckUtil.checkEquels(CheckUtil.checkPassword(s.toString()), "强")) {
                    line1.setBackgroundColor(Color.GREEN);
                    line2.setBackgroundColor(Color.GREEN);
                    line3.setBackgroundColor(Color.GREEN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from updating the button after the
        // activity is destroyed.
        mCountDownTimer.cancel();
    }


    @OnClick({R.id.imageback, R.id.btn_register, R.id.getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageback:
                finish();
                break;
            case R.id.getCode:
                // Only the phone is needed for a code, and the same empty and format checks as
                // registration are applied before the request.
                phone = editPhone.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showMessage("请输入手机号码");
                } else if (!StringUtil.isMobile(phone)) {
                    showMessage("请输入正确的手机号码");
                } else {
                    sendSmsCode(phone);
                }
                break;
            case R.id.btn_register:
                // All four inputs are read fresh on each press, so edits made after a failed check
                // are picked up.
                phone = editPhone.getText().toString();
                password = editPassword.getText().toString();
                passwordagain = editPasswordAgain.getText().toString();
                code = editCode.getText().toString();
                if (CheckInfo(phone, password, passwordagain, code)) {
                    register(phone, password, passwordagain, code);
                }
                break;

        }
    }

    private void register(String phone, String password, String passwordagain, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("params", phone);
        map.put("password", password);
        map.put("repassword", passwordagain);
        map.put("verify", code);
        map.put("type", 0);
        showLoadingDialog();
        Http.http.createApi(AuthApi.class)
                .register(map)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        // finish returns to the screen that opened registration; nothing is stored
                        // locally, so the user must still log in.
                        showMessage("注册成功，请登录");
                        finish();

                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        LoginOututils.showToast(context, status);
                        showMessage(errorMessage);

                    }
                }));
    }

    /**
     * Shows the message for the first failed check and returns false, otherwise true. Empty checks
     * come first, then equality, then length 6 to 12 inclusive, then isDigitalAndAlphabet; e.g.
     * "abc" and "abd" report the mismatch, while "abc12" typed twice fails on length.
     */
    private boolean CheckInfo(String phone, String password, String passwordagain, String code) {
        if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
            return false;
        } else if (!StringUtil.isMobile(phone)) {
            showMessage("请输入正确的手机号码");
            return false;
        } else if (CheckUtil.isNull(password)) {
            showMessage("请输入密码");
            return false;
        } else if (CheckUtil.isNull(passwordagain)) {
            showMessage("请再次确认密码");
            return false;
        } else if (CheckUtil.isNull(code)) {
            showMessage("请输入验证码");
            return false;
        } else if (!CheckUtil.checkEquels(password, passwordagain)) {
            showMessage("两次输入密码不一致，请确认。");
            return false;
        } else if (password.length() < 6 || password.length() > 12) {
            showMessage("请输入6-12位的密码！");
            return false;
        } else if (!StringUtil.isDigitalAndAlphabet(password)) {
            showMessage("密码由6-12位英文数字组成");
            return false;
        } else {
            return true;
        }
    }

    private void sendSmsCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone_or_email", phone);
        map.put("sendtype", "sendTemplateSMS");
        map.put("request_type", "mobile");
        map.put("type", 0);
        showLoadingDialog();
        Http.http.createApi(CommonApi.class)
                .sendSmsCode(map)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        // The timer starts only after the server accepts the request, so a failed
                        // send leaves the button enabled for a retry.
                        mCountDownTimer.start();
                        showMessage("验证码已发送，请注意查收");
                        dismissLoadingDialog();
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
