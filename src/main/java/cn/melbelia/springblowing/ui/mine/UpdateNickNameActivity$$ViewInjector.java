/*
 * Binds the save button, the toolbar and the name field of UpdateNickNameActivity by id, and reset
 * clears them again. No click listeners are set here, because the activity attaches its own
 * listener to the save button.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class UpdateNickNameActivity$$ViewInjector<T extends cn.melbelia.springblowing.ui.mine.UpdateNickNameActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // right_btn is required, so a layout without it makes inject fail with the 'rightBtn'
    // description.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'"
            );
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'"
            );
    view = finder.findRequiredView(source, R.id.editName, "field 'editName'");
    target.editName = finder.castView(view, R.id.editName, "field 'editName'"
            );
  }

  @Override
  public void reset(T target) {
    target.rightBtn = null;
    target.titleToolbar = null;
    target.editName = null;
  }
}
