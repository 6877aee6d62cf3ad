/*
 * Binds GuideActivity's view pager and confirm button from the given source by id, and routes
 * confirm-button clicks through a debouncing listener to the activity's onClick; reset clears both
 * fields again.
 */
package cn.melbelia.springblowing.ui.auth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

public class GuideActivity$$ViewInjector<T extends GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The listener goes on the same view that was just cast into btnConfirm, so its clicks reach
    // onClick with that button.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.btnConfirm = null;
  }
}
