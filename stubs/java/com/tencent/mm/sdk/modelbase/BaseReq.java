// Stand-in for BaseReq of the old WeChat SDK (package com.tencent.mm.sdk), which no registry serves: the type
// IWXAPI.sendReq takes. WeChat is not reachable from this build; see WXAPIFactory.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
