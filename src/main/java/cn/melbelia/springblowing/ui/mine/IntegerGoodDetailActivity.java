/*
 * Shows one points-redeemable goods item. The goods id arrives in the launch bundle under "pid"
 * and is sent to MineApi together with the user session. On success, the response fills the image,
 * name, market price, points cost and introduction, and the goods data is kept for the convert
 * button. That button opens ConvertDetailActivity with the loaded goods id, and it does nothing
 * until a load has succeeded.
 */
package cn.melbelia.springblowing.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.IntegerGoodsDetailBean;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.GlideUtil;

public class IntegerGoodDetailActivity extends BaseActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.nowConvertBtn)
    Button nowConvertBtn;
    @InjectView(R.id.goodimage)
    ImageView goodimage;
    @InjectView(R.id.Goodtitle)
    TextView title;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.jifen)
    TextView jifen;
    @InjectView(R.id.introduction)
    TextView introduction;
    /**
     * Goods id requested from the server; Bundle.getInt gives 0 when the key "pid" is absent.
     */
    private int pid;
    /**
     * Stays null until a successful response arrives; the convert click handler treats null as
     * "not loaded yet".
     */
    private IntegerGoodsDetailBean.GoodsBaseBean goodsBaseBean;

    @Override
    protected void onGetBundle(Bundle bundle) {
        pid = bundle.getInt("pid");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_integer_goodsdetail;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "商品详情");
        getData();
    }

    /**
     * Shows the loading dialog, then runs the request through the context's lifecycle binding and
     * scheduler transformers. Both callbacks dismiss the dialog, so it closes whether the request
     * succeeds or fails.
     */
    private void getData() {
        showLoadingDialog();
        Http.http.createApi(MineApi.class)
                .getIntegerGoodsDetail(pid, Http.user_session)
                .compose(context.<IntegerGoodsDetailBean>bindToLifecycle())
                .compose(context.<IntegerGoodsDetailBean>applySchedulers())
                .subscribe(context.<IntegerGoodsDetailBean>newSubscriber(new CallBack<IntegerGoodsDetailBean>() {
                    @Override
                    public void success(IntegerGoodsDetailBean response) {
                        dismissLoadingDialog();
                        // Stored before the views are filled so that the convert button can act on
                        // this response. The labels are built by concatenation: a goods price of
                        // 99 shows "市场价：￥99", and a cost_price of 500 shows "500积分".
                        goodsBaseBean = response.getGoodsBase();
                        GlideUtil.loadPicture(response.getGoodsBase().getGoods_image(), goodimage);
                        title.setText(response.getGoodsBase().getGoods_name());
                        price.setText("市场价：￥" + response.getGoodsBase().getGoods_price());
                        jifen.setText(response.getGoodsBase().getCost_price() + "积分");
                        introduction.setText("商品介绍\n" + response.getGoodsBase().getIntroduction());
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        // On failure the status code goes to LoginOututils and the error text to
                        // showMessage; goodsBaseBean keeps its previous value.
                        LoginOututils.showToast(context,status);
                        showMessage(errorMessage);
                    }
                }));

    }

    @Override
    protected void initListener() {
        nowConvertBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goods details not loaded yet (or loading failed)
                if (goodsBaseBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Forwards the id from the loaded response rather than the pid this screen was
                // opened with.
                bundle.putInt("pid",goodsBaseBean.getId());
                startActivity(bundle, ConvertDetailActivity.class);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the annotated fields through the generated
        // IntegerGoodDetailActivity$$ViewInjector after the base class's onCreate.
        ButterKnife.inject(this);
    }
}
