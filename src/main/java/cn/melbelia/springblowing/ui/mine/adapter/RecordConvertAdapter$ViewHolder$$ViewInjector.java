/*
 * Fills and clears the four view fields of RecordConvertAdapter's ViewHolder. inject finds each
 * required view by id, throws if one is missing or of the wrong type, and assigns it. reset nulls
 * the same fields.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

/**
 * T is bounded to RecordConvertAdapter.ViewHolder so its package-private fields can be assigned
 * directly.
 */
public class RecordConvertAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.ui.mine.adapter.RecordConvertAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
        target.goodsName = (TextView) finder.castView(view, R.id.goodsName, "field 'goodsName'");
        view = (View) finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
        target.creatTime = (TextView) finder.castView(view, R.id.creatTime, "field 'creatTime'");
        // The layout id total_count is bound to the field named totalCount; the names differ here
        // only.
        view = (View) finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
        target.totalCount = (TextView) finder.castView(view, R.id.total_count, "field 'totalCount'");
    }

    /**
     * Clears exactly the fields set by inject.
     */
    @Override
    public void reset(T target) {
        target.image = null;
        target.goodsName = null;
        target.creatTime = null;
        target.totalCount = null;
    }
}
