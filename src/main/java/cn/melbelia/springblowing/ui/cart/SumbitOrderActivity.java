/*
 * Shows the order confirmation screen for the cart goods whose ids arrive in the launch bundle,
 * lets the user pick an address, an invoice, a delivery per shop and points use, and submits the
 * order. init creates the shop list and calls getData, whose success callback fills infoBean and
 * shopItemList, builds one inflated row per shop and then calls ControlAccount. That total is
 * recomputed whenever a shop's delivery choice or the points toggle changes. Address and invoice
 * choices return through onActivityResult under request codes 1001 and 1002 and update addId and
 * billBean, which the submit button then reads.
 */
package cn.melbelia.springblowing.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.CartApi;
import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.bean.BillBean;
import cn.melbelia.springblowing.bean.MyAddressBookBean;
import cn.melbelia.springblowing.bean.PayOrderBean;
import cn.melbelia.springblowing.bean.ShopOrderInfoBean;
import cn.melbelia.springblowing.dialog.DistributionModeDialog;
import cn.melbelia.springblowing.ui.cart.adapter.OrderItemAdapter;
import cn.melbelia.springblowing.ui.mine.MyAddressBookActivity;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.NListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SumbitOrderActivity extends BaseActivity {
    @InjectView(R.id.title)
    TextView        title;
    @InjectView(R.id.arrow)
    ImageView       arrow;
    @InjectView(R.id.right_btn)
    Button          rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar         titleToolbar;
    @InjectView(R.id.receiverName)
    TextView        receiverName;
    @InjectView(R.id.receiverPhone)
    TextView        receiverPhone;
    @InjectView(R.id.receiverAddress)
    TextView        receiverAddress;
    @InjectView(R.id.haveReceiverLayout)
    LinearLayout    haveReceiverLayout;
    @InjectView(R.id.nonReceiverLayout)
    LinearLayout    nonReceiverLayout;
    @InjectView(R.id.billType)
    TextView        billType;
    @InjectView(R.id.selectBillLayout)
    RelativeLayout  selectBillLayout;
    @InjectView(R.id.integerNum)
    TextView        integerNum;
    @InjectView(R.id.userInteger)
    ToggleButton    userInteger;
    @InjectView(R.id.AllAccount)
    TextView        AllAccount;
    @InjectView(R.id.submitOrderBtn)
    Button          submitOrderBtn;
    @InjectView(R.id.scrollView)
    ScrollView      scrollView;
    @InjectView(R.id.shopLayout)
    LinearLayout    shopLayout;
    /**
     * Raw id string from the launch bundle, sent unchanged both to load the order preview and to
     * submit the order.
     */
    private String  GoodIds;
    /**
     * Last preview response; ControlAccount reads its total, user points and setPoint, so it stays
     * null until getData succeeds.
     */
    private ShopOrderInfoBean infoBean;
    private List<ShopOrderInfoBean.ShoppingCartBean> shopItemList;

    /**
     * 1 when the points toggle is checked, otherwise 0 (the default); it both gates the deduction
     * in ControlAccount and is sent with the order.
     */
    private int isUserInteger;
    /**
     * Reassigned for every shop row, so after showShopLayout it refers to the last shop's adapter.
     */
    private OrderItemAdapter adapter;
    /**
     * Id of the chosen consignee; stays -1 when the list is empty or has no entry with
     * default_addr 1, and that value is submitted as is.
     */
    private int addId = -1;
    /**
     * Invoice choice, defaulting in init to bill type 1 and content type 2 and replaced by the
     * BillActivity result.
     */
    private BillBean billBean;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getString gives null when the key is missing, and that null is then sent with
        // both requests.
        GoodIds = bundle.getString("GoodIds");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sumbit_order;
    }

    @Override
    protected void init() {
        scrollView.smoothScrollBy(0, 0);
        setToolbar(titleToolbar, "提交订单");
        // The list must exist before getData, because its success callback appends to it and
        // showShopLayout iterates it.
        shopItemList = new ArrayList<>();
        getData();
        // Defaults: type 1 selects the personal title and content 2 the detail label, both in the
        // submit map and in the onActivityResult label.
        billBean = new BillBean();
        billBean.setBillType(1);
        billBean.setContentType(2);
    }

    private void getData() {
        showLoadingDialog();
        // Loads the order preview for GoodIds; the callbacks are tied to this screen's lifecycle
        // and passed through applySchedulers before the subscriber runs them.
        Http.http.createApi(MallApi.class)
                .ComfigCar(GoodIds, Http.user_session)
                .compose(context.<ShopOrderInfoBean>bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<ShopOrderInfoBean>() {
                    @Override
                    public void success(ShopOrderInfoBean response) {
                        dismissLoadingDialog();
                        infoBean=response;
                        // Shop rows are built only when a cart came back; with a null cart the
                        // list stays empty and no rows or freight exist.
                        if (response.getShoppingCart() != null) {
                            shopItemList.addAll(response.getShoppingCart());
                            showShopLayout();
                        }
                        if (response.getUser() != null) {
                            // Deduction is points / (setPoint * 100) in long arithmetic, so the
                            // fraction is dropped before to2Decimal formats it: 5000 points with
                            // setPoint 1 gives 50, while 250 points gives 2, not 2.5. A setPoint
                            // of 0 makes the division throw ArithmeticException.
                            integerNum.setText("可用积分" + response.getUser().getPoint() + "可抵扣" + StringUtil.to2Decimal(Long.parseLong(
                                    response.getUser().getPoint())/(Integer.parseInt(infoBean.getSetPoint())*100)) + "元");

                        }
                        if (response.getConsigneeList() != null && response.getConsigneeList().size()>0) {
                            haveReceiverLayout.setVisibility(View.VISIBLE);
                            nonReceiverLayout.setVisibility(View.GONE);
                            for(ShopOrderInfoBean.ConsigneeListBean consigneeBean:response.getConsigneeList()){
                                // Only entries with default_addr 1 fill the receiver fields; if
                                // several are marked the last one wins, and if none is, the fields
                                // keep their layout text and addId stays -1.
                                if(consigneeBean.getDefault_addr()==1){
                                    addId=consigneeBean.getId();
                                    receiverName.setText(consigneeBean.getConsignee());
                                    receiverPhone.setText(consigneeBean.getTelphone());
                                    receiverAddress.setText(consigneeBean.getProvince_name() + consigneeBean.getCity_name() +
                                            consigneeBean.getCounty_name() + "\n" + consigneeBean.getAddress());

                                }
                            }

                        } else {
                            // No consignees: the placeholder layout is shown instead, and tapping
                            // it opens the address book.
                            haveReceiverLayout.setVisibility(View.GONE);
                            nonReceiverLayout.setVisibility(View.VISIBLE);
                        }

                        // Runs even when the cart or user was null; ControlAccount then counts
                        // no shops or no points.
                        ControlAccount();

                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        // On failure nothing on the screen is filled and ControlAccount is not
                        // run, so the bottom total keeps its layout text.
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));

    }

    /**
     * Recomputes the order total shown in the bottom bar: server total plus each shop's chosen
     * freight, minus the points deduction when points are switched on. A response without the user
     * deducts nothing, and one without the cart adds no freight.
     */
    private void ControlAccount(){

        // Sum of each shop's originalPrice, which the delivery dialog overwrites with the chosen
        // freight price; before any choice it is whatever the server sent on the shop bean.
        double Account=0.00;
        // Same truncating points-to-money conversion as the label in getData, so the shown
        // deduction and the one applied agree.
        double IntegerAccount=infoBean.getUser()==null?0:StringUtil.to2Double(Long.parseLong(
                infoBean.getUser().getPoint())/(Integer.parseInt(infoBean.getSetPoint())*100));

        for(ShopOrderInfoBean.ShoppingCartBean bean:shopItemList){
            Account=Account+bean.getOriginalPrice();
        }

        // Example with points on: total 100, freight 10 and deduction 50 show ￥60.00; with
        // deduction 120 the sum is -10, so the floor value ￥0.01 is shown, as it is for an exact
        // zero.
        if(isUserInteger==1){
            if(StringUtil.toDouble(infoBean.getTotal())+Account-IntegerAccount>0){

                AllAccount.setText("￥"+StringUtil.to2Decimal( StringUtil.toDouble(infoBean.getTotal())+Account-IntegerAccount));
            }else {
                AllAccount.setText("￥"+"0.01");
            }

        }else {
            // Points off: the computed deduction is ignored.
            AllAccount.setText("￥"+StringUtil.to2Decimal( StringUtil.toDouble(infoBean.getTotal())+Account));
        }
    }

    /**
     * Inflates one item_order_sumbit row per shop in shopItemList and appends it to shopLayout
     * without removing existing children. Each row's listeners write back into its own
     * ShoppingCartBean, and those beans are the state the submit button later reads.
     */
    private void showShopLayout() {
        for (final ShopOrderInfoBean.ShoppingCartBean bean : this.shopItemList) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_sumbit, null);
            final TextView ShopName = (TextView) view.findViewById(R.id.ShopName);
            NListView listView = (NListView) view.findViewById(R.id.listView);

            final TextView selectKuaidi = (TextView) view.findViewById(R.id.select_Kuaidi);
            TextView goodsNum = (TextView) view.findViewById(R.id.goodsNum);
            // This local shadows the field of the same name and shows the shop's own total, not
            // the order total.
            TextView AllAccount = (TextView) view.findViewById(R.id.AllAccount);
            final RelativeLayout kuaidiLayout = (RelativeLayout) view.findViewById(R.id.kuaidiLayout);

            EditText editRemark = (EditText) view.findViewById(R.id.editRemark);
            ShopName.setText(bean.getAgent_name());
            goodsNum.setText("共" + bean.getList().size() + "件商品");
            AllAccount.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(bean.getTotal())));
            adapter = new OrderItemAdapter(context, bean.getList());
            listView.setAdapter(adapter);
            // One dialog per shop, filled once with that shop's freight options.
            final DistributionModeDialog dialog=new DistributionModeDialog(context);
            dialog.initData(bean.getFreight());
            kuaidiLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty freight list the tap does nothing, so no delivery can be
                    // chosen for that shop.
                    if(bean.getFreight().size()>0){
                        // The callback stores the chosen express id and its price on this shop's
                        // bean, then ControlAccount recomputes the total across all beans.
                        dialog.setCallback(new DistributionModeDialog.CallBack() {
                            @Override
                            public void OnCallBack(int id,String name, int postionTem, double OriginalPrice) {
                                selectKuaidi.setText(name);
                                bean.setExPressId(id);
                                bean.setOriginalPrice(OriginalPrice);
                                ControlAccount();

                            }
                        });

                        dialog.show(kuaidiLayout);
                    }

                }
            });

            editRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                     // The remark is copied to the bean on every change, so the submit button
                     // reads the latest text without touching the EditText.
                     bean.setRemake(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            shopLayout.addView(view);
        }
    }

    @Override
    protected void initListener() {
        // Opens BillActivity with the current billBean; the result arrives in onActivityResult
        // under 1002.
        selectBillLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("BillBean",billBean);
                startForResult(bundle,1002,BillActivity.class);
            }
        });
        submitOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> remarkmap=new HashMap<>();
                Map<String,Object> freightmap=new HashMap<>();
                for(ShopOrderInfoBean.ShoppingCartBean bean:shopItemList){
                    // Remarks and freight are keyed by supplier id, so shops sharing a supplier id
                    // overwrite each other's entry.
                    remarkmap.put(bean.getSupplier_id(),bean.getRemake());
                    // Any shop whose exPressId is 0 stops the whole submission with a prompt, and
                    // remarks gathered so far are discarded.
                    if(bean.getExPressId()==0){
                        showMessage("请选择配送方式");
                        return;
                    }else {
                        freightmap.put(bean.getSupplier_id(),bean.getExPressId());
                    }
                }
                Map<String,Object> map=new HashMap<>();
                // Bill type 1 sends the personal title; any other type sends the company name from
                // billBean.
                if(billBean.getBillType()==1){
                    map.put("title_name","个人");
                }else {
                    map.put("title_name",billBean.getCompany());
                }

                // Content types 1 to 4 map to fixed labels; any other value leaves content out of
                // the invoice map.
                if(billBean.getContentType()==1){
                    map.put("content","电脑配件");
                }else  if(billBean.getContentType()==2){
                    map.put("content","明细");
                }else  if(billBean.getContentType()==3){
                    map.put("content","办公用品");
                }else  if(billBean.getContentType()==4){
                    map.put("content","耗材");
                }

                LogUtil.i("JIA","Map : "+ JsonUtil.toJson(map));
                LogUtil.i("JIA","addId : "+addId);
                LogUtil.i("JIA","remarkBufer: "+ JsonUtil.toJson(remarkmap));
                LogUtil.i("JIA","freightBufer: "+ JsonUtil.toJson(freightmap));

                // All three maps go as JSON strings, and isUserInteger as 0 or 1.
                sumbit(GoodIds, addId, JsonUtil.toJson(remarkmap), isUserInteger, JsonUtil.toJson(freightmap), JsonUtil.toJson(map));
            }
        });
        // Both address layouts open the address book in order mode under 1001, so the returned
        // entry replaces the current one either way.
        nonReceiverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("type", MyAddressBookActivity.FROM_ORDER);
                startForResult(bundle,1001,MyAddressBookActivity.class);
            }
        });

        haveReceiverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("type",MyAddressBookActivity.FROM_ORDER);
                startForResult(bundle,1001,MyAddressBookActivity.class);
            }
        });
        // Recomputes the total on each toggle; because that reads infoBean, it relies on getData
        // having succeeded.
        userInteger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isUserInteger=1;
                }else {
                    isUserInteger=0;
                }
                 ControlAccount();
            }
        });
    }

    /**
     * Submits the session, goods ids and collected choices; success hands off to payment and
     * closes this screen, while failure keeps it open with its current choices.
     */
    private void sumbit(String Ids, int addId, String remark, int isUserInteger, String freight, String
            invoice) {
        showLoadingDialog();
        Http.http.createApi(CartApi.class)
                .submitOrder(Http.user_session, Ids, addId, isUserInteger, remark, freight, 1, invoice)
                .compose(context.<PayOrderBean>bindToLifecycle())
                .compose(context.applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<PayOrderBean>() {
                    @Override
                    public void success(PayOrderBean response) {
                        dismissLoadingDialog();
                        Bundle bundle=new Bundle();
                        bundle.putString("OrderSn",response.getOrder_sn());
                        // Passes the displayed bottom-bar text, currency sign included, rather
                        // than a number.
                        bundle.putString("Total",AllAccount.getText().toString());
                        startActivity(bundle,PayOrderActivity.class);
                        // Broadcasts the updateCar action with action set to update once the order
                        // exists.
                        Intent mIntent=new Intent("updateCar");
                        mIntent.putExtra("action","update");
                        SumbitOrderActivity.this.sendBroadcast(mIntent);
                        finishResult();
                    }

                    @Override
                    public void fail(String errorMessage, int code) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context,code);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving the current address and invoice as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                haveReceiverLayout.setVisibility(View.VISIBLE);
                nonReceiverLayout.setVisibility(View.GONE);
                // Expects the address book to return a ConsigneeListBean under consigneeListBean;
                // the receiver fields and addId are all taken from it.
                MyAddressBookBean.ConsigneeListBean consigneeListBean = (MyAddressBookBean.ConsigneeListBean) data.getExtras()
                        .getSerializable("consigneeListBean");
                receiverName.setText(consigneeListBean.getConsignee());
                receiverPhone.setText(consigneeListBean.getTelphone());
                receiverAddress.setText(consigneeListBean.getProvince_name() + consigneeListBean.getCity_name() +
                        consigneeListBean.getCounty_name() + "\n" + consigneeListBean.getAddress());
                addId=consigneeListBean.getId();
            } else if (requestCode == 1002) {
                // The returned bean replaces billBean entirely, so the next submit uses its types
                // and company name.
                billBean = (BillBean) data.getExtras().getSerializable("ResultBill");
                StringBuffer buffer=new StringBuffer();
                // Label is the title type, a dash, then the content label; any bill type other
                // than 1 shows the unit label, and an unknown content type leaves just the title
                // and the dash.
                if(billBean.getBillType()==1){
                    buffer.append("个人").append("-");
                }else {
                    buffer.append("单位").append("-");
                }
                if(billBean.getContentType()==1){
                    buffer.append("电脑配件");
                }else  if(billBean.getContentType()==2){
                    buffer.append("明细");
                }else  if(billBean.getContentType()==3){
                    buffer.append("办公用品");
                }else  if(billBean.getContentType()==4){
                    buffer.append("耗材");
                }
                billType.setText(buffer.toString());
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through the generated SumbitOrderActivity$$ViewInjector
        // after super.onCreate returns.
        ButterKnife.inject(this);
    }

}
