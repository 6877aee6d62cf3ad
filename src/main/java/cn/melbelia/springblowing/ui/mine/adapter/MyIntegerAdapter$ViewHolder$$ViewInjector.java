/*
 * Binds title, time and integerNum of MyIntegerAdapter.ViewHolder to the row views with the same
 * ids, and clears them in reset.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class MyIntegerAdapter$ViewHolder$$ViewInjector<T extends MyIntegerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    // Each lookup is required, so item_myinteger must define all three ids or injection fails when
    // a row is first created.
    view = finder.findRequiredView(source, R.id.integerNum, "field 'integerNum'");
    target.integerNum = (TextView) finder.castView(view, R.id.integerNum, "field 'integerNum'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.time = null;
    target.integerNum = null;
  }
}
