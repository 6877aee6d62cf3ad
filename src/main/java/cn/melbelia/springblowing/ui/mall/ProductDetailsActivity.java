/*
 * Shows one product: its image banner, name, price, sales count, shop, newest review and cart
 * badge, plus an HTML description that loads into a web view when the user drags to the next page.
 * From this screen the user can collect the product, share it, open its shop or its reviews, add
 * it to the cart or buy it. The product id comes from the launch bundle in onGetBundle. init sets
 * up the share dialog and starts getZipData, whose results are stored in fields that fillData and
 * later taps read. Buy and add-to-cart both go through getGoodSku, which may show a spec dialog
 * before addToCar posts the item and broadcasts a cart update.
 */
package cn.melbelia.springblowing.ui.mall;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.CartApi;
import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.GoodCommentBean;
import cn.melbelia.springblowing.bean.GoodsDetailBean;
import cn.melbelia.springblowing.bean.GoodsGoodsExtensionBean;
import cn.melbelia.springblowing.bean.ShopCartNumBean;
import cn.melbelia.springblowing.bean.SkuInfoBean;
import cn.melbelia.springblowing.dialog.ShareDialog;
import cn.melbelia.springblowing.dialog.StandSelectDialog;
import cn.melbelia.springblowing.ui.MainActivity;
import cn.melbelia.springblowing.ui.mine.MyEvaluateActivity;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.widget.BannerLayout;
import cn.melbelia.springblowing.widget.CustScrollView;
import cn.melbelia.springblowing.widget.CustWebView;
import cn.melbelia.springblowing.widget.DragLayout;
import cn.melbelia.springblowing.widget.RatingBar;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.ZipCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func4;

/**
 * 商品详情activity
 */
