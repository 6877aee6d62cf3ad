/*
 * Declares the shopping-side calls for ads, categories, shops, goods lists, goods details and
 * comments, search, sign-in, cart count and order setup. Each is a POST whose parsed JsonResult
 * arrives through an RxJava Observable once subscribed. Several methods share an endpoint and
 * differ only in their fields or in the bean the body is parsed into. getHomeAd and
 * getHotDecommond both post sign, isgroup, salesSort and priceSort to Public/getAdData.
 * getHomeHotCaet and getProductCaet both reach Category/getCategoryList, the latter with no
 * fields. getShopList and searchshops share Agent/agentList, and getGoodList and searchgoods share
 * Goods/goodsList.
 */
package cn.melbelia.springblowing.api;

import cn.melbelia.springblowing.bean.AdBean;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.GoodCommentBean;
import cn.melbelia.springblowing.bean.GoodsDetailBean;
import cn.melbelia.springblowing.bean.GoodsGoodsExtensionBean;
import cn.melbelia.springblowing.bean.HotCateBean;
import cn.melbelia.springblowing.bean.HotDecommondBean;
import cn.melbelia.springblowing.bean.MallUserLikeBean;
import cn.melbelia.springblowing.bean.ProductCateBean;
import cn.melbelia.springblowing.bean.ShopCartNumBean;
import cn.melbelia.springblowing.bean.ShopCateBean;
import cn.melbelia.springblowing.bean.ShopCommentBean;
import cn.melbelia.springblowing.bean.ShopDetailBean;
import cn.melbelia.springblowing.bean.ShopListBean;
import cn.melbelia.springblowing.bean.ShopOrderInfoBean;
import cn.melbelia.springblowing.ui.mall.ShopGoodsBean;

import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MallApi {
    //商城首页轮播图
    @FormUrlEncoded
    @POST("Public/getAdData")
    Observable<JsonResult<AdBean>> getHomeAd(@Field("sign") String sign, @Field("isgroup") Integer isgroup, @Field("salesSort") Integer salesSort, @Field("priceSort") Integer priceSort);


    //商品首页热销
    @FormUrlEncoded
    @POST("Public/getAdData")
    Observable<JsonResult<HotDecommondBean>> getHotDecommond(@Field("sign") String sign, @Field("isgroup") Integer isgroup, @Field("salesSort") Integer salesSort, @Field("priceSort") Integer priceSort);


    //商品首页热销分类
    @FormUrlEncoded
    @POST("Category/getCategoryList")
    Observable<JsonResult<HotCateBean>> getHomeHotCaet(@Field("hot") Integer hot);


    //商品分类
    @POST("Category/getCategoryList")
    Observable<JsonResult<ProductCateBean>> getProductCaet();


    //小店分类
    @FormUrlEncoded
    @POST("Agent/getAgentCategory")
    Observable<JsonResult<ShopCateBean>> getShopCate(@Field("hot") String hot);

    //小店列表
    @FormUrlEncoded
    @POST("Agent/agentList")
    Observable<JsonResult<ShopListBean>> getShopList(@Field("cid") String cid);

    //商品列表
    @FormUrlEncoded
    @POST("Goods/goodsList")
    Observable<JsonResult<MallUserLikeBean>> getGoodList(@Field("catid") String catid, @Field("page") Integer Page, @Field("salesSort") Integer salesSort, @Field("priceSort") Integer priceSort);


    //猜你喜欢
    @FormUrlEncoded
    @POST("Goods/getUserLike")
    Observable<JsonResult<MallUserLikeBean>> getUserLike(@Field("session_id") String session_id);


    //用户签到
    @FormUrlEncoded
    @POST("Index/getSignIn")
    Observable<JsonResult<CodeBean>> UserSign(@Field("session_id") String session_id);


    //小店商品
    @FormUrlEncoded
    @POST("Agent/goodsList")
    Observable<JsonResult<ShopGoodsBean>> getShopGoods(@Field("shopid") Integer shopid, @Field("catid") String catid, @Field("salesSort") Integer salesSort, @Field("priceSort") Integer priceSort);


    //小店详情
    @FormUrlEncoded
    @POST("Agent/agentDetail")
    Observable<JsonResult<ShopDetailBean>> getShopDetail(@Field("id") Integer id, @Field("longitude") Double longitude, @Field("latitude") Double latitude);


    //小店评价
    @FormUrlEncoded
    @POST("Agent/agentComment")
    Observable<JsonResult<ShopCommentBean>> getShopComment(@Field("id") Integer id, @Field("Page") Integer Page);


    //商品详情
    @FormUrlEncoded
    @POST("Goods/goodsDetail")
    Observable<JsonResult<GoodsDetailBean>> getGoodsDetail(@Field("id") Integer id, @Field("session_id") String session_id);

    //商品详情扩展活动
    @FormUrlEncoded
    @POST("Goods/goodsExtension")
    Observable<JsonResult<GoodsGoodsExtensionBean>> getExtension(@Field("id") Integer id);
    //商品详情评论
    @FormUrlEncoded
    @POST("Goods/goodsComments")
    Observable<JsonResult<GoodCommentBean>> getGoodComment(@Field("id") Integer id, @Field("page") Integer page);
    //商品详情获取购物车数量
    @FormUrlEncoded
    @POST("Index/shopNumber")
    Observable<JsonResult<ShopCartNumBean>> getCarNum(@Field("session_id") String session_id);


    //搜索小店
    @FormUrlEncoded
    @POST("Agent/agentList")
    Observable<JsonResult<ShopListBean>> searchshops(@Field("search") String search, @Field("Page") Integer Page);
    //搜索商品
    @FormUrlEncoded
    @POST("Goods/goodsList")
    Observable<JsonResult<MallUserLikeBean>> searchgoods(@Field("search") String search, @Field("Page") Integer Page);


    //订单配置
    @FormUrlEncoded
    @POST("Shop/orderInfo")
    Observable<JsonResult<ShopOrderInfoBean>> ComfigCar(@Field("ids") String ids, @Field("session_id") String session_id);
}
