/*
 * Binds each view field of OrderDetailActivity to the view with the matching id from R, and clears
 * those fields again. ButterKnife.inject on an activity finds this class by its name and calls
 * inject with the activity as both target and source. For each field, findRequiredView looks the
 * id up in the source and castView turns the found View into the field's type. The quoted field
 * description in each call is only used in the error text when an id is missing or a view has
 * another type, so inject stops at the first such field and leaves every later field unset. reset
 * sets each field that inject assigns back to null, in the same order.
 */
package cn.melbelia.springblowing.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.widget.NListView;

/**
 * The bound T extends OrderDetailActivity lets a subclass instance reuse these bindings. Direct
 * field assignment works because the target's fields have no access modifier and this class is in
 * the same package.
 */
public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * Lookups run in declaration order, so if several ids are missing, the error names the first
     * one reached here. No listener is attached; only fields are assigned.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        //title_toolbar
        view = (View) finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        // castView gives the view the field's type, and the description names the field in any
        // error it raises. The layout must therefore declare title_toolbar with the same Toolbar
        // class that is imported here.
        target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");

        //statusText
        view = (View) finder.findRequiredView(source, R.id.statusText, "field 'statusText'");
        // TextView fields also accept any TextView subclass in the layout, for example a Button,
        // because the cast holds for subclasses.
        target.statusText = (TextView) finder.castView(view, R.id.statusText, "field 'statusText'");

        //afterSaleListView
        view = (View) finder.findRequiredView(source, R.id.afterSaleListView, "field 'afterSaleListView'");
        // afterSaleListView and goodlistView are NListView from com.library.widget rather than a
        // platform list type, so their layout tags must name that class for the cast to hold.
        target.afterSaleListView = (NListView) finder.castView(view, R.id.afterSaleListView, "field 'afterSaleListView'");


        //receiverName
        view = (View) finder.findRequiredView(source, R.id.receiverName, "field 'receiverName'");
        target.receiverName = (TextView) finder.castView(view, R.id.receiverName, "field 'receiverName'");

        //receiverPhone
        view = (View) finder.findRequiredView(source, R.id.receiverPhone, "field 'receiverPhone'");
        target.receiverPhone = (TextView) finder.castView(view, R.id.receiverPhone, "field 'receiverPhone'");

        //receiverAddress
        view = (View) finder.findRequiredView(source, R.id.receiverAddress, "field 'receiverAddress'");
        target.receiverAddress = (TextView) finder.castView(view, R.id.receiverAddress, "field 'receiverAddress'");

        //haveReceiverLayout
        view = (View) finder.findRequiredView(source, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");
        // Each LinearLayout field needs its id on a LinearLayout, or a subclass of it, in the
        // inflated layout; another ViewGroup type fails the cast.
        target.haveReceiverLayout = (LinearLayout) finder.castView(view, R.id.haveReceiverLayout, "field 'haveReceiverLayout'");

        //goodlistView
        view = (View) finder.findRequiredView(source, R.id.goodlistView, "field 'goodlistView'");
        target.goodlistView = (NListView) finder.castView(view, R.id.goodlistView, "field 'goodlistView'");

        //OverAndNoAfterSaleLayout
        view = (View) finder.findRequiredView(source, R.id.OverAndNoAfterSaleLayout, "field 'OverAndNoAfterSaleLayout'");
        target.OverAndNoAfterSaleLayout = (LinearLayout) finder.castView(view, R.id.OverAndNoAfterSaleLayout, "field 'OverAndNoAfterSaleLayout'");

        //waitreceiverOrderLayout
        view = (View) finder.findRequiredView(source, R.id.waitreceiverOrderLayout, "field 'waitreceiverOrderLayout'");
        target.waitreceiverOrderLayout = (LinearLayout) finder.castView(view, R.id.waitreceiverOrderLayout, "field 'waitreceiverOrderLayout'");

        //waitPJOrderLayout
        view = (View) finder.findRequiredView(source, R.id.waitPJOrderLayout, "field 'waitPJOrderLayout'");
        target.waitPJOrderLayout = (LinearLayout) finder.castView(view, R.id.waitPJOrderLayout, "field 'waitPJOrderLayout'");

        //waitPayOrderLayout
        view = (View) finder.findRequiredView(source, R.id.waitPayOrderLayout, "field 'waitPayOrderLayout'");
        target.waitPayOrderLayout = (LinearLayout) finder.castView(view, R.id.waitPayOrderLayout, "field 'waitPayOrderLayout'");

        //waitSendOrderLayout
        view = (View) finder.findRequiredView(source, R.id.waitSendOrderLayout, "field 'waitSendOrderLayout'");
        target.waitSendOrderLayout = (LinearLayout) finder.castView(view, R.id.waitSendOrderLayout, "field 'waitSendOrderLayout'");

        //SeeEvaluateBtn
        view = (View) finder.findRequiredView(source, R.id.SeeEvaluateBtn, "field 'SeeEvaluateBtn'");
        // SeeEvaluateBtn and the later seeEvaluate are separate ids bound to separate fields; the
        // names differ only by case and suffix.
        target.SeeEvaluateBtn = (TextView) finder.castView(view, R.id.SeeEvaluateBtn, "field 'SeeEvaluateBtn'");

        //afterSaleLayout
        view = (View) finder.findRequiredView(source, R.id.afterSaleLayout, "field 'afterSaleLayout'");
        target.afterSaleLayout = (LinearLayout) finder.castView(view, R.id.afterSaleLayout, "field 'afterSaleLayout'");

        //kuaidiLayout
        view = (View) finder.findRequiredView(source, R.id.kuaidiLayout, "field 'kuaidiLayout'");
        target.kuaidiLayout = (LinearLayout) finder.castView(view, R.id.kuaidiLayout, "field 'kuaidiLayout'");

        //imageLayout
        view = (View) finder.findRequiredView(source, R.id.imageLayout, "field 'imageLayout'");
        target.imageLayout = (LinearLayout) finder.castView(view, R.id.imageLayout, "field 'imageLayout'");

        //afterSaleBtn
        view = (View) finder.findRequiredView(source, R.id.afterSaleBtn, "field 'afterSaleBtn'");
        // afterSaleBtn and afterSaleBtn2 are two distinct ids, each needing its own view in the
        // layout.
        target.afterSaleBtn = (TextView) finder.castView(view, R.id.afterSaleBtn, "field 'afterSaleBtn'");

        //OrderSn
        view = (View) finder.findRequiredView(source, R.id.OrderSn, "field 'OrderSn'");
        // OrderSn is the TextView field. The activity also has a String field orderSn, differing
        // only by case, which this injector never touches.
        target.OrderSn = (TextView) finder.castView(view, R.id.OrderSn, "field 'OrderSn'");

        //remark
        view = (View) finder.findRequiredView(source, R.id.remark, "field 'remark'");
        target.remark = (TextView) finder.castView(view, R.id.remark, "field 'remark'");

        //Texttotal
        view = (View) finder.findRequiredView(source, R.id.Texttotal, "field 'Texttotal'");
        target.Texttotal = (TextView) finder.castView(view, R.id.Texttotal, "field 'Texttotal'");

        //kuaidiName
        view = (View) finder.findRequiredView(source, R.id.kuaidiName, "field 'kuaidiName'");
        target.kuaidiName = (TextView) finder.castView(view, R.id.kuaidiName, "field 'kuaidiName'");

        //Textyunfei
        view = (View) finder.findRequiredView(source, R.id.Textyunfei, "field 'Textyunfei'");
        target.Textyunfei = (TextView) finder.castView(view, R.id.Textyunfei, "field 'Textyunfei'");

        //jifendikou
        view = (View) finder.findRequiredView(source, R.id.jifendikou, "field 'jifendikou'");
        target.jifendikou = (TextView) finder.castView(view, R.id.jifendikou, "field 'jifendikou'");

        //creatTime
        view = (View) finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
        target.creatTime = (TextView) finder.castView(view, R.id.creatTime, "field 'creatTime'");

        //payType
        view = (View) finder.findRequiredView(source, R.id.payType, "field 'payType'");
        target.payType = (TextView) finder.castView(view, R.id.payType, "field 'payType'");

        //paySn
        view = (View) finder.findRequiredView(source, R.id.paySn, "field 'paySn'");
        target.paySn = (TextView) finder.castView(view, R.id.paySn, "field 'paySn'");

        //BillMessage
        view = (View) finder.findRequiredView(source, R.id.BillMessage, "field 'BillMessage'");
        target.BillMessage = (TextView) finder.castView(view, R.id.BillMessage, "field 'BillMessage'");

        //btnPay
        view = (View) finder.findRequiredView(source, R.id.btnPay, "field 'btnPay'");
        target.btnPay = (TextView) finder.castView(view, R.id.btnPay, "field 'btnPay'");

        //seeEvaluate
        view = (View) finder.findRequiredView(source, R.id.seeEvaluate, "field 'seeEvaluate'");
        target.seeEvaluate = (TextView) finder.castView(view, R.id.seeEvaluate, "field 'seeEvaluate'");

        //waitreceiverOrderBtn
        view = (View) finder.findRequiredView(source, R.id.waitreceiverOrderBtn, "field 'waitreceiverOrderBtn'");
        target.waitreceiverOrderBtn = (TextView) finder.castView(view, R.id.waitreceiverOrderBtn, "field 'waitreceiverOrderBtn'");

        //afterSaleBtn2
        view = (View) finder.findRequiredView(source, R.id.afterSaleBtn2, "field 'afterSaleBtn2'");
        target.afterSaleBtn2 = (TextView) finder.castView(view, R.id.afterSaleBtn2, "field 'afterSaleBtn2'");

        //waitPJOrderBtn
        view = (View) finder.findRequiredView(source, R.id.waitPJOrderBtn, "field 'waitPJOrderBtn'");
        target.waitPJOrderBtn = (TextView) finder.castView(view, R.id.waitPJOrderBtn, "field 'waitPJOrderBtn'");

        //cancelOrderBtn
        view = (View) finder.findRequiredView(source, R.id.cancelOrderBtn, "field 'cancelOrderBtn'");
        target.cancelOrderBtn = (TextView) finder.castView(view, R.id.cancelOrderBtn, "field 'cancelOrderBtn'");

        //tiXingSeenBtn
        view = (View) finder.findRequiredView(source, R.id.tiXingSeenBtn, "field 'tiXingSeenBtn'");
        // tiXingSeenBtn is the last lookup. Once it succeeds, all 35 fields of the target hold
        // views from the same source hierarchy.
        target.tiXingSeenBtn = (TextView) finder.castView(view, R.id.tiXingSeenBtn, "field 'tiXingSeenBtn'");


    }

    /**
     * Nulls the same fields that inject assigns, so the target stops holding the views. It does
     * nothing to the views themselves, and the fields read null until inject runs again.
     */
    @Override
    public void reset(T target) {
        target.titleToolbar = null;
        target.statusText = null;
        target.afterSaleListView = null;
        target.receiverName = null;
        target.receiverPhone = null;
        target.receiverAddress = null;
        target.haveReceiverLayout = null;
        target.goodlistView = null;
        target.OverAndNoAfterSaleLayout = null;
        target.waitreceiverOrderLayout = null;
        target.waitPJOrderLayout = null;
        target.waitPayOrderLayout = null;
        target.waitSendOrderLayout = null;
        target.SeeEvaluateBtn = null;
        target.afterSaleLayout = null;
        target.kuaidiLayout = null;
        target.imageLayout = null;
        target.afterSaleBtn = null;
        target.OrderSn = null;
        target.remark = null;
        target.Texttotal = null;
        target.kuaidiName = null;
        target.Textyunfei = null;
        target.jifendikou = null;
        target.creatTime = null;
        target.payType = null;
        target.paySn = null;
        target.BillMessage = null;
        target.btnPay = null;
        target.seeEvaluate = null;
        target.waitreceiverOrderBtn = null;
        target.afterSaleBtn2 = null;
        target.waitPJOrderBtn = null;
        target.cancelOrderBtn = null;
        target.tiXingSeenBtn = null;

    }
}
