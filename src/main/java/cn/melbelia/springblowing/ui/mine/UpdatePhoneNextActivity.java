/*
 * Second step of changing the bound phone number: the user types a new number, asks for an SMS
 * code, then submits the number and code. Both buttons check the phone input, first for empty and
 * then for mobile format, before any network call. A successful sendSmsCode starts the shared
 * 60-second mCountDownTimer, which keeps the code button disabled; onDestroy cancels that timer. A
 * successful resetPhone hands the new number back to the caller under "newPhone". Each request
 * shows a loading dialog that both callbacks dismiss, and is bound to the activity lifecycle.
 */
package cn.melbelia.springblowing.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.CommonApi;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneNextActivity extends BaseActivity {


    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.editPhone)
    EditText editPhone;
    @InjectView(R.id.editCode)
    EditText editCode;
    @InjectView(R.id.getCode)
    Button getCode;
    @InjectView(R.id.nextBtn)
    Button nextBtn;

    /**
     * Runs 60000 ms with a tick every 1000 ms; the division truncates, so 45900 ms left shows
     * "45s".
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick and enabled again only in onFinish, so no new
            // code can be requested during the countdown.
            getCode.setEnabled(false);
            getCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            getCode.setText("获取验证码");
            getCode.setEnabled(true);
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_update_phone_next;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "设置新手机");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks that would otherwise keep updating getCode after the activity is
        // destroyed.
        mCountDownTimer.cancel();
    }

    @Override
    protected void initListener() {

        // The empty check comes before the format check, so a blank field gets the "enter number"
        // message rather than the "invalid number" one.
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editPhone.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showMessage("请输入手机号码");
                } else if (!StringUtil.isMobile(phone)) {
                    showMessage("请输入正确的手机号码");
                } else {
                    sendSmsCode(phone);
                }
            }
        });

        // Uses the same phone checks as getCode, then requires a non-empty code; the code's format
        // is not checked here.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editPhone.getText().toString();
                String code = editCode.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showMessage("请输入手机号码");
                } else if (!StringUtil.isMobile(phone)) {
                    showMessage("请输入正确的手机号码");
                } else if (CheckUtil.isNull(code)) {
                    showMessage("请输入验证码");
                } else {
                    resetPhone(phone,code);
                }

            }
        });
    }

    /**
     * 更换绑定手机号
     */
    private void resetPhone(final String phone,  String code) {
        showLoadingDialog();
        // Sends the current user_session together with the new number and the code.
        Http.http.createApi(MineApi.class)
                .resetPhone(Http.user_session,phone, code,2)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // phone is final so this callback can read it; the caller gets the number
                        // from the result extras under "newPhone".
                        bundle.putString("newPhone", phone);
                        intent.putExtras(bundle);
                        finishResult(intent);
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        // The status code is passed on to LoginOututils as well as the server
                        // message being shown.
                        LoginOututils.showToast(context, status);
                    }
                }));
    }
    private void sendSmsCode(String phone) {
        // These request fields are built here because sendSmsCode takes a map rather than typed
        // arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("phone_or_email", phone);
        map.put("sendtype", "sendTemplateSMS");
        map.put("request_type", "mobile");
        map.put("type", 2);
        showLoadingDialog();
        Http.http.createApi(CommonApi.class)
                .sendSmsCode(map)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        // The countdown starts only after the server reports success, so a failed
                        // send leaves the button enabled for another try.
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
