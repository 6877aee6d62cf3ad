/*
 * Binds the shop detail screen's view fields by id and clears them again. inject looks up each
 * view in source, casts it to the field's declared type and stores it on target. reset sets the
 * same twelve fields back to null, so a field added to one method needs a matching line in the
 * other.
 */
package cn.melbelia.springblowing.ui.mall;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.widget.NGridView;

public class ShopDetailActivity$$ViewInjector<T extends cn.melbelia.springblowing.ui.mall.ShopDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the id is absent from source, and castView fails when the view is
   * not of the field's type. The quoted "field '...'" text names the field in that failure
   * message. The local view is reused for each lookup before its cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.hotSale, "field 'hotSale'");
    target.hotSale = finder.castView(view, R.id.hotSale, "field 'hotSale'");
    // The priceSort id lands in the image field priceSortImage, not in the activity's int
    // priceSort, which is a request parameter.
    view = finder.findRequiredView(source, R.id.priceSort, "field 'priceSortImage'");
    target.priceSortImage = finder.castView(view, R.id.priceSort, "field 'priceSortImage'");
    view = finder.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
    target.priceLayout = finder.castView(view, R.id.priceLayout, "field 'priceLayout'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.shopDetailText, "field 'shopDetailText'");
    target.shopDetailText = finder.castView(view, R.id.shopDetailText, "field 'shopDetailText'");
    view = finder.findRequiredView(source, R.id.gotoShopEvaluate, "field 'gotoShopEvaluate'");
    target.gotoShopEvaluate = finder.castView(view, R.id.gotoShopEvaluate, "field 'gotoShopEvaluate'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.Shoname, "field 'Shoname'");
    target.Shoname = finder.castView(view, R.id.Shoname, "field 'Shoname'");
    view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
    target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
    view = finder.findRequiredView(source, R.id.Textdistance, "field 'Textdistance'");
    target.Textdistance = finder.castView(view, R.id.Textdistance, "field 'Textdistance'");
  }

  /**
   * Lets the target stop holding its views when the binding is torn down; it does no lookup and
   * changes no view.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.hotSale = null;
    target.priceSortImage = null;
    target.priceLayout = null;
    target.gridview = null;
    target.scrollView = null;
    target.shopDetailText = null;
    target.gotoShopEvaluate = null;
    target.headImage = null;
    target.Shoname = null;
    target.introduction = null;
    target.Textdistance = null;
  }
}
