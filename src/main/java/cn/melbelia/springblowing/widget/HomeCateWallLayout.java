/*
 * Shows one to three items of a category list as cards inside this LinearLayout. init inflates a
 * one-, two- and three-card layout once, without attaching them, and binds each one to a holder.
 * initPhotoWall then clears the children and keeps the list. It fills the holder whose card count
 * equals the list size with each item's icon and name, plus a background picked by postion, and
 * adds that layout. The holders are inner classes that read the outer list and activity when a
 * card is tapped, so initPhotoWall must run before any click; each click starts ShopListActivity
 * with the tapped item's id under "Cateid".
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

/**
 * 分类组照片墙
 *
 */
public class HomeCateWallLayout extends LinearLayout {
	// 子视图布局参数
	private LayoutParams param;
	// 上下文
	private BaseActivity activity;

	/**
	 * These three inflated layouts are kept for the view's lifetime; each initPhotoWall call adds
	 * at most one of them as a child.
	 */
	private View oneView;
	private View twoView;
	private View threeView;

	/**
	 * Each holder's fields point into the matching layout above, so filling a holder fills that
	 * layout.
	 */
	private OneViewHolder oneViewHolder;
	private TwoViewHolder twoViewHolder;
	private ThreeViewHolder threeViewHolder;

	/**
	 * Set by initPhotoWall and read by the holders' onClick methods to map a tapped slot to an
	 * item; it stays null until the first initPhotoWall call.
	 */
	private List<ShopCateBean.CategoryBean> cateHomeBeanList;
	private int postion;

	public HomeCateWallLayout(Context context) {
		// Delegates to the three-argument constructor, so every construction path runs init.
		this(context, null);
	}

