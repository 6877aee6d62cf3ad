/*
 * Binds the product details screen's views to ProductDetailsActivity's fields, sends eight of its
 * clickable views to the activity's single onClick method, and clears those fields again. For each
 * field, inject first finds the view in source by id and then casts it to the field's type. For
 * each clickable id it also attaches a debouncing listener that passes the clicked view to
 * target.onClick, where a switch on the view id picks the action. reset undoes only the field
 * assignments. inject has to run after the layout is inflated, because every lookup here is
 * required.
 */
package cn.melbelia.springblowing.ui.mall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.widget.BannerLayout;
import cn.melbelia.springblowing.widget.CustScrollView;
import cn.melbelia.springblowing.widget.CustWebView;
import cn.melbelia.springblowing.widget.DragLayout;
import cn.melbelia.springblowing.widget.RatingBar;

import com.library.widget.CircleImageView;

/**
 * Generic over T so that a subclass of ProductDetailsActivity can reuse these bindings. The fields
 * it writes have no access modifier, so this class must stay in the activity's package.
 */
public class ProductDetailsActivity$$ViewInjector<T extends ProductDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Every binding follows one pattern. findRequiredView looks the id up in source and fails with
   * the quoted description if the view is absent. castView then casts the view to the field's
   * declared type and fails the same way if the type does not match. The local view is reused, so
   * for clickable ids the listener goes on the exact view that was just assigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payCount, "field 'payCount'");
    target.payCount = finder.castView(view, R.id.payCount, "field 'payCount'");
    // banner is cast to BannerLayout, so the layout must declare that widget for this id. A plain
    // container with the same id would fail the cast.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.nonEvaluateLayout, "field 'nonEvaluateLayout'");
    target.nonEvaluateLayout = finder.castView(view, R.id.nonEvaluateLayout, "field 'nonEvaluateLayout'");
    view = finder.findRequiredView(source, R.id.ratingbar_love, "field 'ratingbarLove'");
    target.ratingbarLove = finder.castView(view, R.id.ratingbar_love, "field 'ratingbarLove'");
    view = finder.findRequiredView(source, R.id.haveEvaluateLayout, "field 'haveEvaluateLayout'");
    target.haveEvaluateLayout = finder.castView(view, R.id.haveEvaluateLayout, "field 'haveEvaluateLayout'");
    view = finder.findRequiredView(source, R.id.flFirst, "field 'flFirst'");
    target.flFirst = finder.castView(view, R.id.flFirst, "field 'flFirst'");
    // The field type is CustWebView, so a plain WebView under this id in the layout would fail in
    // castView, not later.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.flSecond, "field 'flSecond'");
    target.flSecond = finder.castView(view, R.id.flSecond, "field 'flSecond'");
    view = finder.findRequiredView(source, R.id.dragLayout, "field 'dragLayout'");
    target.dragLayout = finder.castView(view, R.id.dragLayout, "field 'dragLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The description names both the field and the method, so a missing view is reported as
    // breaking the onClick binding too.
    view = finder.findRequiredView(source, R.id.collectText, "field 'collectText' and method 'onClick'");
    target.collectText = finder.castView(view, R.id.collectText, "field 'collectText'");
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread has handled the current one. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The view itself is passed along, so the activity tells the buttons apart only by
          // view.getId().
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.gotoCar, "field 'gotoCar' and method 'onClick'");
    target.gotoCar = finder.castView(view, R.id.gotoCar, "field 'gotoCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.kuanshiText, "field 'kuanshiText'");
    target.kuanshiText = finder.castView(view, R.id.kuanshiText, "field 'kuanshiText'");
    view = finder.findRequiredView(source, R.id.saleNum, "field 'saleNum'");
    target.saleNum = finder.castView(view, R.id.saleNum, "field 'saleNum'");
    view = finder.findRequiredView(source, R.id.shopImage, "field 'shopImage'");
    target.shopImage = finder.castView(view, R.id.shopImage, "field 'shopImage'");
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shopName, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shopSaleNum, "field 'shopSaleNum'");
    target.shopSaleNum = finder.castView(view, R.id.shopSaleNum, "field 'shopSaleNum'");
    view = finder.findRequiredView(source, R.id.gotoShop, "field 'gotoShop' and method 'onClick'");
    target.gotoShop = finder.castView(view, R.id.gotoShop, "field 'gotoShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.commAccount, "field 'commAccount'");
    target.commAccount = finder.castView(view, R.id.commAccount, "field 'commAccount'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
    target.creatTime = finder.castView(view, R.id.creatTime, "field 'creatTime'");
    view = finder.findRequiredView(source, R.id.format, "field 'format'");
    target.format = finder.castView(view, R.id.format, "field 'format'");
    view = finder.findRequiredView(source, R.id.seeAllEvaluate, "field 'seeAllEvaluate' and method 'onClick'");
    target.seeAllEvaluate = finder.castView(view, R.id.seeAllEvaluate, "field 'seeAllEvaluate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.shareText, "field 'shareText' and method 'onClick'");
    target.shareText = finder.castView(view, R.id.shareText, "field 'shareText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    // The id and field keep the capitalised name BuyNowText as declared. The description string
    // must match it for error messages to point at the right member.
    view = finder.findRequiredView(source, R.id.BuyNowText, "field 'BuyNowText' and method 'onClick'");
    target.BuyNowText = finder.castView(view, R.id.BuyNowText, "field 'BuyNowText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.addCarText, "field 'addCarText' and method 'onClick'");
    target.addCarText = finder.castView(view, R.id.addCarText, "field 'addCarText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    // back_btn has a click binding but no field. Nothing is assigned to the target here, and reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
  }

  /**
   * Sets each field that inject assigned, thirty in all, back to null, so the activity no longer
   * holds its views. The click listeners stay attached to the views; this method does not remove
   * them.
   */
  @Override public void reset(T target) {
    target.payCount = null;
    target.banner = null;
    target.nonEvaluateLayout = null;
    target.ratingbarLove = null;
    target.haveEvaluateLayout = null;
    target.flFirst = null;
    target.webview = null;
    target.flSecond = null;
    target.dragLayout = null;
    target.scrollView = null;
    target.collectText = null;
    target.gotoCar = null;
    target.titleName = null;
    target.price = null;
    target.kuanshiText = null;
    target.saleNum = null;
    target.shopImage = null;
    target.shopName = null;
    target.shopSaleNum = null;
    target.gotoShop = null;
    target.commAccount = null;
    target.headImage = null;
    target.nickName = null;
    target.content = null;
    target.creatTime = null;
    target.format = null;
    target.seeAllEvaluate = null;
    target.shareText = null;
    target.BuyNowText = null;
    target.addCarText = null;
  }
}
