/*
 * Adapts the selected top-level category's child categories to item_pro_right_cate rows, each with
 * a title and a grid of that child's own sub-categories. holderView gives the grid a new
 * RightChildCateAdapter over the child's sub-category list. It also attaches a click listener that
 * opens CateGoodListActivity for the tapped cell. ProductFragment supplies the data and swaps it
 * when another left-hand category is chosen.
 */
package cn.melbelia.springblowing.ui.product.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ProductCateBean;
import cn.melbelia.springblowing.ui.product.CateGoodListActivity;

import com.library.activity.BaseActivity;
import com.library.adapter.MBaseAdapter;
import com.library.widget.NGridView;

import java.io.Serializable;
import java.util.List;

public class RightCateAdapter extends MBaseAdapter<ProductCateBean.CategoryListBean.ChildCategoryBean> {
    /**
     * Reassigned on each bind that has sub-categories, so it refers only to the most recently
     * built grid adapter.
     */
    private RightChildCateAdapter adapter;

    public RightCateAdapter(BaseActivity context, List<ProductCateBean.CategoryListBean.ChildCategoryBean> list) {
        super(context, list, R.layout.item_pro_right_cate);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));

    }

    @Override
    protected void holderView(View convertView, final ProductCateBean.CategoryListBean.ChildCategoryBean itemObject, final int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.CateName.setText(itemObject.getCategory_name());
        // With a null or empty child list, a reused row's grid shows no cells.
        if (itemObject.getChildCategory() != null &&
                itemObject.getChildCategory().size() > 0) {
            adapter = new RightChildCateAdapter(context, itemObject.getChildCategory());
            holder.gridview.setAdapter(adapter);
        } else {
            holder.gridview.setAdapter(null);
        }
        // A new listener is set on every bind, so a reused row's grid always opens cells from the
        // item it currently shows.
        holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the grid cell index, which shadows holderView's row position.
                // The bundle carries the tapped cell's name under CateName and its id under
                // Cateid, plus the whole sub-category list under CateList. Example: tapping cell 1
                // sends the name and id of getChildCategory().get(1).
                Bundle bundle = new Bundle();
                bundle.putString("CateName", itemObject.getChildCategory().get(position).getCategory_name());
                bundle.putString("Cateid", itemObject.getChildCategory().get(position).getId());
                bundle.putSerializable("CateList", (Serializable) itemObject.getChildCategory());

                context.startActivity(bundle, CateGoodListActivity.class);
            }
        });
    }

    class ViewHolder {
        @InjectView(R.id.CateName)
        TextView CateName;
        @InjectView(R.id.gridview)
        NGridView gridview;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
