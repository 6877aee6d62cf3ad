/*
 * Binds the views of SettingActivity's layout to its fields and routes clicks on seven of them to
 * its single onClick method. inject looks up each id in source as a required view, casts it to the
 * field's type and stores it on target. reset sets the same nine fields back to null. Click
 * handlers are ButterKnife DebouncingOnClickListener instances, which filter out rapid repeat taps
 * before calling the activity.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

/**
 * Generic on T, so the same binder serves SettingActivity and any subclass of it.
 */
public class SettingActivity$$ViewInjector<T extends cn.melbelia.springblowing.ui.mine.SettingActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup in turn.
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    // castView checks the view against the field's declared type, here Toolbar, and reports the
    // same description if the type does not match.
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'"
            );
    // The description names both the field and onClick because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.xieyiText, "field 'xieyiText' and method 'onClick'");
    target.xieyiText = finder.castView(view, R.id.xieyiText, "field 'xieyiText'"
            );
            // The listener goes on the looked-up view, which is the same object just stored in the
            // field.
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                      @Override public void doClick(
                              View p0
                      ) {
                        // Every click listener here calls the same target.onClick, which tells the
                        // views apart by id.
                        target.onClick(p0);
                      }
                    }
            );
    view = finder.findRequiredView(source, R.id.aboutText, "field 'aboutText' and method 'onClick'");
    target.aboutText = finder.castView(view, R.id.aboutText, "field 'aboutText'"
            );
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                      @Override public void doClick(
                              View p0
                      ) {
                        target.onClick(p0);
                      }
                    }
            );
    view = finder.findRequiredView(source, R.id.helpText, "field 'helpText' and method 'onClick'");
    target.helpText = finder.castView(view, R.id.helpText, "field 'helpText'"
            );
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                      @Override public void doClick(
                              View p0
                      ) {
                        target.onClick(p0);
                      }
                    }
            );
    // nowBanben, like titleToolbar, gets no click listener and is only bound as a field.
    view = finder.findRequiredView(source, R.id.nowBanben, "field 'nowBanben'");
    target.nowBanben = finder.castView(view, R.id.nowBanben, "field 'nowBanben'"
            );
    // checkUpdateLayout is cast to RelativeLayout rather than TextView, so the field type must
    // change if the layout's view type changes.
    view = finder.findRequiredView(source, R.id.checkUpdateLayout, "field 'checkUpdateLayout' and method 'onClick'");
    target.checkUpdateLayout = finder.castView(view, R.id.checkUpdateLayout, "field 'checkUpdateLayout'"
            );
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                      @Override public void doClick(
                              View p0
                      ) {
                        target.onClick(p0);
                      }
                    }
            );
    view = finder.findRequiredView(source, R.id.banbenMessageText, "field 'banbenMessageText' and method 'onClick'");
    target.banbenMessageText = finder.castView(view, R.id.banbenMessageText, "field 'banbenMessageText'"
            );
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                      @Override public void doClick(
                              View p0
                      ) {
                        target.onClick(p0);
                      }
                    }
            );
    view = finder.findRequiredView(source, R.id.feelBackText, "field 'feelBackText' and method 'onClick'");
    target.feelBackText = finder.castView(view, R.id.feelBackText, "field 'feelBackText'"
            );
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                      @Override public void doClick(
                              View p0
                      ) {
                        target.onClick(p0);
                      }
                    }
            );
    // The last bound view; its click leads to the logout request in SettingActivity.
    view = finder.findRequiredView(source, R.id.outLoginBtn, "field 'outLoginBtn' and method 'onClick'");
    target.outLoginBtn = finder.castView(view, R.id.outLoginBtn, "field 'outLoginBtn'"
            );
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                      @Override public void doClick(
                              View p0
                      ) {
                        target.onClick(p0);
                      }
                    }
            );
  }

  @Override
  public void reset(T target) {
    // Clears all nine view fields; the click listeners set in inject are left on the views
    // themselves.
    target.titleToolbar = null;
    target.xieyiText = null;
    target.aboutText = null;
    target.helpText = null;
    target.nowBanben = null;
    target.checkUpdateLayout = null;
    target.banbenMessageText = null;
    target.feelBackText = null;
    target.outLoginBtn = null;
  }
}
