/*
 * Shows the payment screen for one order, whose number and total arrive in the launch bundle, and
 * lets the user pick a payment method in a radio group. The pay button asks CartApi for payment
 * parameters for the order and hands them to PayUtils: Alipay parameters as received, WeChat ones
 * first parsed from a JSON string into a PayWeixin. A broadcast receiver, given this activity as
 * its WeiXinPayCallBack, is registered in init and unregistered in onDestroy. Back press and the
 * toolbar arrow both open a confirm dialog whose confirm action calls finishResult.
 */
package cn.melbelia.springblowing.ui.cart;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.CartApi;
import cn.melbelia.springblowing.dialog.HintDialog;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.utils.pay.PayCallBack;
import cn.melbelia.springblowing.utils.pay.PayCallBackEvent;
import cn.melbelia.springblowing.utils.pay.PayMessageBean;
import cn.melbelia.springblowing.utils.pay.PayType;
import cn.melbelia.springblowing.utils.pay.PayUtils;
import cn.melbelia.springblowing.utils.pay.PayWeixin;
import cn.melbelia.springblowing.utils.pay.WXPayKeys;
import cn.melbelia.springblowing.utils.pay.WeiXinPayCallBack;
import cn.melbelia.springblowing.utils.pay.WeiXinPayReceiver;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单页
 */
