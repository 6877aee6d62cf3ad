/*
 * Binds the image, title and points-price views of a points mall item holder by id from source,
 * casting each to its field type. reset clears all three, so the holder drops its view references.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class IntegerShoppingMallAdapter$ViewHolder$$ViewInjector<T extends IntegerShoppingMallAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or the wrong view class makes this throw, with the quoted field name in the
    // message.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.integer, "field 'integer'");
    target.integer = finder.castView(view, R.id.integer, "field 'integer'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.title = null;
    target.integer = null;
  }
}
