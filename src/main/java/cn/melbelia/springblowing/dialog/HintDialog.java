package cn.melbelia.springblowing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.melbelia.springblowing.R;

/**
 * Message dialog with one button per entry of buttonTexts. With two entries the first cancels and
 * the second confirms; a single entry is the confirm button. Either button dismisses the dialog
 * after the callback.
 */
public class HintDialog extends Dialog implements View.OnClickListener {
    private Callback callback;

    public HintDialog(Context context, String content, String[] buttonTexts) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_hint);
        TextView contentText = (TextView) findViewById(R.id.hint_content);
        Button cancleBtn = (Button) findViewById(R.id.hint_cancle);
        Button confirmBtn = (Button) findViewById(R.id.hint_confirm);
        contentText.setText(content);
        if (buttonTexts.length == 1) {
            cancleBtn.setVisibility(View.GONE);
            confirmBtn.setText(buttonTexts[0]);
        } else {
            cancleBtn.setText(buttonTexts[0]);
            confirmBtn.setText(buttonTexts[1]);
        }
        cancleBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hint_cancle:
                if (callback != null)
                    callback.cancle();
                dismiss();
                break;
            case R.id.hint_confirm:
                if (callback != null)
                    callback.callback();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the previous callback, so one dialog can be shown again for another action.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void callback();

        public void cancle();
    }

}
