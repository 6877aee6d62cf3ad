/*
 * Binds the views of EditAddressActivity. inject finds each required view by resource id in the
 * source and assigns it, cast to the field's type, to the target's field. reset sets those fields
 * back to null. ButterKnife.inject and ButterKnife.reset call these two methods.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class EditAddressActivity$$ViewInjector<T extends EditAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * Any id missing from the layout makes findRequiredView fail with the quoted field description,
   * so the layout must contain all nine ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    // The view found must be a Button to match the declared field type. A mismatch fails in
    // castView, naming the field.
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.editName, "field 'editName'");
    target.editName = finder.castView(view, R.id.editName, "field 'editName'");
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.address_left, "field 'addressLeft'");
    target.addressLeft = finder.castView(view, R.id.address_left, "field 'addressLeft'");
    view = finder.findRequiredView(source, R.id.address_rl, "field 'addressRl'");
    target.addressRl = finder.castView(view, R.id.address_rl, "field 'addressRl'");
    view = finder.findRequiredView(source, R.id.shopping_particular, "field 'shoppingParticular'");
    target.shoppingParticular = finder.castView(view, R.id.shopping_particular, "field 'shoppingParticular'");
    view = finder.findRequiredView(source, R.id.shouhuorenname_ly4, "field 'shouhuorennameLy4'");
    target.shouhuorennameLy4 = finder.castView(view, R.id.shouhuorenname_ly4, "field 'shouhuorennameLy4'");
    view = finder.findRequiredView(source, R.id.PCCAddress, "field 'PCCAddress'");
    target.PCCAddress = finder.castView(view, R.id.PCCAddress, "field 'PCCAddress'");
  }

  /**
   * Clears every field that inject set, releasing the views until the next inject.
   */
  @Override public void reset(T target) {
    target.rightBtn = null;
    target.titleToolbar = null;
    target.editName = null;
    target.editPhone = null;
    target.addressLeft = null;
    target.addressRl = null;
    target.shoppingParticular = null;
    target.shouhuorennameLy4 = null;
    target.PCCAddress = null;
  }
}
