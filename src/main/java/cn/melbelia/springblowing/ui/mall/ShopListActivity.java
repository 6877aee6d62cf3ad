/*
 * Lists the shops of one category in the base list screen's RecyclerView. getAdapter sets the
 * toolbar and the divider, creates the list and adapter, and starts the first fetch. loadData
 * fetches again. Each fetch replaces the whole list and reports the new size through onLoad.
 */
package cn.melbelia.springblowing.ui.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.bean.ShopListBean;
import cn.melbelia.springblowing.ui.mall.adapter.HotShopAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.widget.RecycleViewDivider;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.utils.Dp2PxUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BasicListActivity {
    private String Cateid;
    private HotShopAdapter adapter;
    private List<ShopListBean.AgentInfoBean> shoplist;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The key is "Cateid" with a lower-case i, not the "CateId" key that ShopDetailActivity
        // reads. Cateid goes to both the request and the adapter.
        Cateid = bundle.getString("Cateid");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void loadData(int page) {
        // page is not sent, so every call reloads the same full list for Cateid.
        getData();
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        setToolbar(titleToll, "热门店铺");
        // Dividers are 2dp thick, converted to pixels, in the color #f9f9f9.
        listView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.VERTICAL, Dp2PxUtil.dip2px(context, 2f), Color.parseColor("#f9f9f9")));
        shoplist = new ArrayList<>();
        adapter = new HotShopAdapter(context, shoplist, Cateid);
        getData();
        return adapter;
    }

    private void getData() {
        showLoadingDialog();
        Http.http.createApi(MallApi.class)
                .getShopList(Cateid)
                .compose(context.<JsonResult<ShopListBean>>bindToLifecycle())
                .compose(context.<JsonResult<ShopListBean>>applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<ShopListBean>() {
                    @Override
                    public void success(ShopListBean response) {
                        dismissLoadingDialog();
                        // A null response or a null agent list still dismisses the dialog, but the
                        // list and onLoad are left untouched. On success the list is cleared and
                        // refilled in place, so the adapter built with it sees the new rows.
                        // onLoad gets the count, so 8 shops give onLoad(8).
                        if (response != null && response.getAgentInfo() != null) {
                            shoplist.clear();
                            shoplist.addAll(response.getAgentInfo());
                            adapter.notifyDataSetChanged();
                            onLoad(response.getAgentInfo().size());
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));

    }
}
