/*
 * Measures and draws a column of index letters, one equal slot each, and turns a touch into the
 * slot under the finger. A new slot shows its letter in the optional TextView, tints the bar, and
 * scrolls the LinearLayoutManager to the first data entry carrying that tag, offset by the header
 * count. Lifting the finger hides the TextView and clears the tint. setmSourceDatas fills the
 * entries' tags through the data helper and, in real-index mode, rebuilds the letters from them,
 * so setNeedRealIndex must come before it, because setNeedRealIndex replaces the letter list.
 */
package cn.melbelia.springblowing.widget.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧索引条：竖排画出索引字母，按下或滑过时显示当前字母并把列表滚到该字母的第一条数据。
 * With setNeedRealIndex(true) the letters are the tags present in the data, in data order;
 * otherwise A-Z and "#".
 */
public class IndexBar extends View {
    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int COLOR_TEXT = 0xFF666666;
    /**
     * A semi-transparent tint painted over the whole bar while a letter is pressed.
     */
    private static final int COLOR_PRESSED_BG = 0x39000000;
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private IIndexBarDataHelper mDataHelper = new IndexBarDataHelperImpl();
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private int mHeaderViewCount;
    /**
     * -1 while no finger is down; otherwise the slot last pressed.
     */
    private int mPressedIndex = -1;
    private Paint mPaint;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(COLOR_TEXT);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        // Real-index mode starts with no letters, so the bar stays empty until setmSourceDatas
        // fills them.
        mIndexDatas = needRealIndex ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IIndexBarDataHelper getDataHelper() {
        return mDataHelper;
    }

    /**
     * Fills the index tags of the data without reordering it; positions in this list are the
     * positions the bar scrolls to (plus the header count).
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        mDataHelper.convert(mSourceDatas).fillInexTag(mSourceDatas);
        if (isNeedRealIndex) {
            mIndexDatas.clear();
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
            // The measured height depends on the number of letters, so a new letter list needs a
            // new layout.
            requestLayout();
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // One line of text per letter, from ascent to descent.
        int letterHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int letterWidth = 0;
        for (String index : mIndexDatas) {
            letterWidth = Math.max(letterWidth, (int) Math.ceil(mPaint.measureText(index)));
        }
        // A wrap_content side keeps to the letters: one letter wide, one line per letter.
        int width = resolveSize(letterWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(letterHeight * mIndexDatas.size() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float getGapHeight() {
        // Each letter gets an equal share of the inner height: 270 px high with no padding and 27
        // letters gives 10 px per slot.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPressedIndex != -1) {
            canvas.drawColor(COLOR_PRESSED_BG);
        }
        // This check also keeps getGapHeight from dividing by zero letters.
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float gapHeight = getGapHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Baseline that centres the letter in its slot.
            float baseline = getPaddingTop() + gapHeight * i + gapHeight / 2 - (fm.ascent + fm.descent) / 2;
            // Example: with a 10 px slot, ascent -11 and descent 3, the first letter's baseline is
            // 5 + 4 = 9, which puts the glyph's middle on the slot's middle.
            canvas.drawText(mIndexDatas.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    break;
                }
                // Example with 10 px slots and no padding: y = 35 gives slot 3, the fourth letter.
                // The clamp maps touches above or below the bar to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / getGapHeight());
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                // Moving within one slot does nothing, so the list scrolls once per letter
                // crossed.
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    String indexText = mIndexDatas.get(index);
                    if (mPressedShowTextView != null) {
                        mPressedShowTextView.setVisibility(View.VISIBLE);
                        mPressedShowTextView.setText(indexText);
                    }
                    scrollToIndex(indexText);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Scrolls the list so the first entry tagged indexText is at the top.
     */
    private void scrollToIndex(String indexText) {
        if (mSourceDatas == null || mLayoutManager == null) {
            return;
        }
        // A linear search from the top, so the first entry with the tag wins. A letter with no
        // entry, as can happen with the fixed A-Z list, leaves the list where it is.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (indexText.equals(mSourceDatas.get(i).getIndexTag())) {
                // Adds the header rows in front of the data and puts the row at the very top.
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
