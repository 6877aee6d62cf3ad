/*
 * Lists cities through CommonAdapter, writing each CityStringBean's city name into the tvCity text
 * view of the row layout passed to the constructor.
 */
package cn.melbelia.springblowing.widget.city;

import android.content.Context;

import cn.melbelia.springblowing.R;

import java.util.List;

public class MeituanAdapter extends CommonAdapter<CityStringBean> {

    public MeituanAdapter(Context context, int layoutId, List<CityStringBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CityStringBean cityBean) {
        holder.setText(R.id.tvCity, cityBean.getCityName());
    }
}
