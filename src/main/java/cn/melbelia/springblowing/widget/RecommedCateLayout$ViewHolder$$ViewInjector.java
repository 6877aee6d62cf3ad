/*
 * Binds RecommedCateLayout.ViewHolder's fields to views in a tree through ButterKnife's Finder.
 * inject looks up each id, casts the view to the field's type and stores it on the target. For the
 * four slot containers it also attaches a click listener that forwards to the holder's onClick.
 * reset nulls all thirteen bound fields but leaves those listeners on the views.
 */
package cn.melbelia.springblowing.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

/**
 * Lives in the same package as RecommedCateLayout, so it can write the ViewHolder's
 * package-private fields directly.
 */
public class RecommedCateLayout$ViewHolder$$ViewInjector<T extends RecommedCateLayout.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is the view given to ButterKnife.inject, and ids are resolved inside it;
   * findRequiredView fails if any of the thirteen ids is missing, and each description string only
   * names the field in that error or in a failed cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // line is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.imageOne, "field 'imageOne'");
    target.imageOne = (ImageView) finder.castView(view, R.id.imageOne, "field 'imageOne'");
    view = finder.findRequiredView(source, R.id.CateNameOne, "field 'CateNameOne'");
    target.CateNameOne = (TextView) finder.castView(view, R.id.CateNameOne, "field 'CateNameOne'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = (LinearLayout) finder.castView(view, R.id.layout1, "field 'layout1'");
    // The debouncing listener drops a click that lands while an earlier one is still being
    // handled, so a fast double tap does not start the category screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it; all four slots call the same
          // onClick, which tells them apart by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageTwo, "field 'imageTwo'");
    target.imageTwo = (ImageView) finder.castView(view, R.id.imageTwo, "field 'imageTwo'");
    view = finder.findRequiredView(source, R.id.CateNameTwo, "field 'CateNameTwo'");
    target.CateNameTwo = (TextView) finder.castView(view, R.id.CateNameTwo, "field 'CateNameTwo'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
    target.layout2 = (LinearLayout) finder.castView(view, R.id.layout2, "field 'layout2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageThree, "field 'imageThree'");
    target.imageThree = (ImageView) finder.castView(view, R.id.imageThree, "field 'imageThree'");
    view = finder.findRequiredView(source, R.id.CateNameThree, "field 'CateNameThree'");
    target.CateNameThree = (TextView) finder.castView(view, R.id.CateNameThree, "field 'CateNameThree'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = (LinearLayout) finder.castView(view, R.id.layout3, "field 'layout3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageFour, "field 'imageFour'");
    target.imageFour = (ImageView) finder.castView(view, R.id.imageFour, "field 'imageFour'");
    view = finder.findRequiredView(source, R.id.CateNameFour, "field 'CateNameFour'");
    target.CateNameFour = (TextView) finder.castView(view, R.id.CateNameFour, "field 'CateNameFour'");
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = (LinearLayout) finder.castView(view, R.id.layout4, "field 'layout4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the views themselves and their listeners are not
   * touched.
   */
  @Override public void reset(T target) {
    target.line = null;
    target.imageOne = null;
    target.CateNameOne = null;
    target.layout1 = null;
    target.imageTwo = null;
    target.CateNameTwo = null;
    target.layout2 = null;
    target.imageThree = null;
    target.CateNameThree = null;
    target.layout3 = null;
    target.imageFour = null;
    target.CateNameFour = null;
    target.layout4 = null;
  }
}
