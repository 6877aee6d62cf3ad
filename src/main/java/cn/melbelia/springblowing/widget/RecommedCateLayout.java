/*
 * A row of up to four category tiles, each showing a name and an icon. The row view is inflated
 * once when the layout is built and reused. initPhotoWall detaches the row view, converts
 * categoryList into cateBeanList and shows a divider unless the position is 0. It then reveals and
 * fills one slot per entry of cateHomeBeanList and attaches the row again. Tapping a slot reads
 * the same list by index and bundles that category's name and id with the whole converted list. It
 * then asks the hosting BaseActivity to open CateGoodListActivity.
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
import cn.melbelia.springblowing.bean.HotCateBean;
import cn.melbelia.springblowing.bean.ProductCateBean;
import cn.melbelia.springblowing.ui.product.CateGoodListActivity;

import com.library.activity.BaseActivity;
import com.library.utils.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommedCateLayout extends LinearLayout {

    /**
     * Inflated once in init and not attached there; initPhotoWall adds it to this layout.
     */
    private View view;
    /**
     * The row fills this layout in both directions.
     */
    private LayoutParams param;
    private BaseActivity activity;
    /**
     * Set by initPhotoWall and indexed by onClick, so initPhotoWall must run before any slot can
     * be tapped.
     */
    private List<HotCateBean.CategoryListBean> cateHomeBeanList;
    private int postion;
    private ViewHolder viewHolder;
    /**
     * Same ArrayList instance throughout, cleared and refilled on each initPhotoWall; being an
     * ArrayList lets onClick put it in the bundle as a Serializable.
     */
    private List<ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean> cateBeanList= new ArrayList<ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean>();

    public RecommedCateLayout(Context context) {
        // Every constructor chains to the three-argument one, so init always runs.
        this(context, null);
    }

    public RecommedCateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Outside the layout editor the context must be a BaseActivity, or this cast throws. That
     * activity starts the category screen.
     */
    public RecommedCateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            activity = (BaseActivity) context;
        }
        init();
    }

    private void init() {
        param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Passing this as parent with attachToRoot false applies the root's layout attributes
        // without attaching it yet.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_cate_recommend, this, false);
        viewHolder = new ViewHolder(view);
    }

    /**
     * cateHomeBeanList drives the visible tiles and what each tap opens, categoryList only feeds
     * the list sent in the bundle, and postion only decides the divider.
     */
    public void initPhotoWall(List<HotCateBean.CategoryListBean> cateHomeBeanList, int postion, List<HotCateBean.CategoryListBean> categoryList) {
        // The same view instance is added each call; adding a view that still has a parent throws,
        // so it is detached first.
        removeAllViews();
        this.cateHomeBeanList =cateHomeBeanList;
        cateBeanList.clear();
        // Each entry is copied field by field into a new bean, with the app icon stored through
        // setIocn.
        for (HotCateBean.CategoryListBean bean:categoryList){
            ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean categoryBean =new ProductCateBean.CategoryListBean.ChildCategoryBean.ChildByChilcCategoryBean();
            categoryBean.setCategory_name(bean.getCategory_name());
            categoryBean.setId(bean.getId());
            categoryBean.setCategory_path(bean.getCategory_path());
            categoryBean.setIocn(bean.getApp_icon());
            cateBeanList.add(categoryBean);
        }
        // Example: the row at position 0 hides the divider, and the row at position 3 shows it.
        if (postion==0){
            viewHolder.line.setVisibility(GONE);
        }else {
            viewHolder.line.setVisibility(VISIBLE);
        }

        // A reused row shows only the slots this list fills.
        viewHolder.layout1.setVisibility(View.INVISIBLE);
        viewHolder.layout2.setVisibility(View.INVISIBLE);
        viewHolder.layout3.setVisibility(View.INVISIBLE);
        viewHolder.layout4.setVisibility(View.INVISIBLE);
        // Example: size 3 shows slots 1 to 3, and slot 4 stays INVISIBLE, keeping its space. A
        // size of 0 or above 4 matches no case, so every slot stays hidden.
        switch (cateHomeBeanList.size()) {
            case 1:
                viewHolder.layout1.setVisibility(View.VISIBLE);
                viewHolder.CateNameOne.setText(cateHomeBeanList.get(0).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(),viewHolder.imageOne);
                break;
            case 2:
                viewHolder.layout1.setVisibility(View.VISIBLE);
                viewHolder.layout2.setVisibility(View.VISIBLE);
                viewHolder.CateNameOne.setText(cateHomeBeanList.get(0).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(),viewHolder.imageOne);
                viewHolder.CateNameTwo.setText(cateHomeBeanList.get(1).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(),viewHolder.imageTwo);
                break;
            case 3:
                viewHolder.layout1.setVisibility(View.VISIBLE);
                viewHolder.layout2.setVisibility(View.VISIBLE);
                viewHolder.layout3.setVisibility(View.VISIBLE);
                viewHolder.CateNameOne.setText(cateHomeBeanList.get(0).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(),viewHolder.imageOne);
                viewHolder.CateNameTwo.setText(cateHomeBeanList.get(1).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(),viewHolder.imageTwo);
                viewHolder.CateNameThree.setText(cateHomeBeanList.get(2).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(2).getApp_icon(),viewHolder.imageThree);
                break;
            case 4:
                viewHolder.layout1.setVisibility(View.VISIBLE);
                viewHolder.layout2.setVisibility(View.VISIBLE);
                viewHolder.layout3.setVisibility(View.VISIBLE);
                viewHolder.layout4.setVisibility(View.VISIBLE);
                viewHolder.CateNameOne.setText(cateHomeBeanList.get(0).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(),viewHolder.imageOne);
                viewHolder.CateNameTwo.setText(cateHomeBeanList.get(1).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(),viewHolder.imageTwo);
                viewHolder.CateNameThree.setText(cateHomeBeanList.get(2).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(2).getApp_icon(),viewHolder.imageThree);
                viewHolder.CateNameFour.setText(cateHomeBeanList.get(3).getCategory_name());
                GlideUtil.loadPicture(cateHomeBeanList.get(3).getApp_icon(),viewHolder.imageFour);
                break;
        }
        // The row is attached only after all slots are filled.
        addView(view, param);
    }


     /**
      * An inner class, not static, so its click handler reads the outer layout's lists and
      * activity.
      */
     class ViewHolder {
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

        public ViewHolder(View view) {
            // Binds the fields and the four slot listeners through
            // RecommedCateLayout$ViewHolder$$ViewInjector.
            ButterKnife.inject(this, view);
        }

        @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4})
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // Slot N maps to list index N-1; an invisible view gets no taps, and a slot is visible
            // only when the list has that many entries, so the index is in range.
            switch (view.getId()) {
                case R.id.layout1:
                    bundle.putString("CateName",cateHomeBeanList.get(0).getCategory_name());
                    bundle.putString("Cateid",cateHomeBeanList.get(0).getId());
                    break;
                case R.id.layout2:
                    bundle.putString("CateName",cateHomeBeanList.get(1).getCategory_name());
                    bundle.putString("Cateid",cateHomeBeanList.get(1).getId());
                    break;
                case R.id.layout3:
                    bundle.putString("CateName",cateHomeBeanList.get(2).getCategory_name());
                    bundle.putString("Cateid",cateHomeBeanList.get(2).getId());
                    break;
                case R.id.layout4:
                    bundle.putString("CateName",cateHomeBeanList.get(3).getCategory_name());
                    bundle.putString("Cateid",cateHomeBeanList.get(3).getId());
                    break;
            }
            // The whole converted list is sent, not just the tapped category.
            bundle.putSerializable("CateList",( Serializable)cateBeanList);
            // activity is the BaseActivity captured in the constructor; its two-argument
            // startActivity opens CateGoodListActivity with this bundle.
            activity.startActivity(bundle, CateGoodListActivity.class);
        }
    }


}
