/*
 * Binds eleven views of a StandSelectDialog to its fields, and clears them again. inject looks
 * each view up by resource id in the given source, casts it to the field's type and stores it on
 * the target. reset sets the same eleven fields back to null. Both methods cover the same fields,
 * so a field added to one needs the matching line in the other.
 */
package cn.melbelia.springblowing.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

public class StandSelectDialog$$ViewInjector<T extends cn.melbelia.springblowing.dialog.StandSelectDialog> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls first requires the view to exist under that id, with the quoted field name
   * used in the failure message. It then casts the view to the type the target field declares. The
   * single view local is reused for every field.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_Content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_Content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'");
    target.titleLy = finder.castView(view, R.id.title_ly, "field 'titleLy'");
    view = finder.findRequiredView(source, R.id.select_dialog_listview, "field 'selectDialogListview'");
    target.selectDialogListview = finder.castView(view, R.id.select_dialog_listview, "field 'selectDialogListview'");
    view = finder.findRequiredView(source, R.id.imageJian, "field 'imageJian'");
    target.imageJian = finder.castView(view, R.id.imageJian, "field 'imageJian'");
    view = finder.findRequiredView(source, R.id.NumText, "field 'NumText'");
    target.NumText = finder.castView(view, R.id.NumText, "field 'NumText'");
    view = finder.findRequiredView(source, R.id.imageJia, "field 'imageJia'");
    target.imageJia = finder.castView(view, R.id.imageJia, "field 'imageJia'");
    view = finder.findRequiredView(source, R.id.KuCunText, "field 'KuCunText'");
    target.KuCunText = finder.castView(view, R.id.KuCunText, "field 'KuCunText'");
    view = finder.findRequiredView(source, R.id.shuliang_ll, "field 'shuliangLl'");
    target.shuliangLl = finder.castView(view, R.id.shuliang_ll, "field 'shuliangLl'");
    view = finder.findRequiredView(source, R.id.tv_comfire, "field 'tvComfire'");
    target.tvComfire = finder.castView(view, R.id.tv_comfire, "field 'tvComfire'");
  }

  /**
   * Dropping the references lets the target release its views; any use of these fields sees null
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.imageView = null;
    target.tvContent = null;
    target.price = null;
    target.titleLy = null;
    target.selectDialogListview = null;
    target.imageJian = null;
    target.NumText = null;
    target.imageJia = null;
    target.KuCunText = null;
    target.shuliangLl = null;
    target.tvComfire = null;
  }
}
