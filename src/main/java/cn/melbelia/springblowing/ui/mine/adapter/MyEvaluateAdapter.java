/*
 * Lists comment entries with a single row layout: avatar, nickname, star count, text, attribute
 * text and a formatted time, plus a reply block shown only when a reply exists. onCreateViewHolder
 * inflates item_myevaluate for every position, and build fills each row from its bean. Each
 * timestamp is checked with CheckUtil.isNull before it is parsed as a long and passed to DateUtil.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.MyCommentBean;
import cn.melbelia.springblowing.widget.RatingBar;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class MyEvaluateAdapter extends MutiRecyclerAdapter<MyCommentBean.CommentOrderBean> {
    private BaseActivity activity;

    /**
     * context is cast straight to BaseActivity, so the caller must pass an activity of that type
     * or a ClassCastException is thrown.
     */
    public MyEvaluateAdapter(Context context, List<MyCommentBean.CommentOrderBean> datas) {
        super(datas);
        activity = (BaseActivity) context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, because every row uses the same layout and holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myevaluate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class ViewHolder extends BaseViewHolder<MyCommentBean.CommentOrderBean> {

        @InjectView(R.id.headImage)
        CircleImageView headImage;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.ratingbar_love)
        RatingBar ratingbarLove;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.creatTime)
        TextView creatTime;
        @InjectView(R.id.format)
        TextView format;
        @InjectView(R.id.shopContent)
        TextView shopContent;
        @InjectView(R.id.shopCreatTime)
        TextView shopCreatTime;
        @InjectView(R.id.shopformat)
        TextView shopformat;
        @InjectView(R.id.shopApply)
        LinearLayout shopApply;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MyCommentBean.CommentOrderBean object, int position) {
            GlideUtil.loadPicture(object.getHeadimgurl(), headImage);
            content.setText(object.getContain());
            ratingbarLove.setStar(object.getStar());
            name.setText(object.getNickname());
            // format and shopformat both receive the same attr_list text.
            format.setText(object.getAttr_list());
            shopformat.setText(object.getAttr_list());
            // The time string is parsed only when CheckUtil.isNull does not flag it, and cleared
            // otherwise. Long.parseLong would throw on non-numeric text.
            if (!CheckUtil.isNull(object.getCreated_at())) {
                creatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(object.getCreated_at())));
            } else {
                creatTime.setText("");
            }
            // Both branches set visibility, so a recycled holder that showed a reply is hidden
            // again when the next item has none. shopContent keeps its old text then, but it is
            // out of sight.
            if (CheckUtil.isNull(object.getMessage_reply())) {
                shopApply.setVisibility(View.GONE);
            } else {
                shopApply.setVisibility(View.VISIBLE);
                shopContent.setText(object.getMessage_reply());
                // A reply may come without a reply time. In that case shopCreatTime is cleared.
                if (!CheckUtil.isNull(object.getServ_created_at()))
                    shopCreatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(object.getServ_created_at())));
                else
                    shopCreatTime.setText("");
            }

        }
    }
}