public class PayOrderActivity extends BaseActivity implements PayCallBack, WeiXinPayCallBack {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.OrderSn)
    TextView OrderSnText;
    @InjectView(R.id.AllAccount)
    TextView AllAccount;
    @InjectView(R.id.weChatPayBtn)
    RadioButton weChatPayBtn;
    @InjectView(R.id.alipayBtn)
    RadioButton alipayBtn;
    @InjectView(R.id.unionpayBtn)
    RadioButton unionpayBtn;
    @InjectView(R.id.bestpayBtn)
    RadioButton bestpayBtn;
    @InjectView(R.id.ContentRadioGroup)
    RadioGroup ContentRadioGroup;
    @InjectView(R.id.payBtn)
    Button payBtn;

    // 1 微信 2 支付宝 3 银联 4 翼支付
    private int payType = 1;

    /**
     * Order number from the bundle, shown on screen and sent with both payment requests.
     */
    private String OrderSn;
    /**
     * Kept as the raw string and concatenated into labels unformatted, so "99.00" gives the button
     * text "立即支付+99.00元".
     */
    private String Total;
    private IWXAPI api;
    private PayUtils payUtils;
    /**
     * Held in a field so onDestroy can unregister the same instance it registered.
     */
    private WeiXinPayReceiver receiver;
    private HintDialog hintDialog;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key leaves the field null, and the string concatenations in init would then
        // print "null".
        OrderSn = bundle.getString("OrderSn");
        Total = bundle.getString("Total");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through PayOrderActivity$$ViewInjector; until this runs
        // they are all null.
        ButterKnife.inject(this);
    }

    @Override
    protected int getViewId() {
        // This layout must contain all nine injected ids, or injection throws.
        return R.layout.activity_pay_order;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "支付");

        // init reads OrderSn and Total, so it relies on onGetBundle having filled them first.
        OrderSnText.setText(OrderSn);
        payBtn.setText("立即支付+" + Total + "元");
        AllAccount.setText(Total + "元");

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(this, this);

        receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WEI_XI_PAY_CALLBACK");
        // The receiver only gets broadcasts whose action is "WEI_XI_PAY_CALLBACK".
        registerReceiver(receiver, intentFilter);

        // The dialog's callback runs on its confirm action and cancle on its cancel action; cancle
        // is empty, so the screen stays open.
        hintDialog = new HintDialog(context, "您确定取消支付吗？你可以在我的订单进行支付。", new String[]{"取消", "确定"});
        hintDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void callback() {
                finishResult();
            }

            @Override
            public void cancle() {

            }
        });
    }

    @Override
    protected void initListener() {
        // The toolbar arrow asks the same question as onBackPressed instead of leaving at once.
        titleToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.show();
            }
        });

        ContentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to the codes noted on payType; an id outside these cases
                // leaves payType unchanged.
                switch (checkedId) {
                    case R.id.weChatPayBtn:
                        payType = 1;
                        break;
                    case R.id.alipayBtn:
                        payType = 2;
                        break;
                    case R.id.unionpayBtn:
                        payType = 3;
                        break;
                    case R.id.bestpayBtn:
                        payType = 4;
                        break;
                }
            }
        });

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 1) {
                    // Checked before any request, so no payment call is made for an order that
                    // WeChat cannot handle on this device.
                    if (!isWXAppInstalledAndSupported()) {
                        showMessage("您未安装微信或版本过低");
                    } else {
                        WechatPay();
                    }

                } else if (payType == 2) {
                    AliPay();
                } else if (payType == 3) {

                } else if (payType == 4) {

                }
            }
        });
    }

    /**
     * Shows a loading dialog, requests Alipay parameters for OrderSn with the session, binds the
     * subscription to this activity's lifecycle, and applies the base schedulers.
     */
    private void AliPay() {
        showLoadingDialog();
        Http.http.createApi(CartApi.class)
                .AliPay(Http.user_session, OrderSn)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<PayMessageBean>() {
                    @Override
                    public void success(PayMessageBean response) {
                        // Dismissed on both success and failure so the loading dialog never stays
                        // up.
                        dismissLoadingDialog();
                        payUtils.payByAliPay(response);
                    }

                    @Override
                    public void fail(String errorMessage, int code) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, code);
                    }
                }));
    }

    /**
     * Follows the same request shape as AliPay against the WeChat endpoint, then routes the
     * response through payByWeChat for parsing.
     */
    private void WechatPay() {
        showLoadingDialog();
        Http.http.createApi(CartApi.class)
                .WechatPay(Http.user_session, OrderSn)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<PayMessageBean>() {
                    @Override
                    public void success(PayMessageBean response) {
                        dismissLoadingDialog();
                        payByWeChat(response);
                    }

                    @Override
                    public void fail(String errorMessage, int code) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, code);
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so leaving this screen always goes through the
        // confirm dialog.
        hintDialog.show();
    }


    private void payByWeChat(PayMessageBean messageBean) {
        try {
            PayWeixin payWeixin = new PayWeixin();
            String appApiParameters = messageBean.appApiParameters;
            // Removes every backslash so escaped quotes parse, e.g. {\"appid\":\"a\"} becomes
            // {"appid":"a"}; a backslash inside a value is removed too.
            String s = appApiParameters.replace("\\", "");
            JSONObject jsonObject = new JSONObject(s);
            // Each getString throws JSONException on a missing key, which lands in the catch
            // below. Server keys map to PayWeixin fields: prepayid to prepay_id, partnerid to
            // mch_id, noncestr to nonce_str.
            payWeixin.appid = jsonObject.getString("appid");
            payWeixin.prepay_id = jsonObject.getString("prepayid");
            payWeixin.mch_id = jsonObject.getString("partnerid");
            payWeixin.nonce_str = jsonObject.getString("noncestr");
            payWeixin.timeStamp = jsonObject.getString("timestamp");
            // Set to the constant "Sign=WXPay" rather than taken from the response.
            payWeixin.packageX = "Sign=WXPay";
            payWeixin.sign = jsonObject.getString("sign");
            payUtils.payByWXPay(payWeixin);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed parameters start no payment, so the user is told it failed.
            new PayCallBackEvent(PayType.WXPAY, WXPayKeys.CALL_BACK_ERR_CODE_ERROR).payAction(this);
        }

    }

    @Override
    public void onPaySuccess(PayType payType) {
    }

    @Override
    public void onPayFail(PayType payType) {

    }

    @Override
    public void onPayCancel(PayType payType) {

    }

    @Override
    public void onWXPay(String ok) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where init never ran and no receiver was registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private boolean isWXAppInstalledAndSupported() {
        // Builds a separate IWXAPI, registers the app id on it, and reports true only if WeChat is
        // installed and also supports the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

}
