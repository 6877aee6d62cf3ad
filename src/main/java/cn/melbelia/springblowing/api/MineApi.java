package cn.melbelia.springblowing.api;

import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.IntegerConvertBean;
import cn.melbelia.springblowing.bean.IntegerGoodsBean;
import cn.melbelia.springblowing.bean.IntegerGoodsDetailBean;
import cn.melbelia.springblowing.bean.MessageBean;
import cn.melbelia.springblowing.bean.MyAddressBookBean;
import cn.melbelia.springblowing.bean.MyCollectBean;
import cn.melbelia.springblowing.bean.MyCommentBean;
import cn.melbelia.springblowing.bean.MyIntegerBean;
import cn.melbelia.springblowing.bean.OrderSnBean;
import cn.melbelia.springblowing.bean.UserInfoBean;

import com.library.http.JsonResult;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Account calls for profile, address book, messages, collections, points goods and feedback, each
 * identified by session_id. Field names are sent exactly as the annotation spells them, including
 * case and whitespace. Renaming a Java parameter never changes the request, but editing an
 * annotation string does. editAddress sends the same fields as addAddress plus cid, which
 * picks the address to change. A null boxed argument, such as sex in updateUserInfo or cid in
 * comfimCobvert, is dropped from the form by Retrofit. getMessageList's int page is always sent.
 * getIntegerGoods takes a field map, so every key and value must be non-null or Retrofit throws
 * before sending. CheckCode and resetPhone share the phone and type fields, but one sends the code
 * as verify and the other as code.
 */
public interface MineApi {

    //获取用户个人信息
    @FormUrlEncoded
    @POST("User/index")
    Observable<JsonResult<UserInfoBean>> getUserInfo(@Field("session_id") String session_id);


    //获取用户地址簿
    @FormUrlEncoded
    @POST("Consignee/consigneeList")
    Observable<JsonResult<MyAddressBookBean>> getAddressBook(@Field("session_id") String session_id);


    //删除地址
    @FormUrlEncoded
    @POST("Consignee/delConsignee")
    Observable<JsonResult<CodeBean>> DeltetAddress(@Field("session_id") String session_id, @Field("cid") Integer cid);

    //编辑地址
    @FormUrlEncoded
    @POST("Consignee/editConsignee")
    Observable<JsonResult<CodeBean>> editAddress(@Field("session_id") String session_id, @Field("consignee") String consignee
            , @Field("county") String county, @Field("province") String province
            , @Field("city") String city, @Field("address") String address
            , @Field("telphone") String telphone, @Field("tel_zone") String tel_zone, @Field("cid") Integer cid);


    //添加地址
    @FormUrlEncoded
    @POST("Consignee/addConsignee")
    Observable<JsonResult<CodeBean>> addAddress(@Field("session_id") String session_id, @Field("consignee") String consignee
            , @Field("county") String county, @Field("province") String province
            , @Field("city") String city, @Field("address") String address
            , @Field("telphone") String telphone, @Field("tel_zone") String tel_zone);

    //设置默认地址
    @FormUrlEncoded
    @POST("Consignee/defaultConsignee")
    Observable<JsonResult<CodeBean>> setDefaultAddress(@Field("session_id") String session_id, @Field("id") Integer id);


    //获取消息列表
    @FormUrlEncoded
    @POST("News/getSystemMessage")
    Observable<JsonResult<MessageBean>> getMessageList(@Field("session_id") String session_id, @Field("page") int page);


    //修改用户信息
    @FormUrlEncoded
    @POST("User/editUserInfo")
    Observable<JsonResult<CodeBean>> updateUserInfo(@Field("session_id") String session_id, @Field("nickname") String nickname
            , @Field("sex") Integer sex, @Field("province") String province
            , @Field("city") String city, @Field("year") String year
            , @Field("month") String month, @Field("day") String day);

    //修改用户头像
    @FormUrlEncoded
    @POST("User/ajaxChangeHeadimg")
    Observable<JsonResult<CodeBean>> updateUserHeadImage(@Field("session_id") String session_id, @Field("headimgurl") String Headimgurl);




    //发送绑定/修改手机验证码
    @FormUrlEncoded
    @POST("safecenter/checkBindingPhone")
    Observable<JsonResult<CodeBean>> CheckCode(@Field("session_id") String session_id, @Field("phone") String phone
            , @Field("verify") String verify, @Field("type") Integer type);


    //绑定手机号
    @FormUrlEncoded
    @POST("safecenter/bindingPhone")
    Observable<JsonResult<CodeBean>> resetPhone(@Field("session_id") String session_id, @Field("phone") String phone
            , @Field("code") String code, @Field("type") Integer type);



    //退出登陆
    @FormUrlEncoded
    @POST("Login/logout")
    Observable<JsonResult<CodeBean>> logintOut(@Field("session_id") String session_id);


    //获取我的评论
    @FormUrlEncoded
    @POST("Comment/myComment")
    Observable<JsonResult<MyCommentBean>> getMyComment(@Field("session_id") String session_id,@Field("Page") Integer Page,@Field("is_comment") Integer is_comment);

    //获取我的收藏
    @FormUrlEncoded
    @POST("Collect/collectList")
    Observable<JsonResult<MyCollectBean>> getMyCollect(@Field("session_id") String session_id,@Field("page") Integer page,@Field("type") Integer type);


    //获取我的积分
    @FormUrlEncoded
    @POST("Point/pointLog")
    Observable<JsonResult<MyIntegerBean>> getMyInteger(@Field("session_id") String session_id,@Field("page") Integer page);


    //解除收藏
    @FormUrlEncoded
    @POST("Collect/delCollect")
    Observable<JsonResult<CodeBean>> deleteMyCollect(@Field("session_id") String session_id,@Field("gid") String  gid,@Field("type") Integer type);


    //积分商品列表
    @FormUrlEncoded
    @POST("Point/goodsList")
    Observable<JsonResult<IntegerGoodsBean>> getIntegerGoods(@FieldMap Map<String, Object> map );

    //积分商品详情
    @FormUrlEncoded
    @POST("Point/GoodsDetail")
    Observable<JsonResult<IntegerGoodsDetailBean>> getIntegerGoodsDetail(@Field("pid") Integer pid, @Field("session_id") String session_id);

    //积分订单信息
    @FormUrlEncoded
    @POST("Point/orderInfo")
    Observable<JsonResult<IntegerConvertBean>> getIntegerConvert(@Field("pid") Integer pid,  @Field("session_id") String session_id);

    //兑换下单
    @FormUrlEncoded
    @POST("Point/commitOrder")
    Observable<JsonResult<OrderSnBean>> comfimCobvert(@Field("session_id") String session_id,
                                                      @Field("pid") Integer pid, @Field("num") Integer num, @Field("cid") Integer cid);



    //意见反馈
    @FormUrlEncoded
    @POST("User/feedback")
    Observable<JsonResult<CodeBean>> feedBack(@Field("session_id") String session_id,@Field("contents") String  contents);
}
