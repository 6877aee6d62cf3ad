/*
 * Carries one string of order parameters that PayUtils hands to the Alipay helper.
 */
package cn.melbelia.springblowing.utils.pay;

public class PayMessageBean {

	public String appApiParameters;
}
