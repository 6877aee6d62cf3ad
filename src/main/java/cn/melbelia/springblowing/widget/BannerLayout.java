/*
 * Banner carousel built in code: a full-size ViewPager of CENTER_CROP images loaded by GlideUtil,
 * with a row of dots laid over its bottom edge. setViewUrls drives it by copying the urls,
 * installing a fresh adapter, moving to the middle round and rebuilding the dots. Page changes and
 * clicks both reduce a pager position to a url index with position % urls.size().
 * dispatchTouchEvent records whether a finger is down and consumes nothing.
 */
package cn.melbelia.springblowing.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.utils.Dp2PxUtil;
import com.library.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：每个url一页，左右滑动可循环；点击回调的position是url在列表中的下标
 */
public class BannerLayout extends RelativeLayout {
    // Pages are repeated this many times so a swipe past either end lands on the next round.
    private static final int LOOP_ROUNDS = 1000;
    /**
     * True from the moment a finger goes down on the banner; MyRefreshLayout reads it to leave
     * sideways drags to the banner.
     */
    public boolean isTouching;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * Starts empty, not null, so getCount is 0 before setViewUrls is called.
     */
    private List<String> urls = new ArrayList<>();
    private OnBannerItemClickListener onBannerItemClickListener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        viewPager = new ViewPager(getContext());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(getContext());
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The dot row sits centred at the bottom, 8dp above the edge, and is drawn over the pager
        // because it is added after it.
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = Dp2PxUtil.dip2px(getContext(), 8);
        addView(indicatorLayout, params);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the looped position back to a url: with three urls, position 1501 gives
                // 1501 % 3 = 1, the second dot.
                selectIndicator(position % urls.size());
            }
        });
    }

    /**
     * Replaces the pictures; the list is copied, so later changes to it do not reach the banner.
     */
    public void setViewUrls(List<String> urls) {
        this.urls = new ArrayList<>(urls);
        // A new adapter on each call makes the pager rebuild its pages from the copied list.
        viewPager.setAdapter(new BannerAdapter());
        // With three urls the pager has 3000 items and starts at 3 × 500 = 1500, and 1500 % 3 = 0
        // is the first picture; a single url gives one page and no jump.
        if (this.urls.size() > 1) {
            // Start in the middle round on the first picture, so both directions can loop.
            viewPager.setCurrentItem(this.urls.size() * (LOOP_ROUNDS / 2), false);
        }
        // The dots are rebuilt after the jump, and initIndicator selects dot 0 to match it.
        initIndicator();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            // UP and CANCEL both end the touch, so isTouching does not stay true after a parent
            // takes over the gesture.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                break;
            default:
                break;
        }
        // Only observes the gesture; every event still goes on to the pager.
        return super.dispatchTouchEvent(ev);
    }

    private void initIndicator() {
        indicatorLayout.removeAllViews();
        // A single picture gets no dots.
        if (urls.size() <= 1) {
            return;
        }
        // Dots are 6dp with 3dp on each side, so neighbouring dots sit 6dp apart.
        int size = Dp2PxUtil.dip2px(getContext(), 6);
        int margin = Dp2PxUtil.dip2px(getContext(), 3);
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            indicatorLayout.addView(dot, params);
        }
        selectIndicator(0);
    }

    private void selectIndicator(int index) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white, and the others are white at alpha 0x80, about half
            // transparent.
            drawable.setColor(i == index ? Color.WHITE : 0x80FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(drawable);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping is used only with two or more pictures; one url gives one page and none
            // gives zero.
            return urls.size() > 1 ? urls.size() * LOOP_ROUNDS : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // index is fixed for each page, so a click reports the url's list index, not the
            // looped pager position.
            final int index = position % urls.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadPicture(urls.get(index), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(index);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pager creates and drops pages as it scrolls, so only pages near the current one
            // exist at any time.
            container.removeView((View) object);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
