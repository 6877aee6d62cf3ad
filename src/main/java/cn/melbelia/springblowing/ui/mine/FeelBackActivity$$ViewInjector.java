/*
 * Binds the toolbar, the feedback text box and the submit button of FeelBackActivity by id,
 * casting each to its field type; reset nulls all three.
 */
package cn.melbelia.springblowing.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class FeelBackActivity$$ViewInjector<T extends FeelBackActivity> implements ButterKnife.Injector<T> {
  /**
   * Lookup stops with the quoted field description at the first id the layout lacks.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.editFeelBack, "field 'editFeelBack'");
    target.editFeelBack = finder.castView(view, R.id.editFeelBack, "field 'editFeelBack'");
    view = finder.findRequiredView(source, R.id.outLoginBtn, "field 'outLoginBtn'");
    target.outLoginBtn = finder.castView(view, R.id.outLoginBtn, "field 'outLoginBtn'");
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.editFeelBack = null;
    target.outLoginBtn = null;
  }
}
