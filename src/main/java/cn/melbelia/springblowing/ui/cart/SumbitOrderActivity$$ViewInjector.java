/*
 * Binds the order-submission screen's views into a SumbitOrderActivity and later clears them, as
 * the generated ButterKnife injector that ButterKnife.inject looks up for that class. inject pairs
 * each layout id with one field: findRequiredView locates the view in source and castView converts
 * it to the field's declared type, with the quoted field name used in the error if either step
 * fails. reset nulls the same seventeen fields, so both methods must stay in step with the
 * @InjectView fields declared in the activity.
 */
package cn.melbelia.springblowing.ui.cart;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class SumbitOrderActivity$$ViewInjector<T extends SumbitOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * The one local view is reused for every lookup, and each field is assigned right after its own
   * lookup. A failure on a later id therefore leaves earlier fields already set on target. Every
   * lookup is required, so the layout behind source must contain all seventeen ids, the toolbar
   * and scroll view included.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The id given to castView must be the same one just looked up; the third argument only labels
    // the error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.receiverName, "field 'receiverName'");
    target.receiverName = finder.castView(view, R.id.receiverName, "field 'receiverName'");
    view = finder.findRequiredView(source, R.id.receiverPhone, "field 'receiverPhone'");
    target.receiverPhone = finder.castView(view, R.id.receiverPhone, "field 'receiverPhone'");
    view = finder.findRequiredView(source, R.id.receiverAddress, "field 'receiverAddress'");
    target.receiverAddress = finder.castView(view, R.id.receiverAddress, "field 'receiverAddress'");
    view = finder.findRequiredView(source, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");
    target.haveReceiverLayout = finder.castView(view, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");
    view = finder.findRequiredView(source, R.id.nonReceiverLayout, "field 'nonReceiverLayout'");
    target.nonReceiverLayout = finder.castView(view, R.id.nonReceiverLayout, "field 'nonReceiverLayout'");
    view = finder.findRequiredView(source, R.id.billType, "field 'billType'");
    target.billType = finder.castView(view, R.id.billType, "field 'billType'");
    view = finder.findRequiredView(source, R.id.selectBillLayout, "field 'selectBillLayout'");
    target.selectBillLayout = finder.castView(view, R.id.selectBillLayout, "field 'selectBillLayout'");
    view = finder.findRequiredView(source, R.id.integerNum, "field 'integerNum'");
    target.integerNum = finder.castView(view, R.id.integerNum, "field 'integerNum'");
    view = finder.findRequiredView(source, R.id.userInteger, "field 'userInteger'");
    target.userInteger = finder.castView(view, R.id.userInteger, "field 'userInteger'");
    view = finder.findRequiredView(source, R.id.AllAccount, "field 'AllAccount'");
    target.AllAccount = finder.castView(view, R.id.AllAccount, "field 'AllAccount'");
    view = finder.findRequiredView(source, R.id.submitOrderBtn, "field 'submitOrderBtn'");
    target.submitOrderBtn = finder.castView(view, R.id.submitOrderBtn, "field 'submitOrderBtn'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.shopLayout, "field 'shopLayout'");
    target.shopLayout = finder.castView(view, R.id.shopLayout, "field 'shopLayout'");
  }

  /**
   * Clears exactly the fields inject assigns, in the same order, so the activity no longer holds
   * these view references.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.arrow = null;
    target.rightBtn = null;
    target.titleToolbar = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAddress = null;
    target.haveReceiverLayout = null;
    target.nonReceiverLayout = null;
    target.billType = null;
    target.selectBillLayout = null;
    target.integerNum = null;
    target.userInteger = null;
    target.AllAccount = null;
    target.submitOrderBtn = null;
    target.scrollView = null;
    target.shopLayout = null;
  }
}
