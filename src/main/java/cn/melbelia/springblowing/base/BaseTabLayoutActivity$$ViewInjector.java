/*
 * Looks up the toolbar, tab strip and pager views in a source and stores them in the matching
 * fields of a BaseTabLayoutActivity. reset clears those fields. inject must run before the target
 * uses the fields, because they stay null until then.
 */
package cn.melbelia.springblowing.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class BaseTabLayoutActivity$$ViewInjector<T extends BaseTabLayoutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so ButterKnife fails with the quoted field description when the id
    // is missing rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
