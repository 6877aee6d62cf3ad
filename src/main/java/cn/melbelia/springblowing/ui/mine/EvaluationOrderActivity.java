/*
 * Lets the user write a review for one product of an order. onGetBundle reads the agent id, the
 * order serial number and the serialized order detail, and init shows that product's name,
 * attributes, quantity, price and picture. initListener keeps starCount in step with the rating
 * bar. On a button press, it checks that text was entered and a non-zero star count was picked
 * before comment posts the review through OrderApi.comment. After a non-null success response, the
 * screen closes through finishResult.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.OrderApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.OrderBean;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.widget.RatingBar;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

public class EvaluationOrderActivity extends BaseActivity {


    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.ratingbar_love)
    RatingBar ratingbarLove;
    @InjectView(R.id.evaluationBtn)
    Button evaluationBtn;
    @InjectView(R.id.goodsName)
    TextView goodsName;
    @InjectView(R.id.goodsPrice)
    TextView goodsPrice;
    @InjectView(R.id.goodFormat)
    TextView goodFormat;
    @InjectView(R.id.goodsNum)
    TextView goodsNum;
    @InjectView(R.id.editContent)
    EditText editContent;
    /**
     * Whole stars taken from the rating bar. It stays 0 until the user changes the rating, and 0
     * blocks submission.
     */
    private int starCount;
    /**
     * Product row passed in under "goodDetail". Both init and comment read it, so it must be
     * present in the extras.
     */
    private OrderBean.OrderListBean.OrderDetailBean orderDetailBean;
    private int AgentId;
    private String OrderSn;

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluation_order;
    }

    @Override
    protected void onGetBundle(Bundle extras) {
        AgentId = extras.getInt("AgentId");
        OrderSn = extras.getString("OrderSn");
        // The cast expects an OrderDetailBean. A missing key yields null, and init then fails on
        // its first getter.
        orderDetailBean = (OrderBean.OrderListBean.OrderDetailBean) extras.getSerializable("goodDetail");
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "立即评价");

        goodsName.setText(orderDetailBean.getGoods_name());
        goodFormat.setText(orderDetailBean.getAttr_list());
        goodsNum.setText("X" + orderDetailBean.getGoods_number());
        goodsPrice.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(orderDetailBean.getPrice())));
        GlideUtil.loadPicture(orderDetailBean.getGoods_image(), image);
    }

    @Override
    protected void initListener() {
        evaluationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is checked before stars, so when both are missing only the text prompt is
                // shown.
                String content = editContent.getText().toString();
                if (CheckUtil.isNull(content)) {
                    showMessage("请输入您的评价内容");
                } else if (starCount == 0) {
                    showMessage("请给出商品的星级评价");
                } else {

                    comment(content);
                }
            }
        });

        ratingbarLove.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Fractions are cut off: a rating of 3.5 becomes 3, and 0.5 becomes 0, which the
                // click handler rejects just like no rating.
                starCount = (int) RatingCount;
            }
        });
    }


    //提交评价
    private void comment(String content) {
        showLoadingDialog();
        Http.http.createApi(OrderApi.class)
                .comment(Http.user_session, OrderSn, orderDetailBean.getGoods_id(), starCount, content, AgentId)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        // A null response only dismisses the dialog and keeps the screen open for
                        // another attempt.
                        if (response != null) {
                            showMessage("感谢您的宝贵评价，我们将会再接再厉");
                            finishResult();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

}
