/*
 * Binds the ten view fields of an evaluation row holder to the views with matching ids in source,
 * and clears them again. inject looks up each id and casts the found view to the field's type. The
 * fields cover the reviewer's avatar, name, star bar, text, time and attributes, plus the shop
 * reply block and its text, time and attributes. reset nulls the same ten fields.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.widget.RatingBar;

import com.library.widget.CircleImageView;

public class GoodEvaluateAdapter$ViewHolder$$ViewInjector<T extends GoodEvaluateAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The id ratingbar_love maps to the field ratingbarLove. The description string uses the field
    // name, so binding errors name ratingbarLove rather than the id.
    view = finder.findRequiredView(source, R.id.ratingbar_love, "field 'ratingbarLove'");
    // The cast must yield the project's RatingBar widget type, so a layout that uses another view
    // class under this id fails at binding.
    target.ratingbarLove = finder.castView(view, R.id.ratingbar_love, "field 'ratingbarLove'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
    target.creatTime = finder.castView(view, R.id.creatTime, "field 'creatTime'");
    view = finder.findRequiredView(source, R.id.format, "field 'format'");
    target.format = finder.castView(view, R.id.format, "field 'format'");
    view = finder.findRequiredView(source, R.id.shopContent, "field 'shopContent'");
    target.shopContent = finder.castView(view, R.id.shopContent, "field 'shopContent'");
    view = finder.findRequiredView(source, R.id.shopCreatTime, "field 'shopCreatTime'");
    target.shopCreatTime = finder.castView(view, R.id.shopCreatTime, "field 'shopCreatTime'");
    view = finder.findRequiredView(source, R.id.shopformat, "field 'shopformat'");
    target.shopformat = finder.castView(view, R.id.shopformat, "field 'shopformat'");
    // shopApply is the container of the shop reply views; the adapter shows or hides it as a
    // whole.
    view = finder.findRequiredView(source, R.id.shopApply, "field 'shopApply'");
    target.shopApply = finder.castView(view, R.id.shopApply, "field 'shopApply'");
  }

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
