/*
 * Search screen with two tabs: goods shown in a grid and shops in a list, each inside its own
 * pull-to-refresh layout. The radio group chooses which layout is visible and sets SearchType.
 * Pressing Enter resets both page counters to 1 and queries only the active tab through MallApi.
 * Pull-down reloads page 1 and pull-up asks for the next page, always reading the box's current
 * text. Each success callback clears its list on page 1, appends the results, refreshes its
 * adapter and calls onLoad; a failure steps that tab's counter back. Tapping an item opens the
 * product or shop detail screen.
 */
package cn.melbelia.springblowing.ui.mall;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.bean.MallUserLikeBean;
import cn.melbelia.springblowing.bean.ShopListBean;
import cn.melbelia.springblowing.ui.mall.adapter.ShopAdapter;
import cn.melbelia.springblowing.ui.mall.adapter.YouLikeGoodAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面Activity
 */
public class SearchListActivity extends BaseActivity {
    @InjectView(R.id.search)
    EditText search;
    @InjectView(R.id.radioGroup)
    RadioGroup radioGroup;
    @InjectView(R.id.gridview)
    GridView gridview;
    @InjectView(R.id.listView)
    ListView listView;

    @InjectView(R.id.ref_layout1)
    RefreshLayout refreshLayout1;
    @InjectView(R.id.ref_layout2)
    RefreshLayout refreshLayout2;
    @InjectView(R.id.delete)
    ImageView delete;
    @InjectView(R.id.back_btn)
    TextView backBtn;
    /**
     * These two values are only tags compared with SearchType. SearchType starts as goods until
     * the radio group reports a change, and only the Enter handler reads it.
     */
    private int SEARCH_GOODS = 1001;
    private int SEARCH_SHOP = 1002;
    private int SearchType = SEARCH_GOODS;
    /**
     * The goods tab's page counter, and shopPageNum the shop tab's. Only pull-down and Enter reset
     * them to 1; a failed page goes back to the one before.
     */
    private int pageNum=1;
    private int shopPageNum=1;
    private List<ShopListBean.AgentInfoBean> shoplist;   //当前页接受店铺列表
    private List<MallUserLikeBean.GoodsListBean> goodList;//当前页接受商品列表
    private ShopAdapter shopadapter;                      // 当前页店铺适配器
    private YouLikeGoodAdapter goodadapter;              //当前页商品适配器

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_searchlist;
    }

    @Override
    protected void init() {
        // These list instances are created once and handed to the adapters. Later code only clears
        // and fills these same objects, so the adapters see the new rows after
        // notifyDataSetChanged.
        shoplist=new ArrayList<>();
        goodList=new ArrayList<>();
        shopadapter=new ShopAdapter(context,shoplist);
        listView.setAdapter(shopadapter);
        goodadapter=new YouLikeGoodAdapter(context,goodList);
        gridview.setAdapter(goodadapter);
    }

    @Override
    protected void initListener() {
        // Switching tabs only swaps visibility and SearchType. It starts no search and clears
        // neither list, so each tab keeps its last results.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.souGood:
                        SearchType = SEARCH_GOODS;
                        refreshLayout1.setVisibility(View.VISIBLE);
                        refreshLayout2.setVisibility(View.GONE);
                        break;
                    case R.id.souShop:
                        SearchType = SEARCH_SHOP;
                        refreshLayout1.setVisibility(View.GONE);
                        refreshLayout2.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the box holds at least one character.
                if (s.toString().length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
         backBtn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finish();
             }
         });
        refreshLayout1.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
              // A pull-down uses whatever text is in the box now, which may differ from the text
              // last searched with Enter.
              pageNum=1;
                getGoodDate(search.getText().toString(), pageNum);
            }

            @Override
            public void onPullUpToRefresh() {
                // The counter moves forward before the request is sent, and fail moves it back.
                // For example, if page 3 fails, pageNum returns to 2 and the next pull-up asks for
                // page 3 again.
                pageNum++;
                getGoodDate(search.getText().toString(), pageNum);
            }
        });
        refreshLayout2.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                shopPageNum=1;
                getShopData(search.getText().toString(),shopPageNum);
            }
            @Override
            public void onPullUpToRefresh() {
                shopPageNum++;
                getShopData(search.getText().toString(),shopPageNum);

            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires onTextChanged, which hides the icon as well.
                // Neither result list is cleared.
                search.setText("");
                delete.setVisibility(View.GONE);
            }
        });
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press starts one search
                // rather than two. Returning true tells the view that the event is consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Both counters are reset even though only the active tab is searched, so the
                    // other tab's next pull-up asks for page 2.
                    pageNum=1;
                    shopPageNum=1;
                    if (SearchType==SEARCH_GOODS) {
                        getGoodDate(search.getText().toString(), pageNum);
                    }else {
                        getShopData(search.getText().toString(),shopPageNum);
                    }
                    return true;
                }
                return false;
            }
        });


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // position indexes goodList directly, which relies on the grid rows matching the
                // list's order.
                bundle.putInt("goodId",goodList.get(position).getId());
                startActivity(bundle,ProductDetailsActivity.class);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The shop screen receives both the shop id and its category id.
                bundle.putInt("ShopId",shoplist.get(position).getId());
                bundle.putString("CateId",shoplist.get(position).getCategory_id());
                startActivity(bundle,ShopDetailActivity.class);
            }
        });
    }
    //获取商品列表
    private void getGoodDate(String search, final int page) {
        // page is captured as final, so the callbacks compare against the page this request asked
        // for, even if pageNum changes while the request is pending.
        showLoadingDialog();
        Http.http.createApi(MallApi.class)
                .searchgoods(search,page)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<MallUserLikeBean>() {
                    @Override
                    public void success(MallUserLikeBean response) {
                        dismissLoadingDialog();
                            // On a null response only the loading dialog is dismissed; the list,
                            // adapter and refresh indicator are left unchanged.
                            if (response !=null) {
                                // Page 1 means a new query or a pull-down, so the old results are
                                // replaced; any later page appends to them.
                                if (page == 1) {
                                    goodList.clear();
                                }
                                // A response with no list counts as an empty page.
                                if (response.getGoodsList() != null) {
                                    goodList.addAll(response.getGoodsList());
                                    goodadapter.notifyDataSetChanged();
                                    // onLoad receives this page's item count, not the list total.
                                    // A page of 10 items keeps pull-up enabled, while a page of 7
                                    // leaves pull-down only.
                                    onLoad(response.getGoodsList().size(),refreshLayout1);
                                } else {
                                    goodadapter.notifyDataSetChanged();
                                    onLoad(0, refreshLayout1);
                                }
                            }

                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        // Page 1 is never rolled back. A failed first page keeps the counter at 1
                        // and leaves the previous list on screen.
                        if (page > 1) {
                            pageNum = page - 1;
                        }
                        refreshLayout1.setRefreshing(false);
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }
    //获取店铺列表
    private void getShopData(String search, final int page) {
        // Same flow as getGoodDate, but for shops: it calls searchshops and uses shoplist,
        // shopadapter, refreshLayout2 and shopPageNum.
        showLoadingDialog();
        Http.http.createApi(MallApi.class)
                .searchshops(search,page)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<ShopListBean>() {
                    @Override
                    public void success(ShopListBean response) {
                        dismissLoadingDialog();
                        if (response != null) {
                            if (page == 1) {
                                shoplist.clear();
                            }
                            // A response without a shop list counts as an empty page, so onLoad
                            // gets 0 and pull-up is turned off.
                            if (response.getAgentInfo() != null) {
                                shoplist.addAll(response.getAgentInfo());
                                shopadapter.notifyDataSetChanged();
                                onLoad(response.getAgentInfo().size(),refreshLayout2);
                            } else {
                                shopadapter.notifyDataSetChanged();
                                onLoad(0, refreshLayout2);
                            }
                        }

                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        if (page > 1) {
                            shopPageNum = page - 1;
                        }
                        refreshLayout2.setRefreshing(false);
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));

    }
    /**
     * Ends a load for one refresh layout. It stops the spinner if it is running, then decides from
     * the page size whether more pages can be pulled. A null layout is ignored.
     */
    public void onLoad(int size,RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // Fewer than 10 items is taken as the last page. For example, 9 items allow only
            // pull-down (TOP), while 10 or more allow both directions.
            if (size < 10) {
                refreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
        }
    }
}
