/*
 * Collects free-text feedback and posts it with the user session through MineApi.feedBack. init
 * only sets the toolbar title. The click handler on outLoginBtn answers empty input with a prompt
 * and otherwise calls confirmFeedBack. confirmFeedBack shows a loading dialog while the request
 * runs bound to the activity lifecycle. On success a thank-you message is shown and the screen
 * closes; on failure the error is shown and LoginOututils handles the status.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;

public class FeelBackActivity extends BaseActivity {

    @Override
    protected void onGetBundle(Bundle extras) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feelback;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "意见反馈");
    }

    @Override
    protected void initListener() {
        outLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckUtil.isNull decides what counts as empty, and only input that passes it
                // reaches the network call.
                String content = editFeelBack.getText().toString();
                if (CheckUtil.isNull(content)) {
                    showMessage("请输入您的意见");
                } else {
                    confirmFeedBack(content);
                }
            }
        });
    }

    private void confirmFeedBack(String content) {
        showLoadingDialog();
        Http.http.createApi(MineApi.class)
                .feedBack(Http.user_session, content)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        showMessage("感谢您的意见，我们将会努力做得更好");
                        finish();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        // The typed text stays in the box on failure, so the user can press the
                        // button again.
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.editFeelBack)
    EditText editFeelBack;
    @InjectView(R.id.outLoginBtn)
    Button outLoginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
