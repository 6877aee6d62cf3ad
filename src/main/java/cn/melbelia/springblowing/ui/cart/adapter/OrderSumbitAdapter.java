package cn.melbelia.springblowing.ui.cart.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ShopOrderInfoBean;
import cn.melbelia.springblowing.dialog.DistributionModeDialog;

import com.library.adapter.MBaseAdapter;
import com.library.widget.NListView;

import java.util.List;

/**
 * One row per shop in the order being submitted, showing its goods, total and delivery choice.
 */
public class OrderSumbitAdapter extends MBaseAdapter<ShopOrderInfoBean.ShoppingCartBean> {


    private DistributionModeDialog dialog;


    private OrderItemAdapter adapter;


    public OrderSumbitAdapter(Context context, List<ShopOrderInfoBean.ShoppingCartBean> data) {
        super(context, data, R.layout.item_order_sumbit);
    }


    @Override
    protected void newView(View convertView, int position) {
        // The holder is stored as the tag so holderView can read it back from the same view.
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, final ShopOrderInfoBean.ShoppingCartBean itemObject, int position) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();


        holder.ShopName.setText(itemObject.getAgent_name());
        // The count is the number of entries in the shop's list, not a sum of quantities.
        holder.goodsNum.setText("共" + itemObject.getList().size() + "件商品");
        holder.AllAccount.setText("￥" + itemObject.getTotal());
        adapter = new OrderItemAdapter(context, itemObject.getList());
        holder.listView.setAdapter(adapter);


        // With no freight options, the delivery label is cleared, the express id is left unset and
        // taps on the delivery row do nothing.
        if (itemObject.getFreight().size() > 0) {
            // The option already picked for this shop, else the first one.
            ShopOrderInfoBean.ShoppingCartBean.FreightBean freight = itemObject.getFreight().get(0);
            for (ShopOrderInfoBean.ShoppingCartBean.FreightBean option : itemObject.getFreight()) {
                if (option.getId() == itemObject.getExPressId()) {
                    freight = option;
                }
            }
            //如果商铺 只有一种配送方式 并且 该配送 为包   邮 则显示包邮   不显示配送方式
            if (itemObject.getFreight().size() == 1 && freight.getOriginal_price() == 0) {
                holder.selectKuaidi.setText("包邮");
            } else {
                holder.selectKuaidi.setText(freight.getType() + "(￥" + freight.getOriginal_price() + ")");
            }
            // The first option is the default, so the shop has an express id even if the picker is
            // never opened; a rebind keeps the one picked.
            itemObject.setExPressId(freight.getId());
            dialog = new DistributionModeDialog(context);
            dialog.initData(itemObject.getFreight());
        } else {
            holder.selectKuaidi.setText("");
        }


        holder.kuaidiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemObject.getFreight().size() > 0) {
                    // A single option leaves nothing to choose, so the picker is not shown.
                    if (itemObject.getFreight().size() == 1) {
                        return;
                    }
                    // The dialog is shared by all rows, so it is filled with this shop's options.
                    dialog.initData(itemObject.getFreight());
                    dialog.setCallback(new DistributionModeDialog.CallBack() {
                        @Override
                        public void OnCallBack(int id, String name, int postionTem, double OriginalPrice) {
                            holder.selectKuaidi.setText(name);
                            itemObject.setExPressId(id);
                        }
                    });
                    dialog.show(holder.kuaidiLayout);
                }

            }
        });

        // A recycled row drops the watcher of the shop it showed before, then shows this shop's
        // remark, so typing reaches this shop alone.
        holder.editRemark.removeTextChangedListener(holder.remarkWatcher);
        holder.editRemark.setText(itemObject.getRemake());
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remark is copied to the bean on every change, so it always holds the current
                // text.
                itemObject.setRemake(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.editRemark.addTextChangedListener(holder.remarkWatcher);


    }


    static class ViewHolder {
        @InjectView(R.id.ShopName)
        TextView ShopName;
        @InjectView(R.id.listView)
        NListView listView;
        @InjectView(R.id.select_Kuaidi)
        TextView selectKuaidi;
        @InjectView(R.id.goodsNum)
        TextView goodsNum;
        @InjectView(R.id.AllAccount)
        TextView AllAccount;
        @InjectView(R.id.kuaidiLayout)
        RelativeLayout kuaidiLayout;
        @InjectView(R.id.editRemark)
        EditText editRemark;
        TextWatcher remarkWatcher;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
