package cn.melbelia.springblowing.widget.city;

import android.view.View;
import android.view.ViewGroup;

/**
 * Callback for taps and long presses on an adapter item, given its parent, view, data and
 * position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T o, int position);
}
