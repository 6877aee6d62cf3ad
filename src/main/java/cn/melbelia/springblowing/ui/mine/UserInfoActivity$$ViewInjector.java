/*
 * Binds UserInfoActivity's view fields. inject looks up each view by resource id, casts it to the
 * field's type and stores it. For seven clickable views it also attaches a listener that forwards
 * the click to target.onClick, where the view id picks the action. reset sets all fifteen fields
 * that inject filled back to null.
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

import com.library.widget.CircleImageView;

public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * One local, view, is reused for every lookup, so each setOnClickListener applies to the view
   * found just above it. The cast comes first, so a view of the wrong type fails before any
   * listener is attached.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error. castView uses the same text when the view is not a Toolbar.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onClick'");
    target.headImage = (CircleImageView) finder.castView(view, R.id.headImage, "field 'headImage'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap starts only one screen or dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.updatePhone, "field 'updatePhone' and method 'onClick'");
    target.updatePhone = (TextView) finder.castView(view, R.id.updatePhone, "field 'updatePhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = (TextView) finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.updateNickNameLayout, "field 'updateNickNameLayout' and method 'onClick'");
    target.updateNickNameLayout = (RelativeLayout) finder.castView(view, R.id.updateNickNameLayout, "field 'updateNickNameLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // The layout id is sex but the field is sexText, so a rename must change both the id and the
    // field name here.
    view = finder.findRequiredView(source, R.id.sex, "field 'sexText'");
    target.sexText = (TextView) finder.castView(view, R.id.sex, "field 'sexText'");
    view = finder.findRequiredView(source, R.id.UpdateSexLayout, "field 'UpdateSexLayout' and method 'onClick'");
    target.UpdateSexLayout = (RelativeLayout) finder.castView(view, R.id.UpdateSexLayout, "field 'UpdateSexLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = (TextView) finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.UpdateBirLayout, "field 'UpdateBirLayout' and method 'onClick'");
    target.UpdateBirLayout = (RelativeLayout) finder.castView(view, R.id.UpdateBirLayout, "field 'UpdateBirLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.UpdateAddLayout, "field 'UpdateAddLayout' and method 'onClick'");
    target.UpdateAddLayout = (RelativeLayout) finder.castView(view, R.id.UpdateAddLayout, "field 'UpdateAddLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // The password button is both stored and clickable. It is not among the views UserInfoActivity
    // disables, so it reacts outside edit mode too.
    view = finder.findRequiredView(source, R.id.updatePasswordBtn, "field 'updatePasswordBtn' and method 'onClick'");
    target.updatePasswordBtn = (Button) finder.castView(view, R.id.updatePasswordBtn, "field 'updatePasswordBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // rightBtn gets no listener here; UserInfoActivity.initListener installs its own edit and
    // finish handler.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = (Button) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    // imageLayout is stored without a click listener, although UserInfoActivity enables and
    // disables it along with the clickable rows.
    view = finder.findRequiredView(source, R.id.imageLayout, "field 'imageLayout'");
    target.imageLayout = (RelativeLayout) finder.castView(view, R.id.imageLayout, "field 'imageLayout'");
  }

  /**
   * Clears every field inject set, so the target holds no view references after unbinding. A field
   * added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.headImage = null;
    target.phone = null;
    target.updatePhone = null;
    target.nickName = null;
    target.updateNickNameLayout = null;
    target.sexText = null;
    target.UpdateSexLayout = null;
    target.birthday = null;
    target.UpdateBirLayout = null;
    target.address = null;
    target.UpdateAddLayout = null;
    target.updatePasswordBtn = null;
    target.rightBtn = null;
    target.imageLayout = null;
  }
}
