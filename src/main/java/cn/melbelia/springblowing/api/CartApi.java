package cn.melbelia.springblowing.api;

import cn.melbelia.springblowing.bean.CartBean;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.PayOrderBean;
import cn.melbelia.springblowing.bean.SkuInfoBean;
import cn.melbelia.springblowing.utils.pay.PayMessageBean;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Cart, order submission and payment calls, each tied to the user by session_id. Retrofit leaves a
 * null boxed field out of the form, so a null gid, consignee_id, needDeduct or invoice_type is not
 * sent. The int parameters are always sent. editCarNum and editSku post to the same
 * Shop/editShoppingCart endpoint.
 * Each returned Observable is cold: nothing is sent until it is subscribed.
 */
public interface CartApi {
    //获取购物车数据
    @FormUrlEncoded
    @POST("Shop/shoppingCart")
    Observable<JsonResult<CartBean>> getCartList(@Field("session_id") String session_id);

    //加上购物车
    @FormUrlEncoded
    @POST("Shop/addToCart")
    Observable<JsonResult<CodeBean>> addToCar(@Field("gid") Integer gid, @Field("goodsNumber") String goodsNumber, @Field("session_id") String session_id);

    //收藏
    @FormUrlEncoded
    @POST("Collect/addCollect")
    Observable<JsonResult<CodeBean>> addToCollct(@Field("gid") String  gid, @Field("session_id") String session_id, @Field("type") Integer type);


    //修改数量
    @FormUrlEncoded
    @POST("Shop/editShoppingCart")
    Observable<JsonResult<CodeBean>> editCarNum(@Field("id") int id, @Field("number") int number, @Field("session_id") String session_id);


    //删除商品
    @FormUrlEncoded
    @POST("Shop/delShoppingCart")
    Observable<JsonResult<CodeBean>> deleteCar(@Field("id") String id, @Field("session_id") String session_id);


    //获取SKU逻辑
    @FormUrlEncoded
    @POST("Goods/getSkuAttr")
    Observable<JsonResult<SkuInfoBean>> getSkuinfo(@Field("relevence_id") String relevence_id,@Field("category_id") int category_id
          , @Field("session_id") String session_id);


    //修改SKU
    @FormUrlEncoded
    @POST("Shop/editShoppingCart")
    Observable<JsonResult<CodeBean>> editSku(@Field("id") int id, @Field("goods_id") int goods_id,
                                                @Field("session_id") String session_id, @Field("number") String number);




    //提交订单
    @FormUrlEncoded
    @POST("Shop/commitOrderInfo")
    Observable<JsonResult<PayOrderBean>> submitOrder(@Field("session_id") String session_id, @Field("id") String id, @Field("consignee_id") Integer consignee_id, @Field("needDeduct") Integer needDeduct, @Field("text") String text
            , @Field("freight") String freight,@Field("invoice_type") Integer invoice_type,@Field("invoice") String invoice);



    //支付宝支付
    @FormUrlEncoded
    @POST("pay/aliAppPay")
    Observable<JsonResult<PayMessageBean>> AliPay(@Field("session_id") String session_id, @Field("order_sn") String order_sn);


    //微信支付
    @FormUrlEncoded
    @POST("pay/wechatAppPay")
    Observable<JsonResult<PayMessageBean>> WechatPay(@Field("session_id") String session_id, @Field("order_sn") String order_sn);
}
