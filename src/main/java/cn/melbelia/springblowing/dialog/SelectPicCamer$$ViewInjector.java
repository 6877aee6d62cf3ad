/*
 * Wires a SelectPicCamer to its layout. The paizhao and xiangce views are looked up, cast and
 * stored on the target. Those two and cancel each get a debouncing click listener that forwards
 * the tapped view to target.onClick. All three lookups are required, so a layout missing any of
 * these ids fails at injection.
 */
package cn.melbelia.springblowing.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

public class SelectPicCamer$$ViewInjector<T extends SelectPicCamer> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.paizhao, "field 'paizhao' and method 'onClick'");
    target.paizhao = finder.castView(view, R.id.paizhao, "field 'paizhao'");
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
    view = finder.findRequiredView(source, R.id.xiangce, "field 'xiangce' and method 'onClick'");
    target.xiangce = finder.castView(view, R.id.xiangce, "field 'xiangce'");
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
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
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
   * Only the two stored view references are dropped, since cancel is never kept.
   */
  @Override public void reset(T target) {
    target.paizhao = null;
    target.xiangce = null;
  }
}
