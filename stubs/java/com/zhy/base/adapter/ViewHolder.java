// Stand-in for ViewHolder of the base-adapter library (com.zhy:base-adapter), which no registry serves: caches the
// views of one list row and knows which position the row is bound to. Written from the app's calls.
package com.zhy.base.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();
    private int mPosition;

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The position of the row this holder is bound to now; it changes when the row is reused.
     */
    public int getItemPosition() {
        return mPosition;
    }

    public void setItemPosition(int position) {
        mPosition = position;
    }
}
