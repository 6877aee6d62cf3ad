/*
 * Declares Retrofit form-encoded POST calls for registration, login and password reset, each
 * returning an RxJava Observable of the JsonResult-wrapped body that sends nothing until
 * subscribed.
 */
package cn.melbelia.springblowing.api;

import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.LoginBean;

import com.library.http.JsonResult;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * register and login post whatever keys the caller puts in the map, and Retrofit throws on a null
 * key or value there; resetPassword instead leaves a null argument, such as type, out of the form.
 */
public interface AuthApi {

    //注册
    @FormUrlEncoded
    @POST("Login/register")
    Observable<JsonResult<CodeBean>> register(@FieldMap Map<String, Object> map);



    //登录
    @FormUrlEncoded
    @POST("Login/login")
    Observable<JsonResult<LoginBean>> login(@FieldMap Map<String,Object> map);


    //忘记密码
    @FormUrlEncoded
    @POST("Login/forgetPwd")
    Observable<JsonResult<CodeBean>> resetPassword(@Field("verify") String verify, @Field("sendType") String sendType, @Field("params") String params
            , @Field("password") String password, @Field("repassword") String repassword, @Field("type") Integer type);





}
