/*
 * Binds the five view fields of MyCollectActivity, including the RefreshLayout found under
 * ref_layout, to views in a given source, and nulls them on reset. inject fetches each id through
 * the finder as a required view, so an absent id is reported with the field description, then
 * casts the view to the field's type. reset clears the same five fields so the activity stops
 * referencing its views.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.widget.refreshlayout.RefreshLayout;

public class MyCollectActivity$$ViewInjector<T extends cn.melbelia.springblowing.ui.mine.MyCollectActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, R.id.deleteBtn, "field 'deleteBtn'");
        view = finder.findRequiredView(source, R.id.ref_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.ref_layout, "field 'refreshLayout'");
    }

    @Override
    public void reset(T target) {
        target.rightBtn = null;
        target.titleToolbar = null;
        target.gridview = null;
        target.deleteBtn = null;
        target.refreshLayout = null;
    }
}
