package cn.melbelia.springblowing.utils.pay;

/**
 * 微信支付回调。
 */
public interface WeiXinPayCallBack {
	/**
	 * 回调结果。0：成功，-1：失败  -2取消 
	 * @param code
	 */
	void onWXPay(String code);
}
