/*
 * Binds each goods row in one shop's cart list and turns its controls into server requests. Every
 * bind fills the image, name, count, price and joined variant text, shows the normal or edit panel
 * according to isEdit, and attaches new listeners that capture the row's bean and holder. The
 * minus and plus controls and the variant picker each call CartApi with the user session, and
 * change the bean and the shown texts only in the success callback; a variant change also sends a
 * broadcast so the cart reloads. Check box clicks go to the onItemChildClick listener, which
 * CartAdapter sets on every bind of a shop row.
 */
package cn.melbelia.springblowing.ui.cart.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.CartApi;
import cn.melbelia.springblowing.bean.CartBean;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.SkuInfoBean;
import cn.melbelia.springblowing.dialog.StandSelectDialog;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.adapter.MBaseAdapter;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

public class CartChildAdapter extends MBaseAdapter<CartBean.ResultBean.ShoppingCartBean.ListBean> {
    /**
     * Set by CartAdapter before each notifyDataSetChanged; read only in holderView to choose which
     * panel is visible.
     */
    public boolean isEdit = false;
    /**
     * Receives goods check box clicks; while it is null, a click only toggles the box.
     */
    onItemChildClick onItemChildClick;
    /**
     * Holds the variant dialog built after the most recent successful SKU fetch; the editSku
     * success callback dismisses whichever dialog is stored here at that moment.
     */
    private StandSelectDialog selectDialog;
    private BaseActivity activity;

    public CartChildAdapter(Context context, List<CartBean.ResultBean.ShoppingCartBean.ListBean> data) {
        super(context, data, R.layout.item_cart_child);
        // The cast requires the adapter's context to be a BaseActivity, otherwise construction
        // throws ClassCastException; the activity is used for the minimum-count message.
        activity = (BaseActivity) context;
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(final View convertView, final CartBean.ResultBean.ShoppingCartBean.ListBean itemObject, final int position) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getGoods_image(), holder.image);
        holder.checkAll.setChecked(itemObject.isCheck());
        holder.goodsName.setText(itemObject.getGoods_name());
        // goodsNum, NumText and goodsNumEdit all show the same count in the two panels, and every
        // place that changes the count updates all three.
        holder.goodsNum.setText("X" + itemObject.getGoods_number());

