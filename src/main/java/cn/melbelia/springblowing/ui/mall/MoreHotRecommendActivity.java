/*
 * Shows hot recommended goods for one category in a grid, starting from the list passed in the
 * extras. Two checkboxes toggle sales and price sorting. Each change refetches the
 * "index_recommand_goods" ad data with both current sort flags, then refills the grid from the ad
 * blocks whose id equals CateId. goodList is the adapter's backing list, so it is cleared and
 * refilled in place before notifyDataSetChanged.
 */
package cn.melbelia.springblowing.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.bean.HotDecommondBean;
import cn.melbelia.springblowing.ui.mall.adapter.MoreHotRecommendAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

public class MoreHotRecommendActivity extends BaseActivity {


    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.pricedown)
    CheckBox pricedown;
    @InjectView(R.id.hotSale)
    CheckBox hotSale;
    @InjectView(R.id.gridview)
    NGridView gridview;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    private MoreHotRecommendAdapter adapter;
    private List<HotDecommondBean.AdDataBean.GoodsListBean> goodList;
    /**
     * Id of the ad block this screen shows; response blocks with any other id are ignored.
     */
    private int CateId;
    /**
     * Sort flags sent with each request: 1 when the matching checkbox is checked, -1 otherwise.
     */
    private int salesSort=-1;
    private int priceSort=-1;


    @Override
    protected void onGetBundle(Bundle bundle) {
        goodList=new ArrayList<>();
        CateId = bundle.getInt("CateId");
        // The list from the extras replaces the empty one created above and becomes the adapter's
        // backing list in init. This needs a non-null bundle carrying "CateId" and "GoodList".
        goodList = (List<HotDecommondBean.AdDataBean.GoodsListBean>) bundle.getSerializable("GoodList");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_more_hot_recommend;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar,"热门推荐");
        scrollView.smoothScrollBy(0,0);
        // The grid is kept unfocusable so that it does not take focus inside the ScrollView when
        // laid out.
        gridview.setFocusable(false);
        adapter=new MoreHotRecommendAdapter(context,goodList);
        gridview.setAdapter(adapter);
    }

    @Override
    protected void initListener() {


        pricedown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    priceSort=1;
                }else {
                    priceSort=-1;
                }
                // Both flags are sent every time, so toggling one keeps the other's state. For
                // example, checking price and then sales requests (1, 1).
                getData(salesSort, priceSort);
            }
        });

        hotSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    salesSort=1;
                }else {
                    salesSort=-1;
                }

                getData(salesSort, priceSort);

            }
        });
    }

    private void getData(int salesSort, int priceSort) {

        showLoadingDialog();

        Http.http.createApi(MallApi.class)
                .getHotDecommond("index_recommand_goods", 1, salesSort, priceSort)
                .compose(context.<HotDecommondBean>bindToLifecycle())
                .compose(context.<HotDecommondBean>applySchedulers())
                .subscribe(context.<HotDecommondBean>newSubscriber(new CallBack<HotDecommondBean>() {
                    @Override
                    public void success(HotDecommondBean response) {
                        dismissLoadingDialog();
                        // The grid is cleared before the null check, so a null response leaves it
                        // empty. If several blocks share the matching id, all their goods are
                        // appended in response order.
                        goodList.clear();
                        if (response!=null) {
                            for (HotDecommondBean.AdDataBean item : response.getAdData()) {
                                if (item.getId()==CateId) {
                                    goodList.addAll(item.getGoodsList());
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void fail(String errorMessage, int code) {
                        // A failure keeps the current grid contents, shows the message and passes
                        // the code to LoginOututils.showToast.
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context,code);
                    }
                }));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
