/*
 * Binds the nine view fields of EvaluationOrderActivity, including the submit button and the
 * review text box, to views in its layout. inject finds each view by id in the source and casts it
 * to the field's type, in the order listed. reset sets the same nine fields back to null.
 */
package cn.melbelia.springblowing.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class EvaluationOrderActivity$$ViewInjector<T extends EvaluationOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView stops with the quoted field description as soon as one id is absent, so the
   * fields after it stay unassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.ratingbar_love, "field 'ratingbarLove'");
    target.ratingbarLove = finder.castView(view, R.id.ratingbar_love, "field 'ratingbarLove'");
    view = finder.findRequiredView(source, R.id.evaluationBtn, "field 'evaluationBtn'");
    target.evaluationBtn = finder.castView(view, R.id.evaluationBtn, "field 'evaluationBtn'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goodsPrice, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goodFormat, "field 'goodFormat'");
    target.goodFormat = finder.castView(view, R.id.goodFormat, "field 'goodFormat'");
    view = finder.findRequiredView(source, R.id.goodsNum, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goodsNum, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.editContent, "field 'editContent'");
  }

  /**
   * Every field assigned in inject is nulled here, so the activity holds no view reference once
   * binding is reset.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.image = null;
    target.ratingbarLove = null;
    target.evaluationBtn = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodFormat = null;
    target.goodsNum = null;
    target.editContent = null;
  }
}
