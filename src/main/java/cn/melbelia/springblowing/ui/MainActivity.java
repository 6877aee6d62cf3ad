/*
 * Launcher screen that either forwards a first-time user to the guide or hosts four tab fragments
 * in one container. init restores or creates the fragments and shows the first tab. The radio
 * group's listener and a broadcast receiver both lead to showTab, the receiver by checking a radio
 * button. TAB_IDS, the fragments array and the "tab"+index tags share one index order.
 */
package cn.melbelia.springblowing.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.ui.auth.GuideActivity;
import cn.melbelia.springblowing.ui.cart.CartFragment;
import cn.melbelia.springblowing.ui.mall.HomeFragment;
import cn.melbelia.springblowing.ui.mine.MineFragment;
import cn.melbelia.springblowing.ui.product.ProductFragment;

import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

/**
 * The launcher. On the first run it hands over to GuideActivity; otherwise it hosts the four tabs,
 * switched by show/hide so that CartFragment reloads in onHiddenChanged.
 */
public class MainActivity extends BaseActivity {

    /**
     * Kept in the same order as the fragments array, so a matched index picks the fragment.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_product, R.id.tab_cart, R.id.tab_mine};

    private RadioGroup tabGroup;
    private Fragment[] fragments;
    private BroadcastReceiver receiver;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Hawk returns the default true when the key was never stored, so only a stored false
        // skips the guide.
        if (Hawk.get("first_in", true)) {
            startActivity(null, GuideActivity.class);
            finish();
            // Returning early leaves tabGroup and receiver null, which initListener and onDestroy
            // check for.
            return;
        }
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        fragments = new Fragment[]{new HomeFragment(), new ProductFragment(), new CartFragment(), new MineFragment()};
        // A recreated activity gets its fragments back from the manager, so they are looked up by tag.
        for (int i = 0; i < fragments.length; i++) {
            // The tags are the ones showTab gives, so a restored "tab3" replaces the new
            // MineFragment and no second copy is added.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        showTab(0);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("gotoshopcar".equals(intent.getStringExtra("action"))) {
                    tabGroup.check(R.id.tab_cart);
                } else if ("gotomall".equals(intent.getStringExtra("action"))) {
                    tabGroup.check(R.id.tab_home);
                }
            }
        };
        // Only the GOTOSHOPCAR action reaches the receiver, and its "action" extra picks the tab;
        // checking a button fires the group listener.
        registerReceiver(receiver, new IntentFilter("GOTOSHOPCAR"));
    }

    @Override
    protected void initListener() {
        if (tabGroup == null) {
            return;
        }
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // A fragment is added with its tag on its first visit and only shown on later visits,
            // while fragments never added are left alone. For example, showTab(2) from tab 0 adds
            // "tab2" and hides tab 0, and tabs 1 and 3 stay unadded.
            if (i == index && !fragments[i].isAdded()) {
                transaction.add(R.id.main_content, fragments[i], "tab" + i);
            } else if (i == index) {
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // The commit runs at once, so isAdded is current for the next switch, and it does not
        // throw after the state was saved.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
