/*
 * Shows the shopping cart as groups of item lines, lets the user tick single lines or whole
 * groups, and keeps the item count and price total in step with those ticks. getData fetches the
 * cart through CartApi and refills cartBeanList, which the CartAdapter reads. Every tick change is
 * therefore made on the beans, pushed to the list with notifyDataSetChanged, and then summed by
 * ControlCarAccount into the footer. All clicks from the injected views arrive in onClick, which
 * dispatches by view id to the delete, favourite, checkout, login, browse or edit-mode actions.
 * The cart reloads on pull-down, when the fragment is shown again, after a successful login result
 * and when an updateCar broadcast arrives.
 */
package cn.melbelia.springblowing.ui.cart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.CartApi;
import cn.melbelia.springblowing.bean.CartBean;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.ui.auth.LoginActivity;
import cn.melbelia.springblowing.ui.cart.adapter.CartAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment {

    /**
     * Shared with the adapter by reference. It is assigned only in init and afterwards only
     * cleared and refilled, so the adapter sees the new contents after notifyDataSetChanged.
     */
    private List<CartBean.ResultBean.ShoppingCartBean> cartBeanList;
    private CartAdapter adapter;
    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.addCollectBtn)
    Button addCollectBtn;
    @InjectView(R.id.deleteBtn)
    Button deleteBtn;
    @InjectView(R.id.editLayout)
    LinearLayout editLayout;
    @InjectView(R.id.selectNum)
    TextView selectNum;
    @InjectView(R.id.AllAccount)
    TextView AllAccount;
    @InjectView(R.id.SumbitProBtn)
    Button SumbitProBtn;
    @InjectView(R.id.UneditLayout)
    LinearLayout UneditLayout;
    @InjectView(R.id.haveProLayout)
    RelativeLayout haveProLayout;
    @InjectView(R.id.nonShowText)
    TextView nonShowText;
    @InjectView(R.id.loginOrGotoShopBtn)
    Button loginOrGotoShopBtn;
    @InjectView(R.id.nonLoginOrnonProLayout)
    LinearLayout nonLoginOrnonProLayout;
    @InjectView(R.id.CheckAll)
    CheckBox CheckAll;
    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;
    /**
     * Registered in init and unregistered in onDestroy, so it is tied to the fragment's lifetime
     * rather than its view's.
     */
    private MyReceiver myReceiver;


    @Override
    protected int getViewId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void init() {
        //注册广播
        myReceiver = new MyReceiver();
        // Listens for the updateCar action so other screens can ask this cart to reload; the
        // receiver also checks an extra before it acts.
        IntentFilter filter = new IntentFilter();
        filter.addAction("updateCar");
        context.registerReceiver(myReceiver, filter);

        context.setUnBackToolBar(titleToolbar, "购物车");
        // The button's text doubles as the edit-mode flag: onClick compares it against this label
        // to decide which way to switch.
        rightBtn.setText("编辑");
        rightBtn.setTextColor(Color.WHITE);
        rightBtn.setBackgroundColor(Color.TRANSPARENT);
        rightBtn.setVisibility(View.VISIBLE);
        // The list and adapter must exist before getData runs, because its success callback fills
        // cartBeanList and notifies adapter.
        cartBeanList = new ArrayList<>();
        adapter = new CartAdapter(context, cartBeanList);
        listView.setAdapter(adapter);
        getData();
    }

    /**
     * Each call replaces the whole local cart with the server's copy, discarding any local tick
     * states.
     */
    private void getData() {
        context.dismissLoadingDialog();
        Http.http.createApi(CartApi.class)
                .getCartList(Http.user_session)
                .compose(context.<CartBean>bindToLifecycle())
                .compose(context. <CartBean>applySchedulers())
                .subscribe(context. <CartBean>newSubscriber(new CallBack<CartBean>() {
                    @Override
                    public void success(CartBean response) {
                       // This ends a pull-down refresh. Other callers reach this point with no
                       // refresh running, and the check then skips the call.
                       if(refLayout.isRefreshing()){
                           refLayout.setRefreshing(false);
                       }
                        context.dismissLoadingDialog();
                        cartBeanList.clear();
                        // A null or empty cart both switch to the empty panel. The button label
                        // set there is what onClick later reads to choose browsing over login.
                        if (response.getResult().getShoppingCart() != null && response.getResult().getShoppingCart().size() > 0) {
                            cartBeanList.addAll(response.getResult().getShoppingCart());
                            haveProLayout.setVisibility(View.VISIBLE);
                            nonLoginOrnonProLayout.setVisibility(View.GONE);
                        } else {
                            haveProLayout.setVisibility(View.GONE);
                            nonLoginOrnonProLayout.setVisibility(View.VISIBLE);
                            nonShowText.setText("您的购物车暂无产品");
                            loginOrGotoShopBtn.setText("随便逛逛");
                        }
                        adapter.notifyDataSetChanged();
                        // The reloaded lines come unticked, so select-all and the totals follow.
                        CheckAll.setChecked(false);
                        ControlCarAccount();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        // A failed refresh stops the pull-down spinner too.
                        if(refLayout.isRefreshing()){
                            refLayout.setRefreshing(false);
                        }
                        context.dismissLoadingDialog();
                        // Only these two status codes switch the empty panel to its login form,
                        // whose button label makes onClick open LoginActivity. Any other failure
                        // leaves the panels as they are and only shows the message.
                        if (status == 400009 || status == 400012) {
                            haveProLayout.setVisibility(View.GONE);
                            nonLoginOrnonProLayout.setVisibility(View.VISIBLE);
                            nonShowText.setText("请先进行登录");
                            loginOrGotoShopBtn.setText("登录");
                        } else {
                            showMessage(errorMessage);
                        }
                    }
                }));


    }

    @Override
    protected void initListener() {

        // Only pull-down does anything, because the whole cart arrives in one request.
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getData();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });

        // The adapter reports group ticks and item ticks as positions into cartBeanList: position
        // indexes the group, and Childposition indexes the item inside it.
        adapter.setOnItemParentClick(new CartAdapter.OnItemParentClick() {
            @Override
            public void OnItemClick(boolean isChecked, int position) {
                ControlCar(isChecked, position);
            }

            @Override
            public void OnItemChidClick(boolean isChecked, int Childposition, int position) {
                ControlChildCar(isChecked, Childposition, position);
            }
        });


    }

    /**
     * Handles a tick on one item. It stores the new state, re-derives every group's tick from that
     * group's items, and then re-derives the select-all box from the groups.
     */
    private void ControlChildCar(boolean isChecked, int childposition, int position) {
        CartBean.ResultBean.ShoppingCartBean.ListBean listBean = cartBeanList.get(position).getList().get(childposition);
        listBean.setCheck(isChecked);
        int childcount;
        for (CartBean.ResultBean.ShoppingCartBean cartBean : cartBeanList) {
            childcount = 0;
            // The group flag is rewritten on every item, so the value left after the last item
            // decides it: the group is checked only when all of its items are. For example, items
            // ticked, unticked, ticked give counts 1, 1, 2 against a size of 3, so the group ends
            // unchecked. A group with no items skips this loop and keeps its previous flag.
            for (CartBean.ResultBean.ShoppingCartBean.ListBean bean : cartBean.getList()) {
                if (bean.isCheck()) {
                    childcount += 1;
                }
                if (childcount == cartBean.getList().size()) {
                    cartBean.setCheck(true);
                } else {
                    cartBean.setCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        int checkedGroups = 0;
        for (CartBean.ResultBean.ShoppingCartBean car : cartBeanList) {
            if (car.isCheck()) {
                checkedGroups += 1;
            }
        }
        // With an empty cartBeanList, 0 equals 0, so select-all ends up ticked.
        if (checkedGroups == cartBeanList.size()) {
            CheckAll.setChecked(true);
        } else {
            CheckAll.setChecked(false);
        }
        ControlCarAccount();
    }

    /**
     * Sums price × quantity over checked items only; "件" counts checked lines, not units. For
     * example, 10.0×2 plus 5.5×1 gives "共2件" and "￥25.50".
     */
    private void ControlCarAccount() {
        double Account = 0;
        int checkedLines = 0;
        for (CartBean.ResultBean.ShoppingCartBean bean : cartBeanList) {
            for (CartBean.ResultBean.ShoppingCartBean.ListBean listBean : bean.getList()) {
                if (listBean.isCheck()) {
                    Account += listBean.getGoods_price() * listBean.getGoods_number();
                    checkedLines += 1;
                }
            }
        }
        selectNum.setText("共" + checkedLines + "件");
        AllAccount.setText( "￥"+StringUtil.to2Decimal(Account));
    }

    /**
     * Handles a tick on a whole group. The group and all of its items take the same state, then
     * select-all and the totals are recomputed in the same way as for an item tick.
     */
    private void ControlCar(boolean isChecked, int position) {
        CartBean.ResultBean.ShoppingCartBean bean = cartBeanList.get(position);
        bean.setCheck(isChecked);
        for (CartBean.ResultBean.ShoppingCartBean.ListBean listBean : bean.getList()) {
            listBean.setCheck(isChecked);
        }
        adapter.notifyDataSetChanged();
        int checkedGroups = 0;
        for (CartBean.ResultBean.ShoppingCartBean car : cartBeanList) {
            if (car.isCheck()) {
                checkedGroups += 1;
            }
        }
        if (checkedGroups == cartBeanList.size()) {
            CheckAll.setChecked(true);
        } else {
            CheckAll.setChecked(false);
        }
        ControlCarAccount();
    }

    /**
     * Views are bound into the annotated fields against the root view returned by the base class,
     * so those fields are usable only after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment stops referencing the destroyed view
        // hierarchy.
        ButterKnife.reset(this);
    }

    /**
     * A single handler serves all eight clickable views. Clicks on selectNum or AllAccount match
     * no case and do nothing, and the bundle is filled only on the checkout path.
     */
    @OnClick({R.id.deleteBtn, R.id.CheckAll, R.id.addCollectBtn, R.id.SumbitProBtn, R.id.loginOrGotoShopBtn, R.id.right_btn, R.id.selectNum, R.id.AllAccount})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.deleteBtn:
                deleteCar();
                break;
            case R.id.CheckAll:
                // The checkbox has already flipped its own state by the time the click arrives, so
                // its current value is the state to apply to every line.
                selectall(CheckAll.isChecked());
                break;
            case R.id.addCollectBtn:
                addCollect();
                break;
            case R.id.SumbitProBtn:
                StringBuffer buffer = new StringBuffer();
                StringBuffer account = new StringBuffer();
                for (CartBean.ResultBean.ShoppingCartBean bean : cartBeanList) {
                    for (CartBean.ResultBean.ShoppingCartBean.ListBean listBean : bean.getList()) {
                        if (listBean.isCheck()) {
                            // Checked item ids are joined with a trailing comma after each one.
                            buffer.append(listBean.getId()).append(",");
                        }
                    }
                }
                if (CheckUtil.isNull(buffer.toString())) {
                    showMessage("请选择购买的商品");
                } else {
                    // The last comma is cut off, so ids 3 and 7 go from "3,7," to "3,7". This
                    // relies on the empty case having been caught by CheckUtil.isNull above, since
                    // cutting one character from an empty string would fail.
                    bundle.putString("GoodIds", buffer.toString().substring(0, buffer.toString().length() - 1));
                    context.startActivity(bundle, SumbitOrderActivity.class);
                }
                break;
            case R.id.loginOrGotoShopBtn:
                // The label set by getData's success or fail path decides the action here. A login
                // started from this branch comes back through onActivityResult with request code
                // 1001.
                if (loginOrGotoShopBtn.getText().toString().equals("登录")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    // Any receiver registered for GOTOSHOPCAR gets this intent, with gotomall
                    // carried in its action extra.
                    Intent mIntent = new Intent("GOTOSHOPCAR");
                    //发送一个无序广播
                    mIntent.putExtra("action", "gotomall");
                    this.getActivity().sendBroadcast(mIntent);
                }
                break;
            case R.id.right_btn:
                // Entering edit mode swaps the footer to the delete and favourite bar and tells
                // the adapter. Leaving it swaps the footer back and reloads, so any ticks made
                // while editing are replaced by the server's data.
                if (rightBtn.getText().toString().equals("编辑")) {
                    editLayout.setVisibility(View.VISIBLE);
                    UneditLayout.setVisibility(View.GONE);
                    rightBtn.setText("完成");
                    adapter.isEdit = true;
                } else {
                    editLayout.setVisibility(View.GONE);
                    UneditLayout.setVisibility(View.VISIBLE);
                    rightBtn.setText("编辑");
                    adapter.isEdit = false;
                    getData();
                }
                // Both branches change adapter.isEdit, so the list is redrawn either way.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds the same comma-joined list of checked ids as checkout and sends it to addToCollct
     * with the session and a fixed 1. On failure it shows the message and also passes the status
     * to LoginOututils.
     */
    private void addCollect() {
        StringBuffer buffer = new StringBuffer();
        for (CartBean.ResultBean.ShoppingCartBean bean : cartBeanList) {
            for (CartBean.ResultBean.ShoppingCartBean.ListBean listBean : bean.getList()) {
                if (listBean.isCheck()) {
                    buffer.append(listBean.getId()).append(",");
                }
            }
        }
        if (CheckUtil.isNull(buffer.toString())) {
            showMessage("请选择收藏的商品");
        } else {
            context.showLoadingDialog();
            Http.http.createApi(CartApi.class)
                    .addToCollct(buffer.toString().substring(0, buffer.toString().length() - 1), Http.user_session, 1)
                    .compose(context.<CodeBean>bindToLifecycle())
                    .compose(context. <CodeBean>applySchedulers())
                    .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                        @Override
                        public void success(CodeBean response) {
                            context.dismissLoadingDialog();
                            showMessage("收藏成功");
                        }

                        @Override
                        public void fail(String errorMessage, int status) {
                            context.dismissLoadingDialog();
                            showMessage(errorMessage);
                            LoginOututils.showToast(context,status);
                        }
                    }));
        }
    }

    /**
     * Deletes every checked item in one request. On success it reloads the cart, so the list, the
     * panels and the totals all reflect the server.
     */
    private void deleteCar() {
        StringBuffer buffer = new StringBuffer();
        for (CartBean.ResultBean.ShoppingCartBean bean : cartBeanList) {
            for (CartBean.ResultBean.ShoppingCartBean.ListBean listBean : bean.getList()) {
                if (listBean.isCheck()) {
                    buffer.append(listBean.getId()).append(",");
                }
            }
        }
        if (CheckUtil.isNull(buffer.toString())) {
            showMessage("请选择删除的商品");
        } else {
            context.showLoadingDialog();
            Http.http.createApi(CartApi.class)
                    .deleteCar(buffer.toString().substring(0, buffer.toString().length() - 1), Http.user_session)
                    .compose(context.<CodeBean>bindToLifecycle())
                    .compose(context. <CodeBean>applySchedulers())
                    .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                        @Override
                        public void success(CodeBean response) {
                            context.dismissLoadingDialog();
                            getData();
                        }

                        @Override
                        public void fail(String errorMessage, int status) {
                            context.dismissLoadingDialog();
                            showMessage(errorMessage);
                            LoginOututils.showToast(context,status);
                        }
                    }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(myReceiver);
    }

    /**
     * Applies one check state to every group and item, then recomputes the count and total.
     */
    private void selectall(boolean isCheck) {
        for (CartBean.ResultBean.ShoppingCartBean bean : cartBeanList) {
            bean.setCheck(isCheck);
            for (CartBean.ResultBean.ShoppingCartBean.ListBean childBean : bean.getList()) {
                childBean.setCheck(isCheck);
            }
        }
        // CheckAll is not touched here, because the click that led to this call has already set
        // it.
        adapter.notifyDataSetChanged();
        ControlCarAccount();
    }

    /**
     * A fragment that is switched by show and hide does not go through onCreateView again, so
     * reappearing triggers a reload instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login started in onClick reloads the cart, which
        // replaces the login panel with the cart contents.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            getData();
        }
    }

    /**
     * An inner class, so that onReceive can call the fragment's getData directly.
     */
    class MyReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String data = intent.getExtras().getString("action");
            // Both the intent action and the action extra must match; an updateCar broadcast whose
            // extra holds anything else is ignored.
            if (CheckUtil.checkEquels(action, "updateCar") && CheckUtil.checkEquels(data, "update")) {
                getData();
            }
        }
    }

}
