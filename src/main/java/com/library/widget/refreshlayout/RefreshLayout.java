/*
 * Shifts its content children by a vertical offset while the user drags, with a header spinner
 * above and a footer spinner below that move with the content. onInterceptTouchEvent watches
 * gestures aimed at children and takes them over once checkStartDrag picks a mode; onTouchEvent
 * then follows the finger, and finishDrag decides whether to refresh or slide back. The offset is
 * the shared state: every change goes through applyOffset, directly while dragging or through
 * animateOffsetTo, which first cancels any running animation. The refreshing flag blocks new drags
 * until the owner calls setRefreshing(false).
 */
package com.library.widget.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.library.utils.Dp2PxUtil;

/**
 * Pull-to-refresh container around scrolling content. Dragging down when the content under the
 * finger is at its top calls onPullDownToRefresh; dragging up at its bottom calls onPullUpToRefresh
 * (only with direction BOTH). A spinner shows until setRefreshing(false).
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    /**
     * Drag modes: NONE until a gesture qualifies, then PULL_DOWN or PULL_UP until the finger
     * lifts.
     */
    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private OnRefreshListener listener;
    /**
     * TOP allows only pull-down; checkStartDrag needs BOTH before it accepts a pull-up.
     */
    private RefreshLayoutDirection direction = RefreshLayoutDirection.TOP;
    private boolean refreshing;

    private ProgressBar header;
    private ProgressBar footer;
    private int indicatorSize;
    /**
     * Height of the strip the spinner shows in, and how far a pull must go to start a refresh.
     */
    private int areaHeight;
    private int touchSlop;

    private int mode = NONE;
    private float downX;
    private float downY;
    /**
     * Finger y where the mode was chosen; the offset grows from here, not from the down point, so
     * the content does not jump by the slop.
     */
    private float startY;
    /**
     * Current content shift in pixels: positive when pulled down, negative when pulled up.
     */
    private float offset;
    private ValueAnimator animator;

    public RefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorSize = Dp2PxUtil.dip2px(context, 32);
        areaHeight = Dp2PxUtil.dip2px(context, 56);
        header = new ProgressBar(context);
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(indicatorSize, indicatorSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footer = new ProgressBar(context);
        footer.setVisibility(INVISIBLE);
        addView(footer, new LayoutParams(indicatorSize, indicatorSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // With offset 0 the header sits (areaHeight + indicatorSize) / 2 above its top slot, fully
        // out of view, and the footer as far below its bottom slot.
        applyOffset(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(RefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * false hides the spinner and lets the content slide back; true shows the top spinner without
     * calling the listener.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // With mode reset, a drag in progress must qualify again in checkStartDrag before it moves
        // the content.
        mode = NONE;
        // Animates from wherever the content is, so an ended pull-up refresh also slides back from
        // -areaHeight.
        animateOffsetTo(refreshing ? areaHeight : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    checkStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child, which receives
        // ACTION_CANCEL; later events go to onTouchEvent.
        return mode != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // nothing below took the touch: follow the gesture here
                downX = ev.getX();
                downY = ev.getY();
                mode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    checkStartDrag(ev);
                }
                if (mode == PULL_DOWN) {
                    // Half the finger travel since startY, clamped at 0: 200 px of drag gives an
                    // offset of 100.
                    applyOffset(Math.max(0, (ev.getY() - startY) / 2));
                } else if (mode == PULL_UP) {
                    // Mirror of the pull-down case, clamped so the offset stays at or below 0.
                    applyOffset(Math.min(0, (ev.getY() - startY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDrag();
                return true;
            default:
                return true;
        }
    }

    private void checkStartDrag(MotionEvent ev) {
        // No new drag while a refresh shows, so the content stays at its refresh offset.
        if (refreshing) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // The move must pass the touch slop and be more vertical than horizontal; dy 20 with dx 25
        // stays with the child.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // Uses the down point to find the content the gesture began on; canScroll with -1
        // returning false means it is at its top.
        if (dy > 0 && !canScroll(this, -1, downX, downY)) {
            mode = PULL_DOWN;
        } else if (dy < 0 && direction == RefreshLayoutDirection.BOTH && !canScroll(this, 1, downX, downY)) {
            mode = PULL_UP;
        }
        if (mode != NONE) {
            startY = ev.getY();
            if (animator != null) {
                // Stops a slide-back still running, so it does not fight the finger.
                animator.cancel();
            }
        }
    }

    private void finishDrag() {
        int oldMode = mode;
        mode = NONE;
        if (oldMode == NONE) {
            return;
        }
        // With areaHeight 112 px, a 230 px drag gives offset 115 and refreshes, while 220 px gives
        // 110 and slides back.
        if (oldMode == PULL_DOWN && offset >= areaHeight) {
            refreshing = true;
            // refreshing is set before the listener runs, so a listener that calls
            // setRefreshing(false) at once still slides the content back.
            animateOffsetTo(areaHeight);
            if (listener != null) {
                listener.onPullDownToRefresh();
            }
        } else if (oldMode == PULL_UP && -offset >= areaHeight) {
            refreshing = true;
            animateOffsetTo(-areaHeight);
            if (listener != null) {
                listener.onPullUpToRefresh();
            }
        } else {
            animateOffsetTo(0);
        }
    }

    /**
     * Whether the view under (x, y), in view's own coordinates, or one of its children there, can
     * still scroll in that direction (-1 up, 1 down).
     */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Maps the point into the child's coordinates by adding the parent's scroll and
                // removing the child's position and translation, so a child moved by applyOffset
                // is tested where it is drawn.
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void animateOffsetTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so an interrupted animation or drag carries on from
        // where the content is.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Moves the content by offset (down when positive) and the spinners along with it.
     */
    private void applyOffset(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The spinners get their own translation below; every other child moves with the
            // content.
            if (child != header && child != footer) {
                child.setTranslationY(offset);
            }
        }
        // Centers the header in the strip the content leaves: with areaHeight 112 and
        // indicatorSize 64, offset 112 gives 112 - 88 = 24, so the spinner spans 24 to 88,
        // centered at 56.
        header.setTranslationY(offset - (areaHeight + indicatorSize) / 2f);
        footer.setTranslationY(offset + (areaHeight + indicatorSize) / 2f);
        // Each spinner shows only while the content is pulled its way, so neither shows at rest.
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }
}
