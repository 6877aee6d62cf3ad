/*
 * Fills and clears the five view fields of OrderDetailChildAdapter's ViewHolder. inject finds each
 * required view by id under the given row, throws if one is missing or of the wrong type, and
 * assigns it. reset nulls the same fields. The ids are the same as for OrderChildAdapter, since
 * both holders read the item_order_child layout.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

/**
 * T is bounded to OrderDetailChildAdapter.ViewHolder so its package-private fields can be assigned
 * directly.
 */
public class OrderDetailChildAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.ui.mine.adapter.OrderDetailChildAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
        view = (View) finder.findRequiredView(source, R.id.format, "field 'format'");
        target.format = (TextView) finder.castView(view, R.id.format, "field 'format'");
        view = (View) finder.findRequiredView(source, R.id.NumText, "field 'NumText'");
        target.NumText = (TextView) finder.castView(view, R.id.NumText, "field 'NumText'");
    }

    /**
     * Clears exactly the fields set by inject.
     */
    @Override
    public void reset(T target) {
        target.image = null;
        target.title = null;
        target.price = null;
        target.format = null;
        target.NumText = null;
    }
}
