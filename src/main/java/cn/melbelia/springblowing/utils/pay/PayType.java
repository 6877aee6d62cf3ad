/*
 * Payment channels; ExternalPartner tags its Alipay result event with ALIPAY.
 */
package cn.melbelia.springblowing.utils.pay;

/**
 * 支付方式
 */
public enum PayType {
    WXPAY,
    ALIPAY
}
