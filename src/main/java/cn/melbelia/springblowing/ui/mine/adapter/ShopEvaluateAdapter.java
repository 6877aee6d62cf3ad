/*
 * Shows a list of shop comments. Each row has the reviewer's avatar, name, star rating, text,
 * attribute line and time, plus a shop reply block that appears only when a reply exists.
 * onCreateViewHolder inflates item_myevaluate for each row and wraps it in ViewHolder. The
 * holder's fields are filled by the generated ViewHolder$$ViewInjector, and build then copies one
 * AgentAllCommBean into them. The row count is the size of the datas list passed to the base
 * class, so changes to that list appear on the next refresh.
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
import cn.melbelia.springblowing.bean.ShopCommentBean;
import cn.melbelia.springblowing.widget.RatingBar;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class ShopEvaluateAdapter extends MutiRecyclerAdapter<ShopCommentBean.AgentAllCommBean> {
    private BaseActivity activity;

    public ShopEvaluateAdapter(Context context, List<ShopCommentBean.AgentAllCommBean> datas) {
        super(datas);
        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException.
        activity=(BaseActivity)context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it to the parent twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_myevaluate, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public int getItemCount() {
        // datas is the list handed to super in the constructor. A null list makes this throw
        // NullPointerException.
        return datas.size();
    }
    class ViewHolder extends BaseViewHolder<ShopCommentBean.AgentAllCommBean> {

        @InjectView(R.id.headImage)  CircleImageView headImage;
        @InjectView(R.id.name)       TextView        name;
        @InjectView(R.id.ratingbar_love)        RatingBar ratingbarLove;
        @InjectView(R.id.content)    TextView content;
        @InjectView(R.id.creatTime)  TextView creatTime;
        @InjectView(R.id.format)     TextView format;
        @InjectView(R.id.shopContent)  TextView shopContent;
        @InjectView(R.id.shopCreatTime)  TextView shopCreatTime;
        @InjectView(R.id.shopformat) TextView shopformat;
        @InjectView(R.id.shopApply) LinearLayout shopApply;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(ShopCommentBean.AgentAllCommBean object, int position) {
            GlideUtil.loadPicture(object.getHeadimgurl(),headImage);
            content.setText(object.getContain());
            ratingbarLove.setStar(object.getStar());
            name.setText(object.getNickname());
            // format and shopformat both show getAttr_list, so the reply block repeats the
            // comment's attribute text.
            format.setText(object.getAttr_list());
            shopformat.setText(object.getAttr_list());
            // created_at arrives as a numeric string and is parsed only when non-null, else the
            // time is cleared. Non-numeric text makes Long.parseLong throw NumberFormatException.
            if (!CheckUtil.isNull(object.getCreated_at())){
                creatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(object.getCreated_at())));
            }else {
                creatTime.setText("");
            }
            // Rows are recycled, so both branches must set the visibility. Without the VISIBLE
            // branch, a row that once had no reply would stay hidden when reused for a comment
            // that has one.
            if (CheckUtil.isNull(object.getMessage_reply())){
                shopApply.setVisibility(View.GONE);
            }else {
                shopApply.setVisibility(View.VISIBLE);
                shopContent.setText(object.getMessage_reply());
                // serv_created_at follows the same parse-or-clear rule as created_at. The explicit
                // empty text stops a recycled row from showing the previous comment's reply time.
                if (!CheckUtil.isNull(object.getServ_created_at()))
                    shopCreatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(object.getServ_created_at())));
                else
                    shopCreatTime.setText("");
            }
        }
    }
}
