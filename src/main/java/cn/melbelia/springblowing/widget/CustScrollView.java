/*
 * Hands a vertical drag to the parent once the content is at its bottom and the finger keeps
 * moving up. On ACTION_DOWN it records the raw y and whether the view is at the bottom. On
 * ACTION_MOVE, an upward drag of more than 2 px that began at the bottom releases the rest of the
 * gesture to the parent. In every other case it asks the parent not to intercept. Scroll changes
 * also go to an optional listener.
 */
package cn.melbelia.springblowing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滚动到底部后继续上拉时，将触摸事件交给父控件处理
 */
public class CustScrollView extends ScrollView {
    boolean allowDragBottom = true;//按下时是否已滚动到底部
    float downY = 0;
    /**
     * Once false, it stays false until the next ACTION_DOWN, so every later move in the gesture
     * returns early.
     */
    boolean needConsumeTouch = true;

    public CustScrollView(Context context) {
        this(context, null);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            needConsumeTouch = true;
            // Counts as the bottom within 2 px, e.g. scrollY 800 + height 1200 = 2000 ≥ range 2001
            // − 2.
            if (getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2) {
                allowDragBottom = true;
            } else {
                allowDragBottom = false;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {//判断是否滑到底部且滑动距离大于2PX
            if (!needConsumeTouch) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // A positive difference means the finger moved up, e.g. down at 500 and now at 497
            // gives 3 > 2.
            if (allowDragBottom && downY - ev.getRawY() > 2) {//如果已滑到最底部且继续上拉
                getParent().requestDisallowInterceptTouchEvent(needConsumeTouch = false);
                return false;
            }
        }
        // Passes the current flag, so the parent is kept out while this view still owns the
        // gesture.
        getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
        return super.dispatchTouchEvent(ev);
    }

    OnScrollChanged onScrollChanged;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    public interface OnScrollChanged {
        void onScrollChange(CustScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
