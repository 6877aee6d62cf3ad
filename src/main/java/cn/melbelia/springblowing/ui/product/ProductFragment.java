/*
 * Shows a two-pane product category screen: a left list of top-level categories and a right list
 * of the selected category's child categories. init builds both adapters over empty lists and
 * calls getData, whose success callback fills those same lists and refreshes the adapters. A
 * left-row tap moves the highlight and swaps the right pane's data. The views are bound in
 * onCreateView and released in onDestroyView, so init and initListener rely on that binding being
 * in place.
 */
package cn.melbelia.springblowing.ui.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.bean.ProductCateBean;
import cn.melbelia.springblowing.ui.mall.SearchListActivity;
import cn.melbelia.springblowing.ui.product.adapter.LeftCateAdapter;
import cn.melbelia.springblowing.ui.product.adapter.RightCateAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.http.Http;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class ProductFragment extends BaseFragment {

    @InjectView(R.id.search)
    TextView search;
    @InjectView(R.id.leftListView)
    ListView leftListView;
    @InjectView(R.id.rightListView)
    ListView rightListView;

    private LeftCateAdapter leftCateAdapter; //左侧分类适配器
    private RightCateAdapter rightCateAdapter; //右侧分类适配器
    /**
     * Each adapter is constructed over these exact list instances, so getData changes them in
     * place with clear and addAll rather than assigning new lists.
     */
    private List<ProductCateBean.CategoryListBean> leftCateList; //左侧分类数据
    private List<ProductCateBean.CategoryListBean.ChildCategoryBean> rightCateBeanList; //右侧分类数据

    @Override
    protected int getViewId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void init() {
        leftCateList = new ArrayList<>();
        rightCateBeanList = new ArrayList<>();

        leftCateAdapter = new LeftCateAdapter(context, leftCateList);
        leftListView.setAdapter(leftCateAdapter);
        rightCateAdapter = new RightCateAdapter(context, rightCateBeanList);
        rightListView.setAdapter(rightCateAdapter);

        getData();
    }

    /**
     * 请求数据
     */
    private void getData() {
        // The loading dialog opened here is closed in both success and fail, so every response
        // path must dismiss it.
        context.showLoadingDialog();
        Http.http.createApi(MallApi.class)
                .getProductCaet()
                .compose(context.bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<ProductCateBean>() {
                    @Override
                    public void success(ProductCateBean response) {
                        context.dismissLoadingDialog();
                        leftCateList.clear();
                        rightCateBeanList.clear();
                        // An empty category list leaves both panes empty. Otherwise the right pane
                        // starts with the first category's children, matching TempPostion's
                        // initial value of 0. Example: three categories load, row 0 is
                        // highlighted, and its children fill the right list.
                        if (response.getCategoryList().size() > 0) {
                            leftCateList.addAll(response.getCategoryList());
                            rightCateBeanList.addAll(response.getCategoryList().get(0).getChildCategory());
                        }
                        leftCateAdapter.notifyDataSetChanged();
                        rightCateAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        context.dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    @Override
    protected void initListener() {
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping row 2 sets TempPostion to 2, the redraw highlights row 2 and
                // plains the rest, and the right pane receives leftCateList.get(2)'s child list.
                leftCateAdapter.TempPostion = position;
                leftCateAdapter.notifyDataSetChanged();
                rightCateAdapter.setData(leftCateList.get(position).getChildCategory());
                rightCateAdapter.notifyDataSetChanged();
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, SearchListActivity.class);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class returns the inflated view, because the injector
        // looks up the three views under it.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset nulls search and both list views, so the fragment holds no references into the
        // destroyed view hierarchy.
        ButterKnife.reset(this);
    }
}
