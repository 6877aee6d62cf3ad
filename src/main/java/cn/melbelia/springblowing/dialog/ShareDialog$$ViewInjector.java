/*
 * Connects the five share views and the cancel view of a ShareDialog to its single onClick method.
 * Each view is looked up by id as required, so injection fails with the given description if the
 * layout lacks one. Each view gets its own DebouncingOnClickListener, which drops taps that come
 * too close together and then forwards the tapped view. No view is stored on the dialog, which is
 * why reset has nothing to clear.
 */
package cn.melbelia.springblowing.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

public class ShareDialog$$ViewInjector<T extends ShareDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local variable is reused for each id, and each listener captures only the target; p0 is
    // the tapped view, so onClick tells the six apart by its id.
    view = finder.findRequiredView(source, R.id.Sharewechat, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.ShareQQ, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.ShareWeibo, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.ShareMonunt, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.ShareQQzone, "method 'onClick'");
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
    // The cancel id reaches onClick too, where it matches no share case and only leads to
    // dismissal.
    view = finder.findRequiredView(source, R.id.cancle, "method 'onClick'");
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

  @Override public void reset(T target) {
  }
}
