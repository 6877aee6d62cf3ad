/*
 * Adapter over a list of strings that inflates one after-sale application row per item. Each row
 * gets a holder stored in its tag, but holderView only fetches that holder and sets nothing, so
 * rows show the layout's own content.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.adapter.MBaseAdapter;

import java.util.List;

public class AfterSaleApplyAdapter extends MBaseAdapter<String> {

    public AfterSaleApplyAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_aftersale_apply);

    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, String itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();

    }

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
