/*
 * Binds the ten views of MyEvaluateAdapter.ViewHolder, which are headImage, name, ratingbarLove,
 * content, creatTime and format, plus shopContent, shopCreatTime, shopformat and the shopApply
 * container. reset nulls every one of them. Each lookup is required, so item_myevaluate must
 * define all ten ids or injection fails when a row is created.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.widget.RatingBar;

import com.library.widget.CircleImageView;

public class MyEvaluateAdapter$ViewHolder$$ViewInjector<T extends MyEvaluateAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    // headImage must be the shared library's CircleImageView, not a plain ImageView.
    target.headImage = (CircleImageView) finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    // The view id ratingbar_love maps to the field ratingbarLove, and castView expects the
    // project's own RatingBar widget there, not the Android one.
    view = finder.findRequiredView(source, R.id.ratingbar_love, "field 'ratingbarLove'");
    target.ratingbarLove = (RatingBar) finder.castView(view, R.id.ratingbar_love, "field 'ratingbarLove'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
    target.creatTime = (TextView) finder.castView(view, R.id.creatTime, "field 'creatTime'");
    view = finder.findRequiredView(source, R.id.format, "field 'format'");
    target.format = (TextView) finder.castView(view, R.id.format, "field 'format'");
    view = finder.findRequiredView(source, R.id.shopContent, "field 'shopContent'");
    target.shopContent = (TextView) finder.castView(view, R.id.shopContent, "field 'shopContent'");
    view = finder.findRequiredView(source, R.id.shopCreatTime, "field 'shopCreatTime'");
    target.shopCreatTime = (TextView) finder.castView(view, R.id.shopCreatTime, "field 'shopCreatTime'");
    view = finder.findRequiredView(source, R.id.shopformat, "field 'shopformat'");
    target.shopformat = (TextView) finder.castView(view, R.id.shopformat, "field 'shopformat'");
    // shopApply is cast to LinearLayout, the container the adapter shows or hides as a whole. Its
    // child views are bound separately above.
    view = finder.findRequiredView(source, R.id.shopApply, "field 'shopApply'");
    target.shopApply = (LinearLayout) finder.castView(view, R.id.shopApply, "field 'shopApply'");
  }

  /**
   * reset mirrors inject field for field, so any field added to inject needs a matching null here.
   */
  @Override public void reset(T target) {
    target.headImage = null;
    target.name = null;
    target.ratingbarLove = null;
    target.content = null;
    target.creatTime = null;
    target.format = null;
    target.shopContent = null;
    target.shopCreatTime = null;
    target.shopformat = null;
    target.shopApply = null;
  }
}
