/*
 * Binds the goods-detail screen's seven view fields by finding each view in the source by its
 * resource id and casting it to the field's type, and nulls the same fields again on reset. inject
 * must run before the activity reads any of these fields.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class IntegerGoodDetailActivity$$ViewInjector<T extends IntegerGoodDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step is a pair of calls: findRequiredView looks up the id, and castView converts the view
   * to the declared field type. The quoted field name is only used in ButterKnife's error message
   * when a required view is missing. Note that the view with id Goodtitle fills the field named
   * title.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.nowConvertBtn, "field 'nowConvertBtn'");
    target.nowConvertBtn = finder.castView(view, R.id.nowConvertBtn, "field 'nowConvertBtn'");
    view = finder.findRequiredView(source, R.id.goodimage, "field 'goodimage'");
    target.goodimage = finder.castView(view, R.id.goodimage, "field 'goodimage'");
    view = finder.findRequiredView(source, R.id.Goodtitle, "field 'title'");
    target.title = finder.castView(view, R.id.Goodtitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'jifen'");
    target.jifen = finder.castView(view, R.id.jifen, "field 'jifen'");
    view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
    target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
  }

  /**
   * Clears exactly the seven fields that inject assigned, so the activity no longer holds
   * references to those views.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.nowConvertBtn = null;
    target.goodimage = null;
    target.title = null;
    target.price = null;
    target.jifen = null;
    target.introduction = null;
  }
}
