/*
 * Declares order calls for cancelling, reminding delivery, confirming receipt, listing and viewing
 * orders, viewing points-exchange records, checking for a comment and posting one. Each is a form
 * POST tied to the user by session_id, returned as an RxJava Observable of JsonResult that sends
 * only on subscription. Four methods, cancelOrder, remindDeliveryOrder, receivedOrder and
 * getOrderDetail, send only session_id and order_sn and differ just in endpoint.
 */
package cn.melbelia.springblowing.api;

import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.CommentDetailBean;
import cn.melbelia.springblowing.bean.ConvertDetailBean;
import cn.melbelia.springblowing.bean.OrderBean;
import cn.melbelia.springblowing.bean.OrderDetailsBean;
import cn.melbelia.springblowing.bean.RecordConvertBean;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getComment picks the order by the Integer order_id, while the other order calls use the order_sn
 * string. Paging is sent as Page by getOrderList but as page by getRecordConvert, exactly as
 * annotated. A null boxed argument, such as star or agent_id in comment, is left out of the form.
 */
public interface OrderApi {

    //取消订单
    @FormUrlEncoded
    @POST("Order/cancelTheOrder")
    Observable<JsonResult<CodeBean>> cancelOrder(@Field("session_id") String session_id, @Field("order_sn") String order_sn);


    //提醒发货
    @FormUrlEncoded
    @POST("Order/remindDeliveryOrder")
    Observable<JsonResult<CodeBean>> remindDeliveryOrder(@Field("session_id") String session_id, @Field("order_sn") String order_sn);


    //确认收货
    @FormUrlEncoded
    @POST("Order/received")
    Observable<JsonResult<CodeBean>> receivedOrder(@Field("session_id") String session_id, @Field("order_sn") String order_sn);


    //获取订单列表
    @FormUrlEncoded
    @POST("Order/orderList")
    Observable<JsonResult<OrderBean>> getOrderList(@Field("session_id") String session_id, @Field("order_type") String order_type, @Field("Page") Integer Page);


    //获取订单详情
    @FormUrlEncoded
    @POST("Order/orderDetail")
    Observable<JsonResult<OrderDetailsBean>> getOrderDetail(@Field("session_id") String session_id, @Field("order_sn") String order_sn);








    //获取兑换记录
    @FormUrlEncoded
    @POST("Point/orderList")
    Observable<JsonResult<RecordConvertBean>> getRecordConvert(@Field("session_id") String session_id,@Field("page") Integer page);

    //获取兑换详情
    @FormUrlEncoded
    @POST("Point/orderDetail")
    Observable<JsonResult<ConvertDetailBean>> getRecordDetail(@Field("session_id") String session_id,@Field("order_sn") String order_sn);



    //查询订单是否评论
    @FormUrlEncoded
    @POST("Comment/checkComment")
    Observable<JsonResult<CommentDetailBean>> getComment(@Field("session_id") String session_id, @Field("order_id") Integer order_id);


    //评论
    @FormUrlEncoded
    @POST("Comment/addComment")
    Observable<JsonResult<CodeBean>> comment(@Field("session_id") String session_id, @Field("order_sn") String order_sn, @Field("goods_id") Integer goods_id, @Field("star") Integer star
            , @Field("contain") String contain, @Field("agent_id") Integer agent_id);




}
