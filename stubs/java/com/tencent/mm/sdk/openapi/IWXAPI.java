// Stand-in for IWXAPI of the old WeChat SDK (package com.tencent.mm.sdk), which no registry serves: the members
// the app calls. WeChat is not reachable from this build; see WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
