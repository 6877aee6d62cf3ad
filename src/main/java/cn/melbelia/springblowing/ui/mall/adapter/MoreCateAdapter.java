/*
 * Fills a ListView whose rows each hold a whole list of categories rather than a single category.
 * newView gives each row view a ViewHolder. holderView then hands that row's category list and its
 * position to the RecommendLayout in the row, which lays them out.
 */
package cn.melbelia.springblowing.ui.mall.adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ShopCateBean;
import cn.melbelia.springblowing.widget.RecommendLayout;

import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * 推荐控件的适配器
 */
public class MoreCateAdapter extends MBaseAdapter<List<ShopCateBean.CategoryBean>> {


    public MoreCateAdapter(Context context, List<List<ShopCateBean.CategoryBean>> data) {
        super(context, data, R.layout.item_recommend);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, List<ShopCateBean.CategoryBean> itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // The list and position are passed on unchanged; this adapter does not split or filter the
        // categories itself.
        viewHolder.recommednLayout.initPhotoWall(itemObject, position);
    }

    class ViewHolder {
        @InjectView(R.id.recommednLayout)
        RecommendLayout recommednLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }



}
