/*
 * A modal dialog shows the given text. Tapping ll_commit runs the optional Callback and then
 * closes the dialog. Any key press instead clears the stored session and closes it without the
 * Callback.
 */
package cn.melbelia.springblowing.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

public class OutLoginDialog extends Dialog {
    private BaseActivity activity;
    private TextView textView;
    private Callback callback;

    public OutLoginDialog(BaseActivity context, String content) {
        super(context, R.style.Dialog);
        activity = context;
        // Only the commit button or a key press can close it, not a touch outside.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_outlogin);
        textView= (TextView) findViewById(R.id.textshow);
        textView.setText(content);
        // The content view must be set before injection, or the required ll_commit lookup fails.
        ButterKnife.inject(this);
        initDialog();
    }

    private void initDialog() {
        setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Every key event, not only Back, wipes the in-memory and Hawk-stored session, and
				// returning false lets the event carry on.
				Http.user_session = "";
				Hawk.remove("user_session");
				Hawk.remove("has_login");
				OutLoginDialog.this.dismiss();
				return false;
			}
		});
    }


    @OnClick(R.id.ll_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_commit:
                if(callback != null)
                    callback.callback();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void callback();
    }

}
