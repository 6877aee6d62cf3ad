/*
 * Caches a row's child views by id in a SparseArray, so each id is looked up in the row's layout
 * once and reused on later binds; setText reads through the same cache.
 */
package cn.melbelia.springblowing.widget.city;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Finds the child once and keeps it for later binds.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException if the view cached for viewId is not a TextView.
     */
    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public View getConvertView() {
        return itemView;
    }
}
