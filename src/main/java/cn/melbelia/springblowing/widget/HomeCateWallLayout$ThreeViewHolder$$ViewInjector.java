/*
 * Binds a ThreeViewHolder to its three-card layout. For the left, center and right slots in turn,
 * inject finds the image, the name text and the background container by id and casts each into the
 * matching holder field. It routes clicks on all three containers to the holder's single onClick,
 * which tells the slots apart by view id. reset nulls all nine fields.
 */
package cn.melbelia.springblowing.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class HomeCateWallLayout$ThreeViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.widget.HomeCateWallLayout.ThreeViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field if the id is absent from the
        // inflated layout, so every id bound here must exist in the three-card layout.
        view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft'");
        target.imageLeft = finder.castView(view, R.id.imageLeft, "field 'imageLeft'");
        view = finder.findRequiredView(source, R.id.CateNameLeft, "field 'CateNameLeft'");
        target.CateNameLeft = finder.castView(view, R.id.CateNameLeft, "field 'CateNameLeft'");
        view = finder.findRequiredView(source, R.id.BgLayoutLeft, "field 'BgLayoutLeft' and method 'onClick'");
        target.BgLayoutLeft = finder.castView(view, R.id.BgLayoutLeft, "field 'BgLayoutLeft'");
        // The shared view variable holds BgLayoutLeft here; each listener must be set before view
        // is reassigned to the next slot's image.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The center slot follows the left slot's pattern with its own ids, and its clicks reach
        // the same onClick.
        view = finder.findRequiredView(source, R.id.imageCenter, "field 'imageCenter'");
        target.imageCenter = finder.castView(view, R.id.imageCenter, "field 'imageCenter'");
        view = finder.findRequiredView(source, R.id.CateNameCenter, "field 'CateNameCenter'");
        target.CateNameCenter = finder.castView(view, R.id.CateNameCenter, "field 'CateNameCenter'");
        view = finder.findRequiredView(source, R.id.BgLayoutCenter, "field 'BgLayoutCenter' and method 'onClick'");
        target.BgLayoutCenter = finder.castView(view, R.id.BgLayoutCenter, "field 'BgLayoutCenter'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The right slot is bound last; after its container lookup, view holds BgLayoutRight for
        // the listener below.
        view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
        target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
        view = finder.findRequiredView(source, R.id.CateNameRight, "field 'CateNameRight'");
        target.CateNameRight = finder.castView(view, R.id.CateNameRight, "field 'CateNameRight'");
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
     * Only the nine references are cleared; the listeners set in inject remain on the views.
     */
    @Override public void reset(T target) {
        target.imageLeft = null;
        target.CateNameLeft = null;
        target.BgLayoutLeft = null;
        target.imageCenter = null;
        target.CateNameCenter = null;
        target.BgLayoutCenter = null;
        target.imageRight = null;
        target.CateNameRight = null;
        target.BgLayoutRight = null;
    }
}
