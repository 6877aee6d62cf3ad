/*
 * Binds the two text views of a MessageAdapter.OrderViewHolder to the row views with ids title and
 * content, and clears those references again on reset.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class MessageAdapter$OrderViewHolder$$ViewInjector<T extends MessageAdapter.OrderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats the id as mandatory, and castView then casts to TextView, using the
    // field name in its error text.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.content = null;
  }
}
