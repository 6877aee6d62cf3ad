/*
 * Shows the goods of one shop in an order summary as read-only rows: image, name, price with a ￥
 * prefix, the joined variant text and the count as X followed by the number. Unlike the cart goods
 * rows, these rows have no listeners, edit mode or server calls, and every value is read from the
 * bean again on each bind.
 */
package cn.melbelia.springblowing.ui.cart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ShopOrderInfoBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

public class OrderItemAdapter extends MBaseAdapter<ShopOrderInfoBean.ShoppingCartBean.ListBean> {
    public OrderItemAdapter(Context context, List<ShopOrderInfoBean.ShoppingCartBean.ListBean> data) {
        super(context, data, R.layout.item_order_child);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, ShopOrderInfoBean.ShoppingCartBean.ListBean itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getGoods_image(), holder.image);
        holder.title.setText(itemObject.getGoods_name());

        holder.price.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(itemObject.getGoods_price())));
        // 拼接规格
        StringBuffer buffer = new StringBuffer();
        // Name:value pairs are joined with 、 and the trailing 、 is removed, so color/red and
        // size/L give color:red、size:L; a null or empty list clears the text so a recycled row
        // shows no variant from an earlier item.
        if (itemObject.getAttrList() != null && itemObject.getAttrList().size() > 0) {
            for (ShopOrderInfoBean.ShoppingCartBean.ListBean.AttrListBean bean : itemObject.getAttrList()) {
                buffer.append(bean.getAttr_name()).append(":").append(bean.getAttr_value()).append("、");
            }
            holder.format.setText(buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            holder.format.setText("");
        }
        holder.NumText.setText("X" + itemObject.getGoods_number());
    }

    /**
     * Static holder, so it keeps no reference to the adapter; its fields are filled once for each
     * inflated row.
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

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
