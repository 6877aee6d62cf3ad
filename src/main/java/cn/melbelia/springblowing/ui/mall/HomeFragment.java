/*
 * Shows the mall home page. On init it fetches five home-page resources in one zipped request and
 * caches each result in a field. fillData then turns them into category rows, recommended-category
 * rows, a grid of goods and two image banners. initListener and onClick read those cached fields
 * to open detail, list, login and account screens, and several actions check a stored login flag
 * first. A support-line dialog asks for the call permission through MPermissions, whose result
 * returns to the two request-code-4 methods. A chosen city comes back through onActivityResult
 * under CITY_VALUES.
 */
package cn.melbelia.springblowing.ui.mall;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.bean.AdBean;
import cn.melbelia.springblowing.bean.CateHomeBean;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.HotCateBean;
import cn.melbelia.springblowing.bean.HotDecommondBean;
import cn.melbelia.springblowing.bean.MallUserLikeBean;
import cn.melbelia.springblowing.bean.ShopCateBean;
import cn.melbelia.springblowing.dialog.HintDialog;
import cn.melbelia.springblowing.ui.auth.LoginActivity;
import cn.melbelia.springblowing.ui.mall.adapter.YouLikeGoodAdapter;
import cn.melbelia.springblowing.ui.mine.MessageActivity;
import cn.melbelia.springblowing.ui.mine.MyCollectActivity;
import cn.melbelia.springblowing.ui.mine.MyOrderActivity;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.widget.BannerLayout;
import cn.melbelia.springblowing.widget.HomeCateWallLayout;
import cn.melbelia.springblowing.widget.RecommedCateLayout;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.ZipCallBack;
import com.library.widget.NGridView;
import com.orhanobut.hawk.Hawk;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func5;

