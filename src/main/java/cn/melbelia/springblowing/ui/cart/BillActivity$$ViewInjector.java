/*
 * Binds the view fields of a BillActivity to the views with matching resource ids in a given
 * source, and clears those fields again. inject looks up each id with findRequiredView, passing a
 * description that names the field so a missing view can be reported, then casts it to the field's
 * type with castView. reset sets each of the eleven bound fields back to null so the activity
 * stops holding the views. inject has to run before any of these fields is read.
 */
package cn.melbelia.springblowing.ui.cart;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

/**
 * The type bound T lets one injector serve BillActivity and its subclasses while writing straight
 * to their package-visible fields.
 */
public class BillActivity$$ViewInjector<T extends BillActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps, a required lookup and then a cast, so a missing or wrongly typed
   * view fails at binding time rather than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup because each view is only needed until its cast
    // result is stored.
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.mySelfBtn, "field 'mySelfBtn'");
    target.mySelfBtn = finder.castView(view, R.id.mySelfBtn, "field 'mySelfBtn'");
    view = finder.findRequiredView(source, R.id.CompanyBtn, "field 'CompanyBtn'");
    target.CompanyBtn = finder.castView(view, R.id.CompanyBtn, "field 'CompanyBtn'");
    view = finder.findRequiredView(source, R.id.TitleRadioGroup, "field 'TitleRadioGroup'");
    target.TitleRadioGroup = finder.castView(view, R.id.TitleRadioGroup, "field 'TitleRadioGroup'");
    view = finder.findRequiredView(source, R.id.CompanyName, "field 'CompanyName'");
    target.CompanyName = finder.castView(view, R.id.CompanyName, "field 'CompanyName'");
    view = finder.findRequiredView(source, R.id.peijianBtn, "field 'peijianBtn'");
    target.peijianBtn = finder.castView(view, R.id.peijianBtn, "field 'peijianBtn'");
    view = finder.findRequiredView(source, R.id.mingxiBtn, "field 'mingxiBtn'");
    target.mingxiBtn = finder.castView(view, R.id.mingxiBtn, "field 'mingxiBtn'");
    view = finder.findRequiredView(source, R.id.yongpinBtn, "field 'yongpinBtn'");
    target.yongpinBtn = finder.castView(view, R.id.yongpinBtn, "field 'yongpinBtn'");
    view = finder.findRequiredView(source, R.id.haocaiBtn, "field 'haocaiBtn'");
    target.haocaiBtn = finder.castView(view, R.id.haocaiBtn, "field 'haocaiBtn'");
    view = finder.findRequiredView(source, R.id.ContentRadioGroup, "field 'ContentRadioGroup'");
    target.ContentRadioGroup = finder.castView(view, R.id.ContentRadioGroup, "field 'ContentRadioGroup'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
  }

  /**
   * Nulls exactly the fields set in inject, in the same order.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.mySelfBtn = null;
    target.CompanyBtn = null;
    target.TitleRadioGroup = null;
    target.CompanyName = null;
    target.peijianBtn = null;
    target.mingxiBtn = null;
    target.yongpinBtn = null;
    target.haocaiBtn = null;
    target.ContentRadioGroup = null;
    target.commit = null;
  }
}
