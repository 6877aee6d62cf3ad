/*
 * Binds MineFragment's views and click handling through ButterKnife's Injector contract. inject
 * looks up each id in source through the finder and stores the cast view in the matching
 * package-private field of target. For 13 of the ids it also attaches a debounced listener that
 * passes the tapped view to target.onClick, which branches on the view id. reset nulls the 16
 * stored fields, so it must be paired with inject to stop the fragment holding views after they
 * are destroyed.
 */
package cn.melbelia.springblowing.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

/**
 * T is bounded by MineFragment so inject and reset can assign the fragment's package-private
 * fields directly, which keeps this class tied to MineFragment's package.
 */
public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the id is not
    // found in source, so every id here must exist in the fragment's layout. The one view variable
    // is reused for every lookup, and each listener is attached to the view just found before the
    // variable is overwritten.
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onClick'");
    // castView converts the found view to the declared field type, here CircleImageView, so the
    // layout view and the field type in MineFragment must agree or this step fails.
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap opens at most one screen; doClick gets the tapped view, whose id onClick uses to choose
    // the destination.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName' and method 'onClick'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.AllOrderLayout, "field 'AllOrderLayout' and method 'onClick'");
    target.AllOrderLayout = finder.castView(view, R.id.AllOrderLayout, "field 'AllOrderLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // payCount and the other three count views are bound as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.payCount, "field 'payCount'");
    target.payCount = finder.castView(view, R.id.payCount, "field 'payCount'");
    view = finder.findRequiredView(source, R.id.waitPayOrderLayout, "field 'waitPayOrderLayout' and method 'onClick'");
    target.waitPayOrderLayout = finder.castView(view, R.id.waitPayOrderLayout, "field 'waitPayOrderLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sendCount, "field 'sendCount'");
    target.sendCount = finder.castView(view, R.id.sendCount, "field 'sendCount'");
    view = finder.findRequiredView(source, R.id.waitSendOrderLayout, "field 'waitSendOrderLayout' and method 'onClick'");
    target.waitSendOrderLayout = finder.castView(view, R.id.waitSendOrderLayout, "field 'waitSendOrderLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.receiverCount, "field 'receiverCount'");
    target.receiverCount = finder.castView(view, R.id.receiverCount, "field 'receiverCount'");
    view = finder.findRequiredView(source, R.id.waitreceiverOrderLayout, "field 'waitreceiverOrderLayout' and method 'onClick'");
    target.waitreceiverOrderLayout = finder.castView(view, R.id.waitreceiverOrderLayout, "field 'waitreceiverOrderLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pingjiaCount, "field 'pingjiaCount'");
    target.pingjiaCount = finder.castView(view, R.id.pingjiaCount, "field 'pingjiaCount'");
    view = finder.findRequiredView(source, R.id.waitPJOrderLayout, "field 'waitPJOrderLayout' and method 'onClick'");
    target.waitPJOrderLayout = finder.castView(view, R.id.waitPJOrderLayout, "field 'waitPJOrderLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myIntergerText, "field 'myIntergerText' and method 'onClick'");
    target.myIntergerText = finder.castView(view, R.id.myIntergerText, "field 'myIntergerText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myAddressBookText, "field 'myAddressBookText' and method 'onClick'");
    target.myAddressBookText = finder.castView(view, R.id.myAddressBookText, "field 'myAddressBookText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myCollectText, "field 'myCollectText' and method 'onClick'");
    target.myCollectText = finder.castView(view, R.id.myCollectText, "field 'myCollectText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mypingjiaText, "field 'mypingjiaText' and method 'onClick'");
    target.mypingjiaText = finder.castView(view, R.id.mypingjiaText, "field 'mypingjiaText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // AppPhoneLayout is bound without a listener here; its listener is set in
    // MineFragment.initListener instead.
    view = finder.findRequiredView(source, R.id.AppPhoneLayout, "field 'AppPhoneLayout'");
    target.AppPhoneLayout = finder.castView(view, R.id.AppPhoneLayout, "field 'AppPhoneLayout'");
    // settingImage and messageImage are looked up only to attach listeners; no field holds them,
    // so reset has nothing to clear for these two ids.
    view = finder.findRequiredView(source, R.id.settingImage, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.messageImage, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields set in inject are cleared; the listeners attached in inject are left on the
   * views.
   */
  @Override public void reset(T target) {
    target.headImage = null;
    target.nickName = null;
    target.AllOrderLayout = null;
    target.payCount = null;
    target.waitPayOrderLayout = null;
    target.sendCount = null;
    target.waitSendOrderLayout = null;
    target.receiverCount = null;
    target.waitreceiverOrderLayout = null;
    target.pingjiaCount = null;
    target.waitPJOrderLayout = null;
    target.myIntergerText = null;
    target.myAddressBookText = null;
    target.myCollectText = null;
    target.mypingjiaText = null;
    target.AppPhoneLayout = null;
  }
}
