/*
 * Binds a LeftCateAdapter row holder's line and cateName views by ID and nulls both on reset.
 */
package cn.melbelia.springblowing.ui.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class LeftCateAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.ui.product.adapter.LeftCateAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.line, "field 'line'");
    // line is assigned without castView because the field is a plain View, so any view type with
    // that ID is accepted.
    target.line = view;
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.cateName, "field 'cateName'");
    target.cateName = finder.castView(view, cn.melbelia.springblowing.R.id.cateName, "field 'cateName'");
  }

  @Override public void reset(T target) {
    target.line = null;
    target.cateName = null;
  }
}
