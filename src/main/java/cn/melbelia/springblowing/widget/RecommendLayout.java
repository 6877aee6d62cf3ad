/*
 * Shows one row of up to four category slots, each with an icon and a name, and opens a shop list
 * for the tapped category. The constructor inflates the row layout once and binds a ViewHolder to
 * it. initPhotoWall then detaches the row, fills slots from the given list, and attaches the row
 * again. The list is kept in a field so the holder's onClick can map a tapped slot back to its
 * category id.
 */
package cn.melbelia.springblowing.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ShopCateBean;
import cn.melbelia.springblowing.ui.mall.ShopListActivity;

import com.library.activity.BaseActivity;
import com.library.utils.GlideUtil;

import java.util.List;

public class RecommendLayout extends LinearLayout {
    private int postion;
    private ViewHolder viewHolder;
    private LayoutParams param;
    /**
     * Set only outside edit mode; onClick uses it to start the next screen.
     */
    private BaseActivity activity;
    /**
     * The single inflated row, reused on every initPhotoWall call.
     */
    private View view;
    /**
     * Held after initPhotoWall so clicks can read the category at the tapped slot's index.
     */
    private List<ShopCateBean.CategoryBean> cateHomeBeanList;
    public RecommendLayout(Context context) {
        this(context, null);
    }

    public RecommendLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At runtime the context must be a BaseActivity, or the cast throws ClassCastException. In
        // the layout editor the cast is skipped and activity stays null.
        if (!isInEditMode()) {
            this.activity = (BaseActivity)context;
        }
        init();
    }

    private void init() {
        // Both dimensions match the parent, so the row fills this layout.
        param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // attachToRoot is false, so the row is not added yet; initPhotoWall adds it with param.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_cate_recommend,this,false);
        viewHolder = new ViewHolder(view);
    }

    public void initPhotoWall(List<ShopCateBean.CategoryBean> cateHomeBeanList,int postion) {
        // Removing first lets the same row view be added again below, because adding a view that
        // already has a parent throws IllegalStateException.
        removeAllViews();
        this.cateHomeBeanList = cateHomeBeanList;
        // The first row (postion 0) hides its divider; later rows show it.
        if (postion == 0){
        viewHolder. line.setVisibility(View.GONE);
        }else {
            viewHolder. line.setVisibility(View.VISIBLE);
        }
        // A reused row shows only the slots this list fills.
        viewHolder.layout1.setVisibility(View.INVISIBLE);
        viewHolder.layout2.setVisibility(View.INVISIBLE);
        viewHolder.layout3.setVisibility(View.INVISIBLE);
        viewHolder.layout4.setVisibility(View.INVISIBLE);
        // Only sizes one to four fill slots; slot n shows entry n-1. Any other size, including
        // zero, fills none.
        switch (cateHomeBeanList.size()) {
            case 1:
                viewHolder.layout1.setVisibility(View.VISIBLE);
                viewHolder.CateNameOne.setText(cateHomeBeanList.get(0).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), viewHolder.imageOne);
                break;
            case 2:
                viewHolder.layout1.setVisibility(View.VISIBLE);
                viewHolder.layout2.setVisibility(View.VISIBLE);
                viewHolder.CateNameOne.setText(cateHomeBeanList.get(0).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), viewHolder.imageOne);
                viewHolder.CateNameTwo.setText(cateHomeBeanList.get(1).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), viewHolder.imageTwo);

                break;
            // For size 3, slots one to three show entries 0, 1 and 2. layout4 stays INVISIBLE,
            // which keeps its space, so the filled slots do not shift.
            case 3:
                viewHolder.layout1.setVisibility(View.VISIBLE);
                viewHolder.layout2.setVisibility(View.VISIBLE);
                viewHolder.layout3.setVisibility(View.VISIBLE);
                viewHolder.CateNameOne.setText(cateHomeBeanList.get(0).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), viewHolder.imageOne);
                viewHolder.CateNameTwo.setText(cateHomeBeanList.get(1).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), viewHolder.imageTwo);
                viewHolder.CateNameThree.setText(cateHomeBeanList.get(2).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(2).getApp_icon(), viewHolder.imageThree);
                break;
            case 4:
                viewHolder.layout1.setVisibility(View.VISIBLE);
                viewHolder.layout2.setVisibility(View.VISIBLE);
                viewHolder.layout3.setVisibility(View.VISIBLE);
                viewHolder.layout4.setVisibility(View.VISIBLE);
                viewHolder.CateNameOne.setText(cateHomeBeanList.get(0).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), viewHolder.imageOne);
                viewHolder.CateNameTwo.setText(cateHomeBeanList.get(1).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), viewHolder.imageTwo);
                viewHolder.CateNameThree.setText(cateHomeBeanList.get(2).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(2).getApp_icon(), viewHolder.imageThree);
                viewHolder.CateNameFour.setText(cateHomeBeanList.get(3).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(3).getApp_icon(), viewHolder.imageFour);
                break;
        }
        // Reattaches the row with the match-parent params after the slots are filled.
        addView(view, this.param);
    }

    /**
     * An inner, non-static class, so onClick can read the outer list and activity. The constructor
     * binds its fields with ButterKnife.inject.
     */
    class ViewHolder   {
        @InjectView(R.id.line)
        View line;
        @InjectView(R.id.imageOne)
        ImageView imageOne;
        @InjectView(R.id.CateNameOne)
        TextView CateNameOne;
        @InjectView(R.id.layout1)
        LinearLayout layout1;
        @InjectView(R.id.imageTwo)
        ImageView imageTwo;
        @InjectView(R.id.CateNameTwo)
        TextView CateNameTwo;
        @InjectView(R.id.layout2)
        LinearLayout layout2;
        @InjectView(R.id.imageThree)
        ImageView imageThree;
        @InjectView(R.id.CateNameThree)
        TextView CateNameThree;
        @InjectView(R.id.layout3)
        LinearLayout layout3;
        @InjectView(R.id.imageFour)
        ImageView imageFour;
        @InjectView(R.id.CateNameFour)
        TextView CateNameFour;
        @InjectView(R.id.layout4)
        LinearLayout layout4;
        @OnClick({R.id.layout1,R.id.layout2,R.id.layout3,R.id.layout4})
        public void onClick(View view) {
            Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.layout1:
                        bundle.putString("Cateid",cateHomeBeanList.get(0).getId());
                        break;
                    case R.id.layout2:
                        bundle.putString("Cateid",cateHomeBeanList.get(1).getId());
                        break;
                    case R.id.layout3:
                        bundle.putString("Cateid",cateHomeBeanList.get(2).getId());
                        break;
                    case R.id.layout4:
                        bundle.putString("Cateid",cateHomeBeanList.get(3).getId());
                        break;
                }
            // Starts the screen through BaseActivity's startActivity, which takes a bundle and a
            // target class.
            activity.startActivity(bundle, ShopListActivity.class);
        }

        public ViewHolder(View view) {
            // Binds the fields and the four click handlers from the inflated row through the
            // injector class above.
            ButterKnife.inject(this, view);
        }
    }
}
