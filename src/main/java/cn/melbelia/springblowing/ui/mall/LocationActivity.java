/*
 * Builds a city picker. A header row shows the stored GPS city and a three-column grid of hot
 * cities, and below it sits an alphabetised, letter-indexed list of every city read from the
 * bundled region.json asset. init wires the adapters, the sticky-title decoration and the
 * IndexBar, then loads and sorts the cities. It then feeds the same combined list to the index bar
 * and the decoration: the hot-city header bean first, then the cities. A tap on a hot city or on a
 * list row puts the chosen name under CITY_LOCATION_NAME in a result Intent and hands it to
 * finishResult.
 */
package cn.melbelia.springblowing.ui.mall;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ProvinceBean;
import cn.melbelia.springblowing.widget.city.BaseIndexPinyinBean;
import cn.melbelia.springblowing.widget.city.CityStringBean;
import cn.melbelia.springblowing.widget.city.CommonAdapter;
import cn.melbelia.springblowing.widget.city.DividerItemDecoration;
import cn.melbelia.springblowing.widget.city.HeaderRecyclerAndFooterWrapperAdapter;
import cn.melbelia.springblowing.widget.city.IndexBar;
import cn.melbelia.springblowing.widget.city.MeituanAdapter;
import cn.melbelia.springblowing.widget.city.MeituanHeaderBean;
import cn.melbelia.springblowing.widget.city.OnItemClickListener;
import cn.melbelia.springblowing.widget.city.SuspensionDecoration;
import cn.melbelia.springblowing.widget.city.ViewHolder;

