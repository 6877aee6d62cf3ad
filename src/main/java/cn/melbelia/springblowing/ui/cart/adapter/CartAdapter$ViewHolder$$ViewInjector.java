/*
 * Looks up the check box, shop name text and nested list of a cart shop row by resource id, casts
 * each to its field's type and stores it in the holder; inject must run before the holder's fields
 * are read, and reset sets the three fields back to null so the holder no longer keeps the views.
 */
package cn.melbelia.springblowing.ui.cart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class CartAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.ui.cart.adapter.CartAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_all, "field 'checkAll'");
    target.checkAll = finder.castView(view, R.id.check_all, "field 'checkAll'");
    view = finder.findRequiredView(source, R.id.ShopName, "field 'ShopName'");
    target.ShopName = finder.castView(view, R.id.ShopName, "field 'ShopName'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.checkAll = null;
    target.ShopName = null;
    target.listView = null;
  }
}
