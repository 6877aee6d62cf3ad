/*
 * Lists the user's orders for one tab, with a status filter chosen by the "type" argument from
 * getInstance. Rows can start payment, confirm receipt, cancel an order or leave a review. After a
 * successful cancel, a successful receipt or a returned review, the inherited page counter goes
 * back to 1 and the list is reloaded. getAdapter creates orderList and the adapter, and
 * initListener then attaches the row callbacks to that adapter.
 */
package cn.melbelia.springblowing.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melbelia.springblowing.api.OrderApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.OrderBean;
import cn.melbelia.springblowing.dialog.HintDialog;
import cn.melbelia.springblowing.ui.cart.PayOrderActivity;
import cn.melbelia.springblowing.ui.mine.adapter.OrderAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.widget.RecycleViewDivider;

import com.library.activity.BasicListFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.Dp2PxUtil;
import com.library.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BasicListFragment {
    private OrderAdapter adapter;
    private List<OrderBean.OrderListBean> orderList;
    /**
     * Holds the most recent confirmation dialog; each confirm or cancel tap replaces it.
     */
    private HintDialog hintDialog;

    @Override
    public void loadData(int page) {
        getData(page);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        listView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL,
                Dp2PxUtil.dip2px(context, 10), Color.parseColor("#f9f9f9")));
        // The list and adapter are created here, and the callbacks and initListener rely on them
        // existing.
        orderList = new ArrayList<>();
        adapter = new OrderAdapter(context, orderList);
        return adapter;
    }

    private void getData(final int page) {
        context.showLoadingDialog();
        // Maps the tab type to the server's status filter: 1 is "not_pay", 2 "not_express", 3
        // "not_received", 4 "not_comment"; 0 and any other value send an empty filter, meaning all
        // orders.
        String orderType = "";
        switch (getArguments().getInt("type")) {
            case 0:
                orderType = "";
                break;
            case 1:
                orderType = "not_pay";
                break;
            case 2:
                orderType = "not_express";
                break;
            case 3:
                orderType = "not_received";
                break;
            case 4:
                orderType = "not_comment";
                break;
        }
        Http.http.createApi(OrderApi.class).getOrderList(Http.user_session, orderType, page).
                compose(context.<OrderBean>bindToLifecycle()).compose(context.<OrderBean>applySchedulers())
                .subscribe(context.<OrderBean>newSubscriber(new CallBack<OrderBean>() {
                    @Override
                    public void success(OrderBean response) {
                        context.dismissLoadingDialog();
                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1) {
                            orderList.clear();
                        }
                        // The response list is appended without a null check.
                        orderList.addAll(response.getOrderList());
                        adapter.notifyDataSetChanged();
                        onLoad();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        context.dismissLoadingDialog();
                        showMessage(errorMessage);
                        // onLoad runs on failure as well, so the list's refresh state ends either
                        // way.
                        onLoad();
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClick(new OrderAdapter.onItemClick() {
            @Override
            public void onItemPayClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("OrderSn", orderList.get(position).getOrder_sn());
                bundle.putString("Total", "￥" + StringUtil.to2Decimal(StringUtil.toDouble(orderList.get(position).getTotal())));
                startActivity(bundle, PayOrderActivity.class);
            }

            @Override
            public void onItemReceiverOrder(final int position) {
                // Asks for confirmation before receipt is marked; only the confirm button sends
                // the request, and cancle does nothing.
                hintDialog = new HintDialog(context, "请确认您已收到货物，否则可能导致财物两空。", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // The position captured when the row was tapped is used to look up the
                        // order at confirm time.
                        receiverOrder(orderList.get(position).getOrder_sn());
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }

            @Override
            public void onItemCanCelOrder(final int position) {
                // The cancel request is sent only when the user confirms; dismissing the dialog
                // changes nothing.
                hintDialog = new HintDialog(context, "您确认取消该订单吗？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        cancelOrder(orderList.get(position).getOrder_sn());
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }

            @Override
            public void onItemCommentOrder(int position) {
                Bundle bundle = new Bundle();
                // The order's detail list is cast to Serializable to go into the bundle, along
                // with the agent id and the order number.
                bundle.putSerializable("GOODLIST", (Serializable) orderList.get(position).getOrderDetail());
                bundle.putInt("AgentId", orderList.get(position).getAgent_id());
                bundle.putString("OrderSn", orderList.get(position).getOrder_sn());
                // Request code 1001 ties this launch to the reload in onActivityResult.
                startForResult(bundle, 1001, GoodEvluatListActivity.class);
            }
        });
    }

    private void cancelOrder(String OrderSn) {
        context.showLoadingDialog();
        Http.http.createApi(OrderApi.class).cancelOrder(Http.user_session, OrderSn)
                .compose(context.<CodeBean>bindToLifecycle()).compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        context.dismissLoadingDialog();
                        // A null body is treated as no success, so no message is shown and the
                        // list is not reloaded.
                        if (response != null) {
                            context.showMessage("取消成功");
                            // Sets the inherited page counter to 1 so that later paging continues
                            // from the reloaded first page.
                            page = 1;
                            getData(page);
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        context.dismissLoadingDialog();
                        context.showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    private void receiverOrder(String OrderSn) {
        context.showLoadingDialog();
        Http.http.createApi(OrderApi.class).receivedOrder(Http.user_session, OrderSn)
                .compose(context.<CodeBean>bindToLifecycle()).compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        context.dismissLoadingDialog();
                        // Same rule as cancelOrder: only a non-null body shows the thank-you
                        // message and reloads page 1.
                        if (response != null) {
                            context.showMessage("谢谢衣食父母，求给商品个好评吧");
                            page = 1;
                            getData(page);
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        context.dismissLoadingDialog();
                        context.showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    /**
     * Stores the type, which getData reads to pick the status filter, and the title in the
     * fragment's arguments.
     */
    public static OrderFragment getInstance(int type, String title) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("title", title);
        OrderFragment myOrderFragment = new OrderFragment();
        myOrderFragment.setArguments(b);
        return myOrderFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the review screen started with code 1001 returns RESULT_OK; a
        // cancelled review keeps the current list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            page = 1;
            getData(page);
        }
    }
}