        holder.NumText.setText("" + itemObject.getGoods_number());  //数量
        holder.goodsNumEdit.setText("X" + itemObject.getGoods_number());  //数量
        holder.price.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(itemObject.getGoods_price())));   //显示
        holder.editPrice.setText("￥" + StringUtil.to2Decimal(StringUtil.toDouble(itemObject.getGoods_price())));   //显示

        //拼接规格
        StringBuffer buffer = new StringBuffer();
        // Each attribute adds name:value followed by 、, and the last character is then cut off, so
        // color/red and size/L give color:red、size:L. A null or empty list clears both texts, so a
        // recycled row shows no variant from an earlier item.
        if (itemObject.getAttrList() != null && itemObject.getAttrList().size() > 0) {
            for (CartBean.ResultBean.ShoppingCartBean.ListBean.AttrListBean bean : itemObject.getAttrList()) {
                buffer.append(bean.getAttr_name()).append(":").append(bean.getAttr_value()).append("、");
            }
            holder.attrText.setText(buffer.toString().substring(0, buffer.toString().length() - 1));
            holder.editformatText.setText(buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            holder.attrText.setText("");
            holder.editformatText.setText("");

        }

        //编辑模式
        if (isEdit) {
            holder.nonLayout.setVisibility(View.GONE);
            holder.editLayout.setVisibility(View.VISIBLE);
        } else {
            holder.nonLayout.setVisibility(View.VISIBLE);
            holder.editLayout.setVisibility(View.GONE);
        }


        //弹出规格选择dialog
        holder.editformatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDialog.show();
            }
        });


        //减购物车数量
        holder.imageJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At a count of 1 the decrease is refused with a message and no request is sent.
                if (itemObject.getGoods_number() == 1) {
                    activity.showMessage("商品数量不可少于1");
                } else {
                    // The new count is held in a final local, so the success callback stores
                    // exactly the value that was sent.
                    final int number = itemObject.getGoods_number() - 1;
                    Http.http.createApi(CartApi.class).editCarNum(itemObject.getId(), number, Http.user_session)
                            .compose(context.bindToLifecycle())
                            .compose(context.applySchedulers())
                            .subscribe(context.newSubscriber(new CallBack<CodeBean>() {
                                @Override
                                public void success(CodeBean response) {
                                    // The count becomes the one sent only after the server
                                    // accepts it, so the shown count matches the stored one even
                                    // after quick taps. On failure the count stays unchanged.
                                    itemObject.setGoods_number(number);
                                    holder.goodsNum.setText("X" + itemObject.getGoods_number());

                                    holder.NumText.setText("" + itemObject.getGoods_number());  //数量
                                    holder.goodsNumEdit.setText("X" + itemObject.getGoods_number());


                                }

                                @Override
                                public void fail(String errorMessage, int status) {
                                    // On failure the bean and the texts keep the old count; the
                                    // error text is shown and the status code is passed to
                                    // LoginOututils.
                                    context.showMessage(errorMessage);
                                    LoginOututils.showToast(context, status);
                                }
                            }));
                }

            }
        });


        //加购物车数量
        holder.imageJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the current count plus one. The count becomes the one sent only in
                // success, so a failed request leaves the row as it was.
                final int number = itemObject.getGoods_number() + 1;
                Http.http.createApi(CartApi.class).editCarNum(itemObject.getId(), number, Http.user_session)
                        .compose(context.bindToLifecycle())
                        .compose(context.applySchedulers())
                        .subscribe(context.newSubscriber(new CallBack<CodeBean>() {
                            @Override
                            public void success(CodeBean response) {
                                itemObject.setGoods_number(number);
                                holder.goodsNum.setText("X" + itemObject.getGoods_number());

                                holder.NumText.setText("" + itemObject.getGoods_number());  //数量
                                holder.goodsNumEdit.setText("X" + itemObject.getGoods_number());
                            }

                            @Override
                            public void fail(String errorMessage, int status) {
                                LoginOututils.showToast(context, status);
                                context.showMessage(errorMessage);
                            }
                        }));
            }
        });

        //获取规格信息
        holder.editformatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SKU lookup runs only when CheckUtil does not report relevence_id as null;
                // otherwise the tap does nothing.
                if (!CheckUtil.isNull(itemObject.getRelevence_id())) {
                    // The loading dialog is closed in both the success and the fail callback of
                    // the SKU request.
                    context.showLoadingDialog();
                    Http.http.createApi(CartApi.class).getSkuinfo(itemObject.getRelevence_id(), itemObject.getCategory_id(), Http.user_session)
                            .compose(context.bindToLifecycle())
                            .compose(context.applySchedulers())
                            .subscribe(context.newSubscriber(new CallBack<SkuInfoBean>() {
                                @Override
                                public void success(SkuInfoBean response) {
                                    context.dismissLoadingDialog();
                                    // A new dialog is built on every successful fetch, seeded with
                                    // the goods' current price, name, image and count, and it
                                    // replaces the one stored in selectDialog.
                                    selectDialog = new StandSelectDialog(context, response, itemObject.getGoods_price(), itemObject.getGoods_name(), itemObject.getGoods_image(), itemObject.getGoods_number());
                                    selectDialog.setOnClickCallBack(new StandSelectDialog.OnClickCallBack() {
                                        @Override
                                        public void onCallBackId(final String format, int id, final String number) {

                                            Http.http.createApi(CartApi.class).editSku(itemObject.getId(), id, Http.user_session, number)
                                                    .compose(context.bindToLifecycle())
                                                    .compose(context.applySchedulers())
                                                    .subscribe(context.newSubscriber(new CallBack<CodeBean>() {
                                                        @Override
                                                        public void success(CodeBean response) {
                                                            // The dialog is closed and the row is updated only
                                                            // after the server accepts the change.
                                                            selectDialog.dismiss();
                                                            holder.attrText.setText(format);
                                                            holder.editformatText.setText(format);
                                                            // The count from the dialog must be a decimal
                                                            // integer string, because Integer.parseInt throws
                                                            // otherwise; for example "3" becomes 3.
                                                            itemObject.setGoods_number(Integer.parseInt(number));
                                                            holder.goodsNum.setText("X" + itemObject.getGoods_number());

                                                            holder.NumText.setText("" + itemObject.getGoods_number());  //数量
                                                            holder.goodsNumEdit.setText("X" + itemObject.getGoods_number());
                                                            // The new variant has its own price and id, so the
                                                            // cart reloads them.
                                                            Intent mIntent = new Intent("updateCar");
                                                            mIntent.putExtra("action", "update");
                                                            // Sent as an ordinary broadcast with action
                                                            // updateCar and the extra action=update; the reload
                                                            // is done by whatever receiver registers for that
                                                            // action.
                                                            context.sendBroadcast(mIntent);
                                                        }

                                                        @Override
                                                        public void fail(String errorMessage, int status) {
                                                            context.dismissLoadingDialog();
                                                            LoginOututils.showToast(context, status);
                                                            context.showMessage(errorMessage);
                                                        }
                                                    }));

                                        }
                                    });
                                    selectDialog.show();
                                }

                                @Override
                                public void fail(String errorMessage, int status) {
                                    context.dismissLoadingDialog();
                                    LoginOututils.showToast(context, status);
                                    context.showMessage(errorMessage);
                                }
                            }));
                }
            }
        });


        //子类点击按钮
        holder.checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClick runs after the box toggles, so this is the new state; the bean's isCheck
                // is not changed here, so the next bind shows the bean's flag again unless the
                // listener updates it.
                boolean isCkecked = ((CheckBox) view).isChecked();
                if (onItemChildClick != null) {
                    onItemChildClick.onItemClick(isCkecked, position);
                }
            }
        });
    }

    /**
     * CartAdapter calls this on every bind and adds its own shop position to the goods position.
     */
    public void setOnItemChildClick(onItemChildClick onItemChildClick) {
        this.onItemChildClick = onItemChildClick;
    }

    /**
     * Reports a goods check box change with the goods position inside this shop's list.
     */
    public interface onItemChildClick {
        void onItemClick(boolean isCheck, int position);
    }

    /**
     * Butter Knife writes to these fields, so they must not be made private.
     */
    class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.goodsName)
        TextView goodsName;
        @InjectView(R.id.goodsNum)
        TextView goodsNum;
        @InjectView(R.id.check_all)
        CheckBox checkAll;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.attrText)
        TextView attrText;
        @InjectView(R.id.nonLayout)
        RelativeLayout nonLayout;
        @InjectView(R.id.imageJian)
        ImageView imageJian;
        @InjectView(R.id.NumText)
        TextView NumText;
        @InjectView(R.id.imageJia)
        ImageView imageJia;
        @InjectView(R.id.goodsNumEdit)
        TextView goodsNumEdit;
        @InjectView(R.id.addLayout)
        LinearLayout addLayout;
        @InjectView(R.id.editformatText)
        TextView editformatText;
        @InjectView(R.id.editPrice)
        TextView editPrice;
        @InjectView(R.id.editLayout)
        RelativeLayout editLayout;

        /**
         * Injection happens once for each inflated row; later binds reuse the stored fields
         * through the view tag.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
