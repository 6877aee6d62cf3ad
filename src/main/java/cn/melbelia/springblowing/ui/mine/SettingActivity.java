/*
 * Settings screen. The toolbar is titled in init, views are bound by ButterKnife after the base
 * onCreate, and a single onClick dispatches taps by view id. The feedback entry opens
 * FeelBackActivity. The logout button posts a logout request with the session. On success that
 * request removes the has_login key from Hawk storage and closes the screen. On failure the screen
 * stays open and shows the error.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.xieyiText)
    TextView xieyiText;
    @InjectView(R.id.aboutText)
    TextView aboutText;
    @InjectView(R.id.helpText)
    TextView helpText;
    @InjectView(R.id.nowBanben)
    TextView nowBanben;
    @InjectView(R.id.checkUpdateLayout)
    RelativeLayout checkUpdateLayout;
    @InjectView(R.id.banbenMessageText)
    TextView banbenMessageText;
    @InjectView(R.id.feelBackText)
    TextView feelBackText;
    @InjectView(R.id.outLoginBtn)
    Button outLoginBtn;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar,"设置");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only here, after super.onCreate returns, so code that runs before this
        // line cannot use them.
        ButterKnife.inject(this);
    }

    /**
     * Clicks reach this method through the listeners set in SettingActivity$$ViewInjector, one for
     * each id in this list; adding an id here and in the layout is what wires a new entry.
     */
    @OnClick({R.id.xieyiText, R.id.aboutText, R.id.helpText, R.id.checkUpdateLayout, R.id.banbenMessageText, R.id.feelBackText,R.id.outLoginBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xieyiText:
                break;
            case R.id.aboutText:
                break;
            case R.id.helpText:
                break;
            case R.id.checkUpdateLayout:
                break;
            case R.id.banbenMessageText:
                break;
            case R.id.feelBackText:
                // FeelBackActivity is started with no bundle.
                startActivity(null, FeelBackActivity.class);
                break;
            case R.id.outLoginBtn:
                loginOut();
                break;
        }
    }

    private void loginOut() {
        showLoadingDialog();
        // The call is bound to the activity lifecycle and passed through the shared schedulers
        // before subscribing, the same chain the other screens use.
        Http.http.createApi(MineApi.class)
                .logintOut(Http.user_session)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        // has_login is removed only after the server confirms the logout, so a
                        // failed request leaves the local flag in place.
                        Hawk.remove("has_login");
                        SettingActivity.this.finish();
                    }

                    @Override
                    public void fail(String errorMessage, int code) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        // The error code goes to LoginOututils.showToast in addition to the plain
                        // message.
                        LoginOututils.showToast(context,code);
                    }
                }));
    }
}
