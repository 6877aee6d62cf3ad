/*
 * Turns a list of FreightBean entries into rows of item_peisong. holderView reads the ViewHolder
 * that newView stored as the row's tag, so newView must have run on a view before it is bound.
 * Each row shows the type with its price in parentheses, a checkbox that mirrors the bean's
 * checked flag, and a title that only the first row shows.
 */
package cn.melbelia.springblowing.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ShopOrderInfoBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.StringUtil;

import java.util.List;

public class PeiSongAdapter extends MBaseAdapter<ShopOrderInfoBean.ShoppingCartBean.FreightBean> {

    public PeiSongAdapter(Context context, List<ShopOrderInfoBean.ShoppingCartBean.FreightBean> data) {
        super(context, data, R.layout.item_peisong);
    }

    @Override
    protected void newView(View convertView, int position) {
        // Storing the holder as the tag lets later binds of a recycled row reuse its views without
        // another lookup.
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);


    }

    @Override
    protected void holderView(View convertView, ShopOrderInfoBean.ShoppingCartBean.FreightBean itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.name.setText(itemObject.getType() + "(" + "￥"
                + StringUtil.to2Decimal(StringUtil.toDouble(itemObject.getOriginal_price())) + ")");
        holder.checkbox.setChecked(itemObject.isChecked());
        // Both branches set visibility, because a recycled row may still carry VISIBLE from an
        // earlier bind at position 0.
        if (position == 0) {
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

    }

    class ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
