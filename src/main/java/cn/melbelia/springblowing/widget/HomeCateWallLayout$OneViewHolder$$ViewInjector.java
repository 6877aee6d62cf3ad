/*
 * Binds a OneViewHolder to its layout: inject finds the image, the name text and the background
 * container by id, casts each into the holder's field, and sends clicks on the container to the
 * holder's onClick; reset clears those fields.
 */
package cn.melbelia.springblowing.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class HomeCateWallLayout$OneViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.widget.HomeCateWallLayout.OneViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.CatName, "field 'CatName'");
        target.CatName = finder.castView(view, R.id.CatName, "field 'CatName'");
        view = finder.findRequiredView(source, R.id.BgLayout, "field 'BgLayout' and method 'onClick'");
        target.BgLayout = finder.castView(view, R.id.BgLayout, "field 'BgLayout'");
        // At this point view still holds BgLayout, so the click listener lands on the container;
        // target is final so the anonymous listener can reach the holder.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the field references are cleared; the click listener set in inject stays on the view.
     */
    @Override public void reset(T target) {
        target.image = null;
        target.CatName = null;
        target.BgLayout = null;
    }
}
