/*
 * Binds eleven view fields of ConvertDetailActivity, covering the toolbar, the receiver name,
 * phone and address, the two address layouts, the submit button and the goods image, title, time
 * and jifen. inject finds each view by id with findRequiredView and casts it to the field type
 * with castView. reset sets every one of those fields back to null.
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

public class ConvertDetailActivity$$ViewInjector<T extends ConvertDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Fields are bound in a fixed order, and the first missing or mistyped view stops injection with
   * an exception. Any fields after it stay unassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.receiverName, "field 'receiverName'");
    target.receiverName = finder.castView(view, R.id.receiverName, "field 'receiverName'");
    view = finder.findRequiredView(source, R.id.receiverPhone, "field 'receiverPhone'");
    target.receiverPhone = finder.castView(view, R.id.receiverPhone, "field 'receiverPhone'");
    view = finder.findRequiredView(source, R.id.receiverAddress, "field 'receiverAddress'");
    target.receiverAddress = finder.castView(view, R.id.receiverAddress, "field 'receiverAddress'");
    view = finder.findRequiredView(source, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");
    target.haveReceiverLayout = finder.castView(view, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");
    view = finder.findRequiredView(source, R.id.nonReceiverLayout, "field 'nonReceiverLayout'");
    target.nonReceiverLayout = finder.castView(view, R.id.nonReceiverLayout, "field 'nonReceiverLayout'");
    view = finder.findRequiredView(source, R.id.ComitBtn, "field 'ComitBtn'");
    target.ComitBtn = finder.castView(view, R.id.ComitBtn, "field 'ComitBtn'");
    view = finder.findRequiredView(source, R.id.goodimage, "field 'goodimage'");
    target.goodimage = finder.castView(view, R.id.goodimage, "field 'goodimage'");
    // Here the layout id Goodtitle feeds the field named title. The description string follows the
    // field name, so a failure message reports 'title', not the id.
    view = finder.findRequiredView(source, R.id.Goodtitle, "field 'title'");
    target.title = finder.castView(view, R.id.Goodtitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'jifen'");
    target.jifen = finder.castView(view, R.id.jifen, "field 'jifen'");
  }

  /**
   * Must clear the same eleven fields that inject sets, and adding a binding means adding a line
   * to both methods.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAddress = null;
    target.haveReceiverLayout = null;
    target.nonReceiverLayout = null;
    target.ComitBtn = null;
    target.goodimage = null;
    target.title = null;
    target.time = null;
    target.jifen = null;
  }
}
