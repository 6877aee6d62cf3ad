/*
 * Binds the views of a RecommendLayout.ViewHolder from a source and routes taps on its four slot
 * containers to the holder's onClick. inject finds each id under source, casts it to the field's
 * type and stores it on the target. The four layout containers also get a click listener. reset
 * nulls the same thirteen fields, so the holder drops its view references.
 */
package cn.melbelia.springblowing.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;

public class RecommendLayout$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.widget.RecommendLayout.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The description strings name the field and method in the failure raised when an id is missing
   * from source, so every view bound here must exist in the inflated layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // line is a plain View field, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.imageOne, "field 'imageOne'");
    target.imageOne = finder.castView(view, R.id.imageOne, "field 'imageOne'");
    view = finder.findRequiredView(source, R.id.CateNameOne, "field 'CateNameOne'");
    target.CateNameOne = finder.castView(view, R.id.CateNameOne, "field 'CateNameOne'");
    // The same found view is both cast into layout1 and given the click listener, so the field and
    // the click target are one object.
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    // DebouncingOnClickListener ignores further clicks until the first one has been processed, so
    // rapid taps do not open several screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All four containers call the same onClick, which tells them apart by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageTwo, "field 'imageTwo'");
    target.imageTwo = finder.castView(view, R.id.imageTwo, "field 'imageTwo'");
    view = finder.findRequiredView(source, R.id.CateNameTwo, "field 'CateNameTwo'");
    target.CateNameTwo = finder.castView(view, R.id.CateNameTwo, "field 'CateNameTwo'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageThree, "field 'imageThree'");
    target.imageThree = finder.castView(view, R.id.imageThree, "field 'imageThree'");
    view = finder.findRequiredView(source, R.id.CateNameThree, "field 'CateNameThree'");
    target.CateNameThree = finder.castView(view, R.id.CateNameThree, "field 'CateNameThree'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageFour, "field 'imageFour'");
    target.imageFour = finder.castView(view, R.id.imageFour, "field 'imageFour'");
    view = finder.findRequiredView(source, R.id.CateNameFour, "field 'CateNameFour'");
    target.CateNameFour = finder.castView(view, R.id.CateNameFour, "field 'CateNameFour'");
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = finder.castView(view, R.id.layout4, "field 'layout4'");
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
   * Must mirror inject: each field bound there is cleared here.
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
