/*
 * Holds the server's WeChat prepay response as public fields, filled by Gson, which PayUtils
 * copies into a PayReq.
 */
package cn.melbelia.springblowing.utils.pay;

import com.google.gson.annotations.SerializedName;

public class PayWeixin {

    public String return_code;
    public String return_msg;
    public String appid;
    public String mch_id;
    public String nonce_str;
    public String sign;
    public String result_code;
    public String prepay_id;
    public String trade_type;
    public String timeStamp;
    /**
     * The JSON key "package" is a Java keyword, so the field is named packageX and mapped back to
     * it by this annotation.
     */
    @SerializedName("package")
    public String packageX;
    public String real_pay;

    /**
     * Lists all twelve fields under their Java names, so the package value appears as packageX.
     */
    @Override
    public String toString() {
        return "PayWeixin{" +
                "return_code='" + return_code + '\'' +
                ", return_msg='" + return_msg + '\'' +
                ", appid='" + appid + '\'' +
                ", mch_id='" + mch_id + '\'' +
                ", nonce_str='" + nonce_str + '\'' +
                ", sign='" + sign + '\'' +
                ", result_code='" + result_code + '\'' +
                ", prepay_id='" + prepay_id + '\'' +
                ", trade_type='" + trade_type + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", packageX='" + packageX + '\'' +
                ", real_pay='" + real_pay + '\'' +
                '}';
    }
}
