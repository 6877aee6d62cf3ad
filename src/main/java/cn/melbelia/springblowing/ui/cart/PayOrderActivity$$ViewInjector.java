/*
 * Binds the nine annotated view fields of a PayOrderActivity to views found by resource id, and
 * clears them again. inject looks each view up through the Finder, casts it to the field's
 * declared type and assigns it. reset nulls the same fields, and the activity triggers injection
 * by calling ButterKnife.inject(this).
 */
package cn.melbelia.springblowing.ui.cart;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class PayOrderActivity$$ViewInjector<T extends PayOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when the id is absent from source, quoting the given field description
   * in its message; castView then casts to the field's type, so a layout view of another class
   * fails here.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field gets the same find-then-cast pair, and the assignments are independent of one
    // another, so their order carries no meaning.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.OrderSn, "field 'OrderSnText'");
    target.OrderSnText = finder.castView(view, R.id.OrderSn, "field 'OrderSnText'");
    view = finder.findRequiredView(source, R.id.AllAccount, "field 'AllAccount'");
    target.AllAccount = finder.castView(view, R.id.AllAccount, "field 'AllAccount'");
    view = finder.findRequiredView(source, R.id.weChatPayBtn, "field 'weChatPayBtn'");
    target.weChatPayBtn = finder.castView(view, R.id.weChatPayBtn, "field 'weChatPayBtn'");
    view = finder.findRequiredView(source, R.id.alipayBtn, "field 'alipayBtn'");
    target.alipayBtn = finder.castView(view, R.id.alipayBtn, "field 'alipayBtn'");
    view = finder.findRequiredView(source, R.id.unionpayBtn, "field 'unionpayBtn'");
    target.unionpayBtn = finder.castView(view, R.id.unionpayBtn, "field 'unionpayBtn'");
    view = finder.findRequiredView(source, R.id.bestpayBtn, "field 'bestpayBtn'");
    target.bestpayBtn = finder.castView(view, R.id.bestpayBtn, "field 'bestpayBtn'");
    view = finder.findRequiredView(source, R.id.ContentRadioGroup, "field 'ContentRadioGroup'");
    target.ContentRadioGroup = finder.castView(view, R.id.ContentRadioGroup, "field 'ContentRadioGroup'");
    view = finder.findRequiredView(source, R.id.payBtn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.payBtn, "field 'payBtn'");
  }

  /**
   * Nulls exactly the nine fields that inject sets, so the target stops holding its views; a field
   * added to inject must be cleared here too.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.OrderSnText = null;
    target.AllAccount = null;
    target.weChatPayBtn = null;
    target.alipayBtn = null;
    target.unionpayBtn = null;
    target.bestpayBtn = null;
    target.ContentRadioGroup = null;
    target.payBtn = null;
  }
}
