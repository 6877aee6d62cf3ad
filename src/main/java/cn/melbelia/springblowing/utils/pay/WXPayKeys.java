/*
 * String forms of the WeChat result codes that PayCallBackEvent compares for success, failure and
 * cancel.
 */
package cn.melbelia.springblowing.utils.pay;

public class WXPayKeys{
	/** 回调结果     0：支付成功 -1：支付失败  -2：取消支付 */
	public static final String CALL_BACK_ERR_CODE_SUCCESS = "0";
	public static final String CALL_BACK_ERR_CODE_ERROR = "-1";
	public static final String CALL_BACK_ERR_CODE_CANCEL = "-2";
}
