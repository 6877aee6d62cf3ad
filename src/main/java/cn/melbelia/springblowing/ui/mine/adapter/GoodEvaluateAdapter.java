/*
 * Lists product reviews in a recycler list. Each row shows the reviewer's avatar, name, star
 * rating, text, time and attributes, with an optional shop reply below. onCreateViewHolder
 * inflates the same row layout for every view type, and the holder's build fills it from one
 * comment bean. The row count is datas.size().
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
import cn.melbelia.springblowing.bean.GoodCommentBean;
import cn.melbelia.springblowing.widget.RatingBar;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class GoodEvaluateAdapter extends MutiRecyclerAdapter<GoodCommentBean.CommentListBean> {
    /**
     * Set from the constructor's context, which must be a BaseActivity instance; any other Context
     * throws ClassCastException at construction.
     */
    private BaseActivity activity;

    public GoodEvaluateAdapter(Context context, List<GoodCommentBean.CommentListBean> datas) {
        super(datas);
        this.activity = (BaseActivity) context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent. The list adds the row itself when it places it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myevaluate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts every item in datas, so datas must be non-null whenever the count is asked.
        return datas.size();
    }


    class ViewHolder extends BaseViewHolder<GoodCommentBean.CommentListBean> {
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
        public void build(GoodCommentBean.CommentListBean object, int position) {
            GlideUtil.loadPicture(object.getHeadimgurl(), headImage);
            content.setText(object.getContain());
            ratingbarLove.setStar(object.getStar());
            name.setText(object.getNickname());
            // The review line and the shop reply block both show the same attr_list text.
            format.setText(object.getAttr_list());
            shopformat.setText(object.getAttr_list());
            if(!CheckUtil.isNull(object.getCreated_at())){
                // created_at must be a numeric string, or Long.parseLong throws. When CheckUtil
                // reports it null, the time is cleared.
                creatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(object.getCreated_at())));
            }else{
                creatTime.setText("");
            }
            // The reply block is shown only when CheckUtil finds message_reply non-null; otherwise
            // GONE hides it and also removes its space. Both branches set visibility, so a reused
            // row never keeps the previous item's state.
            if(!CheckUtil.isNull(object.getMessage_reply())){
                shopApply.setVisibility(View.VISIBLE);
                shopContent.setText(object.getMessage_reply());
                // Reply time follows the same rule as the review time: a numeric string is
                // formatted by DateUtil, and an absent value gives empty text.
                if(!CheckUtil.isNull(object.getServ_created_at())){
                    shopCreatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(object.getServ_created_at())));
                }else{
                    shopCreatTime.setText("");
                }
            }else{
                shopApply.setVisibility(View.GONE);
            }
        }
    }
}
