/*
 * Binds SearchListActivity's eight view fields to views in its layout, and later clears them.
 * inject looks up each id in the source with findRequiredView and then casts the result to the
 * field's type with castView. The quoted text names the field for error messages. reset sets the
 * same eight fields back to null so the activity stops holding those views.
 */
package cn.melbelia.springblowing.ui.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.widget.refreshlayout.RefreshLayout;

public class SearchListActivity$$ViewInjector<T extends cn.melbelia.springblowing.ui.mall.SearchListActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is stored in its field before the next
    // lookup replaces it.
    View view;
    // findRequiredView is the required form of the lookup, so a layout without this id makes the
    // binding fail.
    view = (View) finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (EditText) finder.castView(view, R.id.search, "field 'search'");
    view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = (View) finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (GridView) finder.castView(view, R.id.gridview, "field 'gridview'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    // The id and the field name differ here, ref_layout1 against refreshLayout1; the message
    // string uses the field name.
    view = (View) finder.findRequiredView(source, R.id.ref_layout1, "field 'refreshLayout1'");
    target.refreshLayout1 = (RefreshLayout) finder.castView(view, R.id.ref_layout1, "field 'refreshLayout1'");
    view = (View) finder.findRequiredView(source, R.id.ref_layout2, "field 'refreshLayout2'");
    target.refreshLayout2 = (RefreshLayout) finder.castView(view, R.id.ref_layout2, "field 'refreshLayout2'");
    view = (View) finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (ImageView) finder.castView(view, R.id.delete, "field 'delete'");
    view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = (TextView) finder.castView(view, R.id.back_btn, "field 'backBtn'");
  }

  @Override
  public void reset(T target) {
    // The fields cleared here must stay the same set that inject assigns.
    target.search = null;
    target.radioGroup = null;
    target.gridview = null;
    target.listView = null;
    target.refreshLayout1 = null;
    target.refreshLayout2 = null;
    target.delete = null;
    target.backBtn = null;
  }
}
