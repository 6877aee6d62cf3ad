package cn.melbelia.springblowing.utils.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "WEI_XI_PAY_CALLBACK" broadcast that carries the WeChat pay result code, and hands
 * the code to the callback.
 */
public class WeiXinPayReceiver extends BroadcastReceiver {
    /**
     * Extra of the broadcast holding the result code as a string (see WXPayKeys).
     */
    public static final String EXTRA_ERR_CODE = "errCode";

    private WeiXinPayCallBack weiXinPayCallBack;

    public void setWeiXinPayCallBack(WeiXinPayCallBack weiXinPayCallBack) {
        this.weiXinPayCallBack = weiXinPayCallBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (weiXinPayCallBack != null) {
            weiXinPayCallBack.onWXPay(intent.getStringExtra(EXTRA_ERR_CODE));
        }
    }
}
