/*
 * Adapts third-level sub-categories to item_pro_right_child_cate cells, each with an icon and a
 * name, for the grid inside a RightCateAdapter row. newView stores a ViewHolder as the cell's tag,
 * and holderView reads it back, loads getIocn through GlideUtil and sets the name.
 */
package cn.melbelia.springblowing.ui.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ProductCateBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * 子分类
 */
public class RightChildCateAdapter extends MBaseAdapter<ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean> {

    public RightChildCateAdapter(Context context, List<ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean> list) {
        super(context, list, R.layout.item_pro_right_child_cate);

    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean itemObject, int position) {
        // The cast relies on newView having tagged this view. A view that reaches holderView
        // without that tag would fail here.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getIocn(), holder.CateImage);
        holder.CateName.setText(itemObject.getCategory_name());
    }

    class ViewHolder {
        @InjectView(R.id.CateImage)
        ImageView CateImage;
        @InjectView(R.id.CateName)
        TextView CateName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
