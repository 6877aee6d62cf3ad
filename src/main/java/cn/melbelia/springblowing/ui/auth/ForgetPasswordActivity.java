/*
 * Lets a user set a new password by phone. A valid mobile number requests an SMS code, and then
 * phone, new password and code are validated and sent to AuthApi.resetPassword. The bundle's type
 * picks one of two titles and is kept in a static field that init reads. A 60-second
 * CountDownTimer starts only when the SMS request succeeds; it locks the get-code button and
 * counts down on it, and onDestroy cancels it. Both requests show a loading dialog that each
 * callback dismisses, and on failure they show the server message and pass the status to
 * LoginOututils.
 */
package cn.melbelia.springblowing.ui.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

public class ForgetPasswordActivity extends BaseActivity {
    @InjectView(R.id.editPhone)
    EditText editPhone;
    @InjectView(R.id.editPassword)
    EditText editPassword;
    @InjectView(R.id.editCode)
    EditText editCode;
    @InjectView(R.id.getCode)
    Button getCode;
    @InjectView(R.id.title)
    TextView title;
    private String phone;
    private String password;
    private String code;
    public static int FROM_FORGET_PASSWORD = 1;
    public static int FROM_RESET_PASSWORD = 2;
    /**
     * Being static, FROM_TYPE keeps the last value stored by any instance until onGetBundle
     * overwrites it.
     */
    public static int FROM_TYPE;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getInt returns 0 when "type" is absent, which matches neither constant.
        FROM_TYPE = bundle.getInt("type");
    }

    @Override
    protected int getViewId() {
        return (R.layout.activity_forgetpassword);
    }

    @Override
    protected void init() {
        // Only type 1 shows the forgot-password title; 2, 0 or any other value shows the
        // change-password title. init therefore relies on onGetBundle having stored FROM_TYPE
        // first.
        if (FROM_TYPE == FROM_FORGET_PASSWORD) {
            title.setText("忘记密码");
        } else {
            title.setText("修改密码");
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, so the layout has to be in place by then for the
        // ids to resolve.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so the timer no longer updates getCode after the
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
            // The get-code branch applies the same two phone checks that open CheckInfo, then
            // requests the code.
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
            phone = editPhone.getText().toString();
            password = editPassword.getText().toString();
            code = editCode.getText().toString();
            // resetPassword runs only when every check in CheckInfo passes; otherwise CheckInfo
            // has already shown the first failing message.
            if (CheckInfo(phone, password, code)) {
                resetPassword(phone, password, code);

            }
            break;
        }
    }

    private void resetPassword(String phone, String password, String code) {
        showLoadingDialog();
        // The new password fills two argument slots, and sendTemplateSMS and 1 match the sendtype
        // and type that sendSmsCode sends.
        Http.http.createApi(AuthApi.class)
                .resetPassword(code, "sendTemplateSMS", phone, password, password, 1)
                .compose(applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        showMessage("修改成功，请使用新密码登录");
                        // After a successful reset the screen closes, so the user returns to the
                        // previous screen to log in.
                        finish();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    /**
     * Checks run in order and stop at the first failure, which shows exactly one message. The
     * method returns true only when all of them pass.
     */
    private boolean CheckInfo(String phone, String password, String code) {
        boolean result = false;
        if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
        } else if (!StringUtil.isMobile(phone)) {
            showMessage("请输入正确的手机号码");
        } else if (CheckUtil.isNull(password)) {
            showMessage("请输入密码");
        } else if (CheckUtil.isNull(code)) {
            showMessage("请输入验证码");
        } else {

            // Length is checked before content: "abc12" (5 characters) gets the range message,
            // while "abc123" (6) goes on to isDigitalAndAlphabet.
            if (password.length() >= 6 && password.length() <= 12) {
                if (!StringUtil.isDigitalAndAlphabet(password)) {
                    showMessage("密码由6-12位英文数字组成");
                } else {
                    result = true;
                }
            } else {
                showMessage("请输入6-12位的密码！");
            }

        }

        return result;
    }

    private void sendSmsCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone_or_email", phone);
        map.put("sendtype", "sendTemplateSMS");
        map.put("request_type", "mobile");
        map.put("type", 1);
        showLoadingDialog();
        Http.http.createApi(CommonApi.class)
                .sendSmsCode(map)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<CodeBean>() {

                    @Override
                    public void success(CodeBean response) {
                        // The countdown starts only on success, so after a failed request the
                        // button stays enabled for a retry.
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

    /**
     * Runs for 60000 ms with a tick every 1000 ms, and the label shows whole seconds by integer
     * division, e.g. 45500 ms left shows 45. onTick disables the button on every tick, and
     * onFinish restores the label and enables it again.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setEnabled(false);
            getCode.setText((millisUntilFinished / 1000) + "s后重新获取");
        }

        @Override
        public void onFinish() {
            getCode.setText("获取验证码");
            getCode.setEnabled(true);
        }
    };
}
