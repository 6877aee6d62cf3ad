/*
 * Shares one data list with the adapter. For each visible row that starts a group, it reserves a
 * title-high band above the row in getItemOffsets and paints the group's tag there in onDraw.
 * onDrawOver then paints the tag of the first visible row pinned at the list's top padding,
 * sliding it up when that row is the last of its group and nearly scrolled off. Rows before the
 * data (adapter headers) map to negative indexes and get no title and no pinned bar; the layout
 * manager must be a LinearLayoutManager.
 */
package cn.melbelia.springblowing.widget.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.utils.Dp2PxUtil;

import java.util.List;

/**
 * 分组标题：每组第一条数据上方留出标题栏画出tag，列表顶部悬停当前组的标题，下一组到达时把它顶上去。
 * Adapter position p maps to data index p - headerViewCount.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends ISuspensionInterface> mDatas;
    private Paint mPaint;
    /**
     * Reused for every text measurement, so drawing allocates no Rect.
     */
    private Rect mBounds = new Rect();
    private int mTitleHeight;
    private int mColorTitleBg;
    private int mColorTitleFont;
    /**
     * The number of adapter rows before the data; it is subtracted from layout positions to index
     * mDatas.
     */
    private int mHeaderViewCount;
    private int mTextPaddingLeft;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTitleHeight = Dp2PxUtil.dip2px(context, 25);
        mColorTitleBg = 0xFFEFEFEF;
        mColorTitleFont = 0xFF333333;
        mPaint.setTextSize(Dp2PxUtil.dip2px(context, 14));
        mTextPaddingLeft = Dp2PxUtil.dip2px(context, 10);
    }

    public SuspensionDecoration setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        mColorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /**
     * True when the data at index starts a group: the first entry, or a tag unlike the one before.
     */
    private boolean hasTitle(int index) {
        // Indexes outside the data, such as header rows, and entries that hide suspension never
        // get a title.
        if (index < 0 || index >= mDatas.size() || !mDatas.get(index).isShowSuspension()) {
            return false;
        }
        if (index == 0) {
            return true;
        }
        String tag = mDatas.get(index).getSuspensionTag();
        // A null tag starts no group; any other tag starts one when it differs from the previous
        // entry's tag.
        return tag != null && !tag.equals(mDatas.get(index - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        if (hasTitle(index)) {
            // The band sits above the row; its height must match what onDraw and onDrawOver paint.
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int index = params.getViewLayoutPosition() - mHeaderViewCount;
            if (hasTitle(index)) {
                // The title fills the reserved band and ends at the child's top, above any top
                // margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, mDatas.get(index).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The first visible row decides which group's title is pinned.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int index = position - mHeaderViewCount;
        if (index < 0 || index >= mDatas.size() || !mDatas.get(index).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(index).getSuspensionTag();
        // No pinned title is drawn in a frame where the first row has no view holder.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        int top = parent.getPaddingTop();
        c.save();
        // The next group's title pushes the pinned one up once the last row of this group is
        // shorter than a title.
        if (index + 1 < mDatas.size() && tag != null && !tag.equals(mDatas.get(index + 1).getSuspensionTag())
                && child.getBottom() < top + mTitleHeight) {
            // Example with 75 px titles and no top padding: a row bottom at 50 shifts the canvas
            // by -25, so the pinned title spans -25 to 50 and meets the next group's title below
            // it.
            c.translate(0, child.getBottom() - (top + mTitleHeight));
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, tag);
        // restore undoes the shift, so later drawing on the canvas is unaffected.
        c.restore();
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline is the band's middle plus half the text's measured height, which centres
        // most glyphs vertically.
        c.drawText(tag, left + mTextPaddingLeft, top + (bottom - top) / 2 + mBounds.height() / 2, mPaint);
    }
}
