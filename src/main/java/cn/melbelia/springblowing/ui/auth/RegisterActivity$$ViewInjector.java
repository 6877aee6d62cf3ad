/*
 * Connects RegisterActivity to its layout by id: the back image, phone, password,
 * repeated-password and code inputs, three divider views and the get-code button go into fields,
 * and the back image, get-code and register buttons get debouncing click listeners that all call
 * the activity's onClick. reset nulls every field it assigned.
 */
package cn.melbelia.springblowing.ui.auth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if an id is absent, so the layout must
    // contain every id listed here.
    view = finder.findRequiredView(source, R.id.imageback, "field 'imageback' and method 'onClick'");
    target.imageback = finder.castView(view, R.id.imageback, "field 'imageback'");
    // view still refers to imageback here, so the listener lands on the same view just stored in
    // the field.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.editPassword, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.editPassword, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.editPasswordAgain, "field 'editPasswordAgain'");
    target.editPasswordAgain = finder.castView(view, R.id.editPasswordAgain, "field 'editPasswordAgain'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 to line3 are declared as plain View, so the found view is assigned without castView.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.editCode, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.editCode, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The register button has no field; it is looked up only to receive a click listener.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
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
    target.imageback = null;
    target.editPhone = null;
    target.editPassword = null;
    target.editPasswordAgain = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.editCode = null;
    target.getCode = null;
  }
}
