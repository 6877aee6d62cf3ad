/*
 * Turns the raw result code of one payment type into success, failure or cancel, showing a toast
 * for each and then telling an optional PayCallBack. The constructor fixes the type and code, and
 * payAction does the dispatch. WeChat codes are compared case-insensitively against the WXPayKeys
 * values. Alipay codes are compared exactly: two codes only show a toast, and any code that is not
 * listed counts as a failure.
 */
package cn.melbelia.springblowing.utils.pay;

import android.text.TextUtils;

import cn.melbelia.springblowing.base.AppApplication;

import com.library.utils.CheckUtil;

/**
 * 支付回调事件,根据支付类型和结果码分发支付成功、失败、取消
 */
public class PayCallBackEvent {

    private PayType payType;//需要处理的支付类型
    private String payFlag;//需要处理的结果码
    /**
     * Replaced on each payAction call; when it is null, only the toasts are shown.
     */
    private PayCallBack payCallBack;

    public PayCallBackEvent(PayType payType, String payFlag) {
        this.payType = payType;
        this.payFlag = payFlag;
    }

    public void payAction() {
        payAction(null);
    }

    /**
     * 处理支付结果码
     * @param payCallBack 支付回调,可为null
     */
    public void payAction(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
        // A code that CheckUtil.isNull flags skips all handling, so neither a toast nor the
        // callback fires.
        if(!CheckUtil.isNull(payFlag)) {
            // A null payType throws NullPointerException here, because a switch on an enum
            // dereferences it.
            switch (payType) {
                case WXPAY:
                    // A WeChat code other than the three WXPayKeys values matches no branch, so it
                    // gets no toast and no callback, unlike Alipay, where an unknown code is a
                    // failure.
                    if (payFlag.equalsIgnoreCase(WXPayKeys.CALL_BACK_ERR_CODE_SUCCESS)) {
                        paySuccess();
                    } else if (payFlag.equalsIgnoreCase(WXPayKeys.CALL_BACK_ERR_CODE_ERROR)) {
                        payFail();
                    } else if (payFlag.equalsIgnoreCase(WXPayKeys.CALL_BACK_ERR_CODE_CANCEL)) {
                        payCancel();
                    }
                    break;
                case ALIPAY:

                    // Example: "6001" fails the 9000, 8000 and 4000 tests, matches on the fourth
                    // and calls payCancel. The codes 8000 and 6002 only show a toast, and the
                    // callback is never told about them.
                    if (TextUtils.equals(payFlag, "9000")) {// 判断resultStatus 为9000则代表支付成功
                        paySuccess();
                    } else if (TextUtils.equals(payFlag, "8000")) {
                        //支付结果确认中
                        AppApplication.showToast("支付结果确认中");
                    } else if (TextUtils.equals(payFlag, "4000")) {
                        //支付失败
                        payFail();
                    } else if (TextUtils.equals(payFlag, "6001")) {
                        //支付取消
                        payCancel();
                    } else if (TextUtils.equals(payFlag, "6002")) {
                        //网络连接出错
                        AppApplication.showToast("网络连接出错");
                    } else {
                        //其它原因失败
                        payFail();
                    }
                    break;
                default:
                    //其它支付方式无需处理
                    break;
            }
        }
    }

    /**
     * The toast always shows, and the callback runs only if one was given to payAction.
     */
    private void paySuccess() {
        AppApplication.showToast("支付成功");
        if (payCallBack != null) {
            payCallBack.onPaySuccess(payType);
        }
    }

    private void payFail() {
        AppApplication.showToast("支付失败");
        if (payCallBack != null) {
            payCallBack.onPayFail(payType);
        }
    }

    private void payCancel() {
        AppApplication.showToast("取消了支付");
        if (payCallBack != null) {
            payCallBack.onPayCancel(payType);
        }
    }
}
