/*
 * Binds the four view fields of MyAddressBookActivity to views in a given source and clears them
 * again. inject looks up each layout id through the finder, casts the view to the field's type and
 * stores it on the target; reset sets the same four fields back to null.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class MyAddressBookActivity$$ViewInjector<T extends cn.melbelia.springblowing.ui.mine.MyAddressBookActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: the string names the field for the error reported when the id
        // is absent from the source.
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ComitBtn, "field 'ComitBtn'");
        target.ComitBtn = finder.castView(view, R.id.ComitBtn, "field 'ComitBtn'");
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    }

    @Override
    public void reset(T target) {
        target.titleToolbar = null;
        target.listView = null;
        target.ComitBtn = null;
        target.rightBtn = null;
    }
}
