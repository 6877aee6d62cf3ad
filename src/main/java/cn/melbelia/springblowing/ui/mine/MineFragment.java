/*
 * Shows the signed-in user's avatar, nickname and per-status order counts, and sends taps on its
 * entries to other screens. onCreateView injects the views into the root view the base class
 * returns, and onDestroyView resets them, so the bound fields are usable only between those two
 * calls. On each onResume, getData fetches user info when the login flag and session are both
 * present; otherwise a logged-out state is shown. onClick sends logged-out users to LoginActivity
 * and otherwise picks a destination by view id, using the userInfoBean that getData cached.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.UserInfoBean;
import cn.melbelia.springblowing.ui.auth.LoginActivity;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

public class MineFragment extends BaseFragment {

    @InjectView(R.id.headImage)
    CircleImageView headImage;
    @InjectView(R.id.nickName)
    TextView nickName;
    @InjectView(R.id.AllOrderLayout)
    RelativeLayout AllOrderLayout;
    @InjectView(R.id.payCount)
    TextView payCount;
    @InjectView(R.id.waitPayOrderLayout)
    RelativeLayout waitPayOrderLayout;
    @InjectView(R.id.sendCount)
    TextView sendCount;
    @InjectView(R.id.waitSendOrderLayout)
    RelativeLayout waitSendOrderLayout;
    @InjectView(R.id.receiverCount)
    TextView receiverCount;
    @InjectView(R.id.waitreceiverOrderLayout)
    RelativeLayout waitreceiverOrderLayout;
    @InjectView(R.id.pingjiaCount)
    TextView pingjiaCount;
    @InjectView(R.id.waitPJOrderLayout)
    RelativeLayout waitPJOrderLayout;
    @InjectView(R.id.myIntergerText)
    TextView myIntergerText;
    @InjectView(R.id.myAddressBookText)
    TextView myAddressBookText;
    @InjectView(R.id.myCollectText)
    TextView myCollectText;
    @InjectView(R.id.mypingjiaText)
    TextView mypingjiaText;
    @InjectView(R.id.AppPhoneLayout)
    RelativeLayout AppPhoneLayout;
    /**
     * Null until getData succeeds; onClick reads it for the points and profile screens and skips
     * those taps while it is null.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initListener() {
        AppPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come after the base class returns the root view, because the finder
        // searches that view for each id; until this line the bound fields are null.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view hierarchy is torn down, so the fragment keeps no
        // references to destroyed views until a later onCreateView.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.headImage, R.id.nickName, R.id.messageImage, R.id.settingImage, R.id.AllOrderLayout,
            R.id.waitPayOrderLayout, R.id.waitSendOrderLayout, R.id.waitreceiverOrderLayout, R.id.waitPJOrderLayout,
            R.id.myIntergerText, R.id.myAddressBookText, R.id.myCollectText, R.id.mypingjiaText})
    public void onClick(View view) {
        // Hawk returns the default false when has_login was never stored, so every tap, including
        // settings and messages, opens LoginActivity. Unlike onResume, this check does not look at
        // Http.user_session.
        if (!Hawk.get("has_login", false)) {
            startActivity(null, LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.myCollectText://【我的收藏】
                    startActivity(null, MyCollectActivity.class);
                    break;
                case R.id.mypingjiaText://我的评价
                    bundle.putInt("type", MyEvaluateActivity.FROM_ME);
                    startActivity(bundle, MyEvaluateActivity.class);
                    break;
                case R.id.myAddressBookText://我的通讯录
                    bundle.putInt("type", MyAddressBookActivity.FROM_MYBOOK);
                    startActivity(bundle, MyAddressBookActivity.class);
                    break;
                case R.id.myIntergerText://我的积分
                    // Needs userInfoBean from an earlier successful getData; until then the tap does
                    // nothing.
                    if (userInfoBean == null) {
                        break;
                    }
                    bundle.putString("point", userInfoBean.getUserInfo().getPoint());
                    startActivity(bundle, MyIntegerActivity.class);
                    break;
                case R.id.AllOrderLayout://[全部订单]
                    // The from value picks the order list: 0 all, 1 awaiting payment, 2 awaiting
                    // shipment, 3 awaiting receipt, 4 awaiting review, matching the labels on each
                    // case; for example, tapping waitSendOrderLayout opens MyOrderActivity with
                    // from=2.
                    bundle.putInt("from", 0);
                    startActivity(bundle, MyOrderActivity.class);
                    break;
                case R.id.waitPayOrderLayout://[待支付]
                    bundle.putInt("from", 1);
                    startActivity(bundle, MyOrderActivity.class);
                    break;
                case R.id.waitSendOrderLayout://[待发货]
                    bundle.putInt("from", 2);
                    startActivity(bundle, MyOrderActivity.class);
                    break;
                case R.id.waitreceiverOrderLayout://[待收货]
                    bundle.putInt("from", 3);
                    startActivity(bundle, MyOrderActivity.class);
                    break;
                case R.id.waitPJOrderLayout://[待评价]
                    bundle.putInt("from", 4);
                    startActivity(bundle, MyOrderActivity.class);
                    break;
                // headImage and nickName fall through to one branch that passes the whole cached
                // bean, which must be Serializable for putSerializable.
                case R.id.headImage:
                case R.id.nickName:
                    if (userInfoBean == null) {
                        break;
                    }
                    bundle.putSerializable("userInfoBean", userInfoBean);
                    startActivity(bundle, UserInfoActivity.class);
                    break;
                case R.id.messageImage:
                    startActivity(null, MessageActivity.class);
                    break;
                case R.id.settingImage:
                    startActivity(null, SettingActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment resumes, so the counts are fetched again every time. A
        // request is made only when the login flag is set and CheckUtil.isNull does not reject the
        // session.
        if (Hawk.get("has_login", false) && !CheckUtil.isNull(Http.user_session)) {
            getData();
        } else {
            GlideUtil.loadPicture("", headImage);
            nickName.setText("请先登录");
            // When logged out, the four count badges are hidden, so no numbers from an earlier
            // load stay visible.
            payCount.setVisibility(View.GONE);
            sendCount.setVisibility(View.GONE);
            receiverCount.setVisibility(View.GONE);
            pingjiaCount.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // Sends the current Http.user_session to MineApi.getUserInfo. The result passes through
        // the context's lifecycle binding and scheduler transforms and reaches the CallBack below
        // through the context's subscriber.
        Http.http.createApi(MineApi.class)
                .getUserInfo(Http.user_session)
                .compose(context.<UserInfoBean>bindToLifecycle())
                .compose(context.<UserInfoBean>applySchedulers())
                .subscribe(context.<UserInfoBean>newSubscriber(new CallBack<UserInfoBean>() {
                    @Override
                    public void success(UserInfoBean response) {
                        // The bean is cached before the views are filled, so the points and
                        // profile taps work as soon as this callback runs.
                        userInfoBean = response;
                        GlideUtil.loadPicture(response.getUserInfo().getHeadimgurl(), headImage);
                        nickName.setText(response.getUserInfo().getNickname());

                        // Concatenating with an empty string gives setText a String; passing the
                        // int directly would pick the overload that treats it as a string resource
                        // id.
                        payCount.setText("" + response.getUserInfo().getOrder().getNot_pay());
                        sendCount.setText("" + response.getUserInfo().getOrder().getNot_express());
                        receiverCount.setText("" + response.getUserInfo().getOrder().getNot_received());
                        pingjiaCount.setText("" + response.getUserInfo().getOrder().getFinished());

                        // A zero count hides its badge and any other count shows it; for example,
                        // not_pay 0 leaves payCount GONE, while not_pay 3 shows "3". The
                        // pingjiaCount badge follows getFinished.
                        if (response.getUserInfo().getOrder().getNot_pay() == 0) {
                            payCount.setVisibility(View.GONE);
                        } else {
                            payCount.setVisibility(View.VISIBLE);
                        }

                        if (response.getUserInfo().getOrder().getNot_express() == 0) {
                            sendCount.setVisibility(View.GONE);
                        } else {
                            sendCount.setVisibility(View.VISIBLE);
                        }

                        if (response.getUserInfo().getOrder().getNot_received() == 0) {
                            receiverCount.setVisibility(View.GONE);
                        } else {
                            receiverCount.setVisibility(View.VISIBLE);
                        }

                        if (response.getUserInfo().getOrder().getFinished() == 0) {
                            pingjiaCount.setVisibility(View.GONE);
                        } else {
                            pingjiaCount.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        // On failure the server message is shown and status is handed to
                        // LoginOututils.showToast; the views and userInfoBean keep whatever they
                        // held before.
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }


}
