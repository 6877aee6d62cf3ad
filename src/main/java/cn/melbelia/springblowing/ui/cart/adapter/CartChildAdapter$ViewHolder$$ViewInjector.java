/*
 * Fills the fifteen view fields of a cart goods row holder from the inflated row: for each field
 * it finds the view with the matching resource id, then casts it to the field's type. The quoted
 * field name appears in the error raised when a view is missing or has the wrong type. reset sets
 * every one of the fifteen fields back to null so the holder no longer keeps the views.
 */
package cn.melbelia.springblowing.ui.cart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class CartChildAdapter$ViewHolder$$ViewInjector<T extends CartChildAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_all, "field 'checkAll'");
    target.checkAll = finder.castView(view, R.id.check_all, "field 'checkAll'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goodsNum, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goodsNum, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.attrText, "field 'attrText'");
    target.attrText = finder.castView(view, R.id.attrText, "field 'attrText'");
    // nonLayout and editLayout are the two alternative panels; the adapter shows exactly one of
    // them, depending on edit mode.
    view = finder.findRequiredView(source, R.id.nonLayout, "field 'nonLayout'");
    target.nonLayout = finder.castView(view, R.id.nonLayout, "field 'nonLayout'");
    // imageJian and imageJia are the minus and plus controls whose clicks send count changes to
    // the server.
    view = finder.findRequiredView(source, R.id.imageJian, "field 'imageJian'");
    target.imageJian = finder.castView(view, R.id.imageJian, "field 'imageJian'");
    view = finder.findRequiredView(source, R.id.NumText, "field 'NumText'");
    target.NumText = finder.castView(view, R.id.NumText, "field 'NumText'");
    view = finder.findRequiredView(source, R.id.imageJia, "field 'imageJia'");
    target.imageJia = finder.castView(view, R.id.imageJia, "field 'imageJia'");
    // goodsNumEdit repeats the count shown in goodsNum, for the edit panel; the adapter keeps both
    // in step with NumText.
    view = finder.findRequiredView(source, R.id.goodsNumEdit, "field 'goodsNumEdit'");
    target.goodsNumEdit = finder.castView(view, R.id.goodsNumEdit, "field 'goodsNumEdit'");
    view = finder.findRequiredView(source, R.id.addLayout, "field 'addLayout'");
    target.addLayout = finder.castView(view, R.id.addLayout, "field 'addLayout'");
    view = finder.findRequiredView(source, R.id.editformatText, "field 'editformatText'");
    target.editformatText = finder.castView(view, R.id.editformatText, "field 'editformatText'");
    view = finder.findRequiredView(source, R.id.editPrice, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.editPrice, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.editLayout, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.editLayout, "field 'editLayout'");
  }

  @Override public void reset(T target) {
    target.checkAll = null;
    target.image = null;
    target.goodsName = null;
    target.goodsNum = null;
    target.price = null;
    target.attrText = null;
    target.nonLayout = null;
    target.imageJian = null;
    target.NumText = null;
    target.imageJia = null;
    target.goodsNumEdit = null;
    target.addLayout = null;
    target.editformatText = null;
    target.editPrice = null;
    target.editLayout = null;
  }
}
