/*
 * Binds the ll_commit view of an OutLoginDialog to its onClick method through a debouncing
 * listener that drops rapid repeat taps; findRequiredView fails if the layout lacks that id.
 */
package cn.melbelia.springblowing.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

public class OutLoginDialog$$ViewInjector<T extends OutLoginDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
  }

  /**
   * There is nothing to clear, since no fields are bound.
   */
  @Override public void reset(T target) {
  }
}
