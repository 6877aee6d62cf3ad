// Stand-in for TagAdapter of the flow-layout library (com.zhy:flowlayout-lib), which no registry serves: hands
// TagFlowLayout one view per item of its list. Written from the app's calls. It declares no member named
// mInflater: an anonymous subclass in the app reads that name from its enclosing adapter.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
