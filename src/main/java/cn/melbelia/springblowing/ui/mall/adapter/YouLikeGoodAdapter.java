/*
 * Lists goods from the mall user-like data in a ListView with picture, name, sales count and
 * price. It binds the same fields in the same format as ShopGoodAdapter, but for a different item
 * type. newView tags each row with its ViewHolder, which holderView reads back before filling the
 * views.
 */
package cn.melbelia.springblowing.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.MallUserLikeBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

public class YouLikeGoodAdapter extends MBaseAdapter<MallUserLikeBean.GoodsListBean> {


    public YouLikeGoodAdapter(Context context, List<MallUserLikeBean.GoodsListBean> data) {
        super(context, data, R.layout.item_good);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);

        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, MallUserLikeBean.GoodsListBean itemObject, int position) {

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        GlideUtil.loadPicture(itemObject.getGoods_image(), viewHolder.image);
        viewHolder.title.setText(itemObject.getGoods_name());
        // The sales count follows the label "销量" (sales) directly, with no space.
        viewHolder.xiaoliang.setText("销量" + itemObject.getSale_number());
        // The price string is parsed to a double, formatted to two decimals by StringUtil, and
        // then prefixed with the yuan sign.
        viewHolder.price.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(itemObject.getGoods_price())));

    }


    class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.xiaoliang)
        TextView xiaoliang;
        ViewHolder(View view) {

            ButterKnife.inject(this, view);
        }
    }

}
