/*
 * Binds the views of one order card to the fields of OrderAdapter's ViewHolder, and clears them
 * again. inject looks up each id under the given source and stops with an error if any view is
 * absent. It then casts each view to the field's declared type. reset sets the same eleven fields
 * back to null. The holder's constructor installs click listeners on these fields right after its
 * super call, so they must be filled by then or that setup would throw.
 */
package cn.melbelia.springblowing.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.springblowing.R;

import com.library.widget.NListView;

/**
 * T is bounded to OrderAdapter.ViewHolder so that inject and reset can write its package-private
 * fields directly.
 */
public class OrderAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.springblowing.ui.mine.adapter.OrderAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Every view here is required: findRequiredView throws if the id is missing from the row, and
     * castView throws if the view is not of the field's type.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is found first and only then cast, so a
        // wrong type is reported against its own id.
        View view;
        // The "field 'listView'" text only names the field in the error message when the lookup or
        // cast fails.
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (NListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.cancelOrderBtn, "field 'cancelOrderBtn'");
        target.cancelOrderBtn = (TextView) finder.castView(view, R.id.cancelOrderBtn, "field 'cancelOrderBtn'");
        view = (View) finder.findRequiredView(source, R.id.payOrderBtn, "field 'payOrderBtn'");
        target.payOrderBtn = (TextView) finder.castView(view, R.id.payOrderBtn, "field 'payOrderBtn'");
        view = (View) finder.findRequiredView(source, R.id.waitPayOrderLayout, "field 'waitPayOrderLayout'");
        target.waitPayOrderLayout = (LinearLayout) finder.castView(view, R.id.waitPayOrderLayout, "field 'waitPayOrderLayout'");
        view = (View) finder.findRequiredView(source, R.id.waitreceiverOrderBtn, "field 'waitreceiverOrderBtn'");
        target.waitreceiverOrderBtn = (TextView) finder.castView(view, R.id.waitreceiverOrderBtn, "field 'waitreceiverOrderBtn'");
        view = (View) finder.findRequiredView(source, R.id.waitPJOrderBtn, "field 'waitPJOrderBtn'");
        target.waitPJOrderBtn = (TextView) finder.castView(view, R.id.waitPJOrderBtn, "field 'waitPJOrderBtn'");
        view = (View) finder.findRequiredView(source, R.id.ToDoLayout, "field 'ToDoLayout'");
        target.ToDoLayout = (LinearLayout) finder.castView(view, R.id.ToDoLayout, "field 'ToDoLayout'");
        view = (View) finder.findRequiredView(source, R.id.statusText, "field 'statusText'");
        target.statusText = (TextView) finder.castView(view, R.id.statusText, "field 'statusText'");
        view = (View) finder.findRequiredView(source, R.id.OrderSn, "field 'OrderSn'");
        target.OrderSn = (TextView) finder.castView(view, R.id.OrderSn, "field 'OrderSn'");
        view = (View) finder.findRequiredView(source, R.id.buyGoodNum, "field 'buyGoodNum'");
        target.buyGoodNum = (TextView) finder.castView(view, R.id.buyGoodNum, "field 'buyGoodNum'");
        view = (View) finder.findRequiredView(source, R.id.AllAccount, "field 'AllAccount'");
        target.AllAccount = (TextView) finder.castView(view, R.id.AllAccount, "field 'AllAccount'");
    }

    /**
     * Dropping the references lets the holder stop pointing at views of a row that is no longer
     * bound.
     */
    @Override
    public void reset(T target) {
        target.listView = null;
        target.cancelOrderBtn = null;
        target.payOrderBtn = null;
        target.waitPayOrderLayout = null;
        target.waitreceiverOrderBtn = null;
        target.waitPJOrderBtn = null;
        target.ToDoLayout = null;
        target.statusText = null;
        target.OrderSn = null;
        target.buyGoodNum = null;
        target.AllAccount = null;
    }
}
