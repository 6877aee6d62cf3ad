/*
 * Binds recommend blocks to a RecyclerView row by row: each row shows the block's image. A tap
 * passes the block's id and goods list in a Bundle to MoreHotRecommendActivity through the hosting
 * BaseActivity. The count and the tapped row both come from the datas list held by
 * MutiRecyclerAdapter.
 */
package cn.melbelia.springblowing.ui.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.HotDecommondBean;
import cn.melbelia.springblowing.ui.mall.MoreHotRecommendActivity;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.GlideUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 更多推荐的适配器: one image row per recommend block; a tap opens the block's goods.
 */
public class MoreRecommedAdapter extends MutiRecyclerAdapter<HotDecommondBean.AdDataBean> {

    /**
     * Because of the cast, the adapter must be built with a BaseActivity context, or the
     * constructor throws ClassCastException.
     */
    private BaseActivity activity;

    public MoreRecommedAdapter(Context context, List<HotDecommondBean.AdDataBean> datas) {
        super(datas);
        this.activity = (BaseActivity) context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes its layout params without attaching the row; the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_recommed, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The list may be null when the screen was opened without one.
     */
    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends BaseViewHolder<HotDecommondBean.AdDataBean> {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same keys as the home page's recommend banner.
                    HotDecommondBean.AdDataBean bean = datas.get(getPosition());
                    Bundle bundle = new Bundle();
                    bundle.putInt("CateId", bean.getId());
                    // The goods list is cast to Serializable, so it must be a serializable List
                    // such as ArrayList; a null list passes the cast.
                    bundle.putSerializable("GoodList", (Serializable) bean.getGoodsList());
                    activity.startActivity(bundle, MoreHotRecommendActivity.class);
                }
            });
        }

        @Override
        public void build(HotDecommondBean.AdDataBean object, int position) {
            // Only the image is bound here; the click handler looks up the row's data by position
            // at tap time.
            GlideUtil.loadPicture(object.getImage(), image);
        }
    }
}
