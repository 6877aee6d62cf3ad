/*
 * Binds the twelve view fields of EvaluateDetailActivity to views in its layout and clears them
 * again. ButterKnife.inject on the activity reaches inject. For each field, inject finds the view
 * by its id in the source and casts it to the field's declared type. reset sets the same fields
 * back to null. The ids and field names here mirror the @InjectView annotations in the activity,
 * so a field added or renamed there must match here.
 */
package cn.melbelia.springblowing.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class EvaluateDetailActivity$$ViewInjector<T extends EvaluateDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field
    // description when an id is absent from the source, so binding stops at that field and the
    // fields after it stay unassigned.
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.ratingbar_love, "field 'ratingbarLove'");
    target.ratingbarLove = finder.castView(view, R.id.ratingbar_love, "field 'ratingbarLove'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goodsPrice, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goodFormat, "field 'goodFormat'");
    target.goodFormat = finder.castView(view, R.id.goodFormat, "field 'goodFormat'");
    view = finder.findRequiredView(source, R.id.goodsNum, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goodsNum, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.contain, "field 'contain'");
    target.contain = finder.castView(view, R.id.contain, "field 'contain'");
    view = finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
    target.creatTime = finder.castView(view, R.id.creatTime, "field 'creatTime'");
    view = finder.findRequiredView(source, R.id.buygoodFormat, "field 'buygoodFormat'");
    target.buygoodFormat = finder.castView(view, R.id.buygoodFormat, "field 'buygoodFormat'");
  }

  /**
   * Nulls every field that inject assigns, in the same order. After this the activity must not
   * touch these views until inject runs again.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.image = null;
    target.ratingbarLove = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodFormat = null;
    target.goodsNum = null;
    target.headImage = null;
    target.userName = null;
    target.contain = null;
    target.creatTime = null;
    target.buygoodFormat = null;
  }
}
