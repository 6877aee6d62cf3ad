/*
 * Shows the user's points balance and a paged list of point records. The balance comes from the
 * "point" extra and the records are fetched from MineApi. A pull-down loads page 1 again, a
 * pull-up asks for the next page, and onLoad turns pull-up off whenever a page comes back short.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.MyIntegerBean;
import cn.melbelia.springblowing.ui.mine.adapter.MyIntegerAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class MyIntegerActivity extends BaseActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.integerNum)
    TextView integerNum;
    @InjectView(R.id.duihuan)
    ImageView duihuan;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    /**
     * Current page; pull-down sets it back to 1 and pull-up increments it before the fetch.
     */
    private int pageNum = 1;
    private MyIntegerAdapter adapter;
    private List<MyIntegerBean.ListBean> integerList;
    /**
     * Points text passed in by the caller and shown as given; it is not fetched here.
     */
    private String point;

    @Override
    protected void onGetBundle(Bundle bundle) {
        point = bundle.getString("point");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_myinteger;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "我的积分");
        integerList = new ArrayList<>();
        adapter = new MyIntegerAdapter(context, integerList);
        listView.setAdapter(adapter);
        // Shows "0" when CheckUtil.isNull reports that no points string was passed.
        if (!CheckUtil.isNull(point)) {
            integerNum.setText(point);
        } else {
            integerNum.setText("0");
        }

        getData(pageNum);
    }

    @Override
    protected void initListener() {
        // The exchange image opens IntegerShoppingMallActivity without any extras.
        duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, IntegerShoppingMallActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                MyIntegerActivity.this.pageNum = 1;
                getData(pageNum);
            }

            @Override
            public void onPullUpToRefresh() {
                MyIntegerActivity.this.pageNum++;
                getData(pageNum);
            }
        });
    }

    /**
     * Page 1 clears the list before appending, so a refresh replaces the rows while later pages
     * add to them.
     */
    private void getData(final int page) {
        showLoadingDialog();
        Http.http.createApi(MineApi.class).getMyInteger(Http.user_session, page).compose(context.<MyIntegerBean>bindToLifecycle()).compose(context.<MyIntegerBean>applySchedulers())
                .subscribe(context.<MyIntegerBean>newSubscriber(new CallBack<MyIntegerBean>() {
                    @Override
                    public void success(MyIntegerBean response) {
                        dismissLoadingDialog();
                        if (page == 1) {
                            integerList.clear();
                        }
                        // The list from the response is added without a null check.
                        integerList.addAll(response.getList());
                        adapter.notifyDataSetChanged();
                        onLoad(response.getList().size());
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        onLoad(-1);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    /**
     * Stops the refresh spinner and sets the allowed pull directions from the page size: 10 or
     * more items (for example 10) permits both directions, fewer (for example 7) allows only
     * pull-down, and the failure value -1 also counts as fewer.
     */
    public void onLoad(int size) {
        if (refreshLayout != null) {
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
