/*
 * Binds the seven view fields of an order-item review row holder (image, name, price, attributes,
 * quantity and two action buttons) to the views with matching ids in source, and nulls them again
 * in reset. Each lookup comes before its cast. A missing id or a view of the wrong class makes
 * inject throw, with the field name in the message.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class GoodEvluatAdapter$ViewHolder$$ViewInjector<T extends GoodEvluatAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Must complete before the holder's constructor code that uses seePjBtn and pjOrderBtn, since
   * those fields are null until assigned here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goodsPrice, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goodFormat, "field 'goodFormat'");
    target.goodFormat = finder.castView(view, R.id.goodFormat, "field 'goodFormat'");
    view = finder.findRequiredView(source, R.id.goodsNum, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goodsNum, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.seePjBtn, "field 'seePjBtn'");
    target.seePjBtn = finder.castView(view, R.id.seePjBtn, "field 'seePjBtn'");
    view = finder.findRequiredView(source, R.id.pjOrderBtn, "field 'pjOrderBtn'");
    target.pjOrderBtn = finder.castView(view, R.id.pjOrderBtn, "field 'pjOrderBtn'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodFormat = null;
    target.goodsNum = null;
    target.seePjBtn = null;
    target.pjOrderBtn = null;
  }
}