/**
 * 商城首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * The view injector sets these fields and its reset sets them back to null, so use them only
     * while the view exists.
     */
    @InjectView(R.id.search)
    TextView search;
    @InjectView(R.id.banner)
    BannerLayout banner;
    @InjectView(R.id.cateLayout)
    LinearLayout cateLayout;
    @InjectView(R.id.recommendbanner)
    BannerLayout recommendbanner;
    @InjectView(R.id.recommendLayout)
    LinearLayout recommendLayout;
    @InjectView(R.id.gridview)
    NGridView gridview;//猜你喜欢
    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Built over goodList in init; fillData refills goodList in place and then notifies this
     * adapter.
     */
    private YouLikeGoodAdapter adapter;//你喜欢的商品
    private List<CateHomeBean> homeBeen;
    private HotCateBean hotCateBean;//首页栏目
    private MallUserLikeBean userLikeBean;//猜你喜欢商品
    /**
     * Stays null until the zipped load succeeds. The moreRecommed case checks for that, and the
     * banner click reads it by position.
     */
    private HotDecommondBean hotDecommondBean;//首页推荐图
    private ShopCateBean shopCateBean;//商城栏目
    private AdBean adBean;//轮播广告
    /**
     * Both URL lists are cleared before each refill, so a reload replaces entries rather than
     * appending to them.
     */
    private List<String> adurls;//轮播url
    private List<String> recommodurls;//首页推荐轮播
    /**
     * The grid click handler uses a grid position as a direct index into this list.
     */
    private List<MallUserLikeBean.GoodsListBean> goodList;
    @Override
    protected int getViewId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void init() {
        // The lists are created before getZipData starts, so fillData can clear and fill them, and
        // the adapter is attached before any data arrives.
        adurls = new ArrayList<>();
        recommodurls = new ArrayList<>();
        homeBeen = new ArrayList<>();
        scrollView.smoothScrollBy(0,0);
        // Keeps the grid from taking focus inside the scroll view.
        gridview.setFocusable(false);
        goodList=new ArrayList<>();
        adapter=new YouLikeGoodAdapter(context,goodList);
        gridview.setAdapter(adapter);
        getZipData();
    }

    //合并获取首页各项数据
    private void getZipData() {
        Observable<JsonResult<ShopCateBean>> shopCaet = Http.http.createApi(MallApi.class).getShopCate("1");
        Observable<JsonResult<MallUserLikeBean>> userLike = Http.http.createApi(MallApi.class).getUserLike(Http.user_session);
        Observable<JsonResult<HotCateBean>> hotCaet = Http.http.createApi(MallApi.class).getHomeHotCaet(1);
        Observable<JsonResult<AdBean>> homeAd = Http.http.createApi(MallApi.class).getHomeAd("index_banner_group", 1, -1, -1);
        Observable<JsonResult<HotDecommondBean>> hotDecommond = Http.http.createApi(MallApi.class).getHotDecommond("index_recommand_goods", 1, -1, -1);
        // Both success and fail dismiss this dialog, so every outcome of the request must reach
        // one of them.
        context.showLoadingDialog();
        // zip waits for one result from each of the five sources and packs them into a list in
        // argument order: shop categories, user likes, hot categories, home ads, recommended
        // images. success reads them back by indices 0 to 4, so reordering either side breaks the
        // casts. If any source errors, zip emits that error and no partial data is delivered.
        Observable.zip(shopCaet, userLike, hotCaet,homeAd,hotDecommond, new Func5<JsonResult<ShopCateBean>, JsonResult<MallUserLikeBean>, JsonResult<HotCateBean>,JsonResult<AdBean>,JsonResult<HotDecommondBean>, List<Object>>() {
                 @Override
                 public List<Object> call(JsonResult<ShopCateBean> shopCateBeanJsonResult, JsonResult<MallUserLikeBean> mallUserLikeBeanJsonResult, JsonResult<HotCateBean> hotCateBeanJsonResult,JsonResult<AdBean> adBeanJsonResult,JsonResult<HotDecommondBean> hotDecommondBeanJsonResult) {
                    List<Object> data  = new ArrayList<>();
                     data.add(shopCateBeanJsonResult);
                     data.add(mallUserLikeBeanJsonResult);
                     data.add(hotCateBeanJsonResult);
                     data.add(adBeanJsonResult);
                     data.add(hotDecommondBeanJsonResult);
                     return data;
                 }
             }
        ).compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newZipSubscriber(new ZipCallBack() {
                    @Override
                    public void success(List<JsonResult> response) {
                        context.dismissLoadingDialog();
                        shopCateBean = (ShopCateBean) response.get(0).data;
                        userLikeBean=(MallUserLikeBean) response.get(1).data;
                        hotCateBean=(HotCateBean) response.get(2).data;
                        adBean=(AdBean) response.get(3).data;
                        hotDecommondBean=(HotDecommondBean) response.get(4).data;
                        // fillData runs only here, after all five fields have been set.
                        fillData();
                    }

                    @Override
                    public void fail(String errorMessage,int status) {
                        context.dismissLoadingDialog();
                        // On failure the fields keep the values from any earlier successful load,
                        // and the page is not redrawn.
                        LoginOututils.showToast(context,status);
                        showMessage(errorMessage);
                    }
                }));
    }

    /**
     * Rebuilds every home section from the five cached beans. Old rows are removed before new ones
     * are added, so a second call does not duplicate views. It expects all five beans and both
     * category lists to be non-null; only the goods list and the two ad lists are checked.
     */
    private void fillData() {
        // Categories are grouped into rows of three. Full rows are added inside the loop, while
        // the partial row left in smalllist is discarded and rebuilt below.
        List<List<ShopCateBean.CategoryBean>> biglist=new ArrayList<>();
        List<ShopCateBean.CategoryBean> smalllist=new ArrayList<>();
        for (ShopCateBean.CategoryBean bean:shopCateBean.getCategory()){
            smalllist.add(bean);
            if (smalllist.size()==3){
                biglist.add(smalllist);
                smalllist=new ArrayList<>();
            }
        }
        // The leftover row is taken from the end in server order. With 8 categories the rows are
        // [0,1,2], [3,4,5], [6,7].
        if (shopCateBean.getCategory().size()%3==1){
            List<ShopCateBean.CategoryBean> smalllist1=new ArrayList<>();
            smalllist1.add(shopCateBean.getCategory().get(shopCateBean.getCategory().size()-1));
            biglist.add(smalllist1);
        }
        if (shopCateBean.getCategory().size()%3==2){
            List<ShopCateBean.CategoryBean> smalllist1=new ArrayList<>();
            smalllist1.add(shopCateBean.getCategory().get(shopCateBean.getCategory().size()-2));
            smalllist1.add(shopCateBean.getCategory().get(shopCateBean.getCategory().size()-1));
            biglist.add(smalllist1);
        }
        cateLayout.removeAllViews();
        // Each row is inflated from item_mall and told its index i, so row 0 receives the first
        // three categories.
        for (int i=0;i<biglist.size();i++){
            View goodsView = LayoutInflater.from(context).inflate(R.layout.item_mall, null);
            HomeCateWallLayout goodwall = (HomeCateWallLayout) goodsView.findViewById(R.id.goodwall);
            goodwall.initPhotoWall(biglist.get(i),i);
            cateLayout.addView(goodsView);
        }
        cateLayout.invalidate();
        /***************************栏目推荐************************************/
        List<HotCateBean.CategoryListBean> recommednlist=new ArrayList<>();
        List<List<HotCateBean.CategoryListBean>> recommedBigList=new ArrayList<>();
        // Same grouping as above, with rows of four.
        for (HotCateBean.CategoryListBean bean:hotCateBean.getCategoryList()){
            recommednlist.add(bean);
            if (recommednlist.size()==4){
                recommedBigList.add(recommednlist);
                recommednlist=new ArrayList<>();
            }
        }
        // The leftover row again takes the last items, in server order. With 10 items the rows
        // are [0-3], [4-7], [8,9]; with 11 the last row is [8,9,10].
        if (hotCateBean.getCategoryList().size()%4==1){
            List<HotCateBean.CategoryListBean> recommednlist1=new ArrayList<>();
            recommednlist1.add(hotCateBean.getCategoryList().get(hotCateBean.getCategoryList().size() - 1));
            recommedBigList.add(recommednlist1);
        }
        if (hotCateBean.getCategoryList().size()%4==2){
            List<HotCateBean.CategoryListBean> recommednlist1=new ArrayList<>();
            recommednlist1.add(hotCateBean.getCategoryList().get(hotCateBean.getCategoryList().size() - 2));
            recommednlist1.add(hotCateBean.getCategoryList().get(hotCateBean.getCategoryList().size() - 1));
            recommedBigList.add(recommednlist1);
        }
        if (hotCateBean.getCategoryList().size()%4==3){
            List<HotCateBean.CategoryListBean> recommednlist1=new ArrayList<>();
            recommednlist1.add(hotCateBean.getCategoryList().get(hotCateBean.getCategoryList().size() - 3));
            recommednlist1.add(hotCateBean.getCategoryList().get(hotCateBean.getCategoryList().size() - 2));
            recommednlist1.add(hotCateBean.getCategoryList().get(hotCateBean.getCategoryList().size() - 1));
            recommedBigList.add(recommednlist1);
        }
        recommendLayout.removeAllViews();
        for (int i=0;i<recommedBigList.size();i++){
            View goodsView = LayoutInflater.from(context).inflate(R.layout.item_recommend_hotcate, null);
            RecommedCateLayout layout = (RecommedCateLayout) goodsView.findViewById(R.id.recommednLayout);
            // Each recommended row receives its slice, its row index and the whole category list.
            layout.initPhotoWall(recommedBigList.get(i),i,hotCateBean.getCategoryList());
            recommendLayout.addView(goodsView);
        }
        recommendLayout.invalidate();
       // goodList is cleared even when the server list is null, so in that case the grid shows
       // nothing.
       goodList.clear();
       if (userLikeBean.getGoodsList()!=null){
           goodList.addAll(userLikeBean.getGoodsList());
       }
        adapter.notifyDataSetChanged();
        /**********************轮播图********************************/
        if (adBean.getAdData()!=null&&adBean.getAdData().size()>0){
            adurls.clear();
            for (AdBean.AdDataBean bean:adBean.getAdData()){
                adurls.add(bean.getImage());
            }
            banner.setViewUrls(adurls);
        }
        if (hotDecommondBean.getAdData()!=null&&hotDecommondBean.getAdData().size()>0){
            recommodurls.clear();
            for (HotDecommondBean.AdDataBean bean:hotDecommondBean.getAdData()){
                // Caps the recommended banner at five images: once five are added the rest are
                // skipped, so 7 ads give the first 5. Banner positions 0 to 4 therefore match the
                // first five entries of getAdData, which the click handler indexes.
                if (recommodurls.size()!=5){
                    recommodurls.add(bean.getImage());
                }
            }
            recommendbanner.setViewUrls(recommodurls);
        }
    }
    /**
     * Both handlers read data by position from what fillData last loaded.
     */
    @Override
    protected void initListener() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                bundle.putInt("goodId",goodList.get(position).getId());
                startActivity(bundle,ProductDetailsActivity.class);
            }
        });
        recommendbanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                // Passes the clicked entry's id and its goods list. The list is cast to
                // Serializable, so its runtime type must be serializable or the cast fails.
                bundle.putInt("CateId",hotDecommondBean.getAdData().get(position).getId());
                bundle.putSerializable("GoodList",(Serializable) hotDecommondBean.getAdData().get(position).getGoodsList());
                context.startActivity(bundle, MoreHotRecommendActivity.class);
            }
        });
    }
    /**
     * One handler serves every id the injector wires up, and each case is chosen by view id. The
     * shared bundle is filled only for the location and moreRecommed cases; the others pass null.
     */
    @OnClick({R.id.search, R.id.collectText, R.id.lefuText, R.id.messageText, R.id.OrderText, R.id.signText,R.id.location,R.id.moreCate,R.id.moreRecommed,R.id.gameText})
    public void onClick(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.search:
                startActivity(null, SearchListActivity.class);
                break;
            case R.id.collectText:
                // Hawk's has_login flag defaults to false when it was never stored, so an unset
                // flag sends the user to login. The collect, message, order and sign cases all
                // make this same check.
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, MyCollectActivity.class);
                }
                break;
            case R.id.location://定位
                bundle.putString("city", "广州");
                // The result comes back to onActivityResult under request code CITY_VALUES.
                startForResult(bundle, CITY_VALUES,LocationActivity.class);
                break;
            case R.id.lefuText:
                hintDialog = new HintDialog(context, "拨打客服10086", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // Request code 4 must match @PermissionGrant(4) and @PermissionDenied(4)
                        // below, which the permission proxy calls.
                        MPermissions.requestPermissions(HomeFragment.this, 4, Manifest.permission.CALL_PHONE);
                    }

                    @Override
                    public void cancle() {
                    }
                });
                // Cancelling the dialog does nothing; only confirming requests the permission.
                hintDialog.show();
                break;
            case R.id.messageText:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, MessageActivity.class);
                }
                break;
            case R.id.OrderText:
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, MyOrderActivity.class);
                }
                break;
            case R.id.signText://签到
                if (!Hawk.get("has_login", false)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    UserSign();
                }
                break;
            case R.id.moreCate://更多分类
                startActivity(null, MoreCateActivity.class);
                break;
            case R.id.moreRecommed://更多推荐
                // Nothing to list until the home data has loaded.
                if (hotDecommondBean == null) {
                    break;
                }
                // The ad list is cast to Serializable for the bundle, so its runtime type must be
                // serializable.
                bundle.putSerializable("HotMoreRecommed",(Serializable) hotDecommondBean.getAdData());
                startActivity(bundle,MoreRecommedActivity.class);
                break;
        }
    }

    /**
     * 用户签到
     */
    private void UserSign() {
        // Unlike getZipData, this request uses the host context's lifecycle binding, schedulers
        // and subscriber. The loading dialog is closed on both success and fail.
        context.showLoadingDialog();
        Http.http.createApi(MallApi.class)
                .UserSign(Http.user_session)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        context.dismissLoadingDialog();
                        showMessage("签到成功");
                    }

                    @Override
                    public void fail(String errorMessage,int code) {
                        context.dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context,code);
                    }
                }));
    }

    /**
     * Request code that pairs the location screen's startForResult with the case in
     * onActivityResult.
     */
    private static final int CITY_VALUES = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions hands the result to the permission proxy, which calls requestContactSuccess
        // or requestContactFailed for code 4. super still runs afterwards.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(4)
    public void requestContactSuccess() {
        // Reached only after CALL_PHONE is granted; ACTION_CALL dials directly and requires that
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "10086");
        intent.setData(data);
        startActivity(intent);
    }

    @PermissionDenied(4)
    public void requestContactFailed() {
        showMessage("授权失败，请前往授权管理进行授权");
    }
    /**
     * Recreated on each lefuText click, so this holds the most recent dialog.
     */
    private HintDialog hintDialog;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CITY_VALUES:
                try {
                    // A null data Intent or missing extras throws here, and the catch only prints
                    // the trace. resultCode is not consulted.
                    String name = data.getExtras().getString("cay_location_name");
                    showMessage("切换位置" + name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
