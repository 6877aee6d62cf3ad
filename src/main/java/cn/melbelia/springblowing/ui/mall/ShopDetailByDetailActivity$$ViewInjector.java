/*
 * Binds the shop info screen's ten view fields by id and releases them. inject finds each view in
 * source, casts it to the field's type and assigns it on target. reset nulls the same ten fields,
 * so the two lists must stay in step.
 */
package cn.melbelia.springblowing.ui.mall;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class ShopDetailByDetailActivity$$ViewInjector<T extends cn.melbelia.springblowing.ui.mall.ShopDetailByDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail, and a type mismatch makes castView fail. In both
   * cases the quoted "field '...'" text names the field in the message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.ShopName, "field 'ShopName'");
    target.ShopName = finder.castView(view, R.id.ShopName, "field 'ShopName'");
    view = finder.findRequiredView(source, R.id.gotoShopEvaluate, "field 'gotoShopEvaluate'");
    target.gotoShopEvaluate = finder.castView(view, R.id.gotoShopEvaluate, "field 'gotoShopEvaluate'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
    target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
    view = finder.findRequiredView(source, R.id.Textdistance, "field 'Textdistance'");
    target.Textdistance = finder.castView(view, R.id.Textdistance, "field 'Textdistance'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
  }

  /**
   * Drops the target's references to its views; no view is looked up or changed.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.headImage = null;
    target.ShopName = null;
    target.gotoShopEvaluate = null;
    target.phone = null;
    target.address = null;
    target.introduction = null;
    target.Textdistance = null;
    target.image1 = null;
    target.image2 = null;
  }
}
