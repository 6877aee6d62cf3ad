/*
 * Shows one cart row per shop: a shop check box, the shop name, and a nested list of that shop's
 * goods backed by a new CartChildAdapter on every bind. Clicks on the shop box and on any goods
 * box all go to one OnItemParentClick listener, which gets the shop position and, for goods, the
 * goods position as well. The owner sets isEdit and the listener before rows are bound, because
 * both are read during each bind.
 */
package cn.melbelia.springblowing.ui.cart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.CartBean;

import com.library.adapter.MBaseAdapter;
import com.library.widget.NListView;

import java.util.List;

public class CartAdapter extends MBaseAdapter<CartBean.ResultBean.ShoppingCartBean> {
    /**
     * Copied into each child adapter at bind time, so a change shows in a row only after that row
     * is bound again.
     */
    public boolean isEdit = false;
    private CartChildAdapter adapter;
    OnItemParentClick onItemParentClick;

    public CartAdapter(Context context, List<CartBean.ResultBean.ShoppingCartBean> data) {
        super(context, data, R.layout.item_cart);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, CartBean.ResultBean.ShoppingCartBean itemObject, final int position) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.checkAll.setChecked(itemObject.isCheck());
        holder.ShopName.setText(itemObject.getAgent_name());
        // A new child adapter is built for each bind, so a recycled row never keeps the goods of
        // the shop it showed before.
        adapter = new CartChildAdapter(context, itemObject.getList());
        holder.listView.setAdapter(adapter);
        adapter.isEdit = isEdit;
        adapter.notifyDataSetChanged();


        //父类按钮点击
        holder.checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled when onClick runs, so isChecked is the new state;
                // the bean's check flag is left for the listener to update.
                boolean isChecked = ((CheckBox) view).isChecked();
                if (onItemParentClick != null) {
                    onItemParentClick.OnItemClick(isChecked, position);
                }
            }
        });
        //子类点击按钮
        adapter.setOnItemChildClick(new CartChildAdapter.onItemChildClick() {
            @Override
            public void onItemClick(boolean isCheck, int Childposition) {
                if (onItemParentClick != null) {
                    onItemParentClick.OnItemChidClick(isCheck, Childposition, position);
                }
            }
        });


    }

    public void setOnItemParentClick(OnItemParentClick onItemParentClick) {
        this.onItemParentClick = onItemParentClick;
    }

    public interface OnItemParentClick {
        void OnItemChidClick(boolean isCheck, int childPosition, int position);

        void OnItemClick(boolean isCheck, int position);
    }

    class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.check_all)
        CheckBox checkAll;
        @InjectView(R.id.ShopName)
        TextView ShopName;
        @InjectView(R.id.listView)
        NListView listView;
    }
}
