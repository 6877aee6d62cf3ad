/*
 * Receives the outcome of a payment, tagged with the payment type that produced it.
 */
package cn.melbelia.springblowing.utils.pay;

public interface PayCallBack {
    void onPayFail(PayType payType);

    void onPaySuccess(PayType payType);

    void onPayCancel(PayType payType);
}
