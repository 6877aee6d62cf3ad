/*
 * Shows message beans in two row kinds: entries whose message_type is 0 get a three-field row with
 * a formatted time, and every other entry gets a two-field order row. getItemViewType picks the
 * kind per position, onCreateViewHolder inflates the matching layout and holder, and each holder's
 * build writes the bean's text into its injected views. All three methods read the same datas list
 * held by the base class.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.MessageBean;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.DateUtil;

import java.util.List;

public class MessageAdapter extends MutiRecyclerAdapter<MessageBean.SystemDataBean> {


    public MessageAdapter(List<MessageBean.SystemDataBean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder;
        View view;

        // Only view type 1 gets item_message. Any other value falls back to the order layout, so a
        // third row kind would need its own branch here.
        if (viewType == 1) {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder(view);

        } else {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_message, parent, false);
            holder = new OrderViewHolder(view);

        }

        return holder;
    }

    // System messages (type 0) use the timed layout, everything else the order layout
    @Override
    public int getItemViewType(int position) {
        // Example: message_type 3 gives 0, so onCreateViewHolder builds an OrderViewHolder with
        // item_order_message.
        return datas.get(position).getMessage_type() == 0
                ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends BaseViewHolder<MessageBean.SystemDataBean> {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.creatTime)
        TextView creatTime;
        @InjectView(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MessageBean.SystemDataBean object, int position) {
            title.setText(object.getTitle());
            content.setText(object.getContent());
            // add_time is parsed with Long.parseLong, so it must hold digit text, and DateUtil
            // formats the resulting value for display.
            creatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(object.getAdd_time())));
        }
    }

    class OrderViewHolder extends BaseViewHolder<MessageBean.SystemDataBean> {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;

        public OrderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MessageBean.SystemDataBean object, int position) {
            title.setText(object.getTitle());
            content.setText(object.getContent());
        }
    }
}
