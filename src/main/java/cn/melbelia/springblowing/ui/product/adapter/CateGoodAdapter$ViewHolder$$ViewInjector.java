/*
 * Binds the image, title, price and xiaoliang views of a CateGoodAdapter row holder from its row
 * view by resource ID, and nulls them on reset.
 */
package cn.melbelia.springblowing.ui.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class CateGoodAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.ui.product.adapter.CateGoodAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. A row layout that lacks one of these IDs, or holds a view of
    // another type under it, fails injection with an error naming the quoted field.
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.image, "field 'image'");
    target.image = finder.castView(view, cn.melbelia.springblowing.R.id.image, "field 'image'");
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.title, "field 'title'");
    target.title = finder.castView(view, cn.melbelia.springblowing.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.price, "field 'price'");
    target.price = finder.castView(view, cn.melbelia.springblowing.R.id.price, "field 'price'");
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.xiaoliang, "field 'xiaoliang'");
    target.xiaoliang = finder.castView(view, cn.melbelia.springblowing.R.id.xiaoliang, "field 'xiaoliang'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.title = null;
    target.price = null;
    target.xiaoliang = null;
  }
}
