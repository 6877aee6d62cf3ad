/*
 * Shows a swipeable guide of three page-filling images and moves on to MainActivity once the user
 * confirms. init turns each resource id in pages into an ImageView kept in viewList, and
 * GuidePageAdapter hands those same views to the pager while taking its count from pages. A
 * page-change listener shows the confirm button only on the last page, and the click handler
 * stores false under the Hawk key "first_in" before switching screens.
 */
package cn.melbelia.springblowing.ui.auth;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.ui.MainActivity;

import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    @InjectView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Entry order is page order; the adapter count and the last-page test both use this length,
     * which must equal viewList's size.
     */
    private Integer pages[]
            = new Integer[]{R.mipmap.a, R.mipmap.b, R.mipmap.c};
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    private ArrayList<View> viewList;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        viewList = new ArrayList<>();
        GuidePageAdapter adapter = new GuidePageAdapter();
        mViewPager.setAdapter(adapter);
        for (Integer page : pages) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(page);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);


            viewList.add(iv);

        }

    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // The confirm button is only shown on the last guide page
                if (position == pages.length - 1) {
                    btnConfirm.setVisibility(View.VISIBLE);
                } else {
                    btnConfirm.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                Hawk.put("first_in", false);
                startActivity(null, MainActivity.class);
                // finish() removes this screen from the back stack, so Back from MainActivity does
                // not return to the guide.
                finish();
                break;
        }
    }


    private class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison
            // suffices.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The view must be detached because viewList keeps it; adding it again while it still
            // has a parent would throw on the next instantiateItem for this position.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }
}
