/*
 * Shows a paged list of the user's conversion records. The base list activity asks once for an
 * adapter, and this activity builds that adapter around a list it fills from
 * OrderApi.getRecordConvert. Each request sends the session and a page number. Page 1 replaces the
 * list's contents and later pages append to it. onLoad is told how many rows arrived, or -1 when
 * the request fails.
 */
package cn.melbelia.springblowing.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melbelia.springblowing.api.OrderApi;
import cn.melbelia.springblowing.bean.RecordConvertBean;
import cn.melbelia.springblowing.ui.mine.adapter.RecordConvertAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.widget.RecycleViewDivider;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.Dp2PxUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordConvertActivity extends BasicListActivity {

    /**
     * Passed to the adapter when the adapter is created; later loads clear and append to this same
     * list rather than assigning a new one.
     */
    private List<RecordConvertBean.OrderBean> recordList;
    public RecordConvertAdapter adapter;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void loadData(int page) {
        getData(page);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Puts a 10 dp light grey divider between rows of the vertical list; the list and adapter
        // are also created inside getAdapter.
        listView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.VERTICAL,
                Dp2PxUtil.dip2px(context, 10), Color.parseColor("#f9f9f9")
        ));
        recordList = new ArrayList<>();
        adapter = new RecordConvertAdapter(context, recordList);
        // Starts the first load as soon as the adapter exists, using the inherited page value.
        getData(page);
        return adapter;
    }


    private void getData(final int page) {
        showLoadingDialog();
        Http.http.createApi(OrderApi.class)
                .getRecordConvert(Http.user_session, page)
                .compose(context.<RecordConvertBean>bindToLifecycle())
                .compose(context.<RecordConvertBean>applySchedulers())
                .subscribe(context.<RecordConvertBean>newSubscriber(new CallBack<RecordConvertBean>() {
                    @Override
                    public void success(RecordConvertBean response) {
                        dismissLoadingDialog();
                        // Page 1 counts as a fresh load, so old rows are dropped first: page 1
                        // with 5 rows leaves 5, then page 2 with 5 more leaves 10.
                        if (page == 1) {
                            recordList.clear();
                        }
                        // A null response skips both the append and onLoad, but the adapter is
                        // still notified.
                        if (response != null) {
                            recordList.addAll(response.getOrderList());
                            onLoad(response.getOrderList().size());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(String errorMessage, int code) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        // -1 tells the list base that this load failed; the error code is also
                        // handed to LoginOututils.showToast.
                        onLoad(-1);
                        LoginOututils.showToast(context,code);
                    }
                }));
    }
}
