/*
 * Binds the area-name text and tick image of one list row to its ViewHolder. The adapter's
 * ViewHolder constructor triggers this through ButterKnife.inject(this, view), so both fields are
 * set before holderView reads them.
 */
package cn.melbelia.springblowing.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class ChooseOtherAddrDialog$AddressAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.dialog.ChooseOtherAddrDialog.AddressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvAreaName, "field 'tvAreaName'");
    target.tvAreaName = finder.castView(view, R.id.tvAreaName, "field 'tvAreaName'");
    view = (View) finder.findRequiredView(source, R.id.ivYes, "field 'ivYes'");
    target.ivYes = finder.castView(view, R.id.ivYes, "field 'ivYes'");
  }

  @Override public void reset(T target) {
    target.tvAreaName = null;
    target.ivYes = null;
  }
}
