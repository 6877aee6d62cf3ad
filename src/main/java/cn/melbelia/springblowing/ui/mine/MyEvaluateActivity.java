/*
 * Shows one paginated list of evaluations, and which list depends on the "type" extra: the user's
 * own comments (FROM_ME), a shop's purchase comments (FROM_SHOP) or one good's comments
 * (FROM_GOOD_DETAIL). onGetBundle stores the mode and the shop or good id, getAdapter builds the
 * matching list and adapter and fetches page 1, and loadData sends later page requests to the same
 * fetch method. Each fetch follows one pattern: page 1 replaces the list, later pages append to
 * it, and onLoad gets the item count, or -1 on failure.
 */
package cn.melbelia.springblowing.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.GoodCommentBean;
import cn.melbelia.springblowing.bean.MyCommentBean;
import cn.melbelia.springblowing.bean.ShopCommentBean;
import cn.melbelia.springblowing.ui.mine.adapter.GoodEvaluateAdapter;
import cn.melbelia.springblowing.ui.mine.adapter.MyEvaluateAdapter;
import cn.melbelia.springblowing.ui.mine.adapter.ShopEvaluateAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.widget.RecycleViewDivider;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.Dp2PxUtil;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BasicListActivity {

    private MyEvaluateAdapter adapter;
    private List<MyCommentBean.CommentOrderBean> commentOrderBeen;
    /**
     * Mode read from the "type" extra; it must equal one of the three constants below, otherwise
     * neither loadData nor getAdapter starts a request.
     */
    public int FROM_TYPE;

    public static final int FROM_GOOD_DETAIL = 1003;
    public static final int FROM_ME = 1001;
    public static final int FROM_SHOP = 1002;
    private List<ShopCommentBean.AgentAllCommBean> shopevaluateList;
    private ShopEvaluateAdapter shopadapter;
    /**
     * ShopId is filled only in FROM_SHOP mode and goodId only in FROM_GOOD_DETAIL mode; in other
     * modes they keep their default of 0.
     */
    private int ShopId;
    private int goodId;
    private GoodEvaluateAdapter goodEvaluateAdapter;
    private List<GoodCommentBean.CommentListBean> goodcommentList;

    @Override
    public void loadData(int page) {
        // Routes a page request from the list base class to the fetch method for the current mode,
        // so the mode must already be set by onGetBundle.
        if (FROM_TYPE == FROM_ME) {
            getMyCommntDate(page);
        } else if (FROM_TYPE == FROM_SHOP) {
            getShopCommentData(page);
        } else if (FROM_TYPE == FROM_GOOD_DETAIL) {
            getGoodCommentData(page);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Only the id that the chosen mode needs is read; the shop id comes from "id" and the good
        // id from "goodId".
        FROM_TYPE = bundle.getInt("type");
        if (FROM_TYPE == FROM_SHOP) {
            ShopId = bundle.getInt("id");
        } else if (FROM_TYPE == FROM_GOOD_DETAIL) {
            goodId = bundle.getInt("goodId");
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Adds a 10dp gap in #f9f9f9 between rows, the same divider OrderFragment uses.
        listView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL,
                Dp2PxUtil.dip2px(context, 10), Color.parseColor("#f9f9f9")));
        // Each branch sets the title, creates the empty backing list that the fetch callbacks
        // later fill, and starts loading page 1 before returning the adapter.
        if (FROM_TYPE == FROM_ME) {
            setToolbar(titleToll, "我的评价");
            commentOrderBeen = new ArrayList<>();
            adapter = new MyEvaluateAdapter(context, commentOrderBeen);
            getMyCommntDate(1);
            return adapter;
        } else if (FROM_TYPE == FROM_SHOP) {
            setToolbar(titleToll, "购买评价");
            shopevaluateList = new ArrayList<>();
            shopadapter = new ShopEvaluateAdapter(context, shopevaluateList);
            getShopCommentData(1);
            return shopadapter;
        } else if (FROM_TYPE == FROM_GOOD_DETAIL) {
            setToolbar(titleToll, "评价列表");
            goodcommentList = new ArrayList<>();
            goodEvaluateAdapter = new GoodEvaluateAdapter(context, goodcommentList);
            getGoodCommentData(1);
            return goodEvaluateAdapter;
        }
        return adapter;
    }

    /**
     * Loads one page of comments for goodId and shows a loading dialog until the request either
     * succeeds or fails.
     */
    private void getGoodCommentData(final int page) {
        showLoadingDialog();
        Http.http.createApi(MallApi.class).getGoodComment(goodId, page)
                .compose(context.<GoodCommentBean>bindToLifecycle()).compose(context.<GoodCommentBean>applySchedulers())
                .subscribe(context.<GoodCommentBean>newSubscriber(new CallBack<GoodCommentBean>() {
                    @Override
                    public void success(GoodCommentBean response) {
                        dismissLoadingDialog();
                        // Page 1 replaces the current contents, which is what a pull-to-refresh
                        // needs; any other page is appended after the rows already loaded.
                        if (page == 1) {
                            goodcommentList.clear();
                        }

                        // When the response holds no comment list, nothing is added and neither
                        // the adapter nor onLoad is notified.
                        if (response.getCommentList() != null) {
                            goodcommentList.addAll(response.getCommentList());
                            goodEvaluateAdapter.notifyDataSetChanged();
                            onLoad(response.getCommentList().size());
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        // Passing -1 tells onLoad the request failed; the status goes to
                        // LoginOututils.showToast and the server message is shown to the user.
                        onLoad(-1);
                        dismissLoadingDialog();
                        LoginOututils.showToast(context, status);
                        showMessage(errorMessage);
                    }
                }));
    }

    private void getMyCommntDate(final int page) {
        showLoadingDialog();
        // Requests the signed-in user's comments with the session token and page; the third
        // argument is always 1.
        Http.http.createApi(MineApi.class).getMyComment(Http.user_session, page, 1).compose(context.<MyCommentBean>bindToLifecycle())
                .compose(context.<MyCommentBean>applySchedulers()).subscribe(context.<MyCommentBean>newSubscriber(new CallBack<MyCommentBean>() {
            @Override
            public void success(MyCommentBean response) {
                dismissLoadingDialog();
                if (page == 1) {
                    commentOrderBeen.clear();
                }

                if (response.getCommentOrder() != null) {
                    commentOrderBeen.addAll(response.getCommentOrder());
                    adapter.notifyDataSetChanged();
                    onLoad(response.getCommentOrder().size());
                }
            }

            @Override
            public void fail(String errorMessage, int status) {
                onLoad(-1);
                LoginOututils.showToast(context, status);
                dismissLoadingDialog();
                showMessage(errorMessage);
            }
        }));
    }

    /**
     * Same clear-or-append flow as the other two fetch methods, keyed on ShopId and filling
     * shopevaluateList.
     */
    private void getShopCommentData(final int Page) {
        showLoadingDialog();
        Http.http.createApi(MallApi.class).getShopComment(ShopId, Page).compose(context.<ShopCommentBean>bindToLifecycle())
                .compose(context.<ShopCommentBean>applySchedulers()).subscribe(context.<ShopCommentBean>newSubscriber(new CallBack<ShopCommentBean>() {
            @Override
            public void success(ShopCommentBean response) {
                dismissLoadingDialog();

                if (Page == 1) {
                    shopevaluateList.clear();
                }

                if (response.getAgentAllComm() != null) {
                    shopevaluateList.addAll(response.getAgentAllComm());
                    shopadapter.notifyDataSetChanged();
                    onLoad(response.getAgentAllComm().size());
                }
            }

            @Override
            public void fail(String errorMessage, int status) {
                onLoad(-1);
                dismissLoadingDialog();
                showMessage(errorMessage);
                LoginOututils.showToast(context, status);
            }
        }));
    }

    /**
     * No listeners are registered here; row handling is left to the adapters.
     */
    @Override
    protected void initListener() {

    }
}
