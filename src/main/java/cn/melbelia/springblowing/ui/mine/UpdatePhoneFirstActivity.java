/*
 * First step of changing the bound phone. It sends an SMS code to the current number, which
 * arrives under "PHONE", and checks the code the user types. On success it opens
 * UpdatePhoneNextActivity for a result with request code 1001. A 60-second timer starts only after
 * a send succeeds; it disables the send button and shows the seconds left. When the next step
 * returns RESULT_OK, the number it returns under "newPhone" is passed on to this screen's caller
 * under the same key, and this screen finishes.
 */
package cn.melbelia.springblowing.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneFirstActivity extends BaseActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.editCode)
    EditText editCode;
    @InjectView(R.id.getCode)
    Button getCode;
    @InjectView(R.id.nextBtn)
    Button nextBtn;

    /**
     * The current bound number from the start bundle; it is used in the prompt, as the SMS target
     * and in the code check.
     */
    private String accountPhone;

    @Override
    protected int getViewId() {
        return R.layout.activity_update_phone_first;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar,"更改绑定手机");
        // The prompt places accountPhone between two fixed pieces of text.
        phone.setText("请输入手机"+accountPhone+"收到的验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling removes pending ticks so the timer no longer touches getCode once the screen
        // is destroyed; this also covers a timer that was never started.
        mCountDownTimer.cancel();
    }

    @Override
    protected void initListener() {
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code that CheckUtil.isNull treats as empty is rejected with a message, and no
                // request is sent.
                if (CheckUtil.isNull(editCode.getText().toString())){
                    showMessage("请输入验证码");
                }else {
                    checkCode(editCode.getText().toString());
                }
            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends to the bound number from the bundle, not to anything typed on this screen.
                sendSmsCode(accountPhone);
            }
        });
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        accountPhone=bundle.getString("PHONE");
    }

    private void checkCode(String code) {
        showLoadingDialog();
        Http.http.createApi(MineApi.class)
                .CheckCode(Http.user_session, accountPhone, code, 2)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        // 1001 is the request code that onActivityResult checks before taking the
                        // new number from the next step.
                        startForResult(null,1001,UpdatePhoneNextActivity.class);
                    }

                    @Override
                    public void fail(String errorMessage, int code) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context,code);
                    }
                }));
    }


    private void sendSmsCode(String phone) {
        // Only the phone value varies; the send type, request type and type 2 are fixed for every
        // send from this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("phone_or_email", phone);
        map.put("sendtype","sendTemplateSMS");
        map.put("request_type","mobile");
        map.put("type",2);
        showLoadingDialog();
        Http.http.createApi(CommonApi.class)
                .sendSmsCode(map)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        // The timer starts only after the server accepts the send, so a failed
                        // send leaves the button usable right away.
                        mCountDownTimer.start();
                        showMessage("验证码已发送，请注意查收");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void fail(String errorMessage,int code) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context,code);
                    }
                }));
    }

    /**
     * Counts 60000 ms in 1000 ms steps, and each tick disables getCode and shows the whole seconds
     * left. For example, 45300 ms left becomes 45 through integer division. onFinish restores the
     * label and re-enables the button. The timer is created when the field is declared, so it
     * already exists before start or cancel is called.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed: another request code, or a next step that did not return
        // RESULT_OK, leaves this screen open.
        if (resultCode==RESULT_OK && requestCode==1001){
            // The value is read from the returned extras and put into a new bundle under the same
            // "newPhone" key for this screen's caller.
            String newPhone = data.getExtras().getString("newPhone");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("newPhone",newPhone);
            intent.putExtras(bundle);
            finishResult(intent);
        }
    }
}
