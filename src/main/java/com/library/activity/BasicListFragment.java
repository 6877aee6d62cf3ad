package com.library.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import cn.melbelia.springblowing.R;

/**
 * A paged list page: pull-to-refresh around a vertical RecyclerView. Unlike BasicListActivity, it
 * loads the first page itself once the adapter is set.
 */
public abstract class BasicListFragment extends BaseFragment {

    protected RecyclerView listView;
    protected int page = 1;
    private RefreshLayout refreshLayout;

    public abstract void loadData(int page);

    public abstract RecyclerView.Adapter getAdapter();

    @Override
    protected int getViewId() {
        return R.layout.library_basic_list_fragment;
    }

    @Override
    protected void init() {
        listView = (RecyclerView) getView().findViewById(R.id.listView);
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.library_refresh_layout);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(getAdapter());
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onPullUpToRefresh() {
                page++;
                loadData(page);
            }
        });
        // A new view starts with a new adapter, so it loads from page 1.
        page = 1;
        loadData(page);
    }

    /**
     * Stops the refresh indicator.
     */
    protected void onLoad() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
