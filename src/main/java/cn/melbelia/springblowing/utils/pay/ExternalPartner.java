package cn.melbelia.springblowing.utils.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付
 */
public class ExternalPartner {
    private Activity activity;
    private PayCallBack payCallBack;

    public ExternalPartner(Activity activity, PayCallBack payCallBack) {
        this.activity = activity;
        this.payCallBack = payCallBack;
    }

    /**
     * Hands the server-signed order string to the Alipay client on a worker thread, then reports its
     * result status on the main thread.
     */
    public void pay(PayMessageBean bean) {
        final String orderInfo = bean.appApiParameters;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.pay(orderInfo, true);
                final String resultStatus = result.get("resultStatus");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new PayCallBackEvent(PayType.ALIPAY, resultStatus).payAction(payCallBack);
                    }
                });
            }
        }).start();
    }
}
