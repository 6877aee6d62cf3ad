/*
 * Binds a SpecificationAdapter.ViewHolder for ButterKnife: inject finds the required name label
 * and flow layout and casts them into the holder, and reset sets both fields back to null.
 */
package cn.melbelia.springblowing.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SpecificationAdapter$ViewHolder$$ViewInjector<T extends SpecificationAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.TagName, "field 'TagName'");
        target.TagName = finder.castView(view, R.id.TagName, "field 'TagName'");
        // The field mFlowLayout is bound from the id cateLayout, so the field name and the view id
        // differ.
        view = finder.findRequiredView(source, R.id.cateLayout, "field 'mFlowLayout'");
        target.mFlowLayout = finder.castView(view, R.id.cateLayout, "field 'mFlowLayout'");
    }

    @Override public void reset(T target) {
        target.TagName = null;
        target.mFlowLayout = null;
    }
}
