/*
 * Binds ProductFragment's search box and two list views from a root view by resource ID and clears
 * them again. ButterKnife.inject and ButterKnife.reset in the fragment drive inject and reset.
 */
package cn.melbelia.springblowing.ui.product;

import android.view.View;

import butterknife.ButterKnife;

public class ProductFragment$$ViewInjector<T extends cn.melbelia.springblowing.ui.product.ProductFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field text when the ID is absent under
    // source. A layout missing any of these three views therefore stops the injection.
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.search, "field 'search'");
    target.search = finder.castView(view, cn.melbelia.springblowing.R.id.search, "field 'search'");
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.leftListView, "field 'leftListView'");
    target.leftListView = finder.castView(view, cn.melbelia.springblowing.R.id.leftListView, "field 'leftListView'");
    view = finder.findRequiredView(source, cn.melbelia.springblowing.R.id.rightListView, "field 'rightListView'");
    target.rightListView = finder.castView(view, cn.melbelia.springblowing.R.id.rightListView, "field 'rightListView'");
  }

  @Override public void reset(T target) {
    target.search = null;
    target.leftListView = null;
    target.rightListView = null;
  }
}
