/*
 * Shows shops in a ListView with a head image and a name. It binds the same layout and fields as
 * HotShopAdapter does for a RecyclerView, but it has no click handling. newView tags each new row
 * with a ViewHolder, and holderView reads that tag to bind the row.
 */
package cn.melbelia.springblowing.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ShopListBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.LogUtil;

import java.util.List;

public class ShopAdapter extends MBaseAdapter<ShopListBean.AgentInfoBean> {


    public ShopAdapter(Context context, List<ShopListBean.AgentInfoBean> data) {
        super(context, data, R.layout.item_hot_shop);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);

        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, ShopListBean.AgentInfoBean itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        GlideUtil.loadPicture(itemObject.getHeadimgurl(), viewHolder.image);
        viewHolder.shopname.setText(itemObject.getAgent_name());

        // Logs every bind under the tag "JIA", so scrolling writes one line for each row shown.
        LogUtil.i("JIA","----shopname--"+itemObject.getAgent_name());
    }


    class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.shopname)
        TextView shopname;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
