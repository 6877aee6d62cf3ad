/*
 * A bottom-anchored dialog lets the user pick a province, then a city, then optionally a district,
 * from a region tree read out of the app's assets. One ListView and one adapter serve all three
 * levels: the adapter's displayType says which level is shown, and its three position fields hold
 * the pick at each level, with -1 meaning none. Tapping an item records the pick at once, then
 * after 200 ms either opens the next level or dismisses and reports names and ids to a callback.
 * The three radio buttons act as tabs for returning to earlier levels, and an underline view
 * slides under the active tab.
 */
package cn.melbelia.springblowing.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.AreaModelInterface;
import cn.melbelia.springblowing.bean.ProvinceBean;

import com.google.gson.reflect.TypeToken;
import com.library.adapter.MBaseAdapter;
import com.library.http.JsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChooseOtherAddrDialog extends Dialog implements AdapterView.OnItemClickListener {


    @InjectView(R.id.moveView)
    View moveView;
    @InjectView(R.id.listView)
    ListView listView;


    /**
     * The X position where the underline's last animation ended, used as the start of the next one
     * so the underline slides from tab to tab.
     */
    float moveViewInitx = 0f;

    @InjectView(R.id.progressbar)
    ProgressBar progressbar;

    @InjectView(R.id.rbProvince)
    RadioButton rbProvince;
    @InjectView(R.id.rbCity)
    RadioButton rbCity;
    @InjectView(R.id.rbDistrict)
    RadioButton rbDistrict;
    AddressAdapter adapter;
    private Activity activity;
    /**
     * The whole region tree parsed from region.json; every stored position indexes into it, and
     * the adapter shows this same list instance at province level.
     */
    private List<ProvinceBean> cityDto;
/**
 * Receives the final pick when selection ends at a district, or at a city that has no districts,
 * in which case the district is "" and its id "0".
 */
OnAddressCallBack onAddressCallBack;
    /**
     * Used only when type equals SELECT_TO_CITY, where selection stops at the city.
     */
    OnAddressByCityCallBack onAddressByCityCallBack;
    /**
     * Compared only with SELECT_TO_CITY; any other value, SELECT_TO_DISTRICT included, lets
     * selection go down to districts.
     */
    private int type;
public  static final int SELECT_TO_CITY=1001;
    public  static final int SELECT_TO_DISTRICT=1002;

    public ChooseOtherAddrDialog(Context context,Activity activity,int type) {
        super(context, R.style.Dialog);
        // The content view must be set before inject can find the views, and initListView must
        // create cityDto and the adapter before initProvinceDatas fills them.
        setContentView(R.layout.dialog_choose_other_address);
        this.activity=activity;
        this.type=type;

        ButterKnife.inject(this);

        initListView(context);
        initProvinceDatas();

        // Tab widths are not known until the first layout, so a one-shot layout listener places
        // the underline under the province tab and then removes itself.
        moveView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                move(rbProvince);

                moveView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void initListView(Context context) {
        cityDto=new ArrayList<>();
        // The adapter is given the cityDto instance itself, so the provinces added later show up
        // after notifyDataSetChanged.
        adapter=new AddressAdapter(context,cityDto,0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Anchors the window at the bottom with the full display width and a transparent
        // background, while keeping the height already in the window attributes.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style); // 添加动画

        DisplayMetrics dm = new DisplayMetrics();

        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @OnClick({R.id.ivClose,R.id.ivBack})
    void onBackClick() {
        dismiss();
    }

    @OnClick({R.id.rbProvince,R.id.rbCity,R.id.rbDistrict})
    void onRadioClick(View view) {
        switch (view.getId()){
            case R.id.rbProvince:
                adapter.displayType = DisplayType.PROVINCE;
                adapter.setData(cityDto);
                adapter.notifyDataSetChanged();
                if(adapter.curProvincePosition != -1)
                    listView.setSelection(adapter.curProvincePosition);
                else{
                    listView.setSelection(0);
                }
                break;
            case R.id.rbCity:
                adapter.displayType = DisplayType.CITY;
                adapter.setData(cityDto.get(adapter.curProvincePosition).getChildCategory());
                adapter.notifyDataSetChanged();
                if(adapter.curCityPosition!= -1)
                    listView.setSelection(adapter.curCityPosition);
                else{
                    listView.setSelection(0);
                }
                break;
            case R.id.rbDistrict:
                adapter.displayType = DisplayType.DISTRICT;
                adapter.setData(cityDto.get(adapter.curProvincePosition).getChildCategory().get(adapter.curCityPosition).getChildCategory());
                adapter.notifyDataSetChanged();
                if(adapter.curDistrictPosition != -1)
                    listView.setSelection(adapter.curDistrictPosition);
                else{
                    listView.setSelection(0);
                }
                break;
        }

        move(view);

    }

    /**
     * Sizes the underline to the tab's width, then slides it from the last end position to the
     * tab's X over 200 ms. For example, from 0 to a city tab at x=240, with 240 stored for the
     * next move. fillAfter keeps it drawn there, because the animation does not change the view's
     * layout position.
     */
    private void move(View view) {
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) moveView.getLayoutParams();
        params.width=view.getWidth();
        moveView.setLayoutParams(params);

        moveView.getX();
        float to=view.getX();
        TranslateAnimation animation=new TranslateAnimation(moveViewInitx,to,0,0);
        moveViewInitx=to;
        animation.setDuration(200);
        animation.setFillAfter(true);
        moveView.startAnimation(animation);

        // All three tabs are unchecked first, then only the one matching the view is checked, so
        // exactly one tab shows as checked afterwards.
        rbProvince.setChecked(false);
        rbCity.setChecked(false);
        rbDistrict.setChecked(false);
        switch (view.getId()){
            case R.id.rbProvince:
                rbProvince.setChecked(true);
                break;
            case R.id.rbCity:
                rbCity.setChecked(true);
                break;
            case R.id.rbDistrict:
                rbDistrict.setChecked(true);
                break;
        }
    }
    @Override
    public void show() {
        super.show();

        switch (adapter.displayType){
            case PROVINCE:
                move(rbProvince);
                break;
            case CITY:
                move(rbCity);
                break;
            case DISTRICT:
                move(rbDistrict);
                break;
        }
    }

    public  enum DisplayType{
       	PROVINCE,CITY,DISTRICT
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        // 点击后延迟处理，加载中忽略点击
        if(progressbar.getVisibility()!=View.VISIBLE){
            switch (adapter.displayType){
                case PROVINCE:
                    adapter.curProvincePosition=position;
                    rbProvince.setText(cityDto.get(adapter.curProvincePosition).getRegion_name());

                    // A new province makes the earlier city pick meaningless, so the district tab
                    // is hidden and the city pick and label are reset.
                    rbDistrict.setVisibility(View.INVISIBLE);
                    adapter.curCityPosition=-1;
                    rbCity.setText("请选择");
                    break;
                case CITY:
                    adapter.curCityPosition=position;
                    rbCity.setText(cityDto.get(adapter.curProvincePosition).getChildCategory().get(adapter.curCityPosition).getRegion_name());


                    adapter.curDistrictPosition=-1;
                    rbDistrict.setText("请选择");
                    break;
                case DISTRICT:
                    adapter.curDistrictPosition=position;
                    rbDistrict.setText(cityDto.get(adapter.curProvincePosition).getChildCategory().get(adapter.curCityPosition).getChildCategory().get(adapter.curDistrictPosition).getRegion_name());
                    break;
            }

            // Redraws at once so the tapped row turns mainColor before the list switches.
            adapter.notifyDataSetChanged();

            progressbar.setVisibility(View.VISIBLE);
            // The second phase runs after 200 ms: it either opens the next level or finishes the
            // selection.
            listView.postDelayed(new Runnable() {

                @Override
                public void run() {
	
					
					switch (adapter.displayType) {
						case PROVINCE:
							// Province to city: the list shows the chosen province's cities,
							// scrolled to the top, and the city tab becomes active.
							adapter.displayType=adapter.displayType.CITY;
							adapter.setData(cityDto.get(adapter.curProvincePosition).getChildCategory());
							
							move(rbCity);
							rbCity.setVisibility(View.VISIBLE);
							rbCity.setText("请选择");
							
							adapter.notifyDataSetChanged();
							listView.setSelection(0);
							break;
						case CITY:
						    // When stopping at the city, the province and city names and ids are
						    // reported, then the dialog hides the progress bar and closes without
						    // opening districts.
						    if (type==SELECT_TO_CITY){
                                String province = cityDto.get(adapter.curProvincePosition).getRegion_name();
                                String city = cityDto.get(adapter.curProvincePosition).getChildCategory().get(adapter.curCityPosition).getRegion_name();
                              if(onAddressByCityCallBack != null){
								  onAddressByCityCallBack.OnAddressCallBack(
                                          province,
                                          city,
                                          cityDto.get(adapter.curProvincePosition).getId(),
                                          cityDto.get(adapter.curProvincePosition).getChildCategory().get(adapter.curCityPosition).getId()
                                  );
							  }
								progressbar.setVisibility(View.GONE);
								dismiss();
							    return;
                            }

                            List<ProvinceBean.CityBean.CountyBean> districtDto = cityDto.get(adapter.curProvincePosition)
									.getChildCategory().get(adapter.curCityPosition).getChildCategory();
							// A city with districts opens the district list; otherwise the dialog
							// closes and reports an empty district with id "0".
							if(districtDto!=null && districtDto.size()!=0){
								adapter.displayType=adapter.displayType.DISTRICT;
								adapter.setData(cityDto
										.get(adapter.curProvincePosition)
										.getChildCategory()
										.get(adapter.curCityPosition)
										.getChildCategory());
								rbDistrict.setText("请选择");
								move(rbDistrict);
								rbDistrict.setVisibility(View.VISIBLE);
								
								adapter.notifyDataSetChanged();
								listView.setSelection(0);
							}else {
                               progressbar.setVisibility(View.GONE);
								dismiss();
								String province = cityDto.get(adapter.curProvincePosition).getRegion_name();
								String district = "";
								String city = cityDto.get(adapter.curProvincePosition).getChildCategory().get(adapter.curCityPosition).getRegion_name();
								if(onAddressCallBack != null){
									onAddressCallBack.OnAddressCallBack(
											province,
											city,
											district,
											cityDto.get(adapter.curProvincePosition).getId(),
											cityDto.get(adapter.curProvincePosition).getChildCategory().get(adapter.curCityPosition).getId(),
											"0"
									);
								}
								return;
							}
							
							break;
						case DISTRICT:
							// A district pick is the end of the chain, so the dialog closes and
							// reports all three names and ids.
							dismiss();
							if(onAddressCallBack != null){
								String province = cityDto.get(adapter.curProvincePosition).getRegion_name();
								String city = cityDto.get(adapter.curProvincePosition).getChildCategory().get(adapter.curCityPosition).getRegion_name();
								ProvinceBean.CityBean.CountyBean districtModel = cityDto.get(adapter.curProvincePosition)
										.getChildCategory().get(adapter.curCityPosition)
										.getChildCategory().get(adapter.curDistrictPosition);
								String district = districtModel.getRegion_name();

								onAddressCallBack.OnAddressCallBack(
                                        province,
                                        city,
                                        district,
                                        cityDto.get(adapter.curProvincePosition).getId(),
                                        cityDto.get(adapter.curProvincePosition).getChildCategory().get(adapter.curCityPosition).getId(),
                                        districtModel.getId()
                                );
							}

							break;
					}
                    // Clears the busy flag on the paths that reach the end of the switch; the
                    // paths that return early hide the progress bar themselves.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressbar.setVisibility(View.GONE);
                        }
                    });
                }
            }, 200);
        }
    }

    /**
     * Holds the selection state next to the rows, so holderView can highlight the row matching the
     * current level's pick.
     */
    static class AddressAdapter extends MBaseAdapter{
		
		public int curProvincePosition=-1;
		public int curCityPosition=-1;
		public int curDistrictPosition=-1;
		public DisplayType displayType=DisplayType.PROVINCE;
		
        public AddressAdapter(Context context, List<?> data, int resourceId) {
            super(context, data, R.layout.item_product_detail_other_address);
        }

        @Override
        protected void newView(View convertView, int position) {
            convertView.setTag(new ViewHolder(convertView));
        }

        @Override
        protected void holderView(View convertView, Object itemObject, int position) {
            AddressAdapter.ViewHolder viewHolder= (ViewHolder) convertView.getTag();
            AreaModelInterface bean = (AreaModelInterface) itemObject;
			int curPosition=-1;
			switch (displayType){
				case PROVINCE:
					curPosition=curProvincePosition;
					break;
				case CITY:
					curPosition=curCityPosition;
					break;
				case DISTRICT:
					curPosition=curDistrictPosition;
					break;
			}
            if(position==curPosition){
                viewHolder.ivYes.setVisibility(View.GONE);
                viewHolder.tvAreaName.setTextColor(context.getResources().getColor(R.color.mainColor));
            }else{
                viewHolder.ivYes.setVisibility(View.GONE);
                viewHolder.tvAreaName.setTextColor(context.getResources().getColor(R.color.norColor));
            }

            viewHolder.tvAreaName.setText(bean.getName()+"");
        }

        static class ViewHolder {
            @InjectView(R.id.tvAreaName)
            TextView tvAreaName;
            @InjectView(R.id.ivYes)
            ImageView ivYes;
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Arguments come in order: province, city and district names, then their three ids.
     */
    public interface OnAddressCallBack {
        public void OnAddressCallBack(String mAddress,String mCity,String mDistributeAddress,
                                      String provinceId,String cityId,String districtId);
    }

	
	public void setOnAddressCallBack(OnAddressCallBack onAddressCallBack) {
        this.onAddressCallBack = onAddressCallBack;
    }

    public void setOnAddressByCityCallBack(OnAddressByCityCallBack onAddressByCityCallBack) {
        this.onAddressByCityCallBack = onAddressByCityCallBack;
    }

    /**
     * At its one call site, mAddress receives the province name and mDistributeAddress the city
     * name.
     */
    public interface OnAddressByCityCallBack {
        public void OnAddressCallBack(String mAddress, String mDistributeAddress,
                                      String provinceId,String cityId);
    }

    /**
     * Reads region.json from the assets in chunks into one string, parses it into a list of
     * ProvinceBean, and appends that list to cityDto. On IOException the trace is printed and the
     * list stays empty; the stream is closed in finally on every path.
     */
    protected void initProvinceDatas() {
		AssetManager assetManager = activity.getAssets();
		InputStream is = null;
		try {
			is = assetManager.open("region.json");
			byte[] buf = new byte[1176108];
			int len = -1;
			StringBuilder stringBuilder = new StringBuilder();
			while ((len = is.read(buf)) != -1) {
				stringBuilder.append(new String(buf, 0, len));
			}

			// The anonymous TypeToken subclass keeps the generic type List<ProvinceBean>, which
			// erasure would otherwise lose, so the JSON parses into ProvinceBean elements.
			List<ProvinceBean> provinceBeanList = JsonUtil.fromJson(stringBuilder.toString(), new TypeToken<List<ProvinceBean>>() {
			}.getType());
			cityDto.addAll(provinceBeanList);
			adapter.notifyDataSetChanged();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
    }
}
