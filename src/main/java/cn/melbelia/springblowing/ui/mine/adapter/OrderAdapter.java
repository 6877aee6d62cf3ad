/*
 * Shows orders in a recycler list, one card per OrderListBean. Each card has a nested list of its
 * goods, a status label, and the action buttons that fit that status. The context given to the
 * constructor must be a BaseActivity, because it opens OrderDetailActivity with the order number
 * when a card or one of its goods is tapped. The pay, cancel, confirm-receipt and comment buttons
 * pass the row position to the onItemClick listener set by the owner, and do nothing while no
 * listener is set.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.OrderBean;
import cn.melbelia.springblowing.ui.mine.OrderDetailActivity;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.widget.NListView;

import java.util.List;

/**
 * datas comes from MutiRecyclerAdapter and is the same list the click handlers index with the
 * holder's position.
 */
public class OrderAdapter extends MutiRecyclerAdapter<OrderBean.OrderListBean> {


    /**
     * Reassigned on every build, so it only refers to the goods adapter of the most recently bound
     * card; each card's NListView keeps its own.
     */
    private OrderChildAdapter adapter;
    /**
     * Stays null until setOnItemClick is called; every button handler checks it first.
     */
    private onItemClick onItemClick;
    private BaseActivity activity;

    /**
     * The cast throws ClassCastException when the context is not a BaseActivity, for example an
     * application context.
     */
    public OrderAdapter(Context context, List<OrderBean.OrderListBean> datas) {
        super(datas);
        activity = (BaseActivity) context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the list adds the view itself, while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw.
        return datas.size();
    }

    public OrderAdapter.onItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OrderAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * One holder is reused across many orders, so build must reset every view whose state depends
     * on the order.
     */
    class ViewHolder extends BaseViewHolder<OrderBean.OrderListBean> {
        @InjectView(R.id.listView)
        NListView listView;
        @InjectView(R.id.cancelOrderBtn)
        TextView cancelOrderBtn;
        @InjectView(R.id.payOrderBtn)
        TextView payOrderBtn;
        @InjectView(R.id.waitPayOrderLayout)
        LinearLayout waitPayOrderLayout;
        @InjectView(R.id.waitreceiverOrderBtn)
        TextView waitreceiverOrderBtn;
        @InjectView(R.id.waitPJOrderBtn)
        TextView waitPJOrderBtn;
        @InjectView(R.id.ToDoLayout)
        LinearLayout ToDoLayout;
        @InjectView(R.id.statusText)
        TextView statusText;
        @InjectView(R.id.OrderSn)
        TextView OrderSn;
        @InjectView(R.id.buyGoodNum)
        TextView buyGoodNum;
        @InjectView(R.id.AllAccount)
        TextView AllAccount;

        /**
         * Listeners are set once per holder. They look up the order by position at click time, so
         * they follow whatever order is bound when the tap happens.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //跳到订单详情
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order number goes under the key "orderSn"; RecordConvertAdapter uses
                    // "Order_sn" for its own detail screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", datas.get(getPosition()).getOrder_sn());
                    activity.startActivity(bundle, OrderDetailActivity.class);
                }
            });


            // Starting the payment is left to the listener, which gets only the adapter position.
            payOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemPayClick(getPosition());
                    }

                }
            });
            // Taps on a goods line inside the card open the same order detail as tapping the card.
            // The inner position is ignored in favour of the card's position.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", datas.get(getPosition()).getOrder_sn());
                    activity.startActivity(bundle, OrderDetailActivity.class);
                }
            });
            // Comment button, shown only for status 4.
            waitPJOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemCommentOrder(getPosition());
                    }
                }
            });
            // Confirm-receipt button, shown only for status 3.
            waitreceiverOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemReceiverOrder(getPosition());
                    }
                }
            });
            // Cancel button, part of waitPayOrderLayout, which is shown only for status 1.
            cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemCanCelOrder(getPosition());
                    }
                }
            });


        }

        /**
         * Fills one card. The order number, goods count, total and goods list are set before the
         * status switch picks which actions are visible.
         */
        @Override
        public void build(OrderBean.OrderListBean object, int position) {
            OrderSn.setText(object.getOrder_sn());
            // The count is the number of detail lines, not the sum of quantities; an order with 3
            // lines shows "共3商品".
            buyGoodNum.setText("共" + object.getOrderDetail().size() + "商品");
            AllAccount.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(object.getTotal())));
            // A fresh child adapter per bind gives a recycled card the new order's goods instead
            // of the previous ones.
            adapter = new OrderChildAdapter(activity, object.getOrderDetail());
            listView.setAdapter(adapter);
            switch (object.getStatus()) {
                // 1 is pending payment: only the pay/cancel group is visible.
                case 1://待支付
                    ToDoLayout.setVisibility(View.VISIBLE);
                    waitPayOrderLayout.setVisibility(View.VISIBLE);
                    waitreceiverOrderBtn.setVisibility(View.GONE);
                    waitPJOrderBtn.setVisibility(View.GONE);
                    statusText.setText("待付款");

                    break;
                // 2 is awaiting shipment, with no actions.
                case 2:
                    ToDoLayout.setVisibility(View.GONE);
                    statusText.setText("待发货");
                    break;
                // 3 is awaiting receipt: only the confirm-receipt button is visible.
                case 3:
                    ToDoLayout.setVisibility(View.VISIBLE);
                    waitPayOrderLayout.setVisibility(View.GONE);
                    waitreceiverOrderBtn.setVisibility(View.VISIBLE);
                    waitPJOrderBtn.setVisibility(View.GONE);
                    statusText.setText("待收货");
                    break;
                // 4 is awaiting review: only the comment button is visible.
                case 4:
                    ToDoLayout.setVisibility(View.VISIBLE);
                    waitPayOrderLayout.setVisibility(View.GONE);
                    waitreceiverOrderBtn.setVisibility(View.GONE);
                    waitPJOrderBtn.setVisibility(View.VISIBLE);
                    statusText.setText("待评价");
                    break;
                // 5 and 7 are both shown as completed, with no actions.
                case 5:
                case 7:
                    ToDoLayout.setVisibility(View.GONE);
                    statusText.setText("已完成");
                    break;
                // 6 is cancelled, with no actions.
                case 6:
                    ToDoLayout.setVisibility(View.GONE);
                    statusText.setText("已取消");
                    break;
                // Any other status shows an order-error label and no actions.
                default:
                    ToDoLayout.setVisibility(View.GONE);
                    statusText.setText("订单异常");
                    break;

            }

        }
    }

    /**
     * Each callback receives the adapter position of the card, so the owner looks the order up in
     * its own list.
     */
    public interface onItemClick {
        void onItemCanCelOrder(int position);

        void onItemCommentOrder(int position);

        void onItemPayClick(int position);

        void onItemReceiverOrder(int position);
    }
}
