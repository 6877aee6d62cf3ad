/*
 * Shows a fixed list of recommended items passed in by the launching screen, with no paging or
 * network loading. onGetBundle stores the list found under the "HotMoreRecommed" key, and
 * getAdapter sets the toolbar title, adds a divider and wraps that stored list in the adapter.
 */
package cn.melbelia.springblowing.ui.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melbelia.springblowing.bean.HotDecommondBean;
import cn.melbelia.springblowing.ui.mall.adapter.MoreRecommedAdapter;
import cn.melbelia.springblowing.widget.RecycleViewDivider;

import com.library.activity.BasicListActivity;
import com.library.utils.Dp2PxUtil;

import java.util.List;

/**
 * 更多推荐Activity
 */

public class MoreRecommedActivity extends BasicListActivity {
    private MoreRecommedAdapter adapter;
    private List<HotDecommondBean.AdDataBean> homeBeen;


    @Override
    protected void onGetBundle(Bundle bundle) {
        homeBeen = (List<HotDecommondBean.AdDataBean>) bundle.getSerializable("HotMoreRecommed");
    }

    /**
     * Left empty, so a page request loads nothing and every row comes from the bundle list.
     */
    @Override
    public void loadData(int page) {

    }

    @Override
    protected void initListener() {
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        setToolbar(titleToll, "更多推荐");
        // The divider is 30dp, converted to pixels for the screen's density, in opaque white.
        listView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, Dp2PxUtil.dip2px(context, 30), Color.parseColor("#ffffffff")));
        adapter = new MoreRecommedAdapter(context,homeBeen);
        return adapter;
    }

}
