/*
 * Binds the three views of one delivery row into a PeiSongAdapter.ViewHolder through ButterKnife's
 * Injector contract: inject finds each required view by id in the source and casts it into its
 * holder field, and reset sets those fields back to null.
 */
package cn.melbelia.springblowing.dialog.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class PeiSongAdapter$ViewHolder$$ViewInjector<T extends PeiSongAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so the row layout must contain name, title and checkbox
     * views, or binding fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    @Override public void reset(T target) {
        target.name = null;
        target.title = null;
        target.checkbox = null;
    }
}
