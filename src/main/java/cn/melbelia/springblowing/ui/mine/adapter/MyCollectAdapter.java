/*
 * Shows collected goods in a list, with each row holding an image and a selection checkbox.
 * newView stores a ViewHolder in the row's tag once, and holderView reads it back on every bind to
 * apply edit mode, the item's checked flag and its picture.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.MyCollectBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class MyCollectAdapter extends MBaseAdapter<MyCollectBean.GoodsListBean> {

    /**
     * Public edit-mode switch read in holderView. A change shows or hides checkboxes only as rows
     * are bound again.
     */
    public boolean isEdit = false;

    public MyCollectAdapter(Context context, List<MyCollectBean.GoodsListBean> data) {
        super(context, data, R.layout.item_mycolllect);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, MyCollectBean.GoodsListBean itemObject, int position) {
        // Relies on the tag that newView set on this same row view.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (isEdit) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        // Set on every bind, so a reused row never shows the checked state of the item it held
        // before.
        holder.checkbox.setChecked(itemObject.isChecked());
        GlideUtil.loadPicture(itemObject.getGoods_image(), holder.image);


    }

    static class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
