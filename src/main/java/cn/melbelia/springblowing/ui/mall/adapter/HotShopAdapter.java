/*
 * Binds shop rows (head image and name) for a RecyclerView and opens a shop detail screen when a
 * row is tapped. The constructor keeps the context, cast to BaseActivity, and one category id
 * shared by every row. Each ViewHolder's click listener reads both when it fires. build only fills
 * the views, while navigation is wired once, when the holder is created.
 */
package cn.melbelia.springblowing.ui.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ShopListBean;
import cn.melbelia.springblowing.ui.mall.ShopDetailActivity;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class HotShopAdapter extends MutiRecyclerAdapter<ShopListBean.AgentInfoBean> {

    private BaseActivity activity;
    private String cateid;

    public HotShopAdapter(Context context, List<ShopListBean.AgentInfoBean> datas, String cateid) {
        super(datas);
        // Throws ClassCastException unless the context passed in is a BaseActivity.
        this.activity = (BaseActivity) context;
        this.cateid = cateid;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends BaseViewHolder<ShopListBean.AgentInfoBean> {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.shopname)
        TextView shopname;


        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Reads the item at the holder's position when the tap happens, not the object
                    // that was passed to build.
                    bundle.putInt("ShopId", datas.get(getPosition()).getId());
                    bundle.putString("CateId", cateid);
                    // Sends the shop id under "ShopId" and this adapter's category id under
                    // "CateId" through BaseActivity's startActivity, with ShopDetailActivity as
                    // the target.
                    activity.startActivity(bundle, ShopDetailActivity.class);
                }
            });
        }


        @Override
        public void build(ShopListBean.AgentInfoBean object, int position) {

            GlideUtil.loadPicture(object.getHeadimgurl(), image);
            shopname.setText(object.getAgent_name());
        }
    }


}
