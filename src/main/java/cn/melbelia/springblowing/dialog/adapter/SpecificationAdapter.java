/*
 * Shows one row per SpecificationBean, with the bean's name as a label and its child options as
 * tags in a TagFlowLayout. newView stores a ViewHolder in the row's tag, and holderView reads it
 * back, so newView must have run on a view before holderView binds it. Each bind replaces the flow
 * layout's tag adapter and click listener, so a recycled row shows only the current bean's
 * children.
 */
package cn.melbelia.springblowing.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.SpecificationBean;

import com.library.adapter.MBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecificationAdapter extends MBaseAdapter<SpecificationBean> {


    public SpecificationAdapter(Context context, List<SpecificationBean> data) {
        super(context, data, R.layout.item_specification);
    }


    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, final SpecificationBean itemObject, final int position) {
        // The holder, item and position are final because the anonymous tag adapter and click
        // listener below capture them.
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.TagName.setText(itemObject.getName());
        // A new TagAdapter is built from this bean's child list on every bind, so tags left from
        // the row's earlier item are replaced.
        holder.mFlowLayout.setAdapter(new TagAdapter<SpecificationBean.SpecificationChildBean>(itemObject.getChildBeen()) {
            @Override
            public View getView(FlowLayout parent, int position, SpecificationBean.SpecificationChildBean bean) {
                // Each tag inflates item_specification_child with the flow layout as parent and
                // attachToRoot false, so the parent supplies the layout params and TagFlowLayout
                // adds the view itself; the layout's root must be a TextView for the cast to
                // succeed.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_specification_child,
                        holder.mFlowLayout, false);
                tv.setText(bean.getName());
                return tv;
            }
        });
        holder.mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int flowposition, FlowLayout parent) {
                Map<String, Object> params = new HashMap<>();
                params.put(itemObject.getName(), itemObject.getChildBeen().get(flowposition).getName());
                if(position  ==  data.size() - 1){

                }

                return true;
            }
        });

    }

    class ViewHolder {
        @InjectView(R.id.TagName)
        TextView TagName;
        @InjectView(R.id.cateLayout)
        TagFlowLayout mFlowLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
