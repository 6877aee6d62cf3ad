/*
 * Binds the seven view fields of AfterSaleActivity to views found by id, and clears them again, as
 * the ButterKnife injector for that class. inject runs one findRequiredView and castView pair per
 * field, and reset nulls the same fields.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.widget.NGridView;

public class AfterSaleActivity$$ViewInjector<T extends AfterSaleActivity> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the target field, and ButterKnife puts it in the exception it
   * raises when a required view is missing or its type does not match the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.goodLayout, "field 'goodLayout'");
    target.goodLayout = finder.castView(view, R.id.goodLayout, "field 'goodLayout'");
    view = finder.findRequiredView(source, R.id.OrderSnText, "field 'OrderSnText'");
    target.OrderSnText = finder.castView(view, R.id.OrderSnText, "field 'OrderSnText'");
    view = finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
    target.creatTime = finder.castView(view, R.id.creatTime, "field 'creatTime'");
  }

  /**
   * Nulls exactly the fields that inject assigns, so a field added to one method must also be
   * added to the other.
   */
  @Override public void reset(T target) {
    target.rightBtn = null;
    target.titleToolbar = null;
    target.image = null;
    target.gridview = null;
    target.goodLayout = null;
    target.OrderSnText = null;
    target.creatTime = null;
  }
}
