/*
 * Binds the five views of UpdatePhoneFirstActivity by id, casting each to its field's type, and
 * reset sets the same five fields back to null. No listeners are attached here; the activity sets
 * its own on the code and next buttons.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class UpdatePhoneFirstActivity$$ViewInjector<T extends cn.melbelia.springblowing.ui.mine.UpdatePhoneFirstActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'"
            );
    // phone is bound as a TextView that shows the prompt containing the account number, not as an
    // input.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'"
            );
    view = finder.findRequiredView(source, R.id.editCode, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.editCode, "field 'editCode'"
            );
    // getCode is a Button whose text and enabled state are driven by the activity's countdown
    // timer.
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'"
            );
    view = finder.findRequiredView(source, R.id.nextBtn, "field 'nextBtn'");
    target.nextBtn = finder.castView(view, R.id.nextBtn, "field 'nextBtn'"
            );
  }

  @Override
  public void reset(T target) {
    target.titleToolbar = null;
    target.phone = null;
    target.editCode = null;
    target.getCode = null;
    target.nextBtn = null;
  }
}
