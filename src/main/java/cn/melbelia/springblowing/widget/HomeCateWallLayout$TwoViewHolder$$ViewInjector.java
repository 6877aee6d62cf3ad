/*
 * Binds a TwoViewHolder to its two-card layout: inject finds the image, the name text and the
 * background container for the left slot, then for the right, and casts each into the holder
 * field. Both containers' clicks go to the holder's one onClick, which picks the slot by view id;
 * reset nulls the six fields.
 */
package cn.melbelia.springblowing.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class HomeCateWallLayout$TwoViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.widget.HomeCateWallLayout.TwoViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // These ids are the same as the ThreeViewHolder's left and right ids, which works because
        // each holder looks them up only inside its own inflated view.
        view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft'");
        target.imageLeft = finder.castView(view, R.id.imageLeft, "field 'imageLeft'");
        view = finder.findRequiredView(source, R.id.CateNameLeft, "field 'CateNameLeft'");
        target.CateNameLeft = finder.castView(view, R.id.CateNameLeft, "field 'CateNameLeft'");
        view = finder.findRequiredView(source, R.id.BgLayoutLeft, "field 'BgLayoutLeft' and method 'onClick'");
        target.BgLayoutLeft = finder.castView(view, R.id.BgLayoutLeft, "field 'BgLayoutLeft'");
        // The listener goes on BgLayoutLeft, which view holds right now.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
        target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
        view = finder.findRequiredView(source, R.id.CateNameRight, "field 'CateNameRight'");
        target.CateNameRight = finder.castView(view, R.id.CateNameRight, "field 'CateNameRight'");
        // After this lookup view holds BgLayoutRight, so the next listener attaches to the right
        // container.
        view = finder.findRequiredView(source, R.id.BgLayoutRight, "field 'BgLayoutRight' and method 'onClick'");
        target.BgLayoutRight = finder.castView(view, R.id.BgLayoutRight, "field 'BgLayoutRight'");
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
     * Clears the six view references; the click listeners set in inject are left on the views.
     */
    @Override public void reset(T target) {
        target.imageLeft = null;
        target.CateNameLeft = null;
        target.BgLayoutLeft = null;
        target.imageRight = null;
        target.CateNameRight = null;
        target.BgLayoutRight = null;
    }
}
