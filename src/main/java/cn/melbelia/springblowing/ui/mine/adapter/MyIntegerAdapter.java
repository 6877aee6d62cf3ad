/*
 * Lists MyIntegerBean entries, each row showing the event text, a formatted time and a signed
 * amount. newView attaches a ViewHolder to the row once, and holderView reuses it to fill the
 * three text views on every bind.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.MyIntegerBean;

import com.library.adapter.MBaseAdapter;
import com.library.utils.DateUtil;

import java.util.List;

public class MyIntegerAdapter extends MBaseAdapter<MyIntegerBean.ListBean> {

    public MyIntegerAdapter(Context context, List<MyIntegerBean.ListBean> data) {
        super(context, data, R.layout.item_myinteger);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    /**
     * A zero amount gets no sign and shows as "0", since only values above zero get the plus.
     */
    @Override
    protected void holderView(View convertView, MyIntegerBean.ListBean itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.title.setText(itemObject.getEvent());
        // add_time is parsed with Long.parseLong, so a value that is not digit text throws during
        // binding.
        holder.time.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(itemObject.getAdd_time())));
        // Gains get a leading plus sign and spends keep their minus, so 5 shows "+5" and -500 "-500".
        holder.integerNum.setText((itemObject.getNum() > 0 ? "+" : "") + itemObject.getNum());
    }

    class ViewHolder {
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.integerNum)
        TextView integerNum;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
