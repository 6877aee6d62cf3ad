/*
 * Sets up the "my orders" screen as five OrderFragment tabs whose type values 0 to 4 match their
 * tab index. The "from" extra chooses the tab that opens first.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;

import cn.melbelia.springblowing.base.BaseTabLayoutActivity;

public class MyOrderActivity extends BaseTabLayoutActivity {
    private int postion = 0;

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        if (bundle != null) {
            // Without a bundle postion stays 0, so the first tab, "全部", is selected.
            postion = bundle.getInt("from");
        }
    }

    @Override
    protected void initView() {
        setToolbar(titleToolbar, "我的订单");
        addFragment(OrderFragment.getInstance(0, "全部"));
        addFragment(OrderFragment.getInstance(1, "待付款"));
        addFragment(OrderFragment.getInstance(2, "待发货"));
        addFragment(OrderFragment.getInstance(3, "待收货"));
        addFragment(OrderFragment.getInstance(4, "待评价"));
        notifyDataChanged();
        // Each value from 0 to 4 selects the tab with that index; any other value leaves the pager
        // on its current page.
        if (postion == 0) {
            viewPager.setCurrentItem(0);
        } else if (postion == 1) {
            viewPager.setCurrentItem(1);
        } else if (postion == 2) {
            viewPager.setCurrentItem(2);
        } else if (postion == 3) {
            viewPager.setCurrentItem(3);
        } else if (postion == 4) {
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    protected void initListener() {

    }
}
