/*
 * Shows a dialog anchored to the bottom of the screen, where the buyer picks one value per product
 * attribute and a quantity, then reports the matched SKU. The constructor fills the header from
 * the passed product data and wires a list whose rows are tag groups. Each tag selection updates
 * two shared maps and, once every attribute has a value, joins the value ids into a skuid and
 * looks it up among the GoodsOnBean entries. goodId, ReturnForMat and buyNum carry that result to
 * the plus, minus and confirm handlers, and confirm hands it to the registered OnClickCallBack.
 */
package cn.melbelia.springblowing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.SkuInfoBean;

import com.library.activity.BaseActivity;
import com.library.utils.GlideUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandSelectDialog extends Dialog {

    @InjectView(R.id.imageView)
    ImageView imageView;
    @InjectView(R.id.tv_Content)
    TextView tvContent;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.title_ly)
    LinearLayout titleLy;
    @InjectView(R.id.select_dialog_listview)
    ListView selectDialogListview;
    @InjectView(R.id.imageJian)
    LinearLayout imageJian;
    @InjectView(R.id.NumText)
    TextView NumText;
    @InjectView(R.id.imageJia)
    LinearLayout imageJia;
    @InjectView(R.id.KuCunText)
    TextView KuCunText;
    @InjectView(R.id.shuliang_ll)
    LinearLayout shuliangLl;
    @InjectView(R.id.tv_comfire)
    Button tvComfire;

    /**
     * Cast from the constructor's context and used only to show prompt messages; a context that is
     * not a BaseActivity fails the cast.
     */
    private BaseActivity activity;
    private OnClickCallBack onClickCallBack;

    /**
     * -1 means no SKU is matched; the plus, minus and confirm handlers refuse to act while it
     * holds that value.
     */
    private int goodId = -1;
    /**
     * Readable text of the matched SKU's attributes, passed to the callback on confirm.
     */
    private String ReturnForMat;

    private SkuInfoBean skuInfoBean;
    /**
     * Current quantity, starting at buy_Num; the handlers keep NumText in step with it.
     */
    private int buyNum;

    public StandSelectDialog(Context context, SkuInfoBean skuInfoBean, double goods_price, String goods_name, String goods_image, int buy_Num) {
        super(context, R.style.Dialog);
        // The layout must be set before ButterKnife.inject, which finds the annotated views in it,
        // and the text calls below need those fields filled.
        setContentView(R.layout.dialog_choose_pro_attr);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(true);
        activity = (BaseActivity) context;
        this.skuInfoBean = skuInfoBean;
        this.buyNum = buy_Num;
        tvContent.setText(goods_name);
        price.setText("￥" + goods_price);
        NumText.setText(buy_Num + "");
        GlideUtil.loadPicture(goods_image, imageView);


        // One list row per attribute name, each showing that attribute's values as tags in a
        // TagFlowLayout.
        selectDialogListview.setAdapter(new CommonAdapter<SkuInfoBean.AttrNameInfoBean>(context, R.layout.item_specification, skuInfoBean.getAttrNameInfo()) {

            // Both maps belong to the adapter, so all rows share them; both are keyed by attribute
            // name, with selectedMap holding the chosen value id and selectedMapFormat the chosen
            // value text.
            Map<String, String> selectedMap = new HashMap<>();
            Map<String, String> selectedMapFormat = new HashMap<>();

            @Override
            public void convert(ViewHolder helper, SkuInfoBean.AttrNameInfoBean item) {
                TagFlowLayout attrValule = helper.getView(R.id.cateLayout);
                TextView TagName = helper.getView(R.id.TagName);
                TagName.setText(item.getAttr_name());
                TagAdapter<SkuInfoBean.AttrNameInfoBean.AttrValueBean> tagAdapter = new TagAdapter<SkuInfoBean.AttrNameInfoBean.AttrValueBean>(item.getAttrValue()) {

                    @Override
                    public View getView(FlowLayout parent, int position, SkuInfoBean.AttrNameInfoBean.AttrValueBean bean) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_specification_child,
                                parent, false);
                        tv.setText(bean.getAttr_value());
                        return tv;
                    }
                };
                attrValule.setAdapter(tagAdapter);

                attrValule.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        Iterator<Integer> iterator = selectPosSet.iterator();
                        // The row's old entry is removed first so that clearing a tag also clears
                        // the attribute; the size check only skips removal when nothing is
                        // selected.
                        if (selectedMap.size() > 0) {
                            selectedMap.remove(skuInfoBean.getAttrNameInfo().get(helper.getItemPosition()).getAttr_name());
                            selectedMapFormat.remove(skuInfoBean.getAttrNameInfo().get(helper.getItemPosition()).getAttr_name());
                        }
                        // put replaces any earlier entry for the same name, so each attribute
                        // keeps one value however many positions the set holds.
                        while (iterator.hasNext()) {
                            Integer selectPos = iterator.next();
                            selectedMap.put(skuInfoBean.getAttrNameInfo().get(helper.getItemPosition()).getAttr_name(), skuInfoBean.getAttrNameInfo().get(helper.getItemPosition()).getAttrValue().get(selectPos).getId());

                            selectedMapFormat.put(skuInfoBean.getAttrNameInfo().get(helper.getItemPosition()).getAttr_name(), skuInfoBean.getAttrNameInfo().get(helper.getItemPosition()).getAttrValue().get(selectPos).getAttr_value());
                        }
                        // Every attribute has a value selected: build the SKU id and the readable format
                        if (selectedMap.size() == skuInfoBean.getAttrNameInfo().size()) {
                            // Keys in attribute order, the order a GoodsOnBean skuid joins its
                            // value ids in; the maps' own order is their hash order.
                            List<String> attrNames = new ArrayList<>();
                            for (SkuInfoBean.AttrNameInfoBean attr : skuInfoBean.getAttrNameInfo()) {
                                attrNames.add(attr.getAttr_name());
                            }
                            // With value ids 12 and 34 the buffer reads "12-34-", and cutting the
                            // last character below gives the skuid "12-34".
                            StringBuffer buffer = new StringBuffer();
                            if (attrNames != null) {
                                for (Iterator it = attrNames.iterator(); it.hasNext(); ) {
                                    Object key = it.next();
                                    String value = selectedMap.get(key);
                                    buffer.append(value).append("-");
                                }
                            }
                            // Same walk for display text: names A and B with values x and y give
                            // "A:x、B:y、", trimmed below to "A:x、B:y".
                            StringBuffer bufferFormat = new StringBuffer();
                            if (attrNames != null) {
                                for (Iterator it = attrNames.iterator(); it.hasNext(); ) {
                                    Object key = it.next();
                                    String value = selectedMapFormat.get(key);
                                    bufferFormat.append(key).append(":").append(value).append("、");
                                }
                            }
                            String skuId = buffer.toString().substring(0, buffer.toString().length() - 1);
                            // A combination that no GoodsOnBean has leaves no SKU matched.
                            goodId = -1;
                            // A match shows that SKU's name, price, stock and image and records
                            // its id and format; the loop does not stop, so a later bean with the
                            // same skuid overwrites an earlier one.
                            for (SkuInfoBean.GoodsOnBean bean : skuInfoBean.getGoodsOn()) {
                                if (skuId.equals(bean.getSkuid())) {
                                    tvContent.setText(bean.getGoods_name());
                                    price.setText("￥" + bean.getGoods_price());
                                    KuCunText.setText("剩余" + bean.getGoods_number() + "件");
                                    GlideUtil.loadPicture(bean.getGoods_image(), imageView);
                                    ReturnForMat = bufferFormat.toString().substring(0, bufferFormat.toString().length() -
                                            1);
                                    goodId = bean.getId();
                                }

                            }

                        } else {
                            // When an attribute is left without a value, the quantity resets to
                            // zero and the match is cleared, so the count can't change until the
                            // selection is complete again.
                            NumText.setText("0");
                            buyNum = 0;
                            goodId = -1;
                        }

                    }
                });


            }
        });
        tvComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodId == -1) {
                    activity.showMessage("请选择购买规格");
                } else {
                    // NumText only ever holds integers written by this class, so parsing it yields
                    // the quantity; zero is refused.
                    if (Integer.parseInt(NumText.getText().toString()) == 0) {
                        activity.showMessage("请选择购买数量");
                    } else {
                        // With no callback registered, the confirm tap does nothing.
                        if (onClickCallBack != null) {
                            onClickCallBack.onCallBackId(ReturnForMat, goodId, NumText.getText().toString());

                        }
                    }
                }
            }
        });

        imageJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodId == -1) {
                    activity.showMessage("请选择购买规格");
                } else {
                    // Increments only after a SKU is matched, keeping NumText equal to buyNum.
                    buyNum++;
                    NumText.setText(buyNum + "");
                }
            }
        });
        imageJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodId == -1) {
                    activity.showMessage("请选择购买规格");
                } else {
                    // Zero is the floor: at zero the tap only shows a message, so buyNum never
                    // goes negative.
                    if (buyNum == 0) {
                        activity.showMessage("购买数量不能小于0");
                    } else {
                        buyNum--;
                        NumText.setText(buyNum + "");
                    }

                }
            }
        });
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the dialog starts. It anchors the window to the bottom, sets its
        // animation and stretches it to the full display width while keeping its current height.
        // The transparent background leaves only the layout visible.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);


        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Receives the format text, the matched goods id and the quantity as the text shown in
     * NumText.
     */
    public interface OnClickCallBack {
        public void onCallBackId(String goodformat, int goodId, String buynum);


    }


}
