/*
 * Binds the points mall screen's four views from the source by resource id: the toolbar's right
 * button, the toolbar, the goods grid and the refresh layout. reset sets all four back to null.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.widget.refreshlayout.RefreshLayout;

public class IntegerShoppingMallActivity$$ViewInjector<T extends IntegerShoppingMallActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup finds the required view and casts it to the field's type; the view with id
   * ref_layout fills the field named refreshLayout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.ref_layout, "field 'refreshLayout'");
  }

  /**
   * Clears the same four fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.rightBtn = null;
    target.titleToolbar = null;
    target.gridview = null;
    target.refreshLayout = null;
  }
}
