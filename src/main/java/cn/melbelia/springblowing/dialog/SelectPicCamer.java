/*
 * A bottom dialog offers two labelled choices and a cancel button, and choice taps are forwarded
 * to a Callback. The constructor sets the layout, injects the views and labels them from strData,
 * so strData needs at least two entries. onStart places and styles the window each time it shows.
 * The choice handlers call the Callback without a check, so one must be set before a choice is
 * tapped.
 */
package cn.melbelia.springblowing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;

import com.library.activity.BaseActivity;

public class SelectPicCamer extends Dialog {
    private BaseActivity activity;
    @InjectView(R.id.paizhao)
    TextView paizhao;
    @InjectView(R.id.xiangce)
    TextView xiangce;
    private Callback callback;

    public SelectPicCamer(Context context, String[] strData) {
        super(context, R.style.Dialog);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_selectcan);
        ButterKnife.inject(this);
        initDialog(strData);
    }

    private void initDialog(String[] strData) {
        // Index 0 labels paizhao and index 1 labels xiangce; a shorter array throws.
        paizhao.setText(strData[0]);
        xiangce.setText(strData[1]);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        // These settings run in onStart, when the window exists and is about to show, and pin it
        // to the bottom with the slide style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick({R.id.cancel, R.id.paizhao, R.id.xiangce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.paizhao:
                // paizhao dismisses before calling back and xiangce dismisses after; either way
                // the dialog closes.
                dismiss();
                callback.paizhao();
                break;
            case R.id.xiangce:
                callback.xiangce();
                dismiss();
                break;
        }

    }

    public void setCallback(Callback callback) {
        this.callback = callback;

    }

    public interface Callback {

        public void paizhao();

        public void xiangce();
    }
}
