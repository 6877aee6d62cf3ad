/*
 * Binds a RightCateAdapter row holder's CateName text and gridview views by resource ID, and nulls
 * both on reset.
 */
package cn.melbelia.springblowing.ui.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class RightCateAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.ui.product.adapter.RightCateAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.CateName, "field 'CateName'");
    target.CateName = finder.castView(view, cn.melbelia.springblowing.R.id.CateName, "field 'CateName'");
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.gridview, "field 'gridview'");
    // castView types the gridview as the holder's declared NGridView field. A view of another type
    // under that ID fails injection with the quoted field text.
    target.gridview = finder.castView(view, cn.melbelia.springblowing.R.id.gridview, "field 'gridview'");
  }

  @Override public void reset(T target) {
    target.CateName = null;
    target.gridview = null;
  }
}
