// Stand-in for TagFlowLayout of the flow-layout library (com.zhy:flowlayout-lib), which no registry serves: a
// FlowLayout filled from a TagAdapter whose tags can be tapped and selected. Written from the app's calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /**
     * Every row in the app keeps a single choice (one value per attribute, one category), so tapping
     * another tag moves the choice there and tapping the chosen tag clears it. -1 means none.
     */
    private int mSelectedPosition = -1;
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mSelectedPosition = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tagView, position);
                }
            });
            addView(tagView);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    private void onTagTapped(View tagView, int position) {
        if (position == mSelectedPosition) {
            mSelectedPosition = -1;
            showChecked(tagView, false);
        } else {
            if (mSelectedPosition != -1) {
                showChecked(getChildAt(mSelectedPosition), false);
            }
            mSelectedPosition = position;
            showChecked(tagView, true);
        }
        if (mOnSelectListener != null) {
            Set<Integer> selected = new HashSet<>();
            if (mSelectedPosition != -1) {
                selected.add(mSelectedPosition);
            }
            mOnSelectListener.onSelected(selected);
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
    }

    /**
     * The tag view shows the choice through its selected state, and its checked state when it is Checkable.
     */
    private static void showChecked(View tagView, boolean checked) {
        tagView.setSelected(checked);
        if (tagView instanceof Checkable) {
            ((Checkable) tagView).setChecked(checked);
        }
    }
}
