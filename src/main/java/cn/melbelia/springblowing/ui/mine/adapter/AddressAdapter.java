/*
 * Shows a list of consignee addresses, one row per item. Each row has a name, a phone number, a
 * two-line address, a default marker whose colour reflects the item, and set-default, edit and
 * delete buttons. The holder built in newView is stored as the row view's tag and fetched back in
 * holderView, which fills the row from the item and wires the three buttons. Taps are reported by
 * list position to the one callback set through setOnClickBack; with no callback set, taps do
 * nothing.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.MyAddressBookBean;

import com.library.adapter.MBaseAdapter;

import java.util.List;

public class AddressAdapter extends MBaseAdapter<MyAddressBookBean.ConsigneeListBean> {
    public AddressAdapter(Context context, List<MyAddressBookBean.ConsigneeListBean> list) {
        super(context, list, R.layout.item_address);

    }

    @Override
    protected void newView(View convertView, int position) {
        // Storing the holder in the tag lets holderView reach the bound views without looking them
        // up again. holderView casts the tag, so it relies on this having run for the same view.
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, final MyAddressBookBean.ConsigneeListBean itemObject, final int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.receiverName.setText(itemObject.getConsignee());
        holder.receiverPhone.setText(itemObject.getTelphone());
        // Province, city and county are joined with no separator, and the street address goes on a
        // second line. For example, parts 'P', 'C', 'K' and '12 Road' show as 'PCK' above '12
        // Road'.
        holder.receiverAddress.setText(itemObject.getProvince_name()+itemObject.getCity_name()+itemObject.getCounty_name()+"\n"+itemObject.getAddress());
        // Only a default_addr of exactly 1 gives the main colour; any other value, such as 0, gets
        // grey #666666. Both branches set a colour, so a reused row never keeps the previous
        // item's colour.
        if(itemObject.getDefault_addr()==1){
            holder.setDefuText.setTextColor(context.getResources().getColor(R.color.mainColor));
        }else {
            holder.setDefuText.setTextColor(Color.parseColor("#666666"));
        }
        // Listeners are replaced on every bind, so a reused row reports the position it now shows.
        // The final position is captured at bind time, while onClickBack is read when the tap
        // happens, so a callback set after binding still receives the tap.
        holder.setDefuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickBack!=null){
                    onClickBack.onSettingDefuClick(position);
                }
            }
        });
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickBack!=null){
                    onClickBack.onEditAddressClick(position);
                }
            }
        });
       holder.delete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(onClickBack!=null){
                   onClickBack.onDeleteClick(position);
               }
           }
       });
    }

    static class ViewHolder {
        @InjectView(R.id.receiverName)
        TextView receiverName;
        @InjectView(R.id.receiverPhone)
        TextView receiverPhone;
        @InjectView(R.id.receiverAddress)
        TextView receiverAddress;
        @InjectView(R.id.haveReceiverLayout)
        LinearLayout haveReceiverLayout;
        @InjectView(R.id.setDefuLayout)
        LinearLayout setDefuLayout;
        @InjectView(R.id.editLayout)
        LinearLayout editLayout;
        @InjectView(R.id.delete)
        LinearLayout delete;
        @InjectView(R.id.setDefuText)
        TextView setDefuText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Single receiver for all three button events. It is null until setOnClickBack is called, and
     * each listener checks for that before calling it.
     */
    private AddressAdapter.onClickBack onClickBack;

    public void setOnClickBack(AddressAdapter.onClickBack onClickBack) {
        this.onClickBack = onClickBack;
    }

    /**
     * Each method receives the position captured when the row was bound, which the receiver can
     * use to find the tapped item in its list.
     */
    public interface onClickBack {
        void onSettingDefuClick(int position);
        void onEditAddressClick(int position);
        void onDeleteClick(int position);
    }
}
