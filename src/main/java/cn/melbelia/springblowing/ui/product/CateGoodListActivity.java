/*
 * Shows a paged grid of goods for one category, with a tag row for switching among subcategories,
 * a hot-sales toggle and a price sort toggle. onGetBundle reads the category name, id and child
 * list from the launching bundle; init reads CateName and cateBeanList, so the bundle must be read
 * first. Every filter change resets pageNum to 1 and calls getData with the current Cateid,
 * salesSort and priceSort. A page-1 response replaces goodList and later pages append to it.
 * onLoad then allows pull-up only when the last page returned at least 10 items.
 */
package cn.melbelia.springblowing.ui.product;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.bean.MallUserLikeBean;
import cn.melbelia.springblowing.bean.ProductCateBean;
import cn.melbelia.springblowing.ui.mall.ProductDetailsActivity;
import cn.melbelia.springblowing.ui.mall.SearchListActivity;
import cn.melbelia.springblowing.ui.product.adapter.CateGoodAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.NGridView;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//分类列表
public class CateGoodListActivity extends BaseActivity {
    @InjectView(R.id.search)
    TextView search;
    @InjectView(R.id.showCate)
    TextView showCate;
    @InjectView(R.id.hotSale)
    CheckBox hotSale;
    @InjectView(R.id.priceLayout)
    LinearLayout priceLayout;
    @InjectView(R.id.cateLayout)
    TagFlowLayout mFlowLayout;
    @InjectView(R.id.gridview)
    NGridView gridview;
    @InjectView(R.id.priceSort)
    ImageView priceSortImage;
    /**
     * Flips on every price tap. Because it starts false, the first tap shows arrow_up and sends
     * priceSort 0, and the second tap shows arrow_down and sends 1.
     */
    private boolean sort;

    @Override
    protected void onGetBundle(Bundle bundle) {
        CateName = bundle.getString("CateName");
        Cateid = bundle.getString("Cateid");
        // The CateList entry must be present: a missing key leaves the list null, and size() on
        // the next line throws.
        cateBeanList = (List<ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean>) bundle.getSerializable("CateList");
        ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean bean = new ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean();
        // When there are children, a synthetic "全部" entry is inserted at index 0. Its id is the
        // first child's pid, so tapping it queries the parent category. For example, children with
        // pid "12" give an entry with id "12". add mutates the list read from the bundle, so that
        // list must accept additions.
        if (cateBeanList.size()>0){
            bean.setId(cateBeanList.get(0).getPid());
            bean.setCategory_name("全部");
            cateBeanList.add(0, bean);
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_cate_goodlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through CateGoodListActivity$$ViewInjector; they stay null
        // until this call.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.imageback, R.id.priceLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageback:
                finish();
                break;
            case R.id.priceLayout:
                // A new price order restarts paging, and getData's page-1 branch replaces the
                // current results.
                pageNum=1;
                if (sort) {
                    priceSortImage.setImageResource(R.mipmap.arrow_down);
                    priceSort = 1;
                } else {
                    priceSortImage.setImageResource(R.mipmap.arrow_up);
                    priceSort = 0;
                }
                sort = !sort;
                getData(pageNum,salesSort,priceSort);
                break;
        }
    }

    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * pageNum is 1-based. salesSort is only ever -1 or 1, and priceSort stays -1 until the first
     * price tap, then alternates between 0 and 1.
     */
    private int pageNum = 1;
    private int salesSort = -1;
    private int priceSort = -1;
    private List<MallUserLikeBean.GoodsListBean> goodList;
    private List<ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean> cateBeanList;
    private CateGoodAdapter adapter;
    private String Cateid;
    private String CateName;
    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;

    /**
     * Stops the refresh spinner, and treats fewer than 10 items as the last page by allowing only
     * pull-down. For example, 7 items gives TOP and 10 gives BOTH. fail passes -1, so after an
     * error only pull-down is offered. The null check covers calls that arrive after reset has
     * cleared refreshLayout.
     */
    public void onLoad(int length) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (length < 10) {
                refreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
        }
    }
    @Override
    protected void init() {
        scrollView.smoothScrollBy(0, 0);
        // Making the grid unfocusable keeps it from taking focus inside the ScrollView.
        gridview.setFocusable(false);
        showCate.setText(CateName);
        goodList = new ArrayList<>();
        // The adapter shares goodList with getData, which mutates it in place and then calls
        // notifyDataSetChanged, so goodList must never be reassigned.
        adapter = new CateGoodAdapter(context, goodList);
        gridview.setAdapter(adapter);
        initCate();
        getData(pageNum, salesSort, priceSort);
    }

    private void getData(final int page, int sales, int price) {
        showLoadingDialog();
        // The request is bound to the activity's lifecycle and run through applySchedulers, and
        // its result comes back to the CallBack below.
        Http.http.createApi(MallApi.class)
                .getGoodList(Cateid, page, sales, price)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<MallUserLikeBean>() {
                    @Override
                    public void success(MallUserLikeBean response) {
                        dismissLoadingDialog();
                        // Clearing only for page 1 means a filter change or pull-down replaces the
                        // list, while pull-up pages append to it.
                        if (page == 1) {
                            goodList.clear();
                        }
                        // On a null response nothing is added and onLoad is not called, but the
                        // adapter is still notified. After a page-1 request this shows an empty
                        // grid.
                        if (response != null) {
                            goodList.addAll(response.getGoodsList());
                            onLoad(response.getGoodsList().size());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(String errorMessage, int code) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        // Passing -1 to onLoad ends any refresh in progress, and because -1 is
                        // below 10 it disables pull-up.
                        onLoad(-1);
                        LoginOututils.showToast(context, code);
                    }
                }));
    }

    private void initCate() {
        // Each tag is a separate item_tv view showing the category name. Index 0 is the "全部" entry
        // when one was added.
        mFlowLayout.setAdapter(new TagAdapter<ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean>(cateBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean bean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tv, mFlowLayout, false);
                tv.setText(bean.getCategory_name());
                return tv;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Switches Cateid to the tapped entry and restarts at page 1, keeping the current
                // sales and price sort values. Returning true marks the tap as handled.
                showCate.setText(cateBeanList.get(position).getCategory_name());
                Cateid = cateBeanList.get(position).getId();
                pageNum = 1;
                getData(pageNum, salesSort, priceSort);
                return true;
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen without extras.
                startActivity(null, SearchListActivity.class);
            }
        });
    }

    @Override
    protected void initListener() {
        hotSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box sends salesSort 1 and unchecking sends -1. Either way paging
                // restarts and the current priceSort is kept.
                pageNum = 1;
                if (isChecked) {
                    salesSort = 1;
                } else {
                    salesSort = -1;
                }
                getData(pageNum, salesSort, priceSort);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                getData(pageNum, salesSort, priceSort);
            }

            @Override
            public void onPullUpToRefresh() {
                // pageNum is incremented before the request, so page is above 1 and the response
                // appends rather than clears.
                pageNum++;
                getData(pageNum, salesSort, priceSort);
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes goodList directly, because the grid's adapter displays that
                // same list in the same order.
                bundle.putInt("goodId", goodList.get(position).getId());
                startActivity(bundle, ProductDetailsActivity.class);
            }
        });
    }
}