public class ProductDetailsActivity extends BaseActivity implements BannerLayout.OnBannerItemClickListener,CustScrollView.OnScrollChanged{
    @InjectView(R.id.banner)
    BannerLayout banner;
    @InjectView(R.id.dragLayout)
    DragLayout dragLayout;
    @InjectView(R.id.scrollView)
    CustScrollView scrollView;
    @InjectView(R.id.payCount)
    TextView payCount;
    @InjectView(R.id.collectText)
    TextView collectText;
    @InjectView(R.id.gotoCar)
    RelativeLayout gotoCar;
    @InjectView(R.id.titleName)
    TextView titleName;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.kuanshiText)
    TextView kuanshiText;
    @InjectView(R.id.saleNum)
    TextView saleNum;
    @InjectView(R.id.shopImage)
    ImageView shopImage;
    @InjectView(R.id.shopName)
    TextView shopName;
    @InjectView(R.id.shopSaleNum)
    TextView shopSaleNum;
    @InjectView(R.id.gotoShop)
    LinearLayout gotoShop;
    @InjectView(R.id.commAccount)
    TextView commAccount;
    @InjectView(R.id.nonEvaluateLayout)
    LinearLayout nonEvaluateLayout;
    @InjectView(R.id.headImage)
    CircleImageView headImage;
    @InjectView(R.id.nickName)
    TextView nickName;
    @InjectView(R.id.ratingbar_love)
    RatingBar ratingbarLove;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.creatTime)
    TextView creatTime;
    @InjectView(R.id.format)
    TextView format;

    @InjectView(R.id.seeAllEvaluate)
    TextView seeAllEvaluate;
    @InjectView(R.id.shareText)
    TextView shareText;

    @InjectView(R.id.BuyNowText)
    TextView BuyNowText;
    @InjectView(R.id.addCarText)
    TextView addCarText;

    @InjectView(R.id.haveEvaluateLayout)
    LinearLayout haveEvaluateLayout;
    @InjectView(R.id.flFirst)
    FrameLayout flFirst;
    @InjectView(R.id.webview)
    CustWebView webview;
    @InjectView(R.id.flSecond)
    FrameLayout flSecond;

    /**
     * These beans are filled only when all four requests in getZipData succeed. fillData reads
     * them without null checks; the drag and the collect, cart, buy and shop taps do nothing until
     * then.
     */
    private GoodCommentBean commentBean;
    private GoodsGoodsExtensionBean extensionBean;
    private GoodsDetailBean goodsDetailBean;
    private ShopCartNumBean shopCartNumBean;
    /**
     * Banner image URLs, one middle-size URL per product image, in server order. The list is
     * created in init before the request starts so that fillData can append to it.
     */
    private List<String> urls;
    /**
     * The collect icon to draw. fillData chooses it and each collect tap replaces it. It needs
     * bounds set before use, because setCompoundDrawables draws a drawable at its current bounds.
     */
    private Drawable navCollect;
    /**
     * The product id from the launch bundle. Bundle.getInt yields 0 when the key is missing. Every
     * request here except the cart count is keyed by this id.
     */
    private int goodId;
    private ShareDialog shareDialog;
    /**
     * Kept as a field so that addToCar's success callback can close the spec dialog the order came
     * from.
     */
    private StandSelectDialog selectDialog;
    private boolean isFav;
    @Override
    protected void onGetBundle(Bundle bundle) {
        goodId = bundle.getInt("goodId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_productdetails;
    }

    @Override
    protected void init() {
        shareDialog = new ShareDialog(context);
        shareDialog.setCallback(new ShareDialog.Callback() {
            @Override
            public void wechat() {
                // WeChat chat and moments both resolve to the same package, as do QQ and QQ zone.
                // Each pair therefore opens the same share target.
                share("com.tencent.mm");
            }

            @Override
            public void qq() {
                share("com.tencent.mobileqq");
            }

            @Override
            public void microBlog() {
                share("com.sina.weibo");
            }

            @Override
            public void monent() {
                share("com.tencent.mm");
            }

            @Override
            public void qqzone() {
                share("com.tencent.mobileqq");
            }
        });
        scrollView.setOnScrollChanged(this);
        urls=new ArrayList<>();
        // urls must already exist when the success path reaches fillData, which appends to it.
        getZipData();
    }

    private void getZipData() {
        // The detail and cart-count requests carry the user session; the comment and extension
        // requests are keyed only by goodId.
        Observable<JsonResult<GoodsDetailBean>> goodsDetailApi = Http.http.createApi(MallApi.class).getGoodsDetail(goodId, Http.user_session);
        Observable<JsonResult<GoodCommentBean>> commentApi = Http.http.createApi(MallApi.class).getGoodComment(goodId,1);
        Observable<JsonResult<GoodsGoodsExtensionBean>> extensionApi = Http.http.createApi(MallApi.class).getExtension(goodId);
        Observable<JsonResult<ShopCartNumBean>> CartNumApi = Http.http.createApi(MallApi.class).getCarNum(Http.user_session);
        context.showLoadingDialog();
        // zip waits for one result from each of the four sources and packs them into a list in
        // argument order: detail, comments, extension, cart count. success reads them back by
        // index 0 to 3, so the two orders must stay in step.
        Observable.zip(goodsDetailApi, commentApi,extensionApi,CartNumApi,new Func4<JsonResult<GoodsDetailBean>,  JsonResult<GoodCommentBean>, JsonResult<GoodsGoodsExtensionBean>,JsonResult<ShopCartNumBean>, List<Object>>() {
            @Override
            public List<Object> call(JsonResult<GoodsDetailBean> goodsDetail, JsonResult<GoodCommentBean> comment,JsonResult<GoodsGoodsExtensionBean> extension,JsonResult<ShopCartNumBean> cartNum) {
                List<Object> data = new ArrayList<>();
                data.add(goodsDetail);
                data.add(comment);
                data.add(extension);
                data.add(cartNum);
                return data;
            }
        }).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newZipSubscriber(new ZipCallBack() {
            @Override
            public void success(List<JsonResult> response) {
                // The dialog is dismissed before fillData runs, so an exception while filling the
                // views cannot leave the loading dialog on screen.
                context.dismissLoadingDialog();
                goodsDetailBean = (GoodsDetailBean) response.get(0).data;
                commentBean=(GoodCommentBean) response.get(1).data;
                extensionBean=(GoodsGoodsExtensionBean)response.get(2).data;
                shopCartNumBean=(ShopCartNumBean) response.get(3).data;
                fillData();
            }

            @Override
            public void fail(String errorMessage, int status) {
                context.dismissLoadingDialog();
                showMessage(errorMessage);
                LoginOututils.showToast(context,status);
            }
        }));
    }
    /**
     * Copies the four stored responses into the views. It assumes that goodsDetailBean with its
     * goods base and agent, commentBean and shopCartNumBean are all non-null.
     */
    private void fillData(){
        // With no images, the banner is left as it was. Otherwise each image adds its middle-size
        // URL and the whole list is handed to the banner at once.
        if (goodsDetailBean.getGoodsImages()!=null&&goodsDetailBean.getGoodsImages().size()>0){
            for (GoodsDetailBean.GoodsImagesBean goodsImagesBean:goodsDetailBean.getGoodsImages()){
                urls.add(goodsImagesBean.getGoods_middle_image());
            }
            banner.setViewUrls(urls);
        }
        titleName.setText(goodsDetailBean.getGoodsBase().getGoods_name());
        // The price string is parsed to a double and formatted by to2Decimal, and then the yen
        // sign is put in front.
        price.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(goodsDetailBean.getGoodsBase().getGoods_price())));
        saleNum.setText("热销：" + goodsDetailBean.getGoodsBase().getSale_number()+"件");
        //设置是否是已收藏商品
        if (goodsDetailBean.getGoodsBase().getCollect() == 0) {
            // A collect flag of 0 gets the outline icon, and any other value gets the filled one.
            // The tap handler, by contrast, tests for exactly 1.
            navCollect = getResources().getDrawable(R.mipmap.tab_btn_cell);
        } else {
            navCollect = getResources().getDrawable(R.mipmap.tab_btn_cell_pre);
        }
        //设置购物车数量
        if (shopCartNumBean.getShopNumber() == 0) {
            // A cart count of 0 hides the badge. A count of 3, for example, makes the badge
            // visible with the text 3.
            payCount.setVisibility(View.GONE);
        } else {
            payCount.setVisibility(View.VISIBLE);
            payCount.setText(shopCartNumBean.getShopNumber() + "");
        }

        // Bounds are set to the icon's minimum size because setCompoundDrawables draws with the
        // drawable's own bounds. A freshly loaded drawable has empty bounds and would not appear.
        navCollect.setBounds(0, 0, navCollect.getMinimumWidth(), navCollect.getMinimumHeight());
        collectText.setCompoundDrawables(null, navCollect, null, null);
        GlideUtil.loadPicture(goodsDetailBean.getAgent().getHeadimgurl(),shopImage);
        shopName.setText(goodsDetailBean.getAgent().getAgent_name());
        kuanshiText.setText("编号" + goodsDetailBean.getGoodsBase().getId());
        shopSaleNum.setText(goodsDetailBean.getAgent().getAgentCountGoods() + "件商品");
        // The count shown comes from getAllCount, not from the size of the returned list.
        commAccount.setText("商品评论(" + commentBean.getAllCount() + ")");
        if (commentBean.getCommentList()!=null&&commentBean.getCommentList().size()>0){
            // Only one of the two review layouts is visible at a time. When the list has at least
            // one review, its first entry fills the review layout. add_time must be a numeric
            // string, because Long.parseLong throws otherwise.
            haveEvaluateLayout.setVisibility(View.VISIBLE);
            nonEvaluateLayout.setVisibility(View.GONE);
            GlideUtil.loadPicture(commentBean.getCommentList().get(0).getHeadimgurl(),headImage);
            nickName.setText(commentBean.getCommentList().get(0).getNickname());
            ratingbarLove.setStar(commentBean.getCommentList().get(0).getStar());
            content.setText(commentBean.getCommentList().get(0).getContain());
            creatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(commentBean.getCommentList().get(0).getAdd_time())));
            format.setText(commentBean.getCommentList().get(0).getAttr_list());
        }else{
            haveEvaluateLayout.setVisibility(View.GONE);
            nonEvaluateLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        /**
         * 拖拽进入webview，设置该参数最好使用LinearLayout.LayoutParams
        */
        DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {

                // The cast requires dragLayout's parent to be a LinearLayout. Setting the same
                // params again makes the view request a new layout pass.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)dragLayout.getLayoutParams();
                dragLayout.setLayoutParams(params);
                // A drag before the data arrives returns here and leaves the web view empty. A
                // later drag after success loads it.
                if (extensionBean == null) {
                    return;
                }
                //webview去加载我们的页面
                webview.loadDataWithBaseURL(null, extensionBean.getGoodsDesc().getBody(), "text/html", "UTF-8",null);
                // The client is set after loading, again on every drag. Calling loadUrl and
                // returning true keeps tapped links inside this web view rather than passing them
                // to another app.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        //在当前webview中去加载改链接
                        view.loadUrl(url);
                        return true;
                    }
                });

            }

            @Override
            public void onFirstVisible() {

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)dragLayout.getLayoutParams();
                dragLayout.setLayoutParams(params);

            }
        };

        dragLayout.setNextPageListener(nextIntf);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the injected fields can be used
        // only by code that runs after this call.
        ButterKnife.inject(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @OnClick({R.id.back_btn, R.id.gotoCar, R.id.gotoShop,R.id.seeAllEvaluate,R.id.shareText,R.id.collectText,R.id.BuyNowText,R.id.addCarText})
    public void onClick(View view) {
        // A new bundle is made for every click, but only the shop and review cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.gotoCar:
                // Closes every activity except MainActivity, then broadcasts GOTOSHOPCAR with
                // action gotoshopcar for a receiver to act on. It reads no loaded data, so it
                // works before the request finishes.
                AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                Intent mIntent = new Intent(
                        "GOTOSHOPCAR");
                mIntent.putExtra("action", "gotoshopcar");
                sendBroadcast(mIntent);
                break;
            case R.id.gotoShop:
                if (goodsDetailBean == null) {
                    break;
                }
                // The shop id goes in as an int, while the category id is turned into a string by
                // concatenation.
                bundle.putInt("ShopId", goodsDetailBean.getAgent().getId());
                bundle.putString("CateId", goodsDetailBean.getGoodsBase().getCategory_id()+"");
                startActivity(bundle, ShopDetailActivity.class);
                break;
            case R.id.seeAllEvaluate:
                // The review list opens in its goods-detail mode and is keyed by the same goodId
                // as this screen.
                bundle.putInt("type", MyEvaluateActivity.FROM_GOOD_DETAIL);
                bundle.putInt("goodId", goodId);
                startActivity(bundle, MyEvaluateActivity.class);
                break;
            case R.id.shareText:
                shareDialog.show();
                break;
            case R.id.collectText:
                if (goodsDetailBean == null) {
                    break;
                }
                // This tests for exactly 1, while fillData treats any nonzero value as collected.
                // The new icon is chosen now but drawn only in the request's success callback. A
                // failed request therefore leaves the shown icon and the flag as they were.
                if(goodsDetailBean.getGoodsBase().getCollect()==1){//是否是收藏
                    navCollect = getResources().getDrawable(R.mipmap.tab_btn_cell);
                    delectCollect();
                }else{
                    navCollect = getResources().getDrawable(R.mipmap.tab_btn_cell_pre);
                    addCollect();

                }

                break;
            case R.id.BuyNowText://立即购买
                // Type 2 is buy now and type 1 is add to cart; both put the goods in the cart.
                getGoodSku(2);
                break;
            case R.id.addCarText://添加到购物车
                getGoodSku(1);
                break;
        }
    }

    /**
     * Hands the goods' name to the given app with Android's share intent.
     */
    private void share(String appPackageName) {
        try {
            // setPackage limits the share to one app. If that app is missing, startActivity throws
            // and the catch shows a not-installed message.
            startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(appPackageName)
                    .putExtra(Intent.EXTRA_TEXT, goodsDetailBean.getGoodsBase().getGoods_name()));
        } catch (Exception e) {
            showMessage("没有安装");
        }
    }

    @Override
    public void onScrollChange(CustScrollView custScrollView, int left, int top, int oldLeft, int oldTop) {

    }

    private void addCollect() {
        showLoadingDialog();
        Http.http.createApi(CartApi.class).addToCollct(goodId+"",Http.user_session,1)
                .compose(context.bindToLifecycle()).compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<CodeBean>() {



                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        showMessage("收藏成功");
                        // Setting the flag to 1 sends the next tap to the delete branch.
                        goodsDetailBean.getGoodsBase().setCollect(1);
                        navCollect.setBounds(0, 0, navCollect.getMinimumWidth(), navCollect.getMinimumHeight());
                        collectText.setCompoundDrawables(null, navCollect, null, null);
                    }

                    @Override
                    public void fail(String errorMessage,int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    private void delectCollect() {
        showLoadingDialog();
        // This call takes the session first and the id second, the reverse of addToCollct's
        // argument order.
        Http.http.createApi(MineApi.class).deleteMyCollect(Http.user_session,goodId+"",1)
                .compose(context.bindToLifecycle()).compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<CodeBean>() {



                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        showMessage("取消收藏成功");
                        // Setting the flag back to 0 sends the next tap to addCollect.
                        goodsDetailBean.getGoodsBase().setCollect(0);
                        navCollect.setBounds(0, 0, navCollect.getMinimumWidth(), navCollect.getMinimumHeight());
                        collectText.setCompoundDrawables(null, navCollect, null, null);
                    }

                    @Override
                    public void fail(String errorMessage,int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

        /**
         * With no relevence id, one unit of the base goods id is sent straight to the cart.
         * Otherwise SKU info is fetched and a selection dialog shown, whose choice goes to the cart
         * for both types.
         */
        public void getGoodSku(final int type) {
            if (goodsDetailBean == null) {
                return;
            }
            // CheckUtil.isNull on the relevence id decides between the two paths. On the direct
            // path the quantity is sent as the string 1.
            if (CheckUtil.isNull(goodsDetailBean.getGoodsBase().getRelevence_id())){
                addToCar(goodsDetailBean.getGoodsBase().getId(),"1");
            }else {
                context.showLoadingDialog();
                Http.http.createApi(CartApi.class).getSkuinfo(goodsDetailBean.getGoodsBase().getRelevence_id(),goodsDetailBean.getGoodsBase().getCategory_id(),Http.user_session)
                        .compose(context.bindToLifecycle()).compose(context.applySchedulers())
                        .subscribe(context.newSubscriber(new CallBack<SkuInfoBean>() {

                            @Override
                            public void success(SkuInfoBean response) {
                                context.dismissLoadingDialog();
                                // The dialog gets the SKU response plus the base price, name and
                                // image. Those three come from the detail response, not from the
                                // SKU info.
                                selectDialog = new StandSelectDialog(context, response,goodsDetailBean.getGoodsBase().getGoods_price(),goodsDetailBean.getGoodsBase().getGoods_name(),goodsDetailBean.getGoodsBase().getGoods_image(), 1);
                                selectDialog.setOnClickCallBack(new StandSelectDialog.OnClickCallBack() {
                                    @Override
                                    public void onCallBackId(String format, int id, String number) {
                                        // Only the chosen id and quantity go to the cart; the
                                        // format string from the dialog is not sent.
                                        addToCar(id, number);//加入购物车
                                    }
                                });
                                selectDialog.show();
                            }

                            @Override
                            public void fail(String errorMessage,int status) {
                                context.dismissLoadingDialog();
                                context.showMessage(errorMessage);
                                LoginOututils.showToast(context, status);
                            }

                        }));
            }
        }
        /**
         * Posts the id and quantity with the session. On success it broadcasts updateCar with
         * action update and closes the spec dialog if it is still open. The badge on this screen
         * is not recounted here.
         */
        private void addToCar(int id, String number) {
            showLoadingDialog();
            Http.http.createApi(CartApi.class).addToCar(id,number,Http.user_session)
                    .compose(context.bindToLifecycle()).compose(context.applySchedulers())
                    .subscribe(context.newSubscriber(new CallBack<CodeBean>() {



                        @Override
                        public void success(CodeBean response) {
                            dismissLoadingDialog();
                            showMessage("添加成功");
                                Intent mIntent = new Intent(
                                        "updateCar");
                                mIntent.putExtra("action", "update");
                                sendBroadcast(mIntent);
                            // The null check covers the direct path, where no dialog was ever
                            // built. isShowing skips an older dialog that is already closed.
                            if (selectDialog!=null&&selectDialog.isShowing()){
                                selectDialog.dismiss();
                            }
                        }

                        @Override
                        public void fail(String errorMessage,int status) {
                            dismissLoadingDialog();
                            showMessage(errorMessage);
                            LoginOututils.showToast(context, status);
                        }
                    }));
        }


}
