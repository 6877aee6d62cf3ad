// Stand-in for UPPayAssistEx of the UnionPay payment plug-in SDK (com.unionpay), which no registry serves. This
// build has no UnionPay plug-in: it is reported as not installed, and installing or starting it does nothing.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    public static boolean checkInstalled(Context context) {
        return false;
    }

    public static boolean installUPPayPlugin(Context context) {
        return false;
    }

    /**
     * Returns -1: no plug-in was started.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
