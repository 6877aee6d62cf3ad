/*
 * Base screen that shows fragments as swipeable pages, with a tab strip bound to the pager. init
 * builds the fragment list and a pager adapter that reads that list. It then binds the tabs to the
 * pager and calls initView, where subclasses add fragments. Later changes reach the screen through
 * notifyDataChanged.
 */
package cn.melbelia.springblowing.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;

import com.library.activity.BaseActivity;
import com.library.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabLayoutActivity extends BaseActivity {

    @InjectView(R.id.title_toolbar)
    protected Toolbar titleToolbar;
    @InjectView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @InjectView(R.id.viewPager)
    protected ViewPager viewPager;
    protected List<BaseFragment> fragments;
    protected FragmentPagerAdapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_base_tab_layout;
    }

    @Override
    protected void init() {
        fragments = new ArrayList<>();
        // The adapter keeps no copy of the list: its count, pages and titles come from fragments
        // each time they are asked for.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Each added fragment needs arguments that hold a "title" string, which becomes
                // its tab label.
                return fragments.get(position).getArguments().getString("title");
            }
        };
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        initView();
    }

    protected void notifyDataChanged() {
        adapter.notifyDataSetChanged();
        // Rebuilds the tabs from the adapter, so their count and labels match the list after it
        // changes.
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    protected abstract void initView();

    /**
     * Works only after init has created the list, and on its own does not refresh the pager or the
     * tabs.
     */
    protected void addFragment(BaseFragment fragment) {
        fragments.add(fragment);
    }
}
