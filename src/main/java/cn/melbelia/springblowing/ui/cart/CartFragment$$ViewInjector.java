/*
 * Connects a CartFragment to its layout. inject looks up sixteen views by resource id, casts each
 * into the matching field of the target, and gives eight of them a click listener that forwards to
 * the target's single onClick method. reset clears the same sixteen fields. The fragment calls
 * inject from onCreateView and reset from onDestroyView, so the fields hold views only between
 * those two calls.
 */
package cn.melbelia.springblowing.ui.cart;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

import com.library.widget.refreshlayout.RefreshLayout;

/**
 * The type parameter is bounded by CartFragment so that the field writes compile against the
 * fragment's package-private fields, which is also why this class sits in the fragment's package.
 */
public class CartFragment$$ViewInjector<T extends CartFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view handed over by the fragment, and finder resolves each id against it.
   * Every lookup is required, so a layout missing one of these ids fails here, and the quoted
   * description is what names the field or method in the resulting error.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and after each cast it still points at the raw view so
    // a listener can be attached before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    // A DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // been handled, then passes the clicked view to target.onClick, where the view id chooses the
    // action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views with no click handling are only cast and stored.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.addCollectBtn, "field 'addCollectBtn' and method 'onClick'");
    target.addCollectBtn = finder.castView(view, R.id.addCollectBtn, "field 'addCollectBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = finder.castView(view, R.id.deleteBtn, "field 'deleteBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editLayout, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.editLayout, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.selectNum, "field 'selectNum' and method 'onClick'");
    target.selectNum = finder.castView(view, R.id.selectNum, "field 'selectNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.AllAccount, "field 'AllAccount' and method 'onClick'");
    target.AllAccount = finder.castView(view, R.id.AllAccount, "field 'AllAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.SumbitProBtn, "field 'SumbitProBtn' and method 'onClick'");
    target.SumbitProBtn = finder.castView(view, R.id.SumbitProBtn, "field 'SumbitProBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.UneditLayout, "field 'UneditLayout'");
    target.UneditLayout = finder.castView(view, R.id.UneditLayout, "field 'UneditLayout'");
    view = finder.findRequiredView(source, R.id.haveProLayout, "field 'haveProLayout'");
    target.haveProLayout = finder.castView(view, R.id.haveProLayout, "field 'haveProLayout'");
    view = finder.findRequiredView(source, R.id.nonShowText, "field 'nonShowText'");
    target.nonShowText = finder.castView(view, R.id.nonShowText, "field 'nonShowText'");
    view = finder.findRequiredView(source, R.id.loginOrGotoShopBtn, "field 'loginOrGotoShopBtn' and method 'onClick'");
    target.loginOrGotoShopBtn = finder.castView(view, R.id.loginOrGotoShopBtn, "field 'loginOrGotoShopBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nonLoginOrnonProLayout, "field 'nonLoginOrnonProLayout'");
    target.nonLoginOrnonProLayout = finder.castView(view, R.id.nonLoginOrnonProLayout, "field 'nonLoginOrnonProLayout'");
    view = finder.findRequiredView(source, R.id.CheckAll, "field 'CheckAll' and method 'onClick'");
    target.CheckAll = finder.castView(view, R.id.CheckAll, "field 'CheckAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The refresh container is stored like any other view, and the fragment's initListener later
    // attaches its pull-down listener to it.
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
    target.refLayout = finder.castView(view, R.id.ref_layout, "field 'refLayout'");
  }

  /**
   * Undoes only the field assignments made by inject, leaving the views and their click listeners
   * as they are; the fragment calls this from onDestroyView.
   */
  @Override public void reset(T target) {
    target.rightBtn = null;
    target.titleToolbar = null;
    target.listView = null;
    target.addCollectBtn = null;
    target.deleteBtn = null;
    target.editLayout = null;
    target.selectNum = null;
    target.AllAccount = null;
    target.SumbitProBtn = null;
    target.UneditLayout = null;
    target.haveProLayout = null;
    target.nonShowText = null;
    target.loginOrGotoShopBtn = null;
    target.nonLoginOrnonProLayout = null;
    target.CheckAll = null;
    target.refLayout = null;
  }
}
