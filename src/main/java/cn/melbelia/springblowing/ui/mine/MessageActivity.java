/*
 * Shows the user's system messages in the RecyclerView list supplied by BasicListActivity.
 * getAdapter adds a 10dp divider, builds the adapter over messageList and starts the first request
 * using the base class's page field. Later page requests come through loadData, which forwards to
 * getData. A response whose systemData is null adds no rows and reports 0 items to onLoad.
 */
package cn.melbelia.springblowing.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.MessageBean;
import cn.melbelia.springblowing.ui.mine.adapter.MessageAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.widget.RecycleViewDivider;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.Dp2PxUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BasicListActivity {

    /**
     * Shared with the adapter by reference, so the list is updated in place and the adapter is
     * then notified.
     */
    private List<MessageBean.SystemDataBean> messageList;
    public MessageAdapter adapter;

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
        // Adds a vertical divider 10dp thick, converted to pixels, in colour #f9f9f9 between the
        // message rows.
        listView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL,
                Dp2PxUtil.dip2px(context,10),
                Color.parseColor("#f9f9f9")));

        messageList = new ArrayList<>();
        adapter=new MessageAdapter(messageList);

        // Creating the adapter also fires the first load, so messageList must already exist before
        // this call.
        getData(page);
        return adapter;
    }

    /**
     * 请求数据
     */
    private void getData(final int page) {
        // The dialog opened here is dismissed in both callbacks.
        showLoadingDialog();

        Http.http.createApi(MineApi.class)
                .getMessageList(Http.user_session,page)
                .compose(context.<MessageBean>bindToLifecycle())
                .compose(context.<MessageBean>applySchedulers())
                .subscribe(context.<MessageBean>newSubscriber(new CallBack<MessageBean>() {
                    @Override
                    public void success(MessageBean response) {
                        dismissLoadingDialog();
                        // Page 1 replaces the list; any later page is appended.
                        if(page==1){
                            messageList.clear();
                        }
                        // A null systemData adds nothing and counts as 0 items for onLoad.
                        if(response.getSystemData()!=null){
                            messageList.addAll(response.getSystemData());
                        }
                        adapter.notifyDataSetChanged();
                        onLoad(response.getSystemData() != null ? response.getSystemData().size() : 0);
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        // Passing -1 tells onLoad that no items arrived; the error text and the
                        // status toast are shown as well.
                        onLoad(-1);
                        LoginOututils.showToast(context,status);
                    }
                }));

    }
}
