/*
 * Binds title, creatTime and content of MessageAdapter.ViewHolder to the row views with the same
 * ids, and sets them back to null on reset so the holder keeps no views.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class MessageAdapter$ViewHolder$$ViewInjector<T extends MessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // creatTime is the one view the order holder's binder does not look up, so only layouts bound
    // to this holder need a creatTime id.
    view = finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
    target.creatTime = (TextView) finder.castView(view, R.id.creatTime, "field 'creatTime'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.creatTime = null;
    target.content = null;
  }
}
