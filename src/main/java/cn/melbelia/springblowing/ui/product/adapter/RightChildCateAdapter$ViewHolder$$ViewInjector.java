/*
 * Binds a RightChildCateAdapter cell holder's CateImage and CateName views by resource ID and
 * nulls both on reset.
 */
package cn.melbelia.springblowing.ui.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class RightChildCateAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.ui.product.adapter.RightChildCateAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required. A cell layout missing either ID, or holding a view of a different
    // type under it, fails injection with an error naming the quoted field.
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.CateImage, "field 'CateImage'");
    target.CateImage = finder.castView(view, cn.melbelia.springblowing.R.id.CateImage, "field 'CateImage'");
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.CateName, "field 'CateName'");
    target.CateName = finder.castView(view, cn.melbelia.springblowing.R.id.CateName, "field 'CateName'");
  }

  @Override public void reset(T target) {
    target.CateImage = null;
    target.CateName = null;
  }
}
