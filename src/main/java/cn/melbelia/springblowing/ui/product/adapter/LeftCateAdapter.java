/*
 * Adapts the top-level categories to item_pro_left_cate rows and draws the row at TempPostion in a
 * highlight style. ProductFragment sets TempPostion on a tap and calls notifyDataSetChanged, so
 * every visible row is rebound and only the matching one keeps the highlight.
 */
package cn.melbelia.springblowing.ui.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ProductCateBean;

import com.library.adapter.MBaseAdapter;

import java.util.List;

public class LeftCateAdapter extends MBaseAdapter<ProductCateBean.CategoryListBean> {
    /**
     * Index of the highlighted row. It starts at 0, the category whose children the fragment loads
     * first.
     */
    public int TempPostion = 0;


    public LeftCateAdapter(Context context, List<ProductCateBean.CategoryListBean> list) {
        super(context, list, R.layout.item_pro_left_cate);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, ProductCateBean.CategoryListBean itemObject, int position) {
        LeftCateAdapter.ViewHolder holder = (LeftCateAdapter.ViewHolder) convertView.getTag();
        // Both branches set the text color and the line visibility. A row view bound earlier at
        // the highlighted position therefore returns to the plain style when it is rebound at
        // another position.
        if (position==TempPostion){
            holder.cateName.setTextColor(Color.parseColor("#f34949"));
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.cateName.setTextColor(Color.parseColor("#333333"));
            holder.line.setVisibility(View.INVISIBLE);
        }
        holder.cateName.setText(itemObject.getCategory_name());
    }

    class ViewHolder {
        @InjectView(R.id.line)
        View line;
        @InjectView(R.id.cateName)
        TextView cateName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
