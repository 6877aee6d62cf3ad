/*
 * Shows the details of one redeemed order. The order number arrives in the launch bundle, and init
 * sets the toolbar and calls getData. getData shows a loading dialog and requests the record from
 * OrderApi with the session and order number. On success, showData fills the injected views from
 * the order detail; on failure, the error message is shown and the status code is passed to
 * LoginOututils. The request is bound to the activity lifecycle and runs through the base
 * activity's schedulers.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.OrderApi;
import cn.melbelia.springblowing.bean.ConvertDetailBean;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;

public class ConvertSuccessDetailActivity extends BaseActivity {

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
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.goodsName)
    TextView goodsName;
    @InjectView(R.id.total_count)
    TextView totalCount;
    @InjectView(R.id.creatTime)
    TextView creatTime;
    @InjectView(R.id.expressText)
    TextView expressText;
    /**
     * Order number read from the bundle key Order_sn. It is null if the key is absent and is sent
     * to the server as is.
     */
    private String Order_sn;

    @Override
    protected void onGetBundle(Bundle bundle) {
        Order_sn = bundle.getString("Order_sn");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_convert_success;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "兑换详情");
        getData();
    }

    @Override
    protected void initListener() {
    }

    private void getData() {
        showLoadingDialog();
        // The loading dialog is dismissed in both callbacks. A success with no order detail leaves
        // the views at their layout defaults.
        Http.http.createApi(OrderApi.class).getRecordDetail(Http.user_session, Order_sn)
                .compose(context.<ConvertDetailBean>bindToLifecycle())
                .compose(context.<ConvertDetailBean>applySchedulers())
                .subscribe(context.<ConvertDetailBean>newSubscriber(new CallBack<ConvertDetailBean>() {
                    @Override
                    public void success(ConvertDetailBean response) {
                        dismissLoadingDialog();
                        if (response.getOrderDetail() != null) {
                            showData(response.getOrderDetail());
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int code) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context,code);
                    }
                }));
    }

    private void showData(ConvertDetailBean.OrderDetailBean orderDetail) {
        GlideUtil.loadPicture(orderDetail.getGoods_image(), image);
        goodsName.setText(orderDetail.getGoods_name());
        // The total gets a fixed unit suffix. The next line expects add_time to be a numeric
        // timestamp string, because Long.parseLong throws NumberFormatException on anything else,
        // null included.
        totalCount.setText(orderDetail.getTotal() + "积分");
        //时间戳格式化
        creatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(orderDetail.getAdd_time())));
        // When CheckUtil reports no express company, a waiting message is shown. Otherwise the
        // company and tracking number are joined with no separator.
        if (CheckUtil.isNull(orderDetail.getExpress())) {
            expressText.setText("请耐心等待发货");
        } else {
            expressText.setText(orderDetail.getExpress() + orderDetail.getExpress_sn());
        }
        receiverName.setText(orderDetail.getConsignee());
        receiverPhone.setText(orderDetail.getTelephone());
        // Province, city and county run together on the first line, and the street address goes on
        // a second line.
        receiverAddress.setText(orderDetail.getProvince() + orderDetail.getCity() + orderDetail.getCounty() + "\n" + orderDetail.getAddress());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through ConvertSuccessDetailActivity$$ViewInjector after
        // the base onCreate has run.
        ButterKnife.inject(this);

    }
}