	public HomeCateWallLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Outside edit mode the context must be a BaseActivity or the cast throws ClassCastException.
	 * That activity starts ShopListActivity on click.
	 */
	public HomeCateWallLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// In edit mode the cast is skipped and activity stays null; only the click handlers read
		// it.
		if (!this.isInEditMode()) {
			activity = (BaseActivity) context;
		}
		init();
	}

	private void init() {
		// One MATCH_PARENT by MATCH_PARENT params object is reused for every addView, so the card
		// layout shown fills this view in both directions.
		param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Inflated against this view with attachToRoot false, so the layout's own params are read
		// but it is not added yet; initPhotoWall adds one of the three later.
		oneView = LayoutInflater.from(getContext()).inflate(R.layout.image_one_layout, this, false);
		twoView = LayoutInflater.from(getContext()).inflate(R.layout.image_two_layout, this, false);
		threeView = LayoutInflater.from(getContext()).inflate(R.layout.image_three_layout, this, false);

		// Each holder injects from its own layout, so ids shared by the two- and three-card
		// layouts, such as imageLeft, resolve separately.
		oneViewHolder = new OneViewHolder(oneView);
		twoViewHolder = new TwoViewHolder(twoView);
		threeViewHolder = new ThreeViewHolder(threeView);

	}

	/**
	 * Fills and shows the card layout for the list. The list size picks the layout (1, 2 or 3; any
	 * other size, zero included, leaves this view empty). postion picks the drawable set: 0 the
	 * red ones, 1 blue, 2 cyan, any other value green. Item i goes to slot i counting from the
	 * left. For example, a three-item list with postion 1 gives blue left, center and right cards
	 * holding items 0, 1 and 2. A null list throws at size().
	 */
	public void initPhotoWall(List<ShopCateBean.CategoryBean> cateHomeBeanList, int postion) {
		// 删除之前的view
		this.removeAllViews();
		// The removal above also lets a layout that is already shown be added again, since addView
		// rejects a view that still has a parent; the list is stored for the click handlers.
		this.cateHomeBeanList = cateHomeBeanList;
		this.postion = postion;
		if (postion == 0) {
			// Sizes outside 1 to 3 fall through to default, so nothing is added and the view stays
			// empty after the removal.
			switch (cateHomeBeanList.size()) {
				case 1:
					// Each branch sets the background, icon and name on every slot it uses,
					// overwriting whatever an earlier call left in the reused layout.
					oneViewHolder.BgLayout.setBackgroundResource(R.drawable.cate_card_one_red);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), oneViewHolder.image);
					oneViewHolder.CatName.setText(cateHomeBeanList.get(0).getCategory_name());
					addView(oneView, param);
					break;
				case 2:
					// In the two-card case item 0 fills the left slot and item 1 the right, each
					// with the left or right variant of the position's drawable.
					twoViewHolder.BgLayoutLeft.setBackgroundResource(R.drawable.cate_card_one_red_left);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), twoViewHolder.imageLeft);
					twoViewHolder.CateNameLeft.setText(cateHomeBeanList.get(0).getCategory_name());

					twoViewHolder.BgLayoutRight.setBackgroundResource(R.drawable.cate_card_one_red_right);
					GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), twoViewHolder.imageRight);
					twoViewHolder.CateNameRight.setText(cateHomeBeanList.get(1).getCategory_name());

					addView(twoView, param);
					break;
				case 3:
					// The three-card case uses the left, center and right drawable variants for
					// items 0, 1 and 2.
					threeViewHolder.BgLayoutLeft.setBackgroundResource(R.drawable.cate_card_one_red_left);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), threeViewHolder.imageLeft);
					threeViewHolder.CateNameLeft.setText(cateHomeBeanList.get(0).getCategory_name());

					threeViewHolder.BgLayoutCenter.setBackgroundResource(R.drawable.cate_card_one_red_center);
					GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), threeViewHolder.imageCenter);
					threeViewHolder.CateNameCenter.setText(cateHomeBeanList.get(1).getCategory_name());

					threeViewHolder.BgLayoutRight.setBackgroundResource(R.drawable.cate_card_one_red_right);
					GlideUtil.loadPicture(cateHomeBeanList.get(2).getApp_icon(), threeViewHolder.imageRight);
					threeViewHolder.CateNameRight.setText(cateHomeBeanList.get(2).getCategory_name());

					addView(threeView, param);
					break;
				default:
					break;
			}
		} else if (postion == 1) {
			// postion 1 repeats the same three size cases with the blue drawables.
			switch (cateHomeBeanList.size()) {
				case 1:
					oneViewHolder.BgLayout.setBackgroundResource(R.drawable.cate_card_one_blue);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), oneViewHolder.image);
					oneViewHolder.CatName.setText(cateHomeBeanList.get(0).getCategory_name());
					addView(oneView, param);
					break;
				case 2:
					twoViewHolder.BgLayoutLeft.setBackgroundResource(R.drawable.cate_card_one_blue_left);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), twoViewHolder.imageLeft);
					twoViewHolder.CateNameLeft.setText(cateHomeBeanList.get(0).getCategory_name());

					twoViewHolder.BgLayoutRight.setBackgroundResource(R.drawable.cate_card_one_blue_right);
					GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), twoViewHolder.imageRight);
					twoViewHolder.CateNameRight.setText(cateHomeBeanList.get(1).getCategory_name());

					addView(twoView, param);
					break;
				case 3:
					threeViewHolder.BgLayoutLeft.setBackgroundResource(R.drawable.cate_card_one_blue_left);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), threeViewHolder.imageLeft);
					threeViewHolder.CateNameLeft.setText(cateHomeBeanList.get(0).getCategory_name());
					threeViewHolder.BgLayoutCenter.setBackgroundResource(R.drawable.cate_card_one_blue_center);
					GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), threeViewHolder.imageCenter);
					threeViewHolder.CateNameCenter.setText(cateHomeBeanList.get(1).getCategory_name());

					threeViewHolder.BgLayoutRight.setBackgroundResource(R.drawable.cate_card_one_blue_right);
					GlideUtil.loadPicture(cateHomeBeanList.get(2).getApp_icon(), threeViewHolder.imageRight);
					threeViewHolder.CateNameRight.setText(cateHomeBeanList.get(2).getCategory_name());

					addView(threeView, param);
					break;
				default:
					break;
			}
		} else if (postion == 2) {
			// postion 2 uses the cyan drawables.
			switch (cateHomeBeanList.size()) {
				case 1:
					oneViewHolder.BgLayout.setBackgroundResource(R.drawable.cate_card_one_cyan);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), oneViewHolder.image);
					oneViewHolder.CatName.setText(cateHomeBeanList.get(0).getCategory_name());
					addView(oneView, param);
					break;
				case 2:
					twoViewHolder.BgLayoutLeft.setBackgroundResource(R.drawable.cate_card_one_cyan_left);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), twoViewHolder.imageLeft);
					twoViewHolder.CateNameLeft.setText(cateHomeBeanList.get(0).getCategory_name());

					twoViewHolder.BgLayoutRight.setBackgroundResource(R.drawable.cate_card_one_cyan_right);
					GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), twoViewHolder.imageRight);
					twoViewHolder.CateNameRight.setText(cateHomeBeanList.get(1).getCategory_name());

					addView(twoView, param);
					break;
				case 3:
					threeViewHolder.BgLayoutLeft.setBackgroundResource(R.drawable.cate_card_one_cyan_left);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), threeViewHolder.imageLeft);
					threeViewHolder.CateNameLeft.setText(cateHomeBeanList.get(0).getCategory_name());

					threeViewHolder.BgLayoutCenter.setBackgroundResource(R.drawable.cate_card_one_cyan_center);
					GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), threeViewHolder.imageCenter);
					threeViewHolder.CateNameCenter.setText(cateHomeBeanList.get(1).getCategory_name());

					threeViewHolder.BgLayoutRight.setBackgroundResource(R.drawable.cate_card_one_cyan_right);
					GlideUtil.loadPicture(cateHomeBeanList.get(2).getApp_icon(), threeViewHolder.imageRight);
					threeViewHolder.CateNameRight.setText(cateHomeBeanList.get(2).getCategory_name());

					addView(threeView, param);
					break;
				default:
					break;
			}
		} else {
			// Every postion other than 0, 1 and 2, negative ones included, uses the green
			// drawables.
			switch (cateHomeBeanList.size()) {
				case 1:
					oneViewHolder.BgLayout.setBackgroundResource(R.drawable.cate_card_one_green);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), oneViewHolder.image);
					oneViewHolder.CatName.setText(cateHomeBeanList.get(0).getCategory_name());
					addView(oneView, param);
					break;
				case 2:
					twoViewHolder.BgLayoutLeft.setBackgroundResource(R.drawable.cate_card_one_green_left);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), twoViewHolder.imageLeft);
					twoViewHolder.CateNameLeft.setText(cateHomeBeanList.get(0).getCategory_name());

					twoViewHolder.BgLayoutRight.setBackgroundResource(R.drawable.cate_card_one_green_right);
					GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), twoViewHolder.imageRight);
					twoViewHolder.CateNameRight.setText(cateHomeBeanList.get(1).getCategory_name());

					addView(twoView, param);
					break;
				case 3:
					threeViewHolder.BgLayoutLeft.setBackgroundResource(R.drawable.cate_card_one_green_left);
					GlideUtil.loadPicture(cateHomeBeanList.get(0).getApp_icon(), threeViewHolder.imageLeft);
					threeViewHolder.CateNameLeft.setText(cateHomeBeanList.get(0).getCategory_name());

					threeViewHolder.BgLayoutCenter.setBackgroundResource(R.drawable.cate_card_one_green_center);
					GlideUtil.loadPicture(cateHomeBeanList.get(1).getApp_icon(), threeViewHolder.imageCenter);
					threeViewHolder.CateNameCenter.setText(cateHomeBeanList.get(1).getCategory_name());

					threeViewHolder.BgLayoutRight.setBackgroundResource(R.drawable.cate_card_one_green_right);
					GlideUtil.loadPicture(cateHomeBeanList.get(2).getApp_icon(), threeViewHolder.imageRight);
					threeViewHolder.CateNameRight.setText(cateHomeBeanList.get(2).getCategory_name());

					addView(threeView, param);
					break;
				default:
					break;
			}
		}


	}

	/**
	 * Holds the one-card layout's views; it is an inner class so onClick can read the outer list
	 * and activity.
	 */
	class OneViewHolder {
		@InjectView(R.id.image)
		ImageView image;
		@InjectView(R.id.CatName)
		TextView CatName;
		@InjectView(R.id.BgLayout)
		LinearLayout BgLayout;

		public OneViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		/**
		 * The single card always opens item 0: its id goes into the bundle under "Cateid" and the
		 * outer activity starts ShopListActivity with that bundle.
		 */
		@OnClick({
				R.id.BgLayout
		})
		public void onClick(View view) {
			Bundle bundle = new Bundle();
			switch (view.getId()) {
				case R.id.BgLayout:
					bundle.putString("Cateid", cateHomeBeanList.get(0).getId());
					break;
			}
			activity.startActivity(bundle, ShopListActivity.class);
		}
	}

	/**
	 * Holds both slots of the two-card layout; its onClick tells them apart by view id.
	 */
	class TwoViewHolder {
		@InjectView(R.id.imageLeft)
		ImageView imageLeft;
		@InjectView(R.id.CateNameLeft)
		TextView CateNameLeft;
		@InjectView(R.id.BgLayoutLeft)
		LinearLayout BgLayoutLeft;
		@InjectView(R.id.imageRight)
		ImageView imageRight;
		@InjectView(R.id.CateNameRight)
		TextView CateNameRight;
		@InjectView(R.id.BgLayoutRight)
		LinearLayout BgLayoutRight;

		public TwoViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		/**
		 * Left maps to item 0 and right to item 1, matching how initPhotoWall filled the slots;
		 * these indexes must stay in step with that method.
		 */
		@OnClick({
				R.id.BgLayoutLeft,
				R.id.BgLayoutRight
		})
		public void onClick(View view) {
			Bundle bundle = new Bundle();
			switch (view.getId()) {
				case R.id.BgLayoutLeft:
					bundle.putString("Cateid", cateHomeBeanList.get(0).getId());
					break;
				case R.id.BgLayoutRight:
					bundle.putString("Cateid", cateHomeBeanList.get(1).getId());
					break;
			}
			activity.startActivity(bundle, ShopListActivity.class);

		}
	}

	/**
	 * Holds the left, center and right slots of the three-card layout.
	 */
	class ThreeViewHolder {
		@InjectView(R.id.imageLeft)
		ImageView imageLeft;
		@InjectView(R.id.CateNameLeft)
		TextView CateNameLeft;
		@InjectView(R.id.BgLayoutLeft)
		LinearLayout BgLayoutLeft;
		@InjectView(R.id.imageCenter)
		ImageView imageCenter;
		@InjectView(R.id.CateNameCenter)
		TextView CateNameCenter;
		@InjectView(R.id.BgLayoutCenter)
		LinearLayout BgLayoutCenter;
		@InjectView(R.id.imageRight)
		ImageView imageRight;
		@InjectView(R.id.CateNameRight)
		TextView CateNameRight;
		@InjectView(R.id.BgLayoutRight)
		LinearLayout BgLayoutRight;

		public ThreeViewHolder(View view) {
			ButterKnife.inject(this, view);

		}

		/**
		 * Slots left, center and right map to items 0, 1 and 2; for example, tapping the center
		 * card of a three-item list sends cateHomeBeanList.get(1).getId() as "Cateid".
		 */
		@OnClick({
				R.id.BgLayoutLeft,
				R.id.BgLayoutRight,
				R.id.BgLayoutCenter
		})
		public void onClick(View view) {
			Bundle bundle = new Bundle();
			switch (view.getId()) {
				case R.id.BgLayoutLeft:
					bundle.putString("Cateid", cateHomeBeanList.get(0).getId());
					break;
				case R.id.BgLayoutCenter:
					bundle.putString("Cateid", cateHomeBeanList.get(1).getId());
					break;
				case R.id.BgLayoutRight:
					bundle.putString("Cateid", cateHomeBeanList.get(2).getId());
					break;
			}
			activity.startActivity(bundle, ShopListActivity.class);
		}
	}


}
