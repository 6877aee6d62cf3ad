/*
 * Pull-to-refresh layout that hands sideways drags to an attached banner. Each touch-down's x is
 * recorded. On a move while the banner's isTouching flag is set, interception is declined once the
 * finger is more than 10 pixels from that x. On finger up the flag is cleared. Every other event
 * goes to the base class, and until setBannerLayout is called the banner checks are skipped.
 */
package cn.melbelia.springblowing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.library.widget.refreshlayout.RefreshLayout;

public class MyRefreshLayout extends RefreshLayout {

    /**
     * X of the latest ACTION_DOWN, the baseline for the sideways distance checked on each move.
     */
    private float downX;
    private BannerLayout bannerLayout;

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // let the banner keep horizontal swipes
                if (bannerLayout != null && bannerLayout.isTouching) {
                    // Example: down at x=100, move to x=115 gives 15 > 10, so false is returned
                    // and the event stays with the child; a move to x=105 gives 5 and falls
                    // through to the base class, which may still start a pull.
                    if (Math.abs(ev.getX() - downX) > 10) {
                        return false;
                    }
                }
                break;
            // Clearing the banner's flag here means the next gesture starts with it false,
            // whatever the banner last set.
            case MotionEvent.ACTION_UP:
                if (bannerLayout != null) {
                    bannerLayout.isTouching = false;
                }
                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setBannerLayout(BannerLayout bannerLayout){
        this.bannerLayout = bannerLayout;
    }


}
