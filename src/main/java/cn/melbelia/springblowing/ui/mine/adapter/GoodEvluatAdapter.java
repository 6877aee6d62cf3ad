/*
 * Lists the goods of an order for reviewing, one row per order detail. Each row shows a picture,
 * name, price, attributes and quantity, plus either a see-review or a write-review button
 * depending on whether the item is already reviewed. Button listeners are attached once per holder
 * in its constructor. They report the holder's current position to the receiver set through
 * setOnItemClick, which must therefore be set before any button is tapped.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.OrderBean;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

public class GoodEvluatAdapter extends MutiRecyclerAdapter<OrderBean.OrderListBean.OrderDetailBean> {
    public GoodEvluatAdapter(List<OrderBean.OrderListBean.OrderDetailBean> datas) {
        super(datas);
    }
    /**
     * Shared by every holder and read at tap time, so it may be set after rows are created as long
     * as it is set before any tap.
     */
    private onItemClick onItemClick;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodevluate,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends BaseViewHolder<OrderBean.OrderListBean.OrderDetailBean>{
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.goodsName)
        TextView goodsName;
        @InjectView(R.id.goodsPrice)
        TextView goodsPrice;
        @InjectView(R.id.goodFormat)
        TextView goodFormat;
        @InjectView(R.id.goodsNum)
        TextView goodsNum;
        @InjectView(R.id.seePjBtn)
        TextView seePjBtn;
        @InjectView(R.id.pjOrderBtn)
        TextView pjOrderBtn;
        public ViewHolder(View itemView) {
            super(itemView);
            // These listeners are set once per holder rather than on each bind. getPosition is
            // read on each tap, so a recycled holder reports the row it currently shows.
            seePjBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onSeeItemClick(getPosition());
                }
            });
            pjOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onCommentItemClick(getPosition());
                }
            });
        }

        @Override
        public void build(OrderBean.OrderListBean.OrderDetailBean object, int position) {
            GlideUtil.loadPicture(object.getGoods_image(),image);
            goodsName.setText(object.getGoods_name());
            // The quantity is prefixed with an X; for example, 3 shows as 'X3'.
            goodsNum.setText("X"+object.getGoods_number());
            goodFormat.setText(object.getAttr_list());
            // StringUtil converts the price string to a double, to2Decimal formats it, and the
            // yuan sign is put in front.
            goodsPrice.setText("￥"+StringUtil.to2Decimal( StringUtil.toDouble(object.getPrice())));
            // An is_comment of 1 shows only the see-review button; any other value shows only the
            // write-review button. Both buttons get a visibility on every bind, so a reused row
            // never shows both.
            if(object.getIs_comment()==1){
                seePjBtn.setVisibility(View.VISIBLE);
                pjOrderBtn.setVisibility(View.GONE);
            }else{
                seePjBtn.setVisibility(View.GONE);
                pjOrderBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnItemClick(GoodEvluatAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick{
        void onCommentItemClick(int position);
        void onSeeItemClick(int position);
    }
}
