/*
 * Binds the seven view fields of an order-submit row holder to views found by id, and clears them
 * on reset. ButterKnife.inject in the holder's constructor reaches inject here.
 */
package cn.melbelia.springblowing.ui.cart.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.widget.NListView;

public class OrderSumbitAdapter$ViewHolder$$ViewInjector<T extends OrderSumbitAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView makes a row layout that lacks any of these ids fail at inject time rather
   * than leave a null field. castView then casts to the field's declared type, such as NListView
   * for listView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ShopName, "field 'ShopName'");
    target.ShopName = finder.castView(view, R.id.ShopName, "field 'ShopName'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The id and the field name differ here. The quoted text names the field for failure messages.
    view = finder.findRequiredView(source, R.id.select_Kuaidi, "field 'selectKuaidi'");
    target.selectKuaidi = finder.castView(view, R.id.select_Kuaidi, "field 'selectKuaidi'");
    view = finder.findRequiredView(source, R.id.goodsNum, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goodsNum, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.AllAccount, "field 'AllAccount'");
    target.AllAccount = finder.castView(view, R.id.AllAccount, "field 'AllAccount'");
    view = finder.findRequiredView(source, R.id.kuaidiLayout, "field 'kuaidiLayout'");
    target.kuaidiLayout = finder.castView(view, R.id.kuaidiLayout, "field 'kuaidiLayout'");
    view = finder.findRequiredView(source, R.id.editRemark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.editRemark, "field 'editRemark'");
  }

  /**
   * Nulls every injected field so the holder stops referring to the row's views. remarkWatcher is
   * not injected and stays as it is.
   */
  @Override public void reset(T target) {
    target.ShopName = null;
    target.listView = null;
    target.selectKuaidi = null;
    target.goodsNum = null;
    target.AllAccount = null;
    target.kuaidiLayout = null;
    target.editRemark = null;
  }
}
