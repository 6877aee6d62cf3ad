/*
 * Shows one shop's profile and its goods grid, and queries again when the user changes the
 * sorting. init builds an empty goods list and adapter, then getZipData sends the shop detail and
 * goods requests together and waits for both. Its success callback stores the two beans, and
 * fillData copies them into the views and the shared goodList. The price and hot-sale controls
 * change priceSort or salesSort and call getZipData again, which reloads the detail as well as the
 * goods. Clicks on the address text, the review count and grid items open other screens with
 * values from the loaded data or ShopId.
 */
package cn.melbelia.springblowing.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.bean.ShopDetailBean;
import cn.melbelia.springblowing.ui.mall.adapter.ShopGoodAdapter;
import cn.melbelia.springblowing.ui.mine.MyEvaluateActivity;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.ZipCallBack;
import com.library.utils.GlideUtil;
import com.library.widget.NGridView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class ShopDetailActivity extends BaseActivity {

    private int ShopId;
    private String CateId;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.hotSale)
    CheckBox hotSale;
    @InjectView(R.id.priceSort)
    ImageView priceSortImage;
    @InjectView(R.id.priceLayout)
    LinearLayout priceLayout;
    private ShopGoodAdapter adapter;
    @InjectView(R.id.gridview)
    NGridView gridview;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.shopDetailText)
    TextView shopDetailText;
    @InjectView(R.id.gotoShopEvaluate)
    TextView gotoShopEvaluate;
    @InjectView(R.id.headImage)
    ImageView headImage;
    @InjectView(R.id.Shoname)
    TextView Shoname;
    @InjectView(R.id.introduction)
    TextView introduction;
    @InjectView(R.id.Textdistance)
    TextView Textdistance;
    private ShopDetailBean shopDetailBean;
    private ShopGoodsBean shopGoodsBean;
    private List<ShopGoodsBean.GoodsListBean> goodList;
    //默认价格升序
    private boolean sort;
    private int salesSort = 0;
    private int priceSort = 0;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // ShopId feeds both requests and the review screen; CateId only goes to the goods request.
        // Missing keys give Bundle's defaults, 0 and null.
        ShopId = bundle.getInt("ShopId");
        CateId = bundle.getString("CateId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shopdetail;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "店铺详情");
        scrollView.smoothScrollBy(0, 0);
        // Keeps the grid from taking focus inside the ScrollView, so the ScrollView does not jump
        // to the grid when it fills.
        gridview.setFocusable(false);

        goodList = new ArrayList<>();
        // The adapter is handed goodList itself; fillData later clears and refills this same
        // object instead of assigning a new list.
        adapter = new ShopGoodAdapter(context, goodList);
        gridview.setAdapter(adapter);

        getZipData();
    }

    private void getZipData() {
        // The two coordinates are read from Hawk under "jingdu" and "weidu", each 0.0 when nothing
        // is stored.
        Observable<JsonResult<ShopDetailBean>> shopDetailBeanObservable = Http.http.createApi(MallApi.class).getShopDetail(ShopId, Hawk.get("jingdu", Double.valueOf("0")), Hawk.get("weidu", Double.valueOf("0")));
        Observable<JsonResult<ShopGoodsBean>> shopGoodsBeanObservable = Http.http.createApi(MallApi.class).getShopGoods(ShopId, CateId, salesSort, priceSort);
        context.showLoadingDialog();
        // zip emits only after both requests have emitted, pairing them into a list with the
        // detail result at index 0 and the goods result at index 1; success relies on that order
        // for its casts.
        Observable.zip(shopDetailBeanObservable, shopGoodsBeanObservable, new Func2<JsonResult<ShopDetailBean>, JsonResult<ShopGoodsBean>, List<Object>>() {
            @Override
            public List<Object> call(JsonResult<ShopDetailBean> shopDetailBeanJsonResult, JsonResult<ShopGoodsBean> shopGoodsBeanJsonResult) {
                List<Object> data = new ArrayList<Object>();
                data.add(shopDetailBeanJsonResult);
                data.add(shopGoodsBeanJsonResult);
                return data;
            }
        }).compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newZipSubscriber(new ZipCallBack() {
                    @Override
                    public void success(List<JsonResult> response) {
                        // The loading dialog shown before the requests is dismissed on both
                        // success and fail. Both beans are replaced on every reload, so fillData
                        // always draws from one matching pair.
                        context.dismissLoadingDialog();
                        shopDetailBean = (ShopDetailBean) response.get(0).data;
                        shopGoodsBean = (ShopGoodsBean) response.get(1).data;
                        fillData();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        context.dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));


    }

    private void fillData() {
        // Every view below reads from getAgentBase, so this must run only after a successful load.
        // The region text joins province, city and county with no separator, and the distance gets
        // a literal "m" suffix, so 350 shows as "350m".
        GlideUtil.loadPicture(shopDetailBean.getAgentBase().getHeadimgurl(), headImage);
        Shoname.setText(shopDetailBean.getAgentBase().getAgent_name());
        introduction.setText(shopDetailBean.getAgentBase().getIntroduction());
        gotoShopEvaluate.setText(shopDetailBean.getAgentBase().getCountAgentComm() + "人评价");
        shopDetailText.setText(shopDetailBean.getAgentBase().getProvince() + shopDetailBean.getAgentBase().getCity() + shopDetailBean.getAgentBase().getCounty());
        Textdistance.setText(shopDetailBean.getAgentBase().getDistance() + "m");

        goodList.clear();
        goodList.addAll(shopGoodsBean.getGoodsList());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sort starts false, so the first click sends priceSort 0 with the up arrow and
                // sets sort to true. The second click sends priceSort 1 with the down arrow, and
                // clicks alternate from then on.
                if (sort) {
                    priceSort = 1;
                    priceSortImage.setImageResource(R.mipmap.arrow_down);
                } else {
                    priceSort = 0;
                    priceSortImage.setImageResource(R.mipmap.arrow_up);
                }
                sort = !sort;
                getZipData();
            }
        });

        shopDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopDetailBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // ShopDetailByDetailActivity reads this bean under the same key and draws from it
                // in init, so this click waits for the detail to have loaded.
                bundle.putSerializable("shopDetailBean", shopDetailBean);
                startActivity(bundle, ShopDetailByDetailActivity.class);
            }
        });

        gotoShopEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Unlike the address text, this click needs no loaded data: it passes only the
                // FROM_SHOP type and ShopId.
                bundle.putInt("type", MyEvaluateActivity.FROM_SHOP);
                bundle.putInt("id", ShopId);
                startActivity(bundle, MyEvaluateActivity.class);
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes goodList, the list the adapter shows, so the id sent is the
                // tapped good's.
                bundle.putInt("goodId", goodList.get(position).getId());
                startActivity(bundle, ProductDetailsActivity.class);
            }
        });

        hotSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends salesSort 1 and unchecked sends 0. Either change reloads both
                // requests with the current priceSort.
                if (isChecked) {
                    salesSort = 1;
                } else {
                    salesSort = 0;
                }
                getZipData();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through this class's injector once the base onCreate has
        // run.
        ButterKnife.inject(this);
    }
}
