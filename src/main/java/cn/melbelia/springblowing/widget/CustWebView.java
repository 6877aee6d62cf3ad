/*
 * Lets a web page hand a pull-down gesture to its parent: when a touch starts with the page at the
 * top and the finger moves down, the view stops handling it and lets the parent intercept.
 * Otherwise the parent is barred from intercepting. The fields hold state for one gesture, reset
 * on each down.
 */
package cn.melbelia.springblowing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 滚动到顶部后继续下拉时，将触摸事件交给父控件处理
 */
public class CustWebView extends WebView {
    boolean allowDragTop = true;//按下时是否已滚动到顶部
    float downY = 0;
    /**
     * Cleared once the gesture is handed over; every later move then returns false until the next
     * down.
     */
    boolean needConsumeTouch = true;

    public CustWebView(Context context) {
        this(context, null);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            needConsumeTouch = true;
            // A page scrolled even 1 px keeps the whole gesture, however far it is pulled.
            allowDragTop = getScrollY() <= 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!needConsumeTouch) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // Starting at the top and moving down more than 2 px hands the rest of the gesture to
            // the parent.
            if (allowDragTop && ev.getRawY() - downY > 2) {//如果已在最顶部且继续下拉
                getParent().requestDisallowInterceptTouchEvent(needConsumeTouch = false);
                return false;
            }
        }
        // While true, the parent may not intercept, so the page scrolls itself.
        getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
        return super.dispatchTouchEvent(ev);
    }
}
