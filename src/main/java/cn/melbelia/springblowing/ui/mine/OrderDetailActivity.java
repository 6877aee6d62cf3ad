/*
 * Shows the details of one order, identified by the orderSn string from the launching bundle, and
 * offers the actions that fit its status. init sets up the toolbar and two list adapters, then
 * getData fetches the order through OrderApi. On success, getData stores the reply in
 * orderDetailsBean and fitlData copies its fields into the injected views and switches the action
 * layouts by status. The click listeners set in initListener read orderDetailsBean when clicked,
 * so they rely on a load having succeeded. Confirming receipt, cancelling, and reminding delivery
 * each call the server and, on a non-null reply, run getData again so the screen is rebuilt from
 * the new server data.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.OrderApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.OrderBean;
import cn.melbelia.springblowing.bean.OrderDetailsBean;
import cn.melbelia.springblowing.dialog.HintDialog;
import cn.melbelia.springblowing.ui.mine.adapter.AfterSaleApplyAdapter;
import cn.melbelia.springblowing.ui.mine.adapter.OrderDetailChildAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.NListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {


    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.statusText)
    TextView statusText;
    @InjectView(R.id.afterSaleListView)
    NListView afterSaleListView;
    @InjectView(R.id.receiverName)
    TextView receiverName;
    @InjectView(R.id.receiverPhone)
    TextView receiverPhone;
    @InjectView(R.id.receiverAddress)
    TextView receiverAddress;
    @InjectView(R.id.haveReceiverLayout)
    LinearLayout haveReceiverLayout;
    @InjectView(R.id.goodlistView)
    NListView goodlistView;
    @InjectView(R.id.OverAndNoAfterSaleLayout)
    LinearLayout OverAndNoAfterSaleLayout;
    @InjectView(R.id.waitreceiverOrderLayout)
    LinearLayout waitreceiverOrderLayout;
    @InjectView(R.id.waitPJOrderLayout)
    LinearLayout waitPJOrderLayout;
    @InjectView(R.id.waitPayOrderLayout)
    LinearLayout waitPayOrderLayout;
    @InjectView(R.id.waitSendOrderLayout)
    LinearLayout waitSendOrderLayout;
    @InjectView(R.id.SeeEvaluateBtn)
    TextView SeeEvaluateBtn;
    @InjectView(R.id.afterSaleLayout)
    LinearLayout afterSaleLayout;
    @InjectView(R.id.kuaidiLayout)
    LinearLayout kuaidiLayout;
    @InjectView(R.id.imageLayout)
    LinearLayout imageLayout;
    @InjectView(R.id.afterSaleBtn)
    TextView afterSaleBtn;
    @InjectView(R.id.OrderSn)
    TextView OrderSn;
    @InjectView(R.id.remark)
    TextView remark;
    @InjectView(R.id.Texttotal)
    TextView Texttotal;
    @InjectView(R.id.kuaidiName)
    TextView kuaidiName;
    @InjectView(R.id.Textyunfei)
    TextView Textyunfei;
    @InjectView(R.id.jifendikou)
    TextView jifendikou;
    @InjectView(R.id.creatTime)
    TextView creatTime;
    @InjectView(R.id.payType)
    TextView payType;
    @InjectView(R.id.paySn)
    TextView paySn;
    @InjectView(R.id.BillMessage)
    TextView BillMessage;
    @InjectView(R.id.btnPay)
    TextView btnPay;
    @InjectView(R.id.seeEvaluate)
    TextView seeEvaluate;
    @InjectView(R.id.waitreceiverOrderBtn)
    TextView waitreceiverOrderBtn;
    @InjectView(R.id.afterSaleBtn2)
    TextView afterSaleBtn2;
    @InjectView(R.id.waitPJOrderBtn)
    TextView waitPJOrderBtn;
    @InjectView(R.id.cancelOrderBtn)
    TextView cancelOrderBtn;
    @InjectView(R.id.tiXingSeenBtn)
    TextView tiXingSeenBtn;
    /**
     * Adapter for goodlistView, built in init over orderChildItemBeanList; that list object must
     * be updated in place and never replaced, or the adapter would keep showing the old one.
     */
    private OrderDetailChildAdapter adapter;
    /**
     * Goods rows of the order; fitlData clears it and adds getDetailList() on each load.
     */
    private List<OrderBean.OrderListBean.OrderDetailBean> orderChildItemBeanList;
    /**
     * Order number read from the launching bundle under the key orderSn and sent to
     * getOrderDetail. It is distinct from the TextView field OrderSn.
     */
    private String orderSn;
    private AfterSaleApplyAdapter afterSaleApplyAdapter;
    /**
     * Image addresses shared by afterSaleApplyAdapter and the rows inflated into imageLayout; only
     * status 7 adds to it.
     */
    private List<String> afterSaleList;
    /**
     * Latest server reply, null until the first successful getData; fitlData and the click
     * listeners dereference it.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Holds the most recent confirmation dialog; each confirm-receipt or cancel click replaces it
     * with a new one.
     */
    private HintDialog hintDialog;


    @Override
    protected void onGetBundle(Bundle bundle) {
        // With a null bundle, orderSn stays null and is passed as is to getOrderDetail.
        if (bundle != null) {
            orderSn = bundle.getString("orderSn");
        }
    }

    @Override
    protected int getViewId() {
        // This layout must contain every id bound by the injector, or injection fails.
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "订单详情");
        orderChildItemBeanList = new ArrayList<>();
        afterSaleList = new ArrayList<>();
        // Both adapters receive their lists before getData runs, so fitlData only has to change
        // the lists' contents and notify.
        adapter = new OrderDetailChildAdapter(context, orderChildItemBeanList);
        goodlistView.setAdapter(adapter);
        afterSaleApplyAdapter = new AfterSaleApplyAdapter(context, afterSaleList);
        afterSaleListView.setAdapter(afterSaleApplyAdapter);
        getData();
    }

    /**
     * Shows the loading dialog and requests the order with the shared session and orderSn. The
     * dialog is dismissed in both callbacks. This method is also the refresh path after each order
     * action succeeds.
     */
    private void getData() {
        showLoadingDialog();
        Http.http.createApi(OrderApi.class)
                .getOrderDetail(Http.user_session, orderSn)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<OrderDetailsBean>() {
                    @Override
                    public void success(OrderDetailsBean response) {
                        dismissLoadingDialog();
                        orderDetailsBean = response;
                        fitlData();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    /**
     * Requires orderDetailsBean and its getOrderList() to be non-null. It fills the text views
     * first, then refills the goods list, then applies the status switch.
     */
    private void fitlData() {
        OrderSn.setText(orderDetailsBean.getOrderList().getOrder_sn());
        remark.setText(orderDetailsBean.getOrderList().getPay_remark());
        Texttotal.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(orderDetailsBean.getOrderList().getTotal())));
        kuaidiName.setText("运费：" + orderDetailsBean.getOrderList().getExpress());
        Textyunfei.setText("￥" + orderDetailsBean.getOrderList().getCarriage());
        jifendikou.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(orderDetailsBean.getOrderList().getIntegral_money())));

        // pay_time is a numeric timestamp string, or null or empty for an order not paid yet, which
        // shows no time.
        creatTime.setText(CheckUtil.isNull(orderDetailsBean.getOrderList().getPay_time()) ? ""
                : DateUtil.parseToyyyymmddhhmm(Long.parseLong(orderDetailsBean.getOrderList().getPay_time())));
        // Invoice text that CheckUtil.isNull treats as empty is replaced by the fixed no-invoice
        // label.
        if (!CheckUtil.isNull(orderDetailsBean.getOrderList().getInvoice_info())) {
            BillMessage.setText(orderDetailsBean.getOrderList().getInvoice_info());
        } else {
            BillMessage.setText("无发票信息");
        }
        receiverName.setText(orderDetailsBean.getOrderList().getConsignee());
        receiverPhone.setText(orderDetailsBean.getOrderList().getTelephone());
        // Province, city and county are joined with no separator, and the street address goes on a
        // second line; for example, parts A, B and C with street D give "ABC\nD".
        receiverAddress.setText(orderDetailsBean.getOrderList().getProvince() +
                orderDetailsBean.getOrderList().getCity() +
                orderDetailsBean.getOrderList().getCounty()
                + "\n" + orderDetailsBean.getOrderList().getAddress());

        // pay_type 1 and 2 each pick their own label; every other value, including 0, falls to the
        // third label.
        if (orderDetailsBean.getOrderList().getPay_type() == 1) {
            payType.setText(" 微信支付：支付宝支付");
        } else if (orderDetailsBean.getOrderList().getPay_type() == 2) {
            payType.setText(" 微信支付：微信支付");
        } else {
            payType.setText(" 微信支付：银联支付");
        }
        paySn.setText(orderDetailsBean.getOrderList().getPay_sn());
        // The amount to pay is total plus carriage minus integral_money, rounded by to2Double and
        // then formatted by to2Decimal. For example, total 100, carriage 10 and integral money 5
        // give 105 before formatting.
        btnPay.setText("￥" + StringUtil.to2Decimal(StringUtil.to2Double(orderDetailsBean.getOrderList().getTotal() + orderDetailsBean.getOrderList().getCarriage() - orderDetailsBean.getOrderList().getIntegral_money())));
        // clear then addAll keeps the list object the adapter holds, and notifyDataSetChanged
        // makes goodlistView redraw from it.
        orderChildItemBeanList.clear();
        orderChildItemBeanList.addAll(orderDetailsBean.getDetailList());
        adapter.notifyDataSetChanged();
        // The action layouts of every status are hidden first, then the current status switches
        // its own to VISIBLE or hides the courier layout. A status outside 1 to 7 shows none, and
        // statusText keeps its layout default.
        waitPayOrderLayout.setVisibility(View.GONE);
        waitSendOrderLayout.setVisibility(View.GONE);
        waitreceiverOrderLayout.setVisibility(View.GONE);
        waitPJOrderLayout.setVisibility(View.GONE);
        OverAndNoAfterSaleLayout.setVisibility(View.GONE);
        SeeEvaluateBtn.setVisibility(View.GONE);
        afterSaleLayout.setVisibility(View.GONE);
        switch (orderDetailsBean.getOrderList().getStatus()) {
            case 1:
                statusText.setText("待付款");
                waitPayOrderLayout.setVisibility(View.VISIBLE);
                // kuaidiLayout is only ever hidden in this method, by statuses 1 and 2; no branch
                // makes it visible again.
                kuaidiLayout.setVisibility(View.GONE);
                break;
            case 2:
                statusText.setText("待发货");
                kuaidiLayout.setVisibility(View.GONE);
                waitSendOrderLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                statusText.setText("待收货");
                waitreceiverOrderLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                statusText.setText("待评价");
                waitPJOrderLayout.setVisibility(View.VISIBLE);
                getLogistics();
                break;
            case 5:
                statusText.setText("已完成");
                OverAndNoAfterSaleLayout.setVisibility(View.VISIBLE);
                getLogistics();
                break;
            case 6:
                statusText.setText("已取消");
                break;
            case 7:
                statusText.setText("已完成");
                SeeEvaluateBtn.setVisibility(View.VISIBLE);
                afterSaleLayout.setVisibility(View.VISIBLE);
                // Status 7 appends four image addresses to afterSaleList and notifies
                // afterSaleApplyAdapter. It then inflates one item_after_image row per address
                // into imageLayout, loading each picture through GlideUtil.
                afterSaleList.add("http://p0.so.qhimgs1.com/sdr/720_1080_/t01de2a736bf4365f2c.jpg");
                afterSaleList.add("http://p2.so.qhimgs1.com/sdr/720_1080_/t01998e8b0845d38d52.jpg");
                afterSaleList.add("http://p0.so.qhimgs1.com/sdr/720_1080_/t01de2a736bf4365f2c.jpg");
                afterSaleList.add("http://p2.so.qhimgs1.com/sdr/720_1080_/t01998e8b0845d38d52.jpg");
                afterSaleApplyAdapter.notifyDataSetChanged();
                for (String s : afterSaleList) {
                    // Inflating with a null parent means the row's root layout parameters from XML
                    // are not applied when it is added to imageLayout.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_after_image, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.image);
                    GlideUtil.loadPicture(s, imageView);
                    imageLayout.addView(view);
                }
                getLogistics();
                break;
        }
    }

    private void getLogistics() {
    }


    /**
     * Each listener reads orderDetailsBean only when clicked, so every button requires an order to
     * have been loaded by getData first.
     */
    @Override
    protected void initListener() {
        // afterSaleBtn2 and afterSaleBtn start AfterSaleActivity with the same four extras: order
        // id, order number, add time and the goods list.
        afterSaleBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OrderId", orderDetailsBean.getOrderList().getId());
                bundle.putString("OrderSn", orderDetailsBean.getOrderList().getOrder_sn());
                bundle.putString("OrderTime", orderDetailsBean.getOrderList().getAdd_time());
                // The cast requires the list from getDetailList to be Serializable at runtime;
                // otherwise the click throws ClassCastException.
                bundle.putSerializable("GOODLIST", (Serializable) orderDetailsBean.getDetailList());
                startActivity(bundle, AfterSaleActivity.class);
            }
        });
        afterSaleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OrderId", orderDetailsBean.getOrderList().getId());
                bundle.putString("OrderSn", orderDetailsBean.getOrderList().getOrder_sn());
                bundle.putString("OrderTime", orderDetailsBean.getOrderList().getAdd_time());
                bundle.putSerializable("GOODLIST", (Serializable) orderDetailsBean.getDetailList());
                startActivity(bundle, AfterSaleActivity.class);
            }
        });
        // seeEvaluate and waitPJOrderBtn both open GoodEvluatListActivity for a result under
        // request code 1001, passing the goods, the agent id and the order number.
        seeEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("GOODLIST", (Serializable) orderDetailsBean.getDetailList());
                bundle.putInt("AgentId", orderDetailsBean.getOrderList().getAgent_id());
                bundle.putString("OrderSn", orderDetailsBean.getOrderList().getOrder_sn());
                startForResult(bundle, 1001, GoodEvluatListActivity.class);
            }
        });
        waitreceiverOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only callback() acts, by sending receiverOrder for this order; cancle() is
                // empty, so dismissing that way leaves the order unchanged.
                hintDialog = new HintDialog(context, "请确认您已收到货物，否则可能导致财物两空。",
                        new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        receiverOrder(orderDetailsBean.getOrderList().getOrder_sn());

                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }
        });
        waitPJOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("GOODLIST", (Serializable) orderDetailsBean.getDetailList());
                bundle.putInt("AgentId", orderDetailsBean.getOrderList().getAgent_id());
                bundle.putString("OrderSn", orderDetailsBean.getOrderList().getOrder_sn());
                startForResult(bundle, 1001, GoodEvluatListActivity.class);
            }
        });
        cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog = new HintDialog(context, "您确认取消该订单吗？",
                        new String[]{"取消", "确定"});
                // callback() sends cancelOrder with the order number read when the dialog is
                // answered, not when it was opened.
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        cancelOrder(orderDetailsBean.getOrderList().getOrder_sn());
                    }

                    @Override
                    public void cancle() {
                    }
                });
                hintDialog.show();
            }
        });
        tiXingSeenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery is reminded straight away, with no confirmation dialog.
                remindDeliveryOrder(orderDetailsBean.getOrderList().getOrder_sn());
            }
        });
    }

    /**
     * The parameter OrderSn shadows the TextView field of the same name, so inside this method and
     * the two below it is the order number string.
     */
    private void remindDeliveryOrder(String OrderSn) {
        context.showLoadingDialog();
        Http.http.createApi(OrderApi.class)
                .remindDeliveryOrder(Http.user_session, OrderSn)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        context.dismissLoadingDialog();
                        // A null reply closes the dialog but shows nothing and does not reload. A
                        // non-null reply shows the message and calls getData, which fetches the
                        // order again and re-runs fitlData.
                        if (response != null) {
                            context.showMessage("成功提醒");
                            getData();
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
     * Uses the same request and reply handling as remindDeliveryOrder, against cancelOrder. After
     * a success, the reload shows whatever status the server now returns.
     */
    private void cancelOrder(String OrderSn) {
        context.showLoadingDialog();
        Http.http.createApi(OrderApi.class)
                .cancelOrder(Http.user_session, OrderSn)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        context.dismissLoadingDialog();
                        if (response != null) {
                            context.showMessage("取消成功");
                            getData();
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
     * Called only from the receipt confirmation dialog. On a non-null reply it shows a thank-you
     * message and reloads the order.
     */
    private void receiverOrder(String OrderSn) {
        context.showLoadingDialog();
        Http.http.createApi(OrderApi.class)
                .receivedOrder(Http.user_session, OrderSn)
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        context.dismissLoadingDialog();
                        if (response != null) {
                            context.showMessage("谢谢衣食父母，求给商品个好评吧");
                            getData();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject finds each id in the activity's current view hierarchy, so it has to
        // run after the layout from getViewId is set as content. It fills every @InjectView field
        // through OrderDetailActivity$$ViewInjector.
        ButterKnife.inject(this);
    }
}
