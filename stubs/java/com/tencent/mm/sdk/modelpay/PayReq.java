// Stand-in for PayReq of the old WeChat SDK (package com.tencent.mm.sdk), which no registry serves: the pay order
// fields the app copies from its server. WeChat is not reachable from this build; see WXAPIFactory.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
