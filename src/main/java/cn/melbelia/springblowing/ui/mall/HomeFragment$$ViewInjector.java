/*
 * Binds HomeFragment's views to its fields and its click handler. inject looks up each required
 * view by id from source, stores seven of them in the fragment's fields, and gives the search view
 * and nine other views a debouncing click listener that forwards to target.onClick. reset clears
 * only the fields. inject must run once the fragment's layout exists and before any bound field is
 * read; reset comes after those views are gone.
 */
package cn.melbelia.springblowing.ui.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.widget.BannerLayout;

import com.library.widget.NGridView;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails, quoting the description string, when an id is absent from the layout,
   * so every id listed here must exist in the fragment's layout. castView likewise checks that the
   * view matches the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The search view is both stored in a field and made clickable. All listeners call the one
    // onClick, which tells the views apart by their id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener passes only the first of several rapid clicks on to doClick.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.cateLayout, "field 'cateLayout'");
    target.cateLayout = finder.castView(view, R.id.cateLayout, "field 'cateLayout'");
    view = finder.findRequiredView(source, R.id.recommendbanner, "field 'recommendbanner'");
    target.recommendbanner = finder.castView(view, R.id.recommendbanner, "field 'recommendbanner'");
    view = finder.findRequiredView(source, R.id.recommendLayout, "field 'recommendLayout'");
    target.recommendLayout = finder.castView(view, R.id.recommendLayout, "field 'recommendLayout'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // From here on, views are only wired to onClick and are not stored in fields.
    view = finder.findRequiredView(source, R.id.gameText, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lefuText, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.messageText, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.collectText, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.OrderText, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.signText, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.moreCate, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.moreRecommed, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location, "method 'onClick'");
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
   * Only the seven field references are cleared. Listeners set in inject stay on their views, and
   * any read of a field after reset sees null.
   */
  @Override public void reset(T target) {
    target.search = null;
    target.banner = null;
    target.cateLayout = null;
    target.recommendbanner = null;
    target.recommendLayout = null;
    target.gridview = null;
    target.scrollView = null;
  }
}
