// Stand-in for PayTask of the Alipay client SDK (com.alipay.sdk), a payment service that is not part of this
// build. Nothing is paid: every order comes back with result status "4000" (payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns the result fields; "resultStatus" is always "4000".
     */
    public Map<String, String> pay(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝支付不可用");
        return result;
    }
}
