/*
 * Shows a drop-down list of delivery options in a PopupWindow anchored to a view and reports the
 * tapped option to a CallBack. The constructor binds a PeiSongAdapter to an internal list, and
 * initData later refills that same list. Callers set a CallBack and call initData before the user
 * taps a row, then call show. While the popup is open the host activity window is dimmed, and a
 * dismiss listener restores it.
 */
package cn.melbelia.springblowing.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ShopOrderInfoBean.ShoppingCartBean.FreightBean;
import cn.melbelia.springblowing.dialog.adapter.PeiSongAdapter;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DistributionModeDialog {
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    private CallBack callback;
    private PeiSongAdapter adapter;
    private ListView listView;
    private Context context;
    /**
     * The list is shared with the adapter and only cleared and refilled, never replaced, so
     * notifyDataSetChanged picks up the new rows.
     */
    private List<FreightBean> peisonglist;


    public CallBack getCallback() {
        return callback;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    public DistributionModeDialog(final Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_filter_product, null);
        // The width is fixed by the px500dp dimension, and the height follows the list content.
        popupWindow = new PopupWindow(view, context.getResources().getDimensionPixelSize(R.dimen.px500dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        peisonglist = new ArrayList<>();

        listView = (ListView) view.findViewById(R.id.list_view);
        adapter = new PeiSongAdapter(context, peisonglist);
        listView.setAdapter(adapter);

        // The popup needs a background drawable for the outside-touch dismissal set in show to
        // take effect; a transparent one keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void initData(List<FreightBean>  list) {
        // A null or empty list leaves the previous rows in place, and the adapter is refreshed
        // either way.
        if(list!=null&&list.size()>0){
            peisonglist.clear();
            peisonglist.addAll(list);
        }
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (FreightBean freight : peisonglist) {
                    freight.setChecked(false);
                }
                // Every row is cleared first, so this toggle always ends with only the tapped row
                // checked.
                peisonglist.get(position).setChecked(!peisonglist.get(position).isChecked());
                callback.OnCallBack(peisonglist.get(position).getId(), peisonglist.get(position).getType()+"(￥"+ StringUtil.to2Decimal(StringUtil.toDouble(peisonglist.get(position).getOriginal_price()))+")", position,peisonglist.get(position).getOriginal_price());
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void show(View parent) {
        // This overload with a gravity argument needs API 19, hence the TargetApi annotation.
        popupWindow.showAsDropDown(parent, 0, 0, Gravity.RIGHT);
        // Focus and outside touch are changed after the popup is shown, so update() is needed to
        // apply them to the visible popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // The context must be a BaseActivity, and its whole window is faded to 70% opacity while
        // the popup is open.
        WindowManager.LayoutParams params = ((BaseActivity) context).getWindow()
                .getAttributes();
        params.alpha = 0.7f;
        ((BaseActivity) context).getWindow().setAttributes(params);

        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = ((BaseActivity) context)
                                .getWindow().getAttributes();
                        params.alpha = 1f;
                        ((BaseActivity) context).getWindow().setAttributes(params);

                    }
                });
    }

    public interface CallBack {
        void OnCallBack(int distributionid, String distributionname, int position,final double money);
    }
}
