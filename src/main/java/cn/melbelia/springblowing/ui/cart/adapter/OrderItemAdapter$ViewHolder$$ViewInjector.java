/*
 * Finds the image, title, price, format and count views of an order goods row by resource id,
 * casts each to its field's type and stores it in the holder; a missing or mistyped view raises an
 * error that names the quoted field, and reset sets all five fields back to null.
 */
package cn.melbelia.springblowing.ui.cart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class OrderItemAdapter$ViewHolder$$ViewInjector<T extends OrderItemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.format, "field 'format'");
    target.format = finder.castView(view, R.id.format, "field 'format'");
    // NumText holds the count, which OrderItemAdapter shows with an X prefix.
    view = finder.findRequiredView(source, R.id.NumText, "field 'NumText'");
    target.NumText = finder.castView(view, R.id.NumText, "field 'NumText'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.title = null;
    target.price = null;
    target.format = null;
    target.NumText = null;
  }
}
