/*
 * Shows one submitted product review for an order item. onGetBundle reads the item id, and init
 * sets the toolbar title and calls getData. getData shows a loading dialog and requests the
 * comment through OrderApi.getComment with the current user session, bound to the activity
 * lifecycle and run on the schedulers from applySchedulers. On success, showData fills the product
 * views (picture, name, quantity, attributes, price) and the reviewer views (stars, avatar,
 * nickname, text, time). On failure, the error is shown and LoginOututils gets the status code.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.OrderApi;
import cn.melbelia.springblowing.bean.CommentDetailBean;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.widget.RatingBar;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.CircleImageView;

public class EvaluateDetailActivity extends BaseActivity {


    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.ratingbar_love)
    RatingBar ratingbarLove;
    @InjectView(R.id.goodsName)
    TextView goodsName;
    @InjectView(R.id.goodsPrice)
    TextView goodsPrice;
    @InjectView(R.id.goodFormat)
    TextView goodFormat;
    @InjectView(R.id.goodsNum)
    TextView goodsNum;
    @InjectView(R.id.headImage)
    CircleImageView headImage;
    @InjectView(R.id.userName)
    TextView userName;
    @InjectView(R.id.contain)
    TextView contain;
    @InjectView(R.id.creatTime)
    TextView creatTime;
    @InjectView(R.id.buygoodFormat)
    TextView buygoodFormat;
    /**
     * Item id sent to getComment together with the session; it is the only per-screen request
     * parameter.
     */
    private int OrderId;

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluatedetail;
    }

    @Override
    protected void onGetBundle(Bundle extras) {
        // extras must be non-null here. getInt returns 0 when "OrderId" is missing, and that 0
        // would be sent to getComment unchanged.
        OrderId = extras.getInt("OrderId");
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "查看评价");

        getData();
    }

    @Override
    protected void initListener() {

    }

    private void getData() {
        showLoadingDialog();
        Http.http.createApi(OrderApi.class)
                .getComment(Http.user_session, OrderId)
                .compose(context.<CommentDetailBean>bindToLifecycle())
                .compose(context.<CommentDetailBean>applySchedulers())
                .subscribe(context.<CommentDetailBean>newSubscriber(new CallBack<CommentDetailBean>() {
                    @Override
                    public void success(CommentDetailBean response) {
                        dismissLoadingDialog();
                        // A null response or a null goods comment list leaves every view empty.
                        // The loading dialog has already been dismissed in either case.
                        if (response != null) {
                            if (response.getGoodsCommList() != null) {
                                showData(response.getGoodsCommList());
                            }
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


    private void showData(CommentDetailBean.GoodsCommListBean bean) {
        //商品详情
        GlideUtil.loadPicture(bean.getGoods_image(), image);
        goodsName.setText(bean.getGoods_name());
        // The quantity is prefixed with X, so a goods_number of 3 shows as "X3".
        goodsNum.setText("X" + bean.getGoods_number());
        goodFormat.setText(bean.getAttr_list());
        goodsPrice.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(bean.getPrice())));
        //评价信息
        ratingbarLove.setStar(bean.getGoodsCommInfo().getStar());
        GlideUtil.loadPicture(bean.getGoodsCommInfo().getHeadimgurl(), headImage);
        userName.setText(bean.getGoodsCommInfo().getNickname());
        contain.setText(bean.getGoodsCommInfo().getContain());
        // add_time arrives as a string of digits and is parsed to a long before formatting. A
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        creatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(bean.getGoodsCommInfo().getAdd_time())));
        // The same attribute list as goodFormat is shown again beside the review.
        buygoodFormat.setText(bean.getAttr_list());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through the matching view injector once the base class's
        // onCreate has returned.
        ButterKnife.inject(this);
    }

}
