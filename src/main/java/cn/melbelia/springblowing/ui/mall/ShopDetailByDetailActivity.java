/*
 * Shows the full profile of one shop from a ShopDetailBean passed in the bundle, with no network
 * request of its own. init fills the texts and images from the bean's getAgentBase. Tapping the
 * address opens a confirm dialog. Its confirm action builds a navigation URI from the shop's
 * latitude and longitude and launches it when the map app's package appears to be installed.
 */
package cn.melbelia.springblowing.ui.mall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.ShopDetailBean;
import cn.melbelia.springblowing.dialog.HintDialog;

import com.library.activity.BaseActivity;
import com.library.utils.GlideUtil;

import java.io.File;

public class ShopDetailByDetailActivity extends BaseActivity {

    private ShopDetailBean shopDetailBean;

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.headImage)
    ImageView headImage;
    @InjectView(R.id.ShopName)
    TextView ShopName;
    @InjectView(R.id.gotoShopEvaluate)
    TextView gotoShopEvaluate;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.introduction)
    TextView introduction;
    @InjectView(R.id.Textdistance)
    TextView Textdistance;
    @InjectView(R.id.image1)
    ImageView image1;
    @InjectView(R.id.image2)
    ImageView image2;
    private HintDialog hintDialog;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Neither this method nor init checks for null: a missing bean makes init fail when it
        // dereferences it, so callers must put a loaded bean under "shopDetailBean".
        shopDetailBean = (ShopDetailBean) bundle.getSerializable("shopDetailBean");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shopdetail_by_detail;
    }

    @Override
    protected void init() {
        // The dialog is built once here with its text and two button labels; the address click
        // only attaches a callback and shows it.
        hintDialog = new HintDialog(context, "打开高德地图", new String[]{"取消", "确定"});
        setToolbar(titleToolbar, "详情");

        GlideUtil.loadPicture(shopDetailBean.getAgentBase().getHeadimgurl(), headImage);
        ShopName.setText(shopDetailBean.getAgentBase().getAgent_name());

        introduction.setText(shopDetailBean.getAgentBase().getIntroduction());
        Textdistance.setText(shopDetailBean.getAgentBase().getDistance() + "m");
        gotoShopEvaluate.setText(shopDetailBean.getAgentBase().getCountAgentComm() + "人评价");
        address.setText("店铺地址:" + shopDetailBean.getAgentBase().getProvince() +
                shopDetailBean.getAgentBase().getCity() +
                shopDetailBean.getAgentBase().getCounty());

        phone.setText("联系电话:" + shopDetailBean.getAgentBase().getTelephone());
        // image1 shows the license picture and image2 the food license picture.
        GlideUtil.loadPicture(shopDetailBean.getAgentBase().getLicense(), image1);
        GlideUtil.loadPicture(shopDetailBean.getAgentBase().getFood_license(), image2);

    }

    @Override
    protected void initListener() {
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click sets a new callback that replaces the previous one. Confirm runs
                // OpenGaodeMap and cancel does nothing.
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        OpenGaodeMap();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }
        });

    }

    private void OpenGaodeMap() {
        // The intent is built before the check but is only started when the package is found.
        // Otherwise a message is shown and nothing is launched. dev=0 and the sourceApplication
        // value are passed as they stand.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + "春风吹来" + "&lat=" + shopDetailBean.getAgentBase().getLatitude() + "&lon=" + shopDetailBean.getAgentBase().getLongitude() + "&dev=0"));
        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
        } else {
            showMessage("没有安装高德地图客户端");
        }
    }

    private boolean isInstallByread(String packageName) {
        // Reports the app as installed only when a directory named after the package exists under
        // /data/data. For the call above, that is /data/data/com.autonavi.minimap.
        return new File("/data/data/" + packageName).exists();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