import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity {
    /**
     * Extra key under which the picked city name is handed back to the caller.
     */
    public static final String CITY_LOCATION_NAME = "cay_location_name";
    @InjectView(R.id.rv)
    RecyclerView listView;
    @InjectView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @InjectView(R.id.indexBar)
    IndexBar sideBar;
    @InjectView(R.id.title_toolbar)
    Toolbar toolbar;
    /**
     * Placeholder text, replaced by the "city" extra when onGetBundle receives a bundle.
     */
    private  String locationCity = "无法定位";
    private List<String> hotCitys;
    /**
     * Every city from region.json, each with "市" appended. It is also the list mAdapter shows, so
     * row-click positions are looked up here.
     */
    private List<CityStringBean> allCitys;
    private LinearLayoutManager mManager;
    private MeituanAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private List<MeituanHeaderBean> mHeaderDatas;
    /**
     * Index data for the IndexBar and SuspensionDecoration: the hot-city header bean at index 0,
     * followed by allCitys once they are loaded.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    private SuspensionDecoration mDecoration;
    private List<ProvinceBean> cityDto;


    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            locationCity = bundle.getString("city");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_location;
    }

    @Override
    protected void init() {
        setToolbar(toolbar,"城市列表");
        allCitys = new ArrayList<>();
        hotCitys = new ArrayList<>();
        hotCitys.add("北京市");
        hotCitys.add("广州市");
        hotCitys.add("杭州市");
        hotCitys.add("上海市");
        hotCitys.add("深圳市");
        hotCitys.add("武汉市");
        hotCitys.add("成都市");
        hotCitys.add("苏州市");
        hotCitys.add("重庆市");
        hotCitys.add("天津市");
        hotCitys.add("西安市");
        hotCitys.add("厦门市");

        mAdapter = new MeituanAdapter(this, R.layout.item_city, allCitys);
        mHeaderDatas = new ArrayList<>();
        mSourceDatas = new ArrayList<>();
        // The header bean holds the hot-city list plus a title and an index tag. It is copied into
        // mSourceDatas next, so it comes first in the indexed data.
        mHeaderDatas.add(new MeituanHeaderBean(hotCitys, "\b\b\b\b热门城市", "热"));
        mSourceDatas.addAll(mHeaderDatas);
        // Only the header_city_select layout is bound here; any other header layout id falls
        // through the switch and is left as inflated.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                switch (layoutId) {
                    case R.layout.header_city_select:
                        final MeituanHeaderBean meituanHeaderBean = (MeituanHeaderBean) o;
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.hot_listview);
                        TextView locationTv = (TextView) holder.getView(R.id.location_city);
                        // The location line reads the Hawk value under "gps", with the placeholder
                        // as its default; locationCity is not consulted here.
                        locationTv.setText(Hawk.get("gps","无法定位"));
                        recyclerView.setAdapter(new CommonAdapter<String>(context, R.layout.layout_textview_28px_c3,meituanHeaderBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final String cityName) {

                                holder.setText(R.id.tvName,cityName);
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // A hot-city tap returns its city, whatever the location;
                                        // only the placeholder text is never returned.
                                        if (!CheckUtil.checkEquels("无法定位",cityName)) {
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putString(CITY_LOCATION_NAME, cityName);
                                            intent.putExtras(bundle);
                                            finishResult(intent);
                                        }
                                    }
                                });
                            }
                        });
                        // Lays the hot cities out three per row, so the twelve listed above fill
                        // four rows.
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

                        break;
                }
            }
        };
        // Registers the hot-city bean as header 0. The anonymous onBindHeaderHolder above later
        // receives this bean as its Object argument.
        mHeaderAdapter.setHeaderView(0, R.layout.header_city_select, mHeaderDatas.get(0));

        listView.setAdapter(mHeaderAdapter);

        // Sticky section titles are 25dp tall, with 14sp black text on a light grey band,
        // converted to pixels with the screen's display metrics. The header count passed is the
        // adapter's header views minus the header beans already held in mSourceDatas, the same
        // offset given to the IndexBar below.
        mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xFFEFEFEF)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()))
                .setColorTitleFont(context.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());
        listView.addItemDecoration(mDecoration);

        listView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        // The manager is kept in mManager so that the same instance can be handed to the IndexBar
        // below.
        listView.setLayoutManager(mManager = new LinearLayoutManager(this));

        // The index bar shows the pressed letter in tvSideBarHint and gets the same layout manager
        // and header offset as the decoration, so its positions follow the same list.
        sideBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());

        AssetManager assetManager =getAssets();
        InputStream is = null;
        try {
            is = assetManager.open("region.json");
            // Chunked read: each read call fills at most the buffer, and the loop appends chunks
            // until read returns -1, so the whole asset is collected whatever its size.
            byte[]     buf = new byte[1176108];
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            int read;
            while ((read = is.read(buf)) != -1) {
                builder.write(buf, 0, read);
            }

            // The collected bytes are decoded as UTF-8 before parsing. The result is a list of
            // provinces whose child categories hold the cities.
            cityDto = JsonUtil.fromJson(builder.toString("UTF-8"), new TypeToken<List<ProvinceBean>>() {}.getType());

            for (ProvinceBean province:cityDto  ) {

                for ( ProvinceBean.CityBean city: province.getChildCategory()  ) {

                    // Only the city level becomes rows; province entries themselves never do. Each
                    // name gets the "市" suffix the hot-city names carry, so a region_name "X"
                    // becomes "X市".
                    allCitys.add(new CityStringBean(city.getRegion_name() + "市"));
                }

            }


            //1.设置数据源
            sideBar.getDataHelper().sortSourceDatas(allCitys);
            //设置原数据
            mAdapter.setDatas(allCitys);

            // The cities are sorted before they go to the adapter and to the index data, so list
            // rows and index letters follow the same order. The header adapter is then told to
            // redraw.
            mHeaderAdapter.notifyDataSetChanged();
            // Appended after the header bean, which gives the index data the order [hot-city bean,
            // sorted cities...].
            mSourceDatas.addAll(allCitys);
            sideBar.setmSourceDatas(mSourceDatas)
                    .invalidate();

            // The decoration is handed the filled mSourceDatas again, so its section titles cover
            // the loaded cities.
            mDecoration.setmDatas(mSourceDatas);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Listeners are attached only after the list data is in place.
        initListener();
    }

    @Override
    protected void initListener() {
        // Long presses are consumed by returning true and do nothing; short taps return the tapped
        // city.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The name is read by adapter position from allCitys, the same list given to
                // mAdapter through setDatas.
                bundle.putString(CITY_LOCATION_NAME,allCitys.get(position).getCityName());
                intent.putExtras(bundle);
                finishResult(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return true;
            }
        });


    }
}
