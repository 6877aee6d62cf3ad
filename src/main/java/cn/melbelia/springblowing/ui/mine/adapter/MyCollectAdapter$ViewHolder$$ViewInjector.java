/*
 * Fills the image and checkbox fields of MyCollectAdapter.ViewHolder from the row view, and nulls
 * both again on reset.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class MyCollectAdapter$ViewHolder$$ViewInjector<T extends MyCollectAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    // The checkbox lookup is required too, so the collect item layout must contain it even while
    // the adapter keeps it hidden.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.checkbox = null;
  }
}
