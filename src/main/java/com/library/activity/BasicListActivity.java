package com.library.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import cn.melbelia.springblowing.R;

/**
 * A paged list screen: toolbar, pull-to-refresh and a vertical RecyclerView. Pull-down loads page 1,
 * pull-up the next page. The first page is not loaded here: subclasses start it in getAdapter.
 */
public abstract class BasicListActivity extends BaseActivity {

    protected Toolbar titleToll;
    protected RecyclerView listView;
    protected int page = 1;
    private RefreshLayout refreshLayout;

    public abstract void loadData(int page);

    public abstract RecyclerView.Adapter getAdapter();

    @Override
    protected int getViewId() {
        return R.layout.library_basic_list;
    }

    @Override
    protected void init() {
        titleToll = (Toolbar) findViewById(R.id.titleToll);
        listView = (RecyclerView) findViewById(R.id.listView);
        refreshLayout = (RefreshLayout) findViewById(R.id.library_refresh_layout);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(getAdapter());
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
    }

    /**
     * Takes the page size, or -1 on failure. A page of fewer than 10 rows is read as the last one,
     * so only pull-down stays allowed.
     */
    protected void onLoad(int size) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (size < 10) {
            refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }
}
