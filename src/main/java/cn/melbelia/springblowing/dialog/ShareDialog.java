/*
 * A bottom share sheet offers five share targets and a cancel row. The constructor sets the layout
 * and binds the clicks. onStart stretches the window to the full display width at the bottom.
 * onClick maps the tapped id to the matching Callback method and then dismisses. The dialog does
 * no sharing itself; all of that work goes to the Callback.
 */
package cn.melbelia.springblowing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;

public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_shares);
        ButterKnife.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width comes from the display's pixel width so the sheet spans edge to edge, while
        // the height already set on the window is kept.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick({R.id.Sharewechat, R.id.ShareQQ, R.id.ShareWeibo, R.id.ShareMonunt,R.id.ShareQQzone,R.id.cancle})
    public void onClick(View view) {
        // With no callback set, taps do nothing at all, cancel included. With one set, every tap,
        // cancel included, ends in dismiss.
        if (callback != null) {
            switch (view.getId()) {
                case R.id.Sharewechat:
                    callback.wechat();
                    break;
                case R.id.ShareQQ:
                	callback.qq();
                	break;               
                case R.id.ShareWeibo:
                	callback.microBlog();
                	break;
                case R.id.ShareMonunt:
                	callback.monent();
                	break;
                case R.id.ShareQQzone:
                	callback.qqzone();
                    break;
            }
            dismiss();
        }
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void wechat();

        public void qq();

        public void microBlog();
        
        public void monent();
        
        public void qqzone();

    }
}
