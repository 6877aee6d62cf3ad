/*
 * Binds the address dialog's views and click handlers from its layout. Each view is looked up by
 * id with findRequiredView, which fails on a missing id, and the typed fields are cast to their
 * declared types. The three level tabs are routed to onRadioClick, and both close icons are routed
 * to onBackClick. inject must run before the dialog reads any of these fields, which the dialog's
 * constructor ensures by calling ButterKnife.inject(this) after setContentView.
 */
package cn.melbelia.springblowing.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

public class ChooseOtherAddrDialog$$ViewInjector<T extends cn.melbelia.springblowing.dialog.ChooseOtherAddrDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.moveView, "field 'moveView'");
    target.moveView = view;
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    // One lookup serves both the field and the click source, and the clicked view is passed on so
    // onRadioClick can switch on its id.
    view = (View) finder.findRequiredView(source, R.id.rbProvince, "field 'rbProvince' and method 'onRadioClick'");
    target.rbProvince = finder.castView(view, R.id.rbProvince, "field 'rbProvince'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a tab does not
    // run onRadioClick twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRadioClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rbCity, "field 'rbCity' and method 'onRadioClick'");
    target.rbCity = finder.castView(view, R.id.rbCity, "field 'rbCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRadioClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rbDistrict, "field 'rbDistrict' and method 'onRadioClick'");
    target.rbDistrict = finder.castView(view, R.id.rbDistrict, "field 'rbDistrict'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRadioClick(p0);
        }
      });
    // ivClose and ivBack have no fields; only their clicks are bound, and both lead to dismissal.
    view = (View) finder.findRequiredView(source, R.id.ivClose, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.moveView = null;
    target.listView = null;
    target.progressbar = null;
    target.rbProvince = null;
    target.rbCity = null;
    target.rbDistrict = null;
  }
}
