/*
 * Binds the views of ConvertSuccessDetailActivity. inject looks up each required view by its
 * resource id in the source and assigns it, cast to the field's declared type, to the matching
 * field of the target. reset clears those same fields. ButterKnife.inject on the activity calls
 * inject, and ButterKnife.reset calls reset.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class ConvertSuccessDetailActivity$$ViewInjector<T extends ConvertSuccessDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * The finder resolves ids against source. findRequiredView fails with the quoted field
   * description if an id is absent from the inflated layout, so every id listed here must exist in
   * it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    // castView converts to the type of the field being assigned. A view of a different class fails
    // here, again naming the field in the error.
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.receiverName, "field 'receiverName'");
    target.receiverName = finder.castView(view, R.id.receiverName, "field 'receiverName'");
    view = finder.findRequiredView(source, R.id.receiverPhone, "field 'receiverPhone'");
    target.receiverPhone = finder.castView(view, R.id.receiverPhone, "field 'receiverPhone'");
    view = finder.findRequiredView(source, R.id.receiverAddress, "field 'receiverAddress'");
    target.receiverAddress = finder.castView(view, R.id.receiverAddress, "field 'receiverAddress'");
    view = finder.findRequiredView(source, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");
    target.haveReceiverLayout = finder.castView(view, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
    view = finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
    target.creatTime = finder.castView(view, R.id.creatTime, "field 'creatTime'");
    view = finder.findRequiredView(source, R.id.expressText, "field 'expressText'");
    target.expressText = finder.castView(view, R.id.expressText, "field 'expressText'");
  }

  /**
   * Nulls each field that inject set, so the activity no longer holds the views. The fields stay
   * null until inject runs again.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAddress = null;
    target.haveReceiverLayout = null;
    target.image = null;
    target.goodsName = null;
    target.totalCount = null;
    target.creatTime = null;
    target.expressText = null;
  }
}
