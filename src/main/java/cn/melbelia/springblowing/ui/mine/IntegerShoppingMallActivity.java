/*
 * Lists points-mall goods page by page. Each fetched page from MineApi goes into goodList, which
 * the grid adapter shares, so changing the list and then calling notifyDataSetChanged redraws the
 * grid. Pulling down reloads page 1 and replaces the list, while pulling up requests the next page
 * and appends it. onLoad stops the refresh indicator and keeps pull-up available only after a page
 * of at least 10 items. Tapping a goods item opens IntegerGoodDetailActivity with that item's id,
 * and the right button opens RecordConvertActivity.
 */
package cn.melbelia.springblowing.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.IntegerGoodsBean;
import cn.melbelia.springblowing.ui.mine.adapter.IntegerShoppingMallAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商城
 */
public class IntegerShoppingMallActivity extends BaseActivity {


    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.gridview)
    GridView gridview;
    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    private IntegerShoppingMallAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<IntegerGoodsBean.GoodsListBean> goodList;
    private IntegerGoodsBean goodsBean;
    /**
     * Page last requested, starting at 1; both refresh handlers change it before calling getData.
     */
    private int pageNum = 1;


    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shoppingmall;
    }

    @Override
    protected void init() {
        // Turns the toolbar's right button into a visible white text button on a transparent
        // background, labelled "兑换记录".
        rightBtn.setText("兑换记录");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setTextColor(Color.WHITE);
        rightBtn.setBackgroundColor(Color.TRANSPARENT);


        setToolbar(titleToolbar, "积分商城");
        // The list and the adapter are created before the first getData call, because its success
        // callback writes into goodList.
        goodList = new ArrayList<>();
        adapter = new IntegerShoppingMallAdapter(context, goodList);
        gridview.setAdapter(adapter);

        getData(pageNum);
    }


    private void getData(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("session_id", Http.user_session);
        showLoadingDialog();
        Http.http.createApi(MineApi.class)
                .getIntegerGoods(map)
                .compose(context.<IntegerGoodsBean>bindToLifecycle())
                .compose(context.<IntegerGoodsBean>applySchedulers())
                .subscribe(context.<IntegerGoodsBean>newSubscriber(new CallBack<IntegerGoodsBean>() {
                    @Override
                    public void success(IntegerGoodsBean response) {
                        dismissLoadingDialog();
                        // Only page 1 clears the list, so a refresh replaces the goods while pages
                        // 2 and up are appended; for example, page 2 with 10 items grows a 10-item
                        // list to 20.
                        if (page == 1) {
                            goodList.clear();
                        }
                        goodList.addAll(response.getGoodsList());
                        adapter.notifyDataSetChanged();
                        // The count of the received page decides whether more pages can be loaded:
                        // 10 items keeps pull-up, 7 removes it.
                        onLoad(response.getGoodsList().size());
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                        // -1 is below the threshold of 10, so after a failure only pull-down stays
                        // available.
                        onLoad(-1);
                    }
                }));
    }

    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, RecordConvertActivity.class);
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes goodList directly, which matches the grid because the
                // adapter draws from this same list.
                bundle.putInt("pid", goodList.get(position).getId());
                startActivity(bundle, IntegerGoodDetailActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNum = 1;
                getData(pageNum);
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number is advanced before the request is made.
                pageNum += 1;
                getData(pageNum);
            }
        });

    }


    /**
     * 列表加载完毕
     */
    public void onLoad(int pageSize) {
        // Does nothing at all when refreshLayout is null.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // A page with fewer than 10 items is taken as the last page, so the direction drops
            // from BOTH to TOP.
            if (pageSize < 10) {
                refreshLayout.setDirection(RefreshLayoutDirection.TOP);

            } else {
                refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
        }
    }


}
