/*
 * Wires ForgetPasswordActivity's views and clicks for ButterKnife: inject casts five required
 * views into the activity's fields, and it routes clicks on getCode, imageback and btn_register to
 * the single onClick method, which tells them apart by view id. Each listener is a
 * DebouncingOnClickListener, so rapid repeat taps do not reach onClick as several clicks. reset
 * nulls the five fields.
 */
package cn.melbelia.springblowing.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.editPassword, "field 'editPassword'");
        target.editPassword = finder.castView(view, R.id.editPassword, "field 'editPassword'");
        view = finder.findRequiredView(source, R.id.editCode, "field 'editCode'");
        target.editCode = finder.castView(view, R.id.editCode, "field 'editCode'");
        // getCode is both a field and a click target, so one lookup serves the cast and the
        // listener.
        view = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // imageback and btn_register are looked up only to attach listeners and have no fields, so
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.imageback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void reset(T target) {
        target.editPhone = null;
        target.editPassword = null;
        target.editCode = null;
        target.getCode = null;
        target.title = null;
    }
}
