/*
 * Screen showing the user's favourite products in a paged grid, with an edit mode for removing
 * several at once. getData fetches one page with the session token, clearing goodList on page 1
 * and appending otherwise, then hands the page size to onLoad, which turns pull-up loading off
 * when a page is short. The toolbar button toggles edit mode on the adapter. In that mode grid
 * clicks tick items, and the delete button sends the ticked ids as one comma-separated string to
 * delectCollect, which reloads from page 1 on success. Outside edit mode a click opens
 * ProductDetailsActivity for the product.
 */
package cn.melbelia.springblowing.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.MyCollectBean;
import cn.melbelia.springblowing.dialog.HintDialog;
import cn.melbelia.springblowing.ui.mall.ProductDetailsActivity;
import cn.melbelia.springblowing.ui.mine.adapter.MyCollectAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {
    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.gridview)
    GridView gridview;
    @InjectView(R.id.deleteBtn)
    Button deleteBtn;
    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    private MyCollectAdapter adapter;
    private List<MyCollectBean.GoodsListBean> goodList;
    /**
     * Page number of the latest request, starting at 1; pull-down resets it and pull-up increments
     * it before each fetch.
     */
    private int page=1;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mycollect;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "我的收藏");
        rightBtn.setText("编辑");
        rightBtn.setTextColor(Color.WHITE);
        rightBtn.setBackgroundColor(Color.TRANSPARENT);
        rightBtn.setVisibility(View.VISIBLE);
        goodList = new ArrayList<>();
        adapter = new MyCollectAdapter(context, goodList);
        gridview.setAdapter(adapter);
        getData(page);
    }

    /**
     * The page parameter shadows the field, so the success callback tests the page this call asked
     * for even if the field changed while the request was in flight.
     */
    private void getData(final int page) {
        showLoadingDialog();
        Http.http.createApi(MineApi.class).getMyCollect(Http.user_session,page,1)
                .compose(context.<MyCollectBean>bindToLifecycle())
                .compose(context.<MyCollectBean>applySchedulers())
                .subscribe(context.<MyCollectBean>newSubscriber(new CallBack<MyCollectBean>() {
                    @Override
                    public void success(MyCollectBean response) {
                            dismissLoadingDialog();
                        // Page 1 replaces the list and later pages append: loading page 1 and then
                        // page 2 with 10 items each leaves 20 rows.
                        if (page==1){
                            goodList.clear();
                        }
                        if (response.getGoodsList()!=null){
                            goodList.addAll(response.getGoodsList());
                        }
                        adapter.notifyDataSetChanged();
                        // A missing goods list counts as 0 items, which onLoad treats as the last
                        // page.
                        onLoad(response.getGoodsList() != null ? response.getGoodsList().size() : 0);
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                        // Failure passes -1, which also falls below the threshold, so only
                        // pull-down stays enabled after an error.
                        onLoad(-1);
                    }
                }));
    }

    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode is read from the button's current label rather than from a flag, so
                // the label must be switched in step with adapter.isEdit, as both branches do.
                if (rightBtn.getText().toString().equals("编辑")) {
                    rightBtn.setText("完成");
                    deleteBtn.setVisibility(View.VISIBLE);
                    adapter.isEdit = true;
                } else {
                    deleteBtn.setVisibility(View.GONE);
                    rightBtn.setText("编辑");
                    adapter.isEdit = false;
                }

                adapter.notifyDataSetChanged();
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a click flips the item's checked flag instead of navigating;
                // otherwise the product id goes to the details screen under "goodId".
                if (adapter.isEdit) {
                    goodList.get(position).setChecked(!goodList.get(position).isChecked());
                    adapter.notifyDataSetChanged();
                } else {
                    Bundle bundle=new Bundle();
                    bundle.putInt("goodId",goodList.get(position).getId());
                    startActivity(bundle,ProductDetailsActivity.class);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down always restarts at page 1, which also makes getData clear the existing
                // rows.
                page = 1;
                getData(page);
            }

            @Override
            public void onPullUpToRefresh() {
                page++;
                getData(page);
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects ticked ids with a comma after each: ids 5 and 9 give "5,9,", and the
                // confirm callback trims the last character to send "5,9".
                final StringBuffer buffer = new StringBuffer();
                for (MyCollectBean.GoodsListBean bean : goodList) {
                    if (bean.isChecked()) {
                        buffer.append(bean.getId()).append(",");
                    }
                }
                // The dialog opens even when nothing is ticked; the length check in the callback
                // then skips the request.
                HintDialog hintDialog = new HintDialog(context, "您确定取消该收藏吗？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // nothing selected
                        if (buffer.length() == 0) {
                            return;
                        }
                        delectCollect(buffer.toString().substring(0,buffer.toString().length()-1));
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }
        });
    }

    /**
     * ids is the comma-separated list built by the delete button; after a successful delete the
     * grid is reloaded from page 1 instead of removing items locally, and a failure leaves it as
     * it was.
     */
    private void delectCollect(String ids) {
        showLoadingDialog();
        Http.http.createApi(MineApi.class).deleteMyCollect(Http.user_session,ids,1)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        showMessage("取消收藏成功");
                        page = 1;
                        getData(page);
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through MyCollectActivity$$ViewInjector; they are null
        // before this call.
        ButterKnife.inject(this);
    }

    /**
     * size is the item count of the latest page, or -1 on failure. Below 10 is treated as the last
     * page, so only pull-down stays enabled. For example, 7 items gives TOP and 10 gives BOTH.
     */
    public void onLoad(int size) {
        // Skips everything while refreshLayout is unbound.
        if (refreshLayout != null) {
            // Ends the pull indicator started by the gesture, whether the fetch succeeded or
            // failed.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (size < 10) {
                refreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
        }
    }
}
