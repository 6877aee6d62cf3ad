/*
 * Stacks two full-size children and pages between them by scrolling this layout by one height,
 * either under the finger or in a Scroller animation. Both touch callbacks share the down and last
 * positions and the dragging flag, and both ask startDragIfAllowed whether the gesture belongs to
 * the layout. On release, settle chooses the page, starts the slide that computeScroll plays frame
 * by frame, and notifies the listener at once when the page has changed.
 */
package cn.melbelia.springblowing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 两页上下拼接：第一页底部继续上拉进入第二页，第二页顶部继续下拉回到第一页。
 * The children hand the gesture over (CustScrollView at its bottom, CustWebView at its top); both
 * pages are as tall as this layout and the layout scrolls by one height to show the second.
 */
public class DragLayout extends ViewGroup {
    private static final int SETTLE_DURATION = 400;
    private Scroller scroller;
    private int touchSlop;
    /**
     * Y of the last down; the drag direction and the slop are measured from it.
     */
    private float downY;
    /**
     * Y of the previous move while dragging, so each move scrolls by its own delta.
     */
    private float lastY;
    private boolean dragging;
    // 0 for the first page, 1 for the second
    private int currentPage;
    private ShowNextPageNotifier nextPageListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is forced to exactly this layout's size, so each page is one layout
            // height tall.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The second child spans from height to twice height, which a scrollY equal to height
            // brings into view.
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drops any running slide and snaps to the current page at the new height, since the old
        // scrollY was based on the old height.
        scroller.abortAnimation();
        scrollTo(0, currentPage * h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfAllowed(ev.getY())) {
                    // Returning true takes the gesture from the child, which then gets
                    // ACTION_CANCEL.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfAllowed(ev.getY());
                }
                if (dragging) {
                    // A finger moving up gives a negative delta and raises scrollY: from scrollY
                    // 0, a 30 px upward move gives target 30. The clamp keeps the view between the
                    // first page at 0 and the second at height.
                    int target = getScrollY() - (int) (ev.getY() - lastY);
                    scrollTo(0, Math.max(0, Math.min(target, getHeight())));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Only an upward drag on the first page or a downward drag on the second moves the pages.
     */
    private boolean startDragIfAllowed(float y) {
        if (getChildCount() < 2) {
            return false;
        }
        float dy = y - downY;
        if ((currentPage == 0 && dy < -touchSlop) || (currentPage == 1 && dy > touchSlop)) {
            scroller.abortAnimation();
            dragging = true;
            lastY = y;
            // Stops ancestors from intercepting once the pages start to move.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    /**
     * A drag of more than a sixth of the height turns the page, a shorter one slides back.
     */
    private void settle() {
        int height = getHeight();
        int page = currentPage;
        // Example with height 1200: the threshold is 200, so a release at scrollY 250 on the first
        // page turns to the second and slides 950 px, while a release at 150 slides back 150 px.
        if (Math.abs(getScrollY() - currentPage * height) > height / 6) {
            page = 1 - currentPage;
        }
        scroller.startScroll(0, getScrollY(), 0, page * height - getScrollY(), SETTLE_DURATION);
        invalidate();
        // currentPage and the listener change when the slide starts, not when it ends.
        if (page != currentPage) {
            currentPage = page;
            if (nextPageListener != null) {
                if (page == 1) {
                    nextPageListener.onDragNext();
                } else {
                    nextPageListener.onFirstVisible();
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Requests another frame, so computeScroll runs again until the scroller finishes.
            postInvalidate();
        }
    }

    /**
     * Called once per page change: onDragNext on reaching the second page, onFirstVisible on
     * returning to the first.
     */
    public interface ShowNextPageNotifier {
        void onDragNext();

        void onFirstVisible();
    }
}
