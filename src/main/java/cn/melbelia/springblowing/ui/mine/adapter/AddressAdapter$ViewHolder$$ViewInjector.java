/*
 * Binds each view field of an address row holder to its view in the row layout, and clears those
 * fields again. inject runs the same two steps for every field: it looks the view up by its id in
 * source, then casts it to the field's declared type before assigning it. reset sets the same
 * eight fields back to null.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class AddressAdapter$ViewHolder$$ViewInjector<T extends AddressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the exception ButterKnife throws when no view with this
    // id exists in source. A layout missing any of these ids therefore fails at binding time, not
    // later when the field is used.
    view = finder.findRequiredView(source, R.id.receiverName, "field 'receiverName'");
    target.receiverName = finder.castView(view, R.id.receiverName, "field 'receiverName'");
    view = finder.findRequiredView(source, R.id.receiverPhone, "field 'receiverPhone'");
    target.receiverPhone = finder.castView(view, R.id.receiverPhone, "field 'receiverPhone'");
    view = finder.findRequiredView(source, R.id.receiverAddress, "field 'receiverAddress'");
    target.receiverAddress = finder.castView(view, R.id.receiverAddress, "field 'receiverAddress'");
    view = finder.findRequiredView(source, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");
    target.haveReceiverLayout = finder.castView(view, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");
    view = finder.findRequiredView(source, R.id.setDefuLayout, "field 'setDefuLayout'");
    target.setDefuLayout = finder.castView(view, R.id.setDefuLayout, "field 'setDefuLayout'");
    view = finder.findRequiredView(source, R.id.editLayout, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.editLayout, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.setDefuText, "field 'setDefuText'");
    target.setDefuText = finder.castView(view, R.id.setDefuText, "field 'setDefuText'");
  }

  /**
   * Leaves the holder with no references to the row's views, so calling a method on any of these
   * fields before another inject throws a NullPointerException.
   */
  @Override public void reset(T target) {
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAddress = null;
    target.haveReceiverLayout = null;
    target.setDefuLayout = null;
    target.editLayout = null;
    target.delete = null;
    target.setDefuText = null;
  }
}
