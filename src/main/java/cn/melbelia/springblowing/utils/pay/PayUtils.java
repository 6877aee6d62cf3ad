/*
 * Starts a payment through WeChat, Alipay or UnionPay for one activity. The constructor binds the
 * activity and callback and builds the Alipay helper with that same callback. For WeChat, the
 * fields of a server PayWeixin are copied into a PayReq and sent through the WeChat API, and no
 * result is reported here. An exception while starting Alipay becomes a failure through
 * PayCallBackEvent. UnionPay first checks that its plugin is installed and offers to install it if
 * not.
 */
package cn.melbelia.springblowing.utils.pay;

import android.app.Activity;

import cn.melbelia.springblowing.dialog.HintDialog;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

/**
 * pay utils
 */
public class PayUtils {
    /**
     * Built once per PayUtils, so every Alipay payment from this instance reports to the
     * constructor's callback.
     */
    private ExternalPartner alipay;
    private Activity activity;
    private PayCallBack payCallBack;
    private IWXAPI wxAPI;
    /**
     * Overwritten by each genPayReq call; it holds only the most recent request.
     */
    private PayReq req;

    /**
     * create price pay utils
     *
     * @param activity        activity
     * @param payCallBack     支付回调
     */
    public PayUtils(Activity activity,PayCallBack payCallBack) {
        this.activity = activity;
        this.payCallBack = payCallBack;
        this.alipay = new ExternalPartner(activity,payCallBack);
    }

    /**
     * pay by wechat 微信支付
     *
     * @param result result
     */
    public void payByWXPay(PayWeixin result ) {
            // A null result starts nothing and reports nothing to the callback.
            if(result!=null){
                // A new API object is made on each call, created with a null app id and then
                // registered with the appid from the response.
                wxAPI = WXAPIFactory.createWXAPI(activity, null);
                wxAPI.registerApp(result.appid);
                genPayReq(result);
                wxAPI.registerApp(result.appid);
                wxAPI.sendReq(req);
            }
    }

    /**
     * Copies the server's fields unchanged, including sign, so the request carries the server-made
     * signature rather than one computed here.
     */
    private void genPayReq(PayWeixin result) {
        req = new PayReq();
        req.appId = result.appid;
        req.partnerId = result.mch_id;
        req.prepayId = result.prepay_id;
        req.packageValue = result.packageX;
        req.nonceStr = result.nonce_str;
        req.timeStamp = result.timeStamp;
        req.sign = result.sign;
    }

    /**
     * Joins key=value pairs in alphabetical key order, each followed by &, then appends key=...,
     * digests the bytes and upper-cases the result, e.g.
     * appid=A&noncestr=N&package=P&partnerid=M&prepayid=I&timestamp=T&key=K.
     */
    private String genSign(PayWeixin result) {
        String api_key = "YOUR_API_KEY";
        String stringA = "appid=" + result.appid + "&";
        stringA += "noncestr=" + result.nonce_str + "&";
        stringA += "package=" + result.packageX + "&";
        stringA += "partnerid=" + result.mch_id + "&";
        stringA += "prepayid=" + result.prepay_id + "&";
        stringA += "timestamp=" + result.timeStamp + "&";
        String stringSignTemp = stringA + "key=" + api_key;
        return SignUtils.getMessageDigest(stringSignTemp.getBytes()).toUpperCase();
    }

    /**
     * pay by ali pay 支付宝支付
     *
     * @param result result
     */
    public void payByAliPay(final PayMessageBean result) {
        try {
            // ExternalPartner reports its outcome through the callback it was given in the
            // constructor.
            alipay.pay(result);
        } catch (Exception e) {
            // A payment that cannot start is reported as failed.
            new PayCallBackEvent(PayType.ALIPAY, "4000").payAction(payCallBack);
        }
    }

    public void payByUnionPay(String tn) {
        // When the plugin is missing, only the install dialog is shown, and this call never starts
        // the payment, even after an install.
        if (!UPPayAssistEx.checkInstalled(activity)) {
            HintDialog hintDialog = new HintDialog(activity,
                    "完成购买需要安装银联支付控件，是否安装？",
                    new String[]{"确定"});
            hintDialog.setCallback(new HintDialog.Callback() {

                @Override
                public void callback() {
                    UPPayAssistEx.installUPPayPlugin(activity);
                }

                @Override
                public void cancle() {
                }
            });
            hintDialog.show();
        } else {
            this.doStartUnionPayPlugin(activity, tn);
        }
    }
    /**
     * 调用银联支付控件
     *
     * @param tn 交易流水号
     */
    public void doStartUnionPayPlugin(Activity activity, String tn) {
            // Uses the activity argument rather than the field, so a caller can start the plugin
            // from another screen.
            String serverMode = "01";
            UPPayAssistEx.startPay(activity, null, null, tn, serverMode);
    }

}
