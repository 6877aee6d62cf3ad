/*
 * Builds five star images in a row at construction and keeps the rating as a float clamped to zero
 * through five; setStar redraws every star from it. When the view is clickable, each down, move
 * and up counts the stars whose left edge lies at or left of the finger, and a changed count is
 * applied and passed to the listener.
 */
package cn.melbelia.springblowing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melbelia.springblowing.R;

import com.library.utils.Dp2PxUtil;

/**
 * 五颗星的评分条。Display only unless the instance is clickable (android:clickable="true"); then a
 * tap or drag over the stars sets the rating and reports it.
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_NUM = 5;
    private float starCount;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int space = Dp2PxUtil.dip2px(context, 4);
        for (int i = 0; i < STAR_NUM; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The 4 dp gap goes between stars only, not after the last one.
            if (i < STAR_NUM - 1) {
                params.rightMargin = space;
            }
            addView(star, params);
        }
        // Draws all five stars empty, so a new bar shows a rating of 0.
        setStar(0);
    }

    /**
     * Fills the first starCount stars; a fractional part leaves its star empty.
     */
    public void setStar(float starCount) {
        // Clamps to 0..5, so setStar(7) fills all five and a negative value fills none.
        this.starCount = Math.max(0, Math.min(starCount, STAR_NUM));
        for (int i = 0; i < STAR_NUM; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i + 1 <= this.starCount ? R.drawable.rating_star_on : R.drawable.rating_star_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The star under the finger and all stars left of it are filled.
                int count = 0;
                for (int i = 0; i < STAR_NUM; i++) {
                    // Example with star lefts 0, 40, 80, 120, 160: x = 95 passes the first three,
                    // so count is 3; a touch left of the first star gives 0.
                    if (event.getX() >= getChildAt(i).getLeft()) {
                        count = i + 1;
                    }
                }
                // Only a changed count redraws and notifies, so moving within one star does not
                // call the listener again.
                if (count != starCount) {
                    setStar(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(count);
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
