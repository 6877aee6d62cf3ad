/*
 * Shows an after-sale request screen for one order and lets the user attach photos. onGetBundle
 * stores the order number, id, time and goods list from the launch bundle, and init and
 * initGoodLayout then render them into the injected views. Photo picking forms a loop: a tap on
 * the grid cell after the last image calls openPhotoDialog, and onActivityResult refills imagePath
 * in place. Because picAdapter holds that same list, notifyDataSetChanged is enough to redraw the
 * grid.
 */
package cn.melbelia.springblowing.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.OrderBean;
import cn.melbelia.springblowing.ui.mine.adapter.PublicPicAdapter;

import com.library.activity.BaseActivity;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class AfterSaleActivity extends BaseActivity {
    @InjectView(R.id.OrderSnText)
    TextView OrderSnText;
    @InjectView(R.id.gridview)
    NGridView gridview;
    @InjectView(R.id.goodLayout)
    LinearLayout goodLayout;
    @InjectView(R.id.creatTime)
    TextView creatTime;
    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.image)
    ImageView image;
    private int OrderId;
    private String OrderSn;
    private String OrderTime;
    /**
     * Tags the picker request so onActivityResult can tell its result apart from others.
     */
    private static final int REQUEST_CODE_CHOOSE_FROM_GALLERY = 666;
    private PublicPicAdapter picAdapter;
    /**
     * Built once in init and handed to picAdapter, and after that only cleared and refilled, never
     * reassigned. If it were replaced with a new list, the adapter would keep showing the old one.
     */
    private List<String> imagePath;
    private List<OrderBean.OrderListBean.OrderDetailBean> goodsLits;
    @Override
    protected void onGetBundle(Bundle bundle) {
        OrderSn=bundle.getString("OrderSn");
        OrderId=bundle.getInt("OrderId");
        OrderTime=bundle.getString("OrderTime");
        // Unchecked cast of the serialized goods list. If the "GOODLIST" extra is absent this is
        // null, and the loop in initGoodLayout then throws.
        goodsLits= (List<OrderBean.OrderListBean.OrderDetailBean>) bundle.getSerializable("GOODLIST");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar,"申请售后");
        rightBtn.setText("提交");
        rightBtn.setTextColor(Color.WHITE);
        rightBtn.setBackgroundColor(Color.TRANSPARENT);
        rightBtn.setVisibility(View.VISIBLE);

        imagePath=new ArrayList<>();
        picAdapter = new PublicPicAdapter(context, imagePath, 3);
        gridview.setAdapter(picAdapter);
        OrderSnText.setText("订单号:"+OrderSn);
        // OrderTime must be a numeric string, because Long.parseLong throws NumberFormatException
        // for null or non-digit text.
        creatTime.setText(DateUtil.parseToyyyymmddhhmm(Long.parseLong(OrderTime)));
        initGoodLayout();
    }

    private void initGoodLayout() {
        // Inflates one item row per goods entry and appends the rows to goodLayout in list order,
        // so an empty list leaves goodLayout with no rows.
        for (OrderBean.OrderListBean.OrderDetailBean goodsLit:goodsLits){
            // Inflated without a parent, then attached by the addView call at the end of the loop.
            View view= LayoutInflater.from(context).inflate(R.layout.inclue_gooditem,null);
            ImageView image= (ImageView) view.findViewById(R.id.image);
            TextView goodsName= (TextView) view.findViewById(R.id.goodsName);
            TextView goodsPrice= (TextView) view.findViewById(R.id.goodsPrice);
            TextView goodFormat= (TextView) view.findViewById(R.id.goodFormat);
            TextView goodsNum= (TextView) view.findViewById(R.id.goodsNum);
            GlideUtil.loadPicture(goodsLit.getGoods_image(),image);
            goodsNum.setText("X"+goodsLit.getGoods_number());
            goodsName.setText(goodsLit.getGoods_name());
            // The price string is turned into a double, passed through to2Decimal and prefixed
            // with the yuan sign.
            goodsPrice.setText("￥"+StringUtil.to2Decimal(StringUtil.toDouble(goodsLit.getPrice())));
            goodFormat.setText(goodsLit.getAttr_list());
            goodLayout.addView(view);
        }
    }

    @Override
    protected void initListener() {
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position equal to imagePath.size() is the cell after the last chosen
                    // image. With two images, a tap on position 2 opens the picker, while taps on
                    // positions 0 and 1 do nothing.
                    if (position == imagePath.size()) {
                        openPhotoDialog();
                    }
                }
            });
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
    //打开图片选择器
    private void openPhotoDialog() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", 3);
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择
        intent.putStringArrayListExtra("default_list", (ArrayList<String>) imagePath);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FROM_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_FROM_GALLERY:
                    // Clearing before addAll replaces the selection with the picker's full result.
                    // The previous picks were already sent in default_list, so appending them
                    // again would double them.
                    imagePath.clear();
                    imagePath.addAll(data.getStringArrayListExtra("select_result"));
                    picAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
