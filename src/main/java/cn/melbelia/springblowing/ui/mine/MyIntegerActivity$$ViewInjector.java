/*
 * Binds MyIntegerActivity's toolbar, points text, exchange image, list and refresh layout to their
 * layout ids through ButterKnife's Finder. reset clears the same five fields again.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.widget.refreshlayout.RefreshLayout;

public class MyIntegerActivity$$ViewInjector<T extends MyIntegerActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.integerNum, "field 'integerNum'");
        target.integerNum = finder.castView(view, R.id.integerNum, "field 'integerNum'");
        view = finder.findRequiredView(source, R.id.duihuan, "field 'duihuan'");
        target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ref_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.ref_layout, "field 'refreshLayout'");
    }

    @Override
    public void reset(T target) {
        target.titleToolbar = null;
        target.integerNum = null;
        target.duihuan = null;
        target.listView = null;
        target.refreshLayout = null;
    }
}
