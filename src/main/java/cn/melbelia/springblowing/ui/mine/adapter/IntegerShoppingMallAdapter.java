/*
 * Shows goods bought with points, each row with a picture, the name and the cost in points. The
 * holder created in newView is stored in the row's tag and read back in holderView. holderView
 * then loads the image with GlideUtil and sets the two texts.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.IntegerGoodsBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class IntegerShoppingMallAdapter extends MBaseAdapter<IntegerGoodsBean.GoodsListBean> {


    public IntegerShoppingMallAdapter(Context context, List<IntegerGoodsBean.GoodsListBean> list) {
        super(context, list, R.layout.item_shopping_mall);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));

    }

    @Override
    protected void holderView(View convertView, IntegerGoodsBean.GoodsListBean itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getGoods_image(),holder.image);
        holder.title.setText(itemObject.getGoods_name());
        // The cost value is followed by the Chinese word for points; for example, a cost of 200
        // shows as 200积分.
        holder.integer.setText(itemObject.getCost_price()+"积分");
    }

    class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.integer)
        TextView integer;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
