/*
 * Shows the goods lines of an order, one row per OrderDetailBean, with the same item_order_child
 * layout and the same binding as OrderChildAdapter. newView stores a ViewHolder in the row's tag,
 * and holderView reads it back to show picture, name, price, attributes and quantity. newView must
 * have run on a view before holderView receives it. The two adapters must be changed together if
 * their rows are meant to look the same.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.OrderBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

/**
 * The item type matches OrderChildAdapter, so either can show the same detail list.
 */
public class OrderDetailChildAdapter extends MBaseAdapter<OrderBean.OrderListBean.OrderDetailBean> {
    public OrderDetailChildAdapter(Context context, List<OrderBean.OrderListBean.OrderDetailBean> data) {
        super(context, data, R.layout.item_order_child);
    }

    @Override
    protected void newView(View convertView, int position) {
        // Storing the holder in the tag spares holderView a fresh view lookup for each bind.
        convertView.setTag(new ViewHolder(convertView));

    }

    @Override
    protected void holderView(View convertView, OrderBean.OrderListBean.OrderDetailBean itemObject, int position) {
        // Casting the tag fails if the view was not first prepared by newView.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getGoods_image(), holder.image);
        holder.title.setText(itemObject.getGoods_name());
        // The price string is parsed, formatted with to2Decimal and prefixed with ￥.
        holder.price.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(itemObject.getPrice())));
        holder.format.setText(itemObject.getAttr_list());
        // The quantity is prefixed with X, so 3 shows as "X3".
        holder.NumText.setText("X" + itemObject.getGoods_number());
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    static class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.format)
        TextView format;
        @InjectView(R.id.NumText)
        TextView NumText;

        /**
         * ButterKnife.inject fills every field, and stops with an error if one of the five ids is
         * missing from the row layout.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
