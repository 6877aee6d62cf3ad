/*
 * Binds CateGoodListActivity's views and its two click handlers. inject finds each required id in
 * source, casts it to the field type and assigns it. priceLayout and imageback get a
 * DebouncingOnClickListener that forwards to target.onClick, which then branches on the view id.
 * reset nulls the nine view fields but does not detach the listeners.
 */
package cn.melbelia.springblowing.ui.product;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

import com.library.widget.NGridView;
import com.library.widget.refreshlayout.RefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CateGoodListActivity$$ViewInjector<T extends CateGoodListActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.search, "field 'search'");
		target.search = (TextView) finder.castView(view, R.id.search, "field 'search'");
		view = finder.findRequiredView(source, R.id.showCate, "field 'showCate'");
		target.showCate = (TextView) finder.castView(view, R.id.showCate, "field 'showCate'");
		view = finder.findRequiredView(source, R.id.hotSale, "field 'hotSale'");
		target.hotSale = (CheckBox) finder.castView(view, R.id.hotSale, "field 'hotSale'");
		view = finder.findRequiredView(source, R.id.priceLayout, "field 'priceLayout' and method 'onClick'");
		target.priceLayout = (LinearLayout) finder.castView(view, R.id.priceLayout, "field 'priceLayout'");
		// DebouncingOnClickListener merges rapid repeated taps into one call, so a double tap on
		// the price layout flips the sort only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onClick(view);
			}
		});
		// The field name mFlowLayout differs from the layout id cateLayout. The message string
		// uses the field name, so errors point to the Java field.
		view = finder.findRequiredView(source, R.id.cateLayout, "field 'mFlowLayout'");
		target.mFlowLayout = (TagFlowLayout) finder.castView(view, R.id.cateLayout, "field 'mFlowLayout'");
		view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
		target.gridview = (NGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
		// The priceSort id holds the arrow image. It is bound to priceSortImage, separate from the
		// activity's int field priceSort.
		view = finder.findRequiredView(source, R.id.priceSort, "field 'priceSortImage'");
		target.priceSortImage = (ImageView) finder.castView(view, R.id.priceSort, "field 'priceSortImage'");
		view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
		view = finder.findRequiredView(source, R.id.ref_layout, "field 'refreshLayout'");
		target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.ref_layout, "field 'refreshLayout'");
		// imageback gets only a click binding and no field, so reset has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.imageback, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override public void reset(T target) {
		target.search = null;
		target.showCate = null;
		target.hotSale = null;
		target.priceLayout = null;
		target.mFlowLayout = null;
		target.gridview = null;
		target.priceSortImage = null;
		target.scrollView = null;
		target.refreshLayout = null;
	}
}
