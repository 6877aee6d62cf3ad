/*
 * Fills a ListView of recommended goods with their pictures only. newView attaches a ViewHolder
 * holding the image view, and holderView loads each goods image URL into it through GlideUtil.
 */
package cn.melbelia.springblowing.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.HotDecommondBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * 推荐商品的适配器
 */
public class MoreHotRecommendAdapter extends MBaseAdapter<HotDecommondBean.AdDataBean.GoodsListBean> {


    public MoreHotRecommendAdapter(Context context, List<HotDecommondBean.AdDataBean.GoodsListBean> data) {
        // Uses item_good like the other goods adapters, but only the image view is looked up and
        // bound here; the title, price and sales views in that layout keep their inflated content.
        super(context, data, R.layout.item_good);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);

        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, HotDecommondBean.AdDataBean.GoodsListBean itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getGoods_image(), viewHolder.image);
    }


    class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
