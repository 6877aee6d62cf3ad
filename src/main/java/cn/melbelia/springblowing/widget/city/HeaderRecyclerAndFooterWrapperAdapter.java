/*
 * Serves header rows first and then every row of an inner adapter, shifting positions by the
 * header count. Each header's layout id doubles as its view type, which is how onCreateViewHolder
 * tells headers from inner rows. Headers are bound through the subclass's onBindHeaderHolder with
 * the data stored for them.
 */
package cn.melbelia.springblowing.widget.city;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header rows in front of another adapter's rows. A header's view type is its layout id,
 * and the inner adapter sees its positions without the headers.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter mInnerAdapter;
    /**
     * Parallel lists: index i holds the layout id and the data of header i.
     */
    private List<Integer> mHeaderLayoutIds = new ArrayList<>();
    private List<Object> mHeaderDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    /**
     * Replaces the header at headerPos, or adds one there if there is none yet.
     */
    public void setHeaderView(int headerPos, int layoutId, Object data) {
        // A headerPos past the end appends instead, so with one header, setHeaderView(3, ...)
        // creates header 1.
        if (headerPos < mHeaderLayoutIds.size()) {
            mHeaderLayoutIds.set(headerPos, layoutId);
            mHeaderDatas.set(headerPos, data);
        } else {
            mHeaderLayoutIds.add(layoutId);
            mHeaderDatas.add(data);
        }
    }

    public int getHeaderViewCount() {
        return mHeaderLayoutIds.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return mHeaderLayoutIds.get(position);
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any inner view type equal to a header layout id would be inflated as a header here, so
        // inner types must differ from those ids.
        if (mHeaderLayoutIds.contains(viewType)) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayoutIds.get(position), mHeaderDatas.get(position));
            return;
        }
        // Example with two headers: adapter position 5 is inner position 3.
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
