/*
 * Holds the WeChat payment app identifier as a compile-time constant.
 */
package cn.melbelia.springblowing.utils.pay;

public class Constants {
	
	// appId
	//	   参数说明:收款方申请的商户应用标识,同appid
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
