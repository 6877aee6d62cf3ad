/*
 * Shows exchange records in a recycler list, one row per RecordConvertBean.OrderBean, with the
 * goods picture, name, creation time and total. The context given to the constructor must be a
 * BaseActivity, because tapping a row opens ConvertSuccessDetailActivity with the record's order
 * number. Rows have no action buttons and no listener interface.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.RecordConvertBean;
import cn.melbelia.springblowing.ui.mine.ConvertSuccessDetailActivity;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;

import java.util.List;

public class RecordConvertAdapter extends MutiRecyclerAdapter<RecordConvertBean.OrderBean> {


    /**
     * Kept only to start the detail screen from a row tap.
     */
    private BaseActivity activity;

    public RecordConvertAdapter(Context context, List<RecordConvertBean.OrderBean> datas) {
        super(datas);
        // The cast throws ClassCastException when the context is not a BaseActivity.
        activity = (BaseActivity) context;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the list adds the view itself, while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recordconvert, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw.
        return datas.size();
    }

    /**
     * Reused across records, but build sets every view each time, so nothing carries over from the
     * previous record.
     */
    class ViewHolder extends BaseViewHolder<RecordConvertBean.OrderBean> {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.goodsName)
        TextView goodsName;
        @InjectView(R.id.creatTime)
        TextView creatTime;
        @InjectView(R.id.total_count)
        TextView totalCount;

        public ViewHolder(View itemView) {
            super(itemView);
            //跳到订单详情
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The key is "Order_sn", unlike the "orderSn" key OrderAdapter uses. The
                    // position is read at tap time, so it matches the record currently bound.
                    bundle.putString("Order_sn", datas.get(getPosition()).getOrder_sn());
                    activity.startActivity(bundle, ConvertSuccessDetailActivity.class);
                }
            });

        }

        @Override
        public void build(RecordConvertBean.OrderBean object, int position) {
            // The goods picture is loaded into the reused ImageView through GlideUtil.
            GlideUtil.loadPicture(object.getGoods_image(), image);
            goodsName.setText(object.getGoods_name());
            // add_time must be a numeric string: Long.parseLong throws NumberFormatException on
            // null, empty or non-digit text. The parsed number is then formatted by DateUtil.
            creatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(object.getAdd_time())));
            // The total is shown exactly as received, without the ￥ prefix or decimal formatting
            // used for order totals.
            totalCount.setText(object.getTotal());


        }
    }

}
