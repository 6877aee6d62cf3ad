/*
 * Lists the products of one order and routes each row either to viewing its review or to writing
 * one. onGetBundle takes the product list, agent id and order serial. getAdapter builds the row
 * adapter on that list and also sets the divider and toolbar title. A see click opens
 * EvaluateDetailActivity with the row's id, and a comment click opens EvaluationOrderActivity for
 * a result under request code 1001. When that returns RESULT_OK, the row is marked commented and
 * Update is set, so back and the toolbar arrow then leave through finishResult.
 */
package cn.melbelia.springblowing.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melbelia.springblowing.bean.OrderBean;
import cn.melbelia.springblowing.ui.mine.adapter.GoodEvluatAdapter;
import cn.melbelia.springblowing.widget.RecycleViewDivider;

import com.library.activity.BasicListActivity;
import com.library.utils.Dp2PxUtil;

import java.util.List;

public class GoodEvluatListActivity extends BasicListActivity {

    private List<OrderBean.OrderListBean.OrderDetailBean> goodsLits;
    private GoodEvluatAdapter adapter;
    /**
     * Row whose review screen is open; onActivityResult reads it back to know which item to mark.
     */
    private int TempPosition;
    private int AgentId;
    /**
     * Set to 1 when the review screen returns RESULT_OK, which tells both exit paths to call
     * finishResult.
     */
    private int Update;
    private String OrderSn;

    @Override
    public void loadData(int page) {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The gap is 10 dp converted to pixels for the screen density and drawn in the colour
        // #f9f9f9.
        listView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, Dp2PxUtil.dip2px(context, 10.0F), Color.parseColor("#f9f9f9")));
        setToolbar(titleToll, "商品评价");
        adapter = new GoodEvluatAdapter(goodsLits);
        return adapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        goodsLits = (List<OrderBean.OrderListBean.OrderDetailBean>) bundle.getSerializable("GOODLIST");
        AgentId = bundle.getInt("AgentId");
        OrderSn = bundle.getString("OrderSn");
    }

    @Override
    protected void initListener() {
        // adapter is only assigned in getAdapter, so this relies on getAdapter having run before
        // initListener.
        adapter.setOnItemClick(new GoodEvluatAdapter.onItemClick() {
            @Override
            public void onSeeItemClick(int postion) {
                Bundle bundle = new Bundle();
                bundle.putInt("OrderId", goodsLits.get(postion).getId());
                startActivity(bundle, EvaluateDetailActivity.class);
            }

            @Override
            public void onCommentItemClick(int postion) {
                TempPosition = postion;
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodDetail", goodsLits.get(postion));
                bundle.putInt("AgentId", AgentId);
                bundle.putString("OrderSn", OrderSn);
                startForResult(bundle, 1001, EvaluationOrderActivity.class);
            }
        });

        titleToll.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Update == 1) {
                    finishResult();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (Update == 1) {
            finishResult();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                Update = 1;
                // Updates the shared list in place. For example, after reviewing row 2, its
                // is_comment becomes 1 and the adapter redraws all rows.
                goodsLits.get(TempPosition).setIs_comment(1);
                adapter.notifyDataSetChanged();
            } else {
                // A RESULT_OK from any other request code sets Update back to 0.
                Update = 0;
            }
        }
    }
}
