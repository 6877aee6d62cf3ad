/*
 * Adapts a list of goods to item_good rows that show a picture, a name, a price and xiaoliang
 * text. newView attaches a ViewHolder to a row as its tag, and holderView reads that tag back to
 * fill the row. newView must therefore have run on a view before holderView binds it.
 */
package cn.melbelia.springblowing.ui.product.adapter;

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

import java.util.List;

/**
 * 分类商品数据
 */
public class CateGoodAdapter extends MBaseAdapter<MallUserLikeBean.GoodsListBean>{

    public CateGoodAdapter(Context context, List<MallUserLikeBean.GoodsListBean> list) {
        super(context, list, R.layout.item_good);
    }

    @Override
    protected void newView( View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, MallUserLikeBean.GoodsListBean itemObject, int position) {
        ViewHolder holder= (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getGoods_image(),holder.image);
        holder.title.setText(itemObject.getGoods_name());
        // The currency sign is prefixed to getCost_price; for example, a cost price of 25 shows as
        // ￥25.
        holder.price.setText("￥"+itemObject.getCost_price());
        // The sale number sits between the two fixed labels, so 12 renders as 热销12件.
        holder.xiaoliang.setText("热销"+itemObject.getSale_number()+"件");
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
