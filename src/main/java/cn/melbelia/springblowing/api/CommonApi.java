/*
 * Posts a caller-built map of form fields to Login/getPhoneOrEmailVerify, and Retrofit rejects a
 * null key or value in that map before sending.
 */
package cn.melbelia.springblowing.api;

import cn.melbelia.springblowing.bean.CodeBean;

import com.library.http.JsonResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonApi {

    //发送手机验证码
    @FormUrlEncoded
    @POST("Login/getPhoneOrEmailVerify")
    Observable<JsonResult<CodeBean>> sendSmsCode(@FieldMap Map<String, Object> map);

}
