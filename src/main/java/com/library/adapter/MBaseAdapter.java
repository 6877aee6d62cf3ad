package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.library.activity.BaseActivity;

import java.util.List;

/**
 * ListView and GridView adapter over a list it does not copy. newView runs once for each inflated
 * row, holderView on every getView. The context must be a BaseActivity.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    protected BaseActivity context;
    protected List<T> data;
    private int layoutId;

    public MBaseAdapter(Context context, List<T> data, int layoutId) {
        this.context = (BaseActivity) context;
        this.data = data;
        this.layoutId = layoutId;
    }

    protected abstract void newView(View convertView, int position);

    protected abstract void holderView(View convertView, T itemObject, int position);

    /**
     * Swaps the shown list; the caller calls notifyDataSetChanged.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            newView(convertView, position);
        }
        holderView(convertView, getItem(position), position);
        return convertView;
    }
}
