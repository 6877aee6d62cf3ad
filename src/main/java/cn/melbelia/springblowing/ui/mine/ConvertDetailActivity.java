/*
 * Loads the exchange detail for the item identified by pid, shows its goods and a receiver
 * address, and submits the exchange. init calls getData, whose success stores convertBean and
 * calls filtData, which fills the goods views and sets addId from the consignee marked as default.
 * Either address layout opens MyAddressBookActivity with request code 1001, and onActivityResult
 * overwrites the shown address and addId with the pick. The submit button refuses while addId is
 * -1, otherwise comfimCobvert sends pid and addId. On success it opens
 * ConvertSuccessDetailActivity with the returned order number and finishes.
 */
package cn.melbelia.springblowing.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.IntegerConvertBean;
import cn.melbelia.springblowing.bean.MyAddressBookBean;
import cn.melbelia.springblowing.bean.OrderSnBean;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;

public class ConvertDetailActivity extends BaseActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.receiverName)
    TextView receiverName;
    @InjectView(R.id.receiverPhone)
    TextView receiverPhone;
    @InjectView(R.id.receiverAddress)
    TextView receiverAddress;
    @InjectView(R.id.haveReceiverLayout)
    LinearLayout haveReceiverLayout;
    @InjectView(R.id.nonReceiverLayout)
    LinearLayout nonReceiverLayout;
    @InjectView(R.id.ComitBtn)
    Button ComitBtn;
    @InjectView(R.id.goodimage)
    ImageView goodimage;
    @InjectView(R.id.Goodtitle)
    TextView title;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.jifen)
    TextView jifen;
    private int pid;
    private IntegerConvertBean convertBean;
    /**
     * -1 stands for no chosen address. filtData and onActivityResult set it, and the submit click
     * blocks the call while it still holds.
     */
    private int addId = -1;

    @Override
    protected void onGetBundle(Bundle bundle) {
        pid = bundle.getInt("pid");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_convert;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "兑换详情");
        getData();
    }

    private void getData() {
        showLoadingDialog();
        // On both success and failure the callback dismisses the loading dialog shown just before
        // the request.
        Http.http.createApi(MineApi.class).getIntegerConvert(pid, Http.user_session)
                .compose(context.<IntegerConvertBean>bindToLifecycle())
                .compose(context.<IntegerConvertBean>applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<IntegerConvertBean>() {
                    @Override
                    public void success(IntegerConvertBean response) {
                        dismissLoadingDialog();
                        convertBean = response;
                        // filtData reads convertBean, so it must run only after the response has
                        // been stored.
                        filtData();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));

    }

    private void comfimCobvert() {
        showLoadingDialog();
        // Sends the session, pid, the constant 1 and the chosen addId, which the submit click has
        // already checked is not -1.
        Http.http.createApi(MineApi.class).comfimCobvert(Http.user_session, pid, 1, addId)
                .compose(context.<OrderSnBean>bindToLifecycle())
                .compose(context.<OrderSnBean>applySchedulers())
                .subscribe(context.newSubscriber(new CallBack<OrderSnBean>() {
                    @Override
                    public void success(OrderSnBean response) {
                        dismissLoadingDialog();
                        // A null response only closes the dialog and leaves the user on this
                        // screen without a message.
                        if (response !=null){
                            Bundle bundle=new Bundle();
                            bundle.putString("Order_sn",response.getOrder_sn());
                            startActivity(bundle,ConvertSuccessDetailActivity.class);
                            // Closes this screen once the success screen has been started with the
                            // order number.
                            finish();
                        }

                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }


    private void filtData() {
        //filter title data
        GlideUtil.loadPicture(convertBean.getGoodsBase().getGoods_image(), goodimage);
        title.setText(convertBean.getGoodsBase().getGoods_name());
        jifen.setText(convertBean.getGoodsBase().getCost_price() + "积分");
        // Add_time must be a numeric string, because Long.parseLong throws on anything else.
        time.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(convertBean.getGoodsBase().getAdd_time())));

        //filter receiver data
        if (convertBean.getConsigneeList().size() > 0) {
            haveReceiverLayout.setVisibility(View.VISIBLE);
            nonReceiverLayout.setVisibility(View.GONE);
            for (IntegerConvertBean.ConsigneeListBean consig : convertBean.getConsigneeList()) {
                if (consig.getDefault_addr() == 1) {
                    addId = consig.getId();
                    receiverName.setText(consig.getConsignee());
                    receiverPhone.setText(consig.getTelphone());
                    receiverAddress.setText(consig.getProvince_name() + consig.getCity_name()+ consig.getCounty_name()+"\n"
                            + consig.getAddress());
                }
            }
        }else {
            haveReceiverLayout.setVisibility(View.GONE);
            nonReceiverLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        //提交订单
        ComitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against submitting with no address, whether the list was empty or held no
                // default entry.
                if (addId == -1){
                    showMessage("请选择收货地址");
                    return;
                }
                comfimCobvert();
            }
        });
        //无收货地址的layout
        nonReceiverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", MyAddressBookActivity.FROM_INTEGER_GOOD);
                startForResult(bundle, 1001, MyAddressBookActivity.class);
            }
        });
        //有收货地址的layout
        haveReceiverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", MyAddressBookActivity.FROM_INTEGER_GOOD);
                startForResult(bundle, 1001, MyAddressBookActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the 1001 passed to startForResult by both address layouts.
                case 1001:
                    // Switches to the address layout even when the consignee list was empty at
                    // load time, because an address now exists.
                    haveReceiverLayout.setVisibility(View.VISIBLE);
                    nonReceiverLayout.setVisibility(View.GONE);
                    // Expects the picked consignee as a serialized "consigneeListBean" extra. It
                    // replaces whatever filtData chose and sets addId to the picked id.
                    MyAddressBookBean.ConsigneeListBean consigneeListBean = (MyAddressBookBean.ConsigneeListBean) data.getExtras().getSerializable("consigneeListBean");
                    receiverName.setText(consigneeListBean.getConsignee());
                    receiverPhone.setText(consigneeListBean.getTelphone());
                    receiverAddress.setText(consigneeListBean.getProvince_name() + consigneeListBean.getCity_name()+ consigneeListBean.getCounty_name()+"\n"
                            + consigneeListBean.getAddress());
                    addId = consigneeListBean.getId();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
