/*
 * Loads the shop category list from MallApi and shows it in a ListView, four categories to a row.
 * getData runs once from init and shows a loading dialog, which both callbacks dismiss. On success
 * the flat list is split into full rows of four plus a short final row for any remainder, all
 * appended to recommedBigList, which MoreCateAdapter shares by reference. On failure the error
 * message is shown and the status code goes to LoginOututils.
 */
package cn.melbelia.springblowing.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MallApi;
import cn.melbelia.springblowing.bean.ShopCateBean;
import cn.melbelia.springblowing.ui.mall.adapter.MoreCateAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;

import java.util.ArrayList;
import java.util.List;

public class MoreCateActivity extends BaseActivity {


    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    private MoreCateAdapter adapter;
    /**
     * Flat copy of the server's categories, used to fill the rows and to pick out the leftover
     * items.
     */
    private List<ShopCateBean.CategoryBean> homeBeen;
    /**
     * Backing list of MoreCateAdapter; each inner list is one row of up to four categories.
     */
    private List<List<ShopCateBean.CategoryBean>> recommedBigList;
    /**
     * The row being filled, swapped for a new list each time it reaches four items.
     */
    private List<ShopCateBean.CategoryBean> recommednlist;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_more_cate;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar,"店铺分类");
        homeBeen=new ArrayList<>();
        recommednlist=new ArrayList<>();
        recommedBigList = new ArrayList<>();
        // The adapter keeps this list reference, so rows appended later appear after
        // notifyDataSetChanged.
        adapter=new MoreCateAdapter(context,recommedBigList);
        listView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        showLoadingDialog();
        // The request is bound to this activity's lifecycle and given its schedulers by the
        // context helpers before subscribing.
        Http.http.createApi(MallApi.class)
                .getShopCate("")
                .compose(context.<ShopCateBean>bindToLifecycle())
                .compose(context.<ShopCateBean>applySchedulers())
                .subscribe(context.<ShopCateBean>newSubscriber(new CallBack<ShopCateBean>() {
                    @Override
                    public void success(ShopCateBean response) {
                        dismissLoadingDialog();
                        // An empty category list leaves the rows empty and skips the refresh.
                        if (response.getCategory().size()!=0) {
                            homeBeen.clear();
                            homeBeen.addAll(response.getCategory());

                            // Only complete groups of four become rows in this loop. A partial
                            // group left in recommednlist is never added itself, because the
                            // remainder blocks below each build a fresh list.
                            for (ShopCateBean.CategoryBean been : homeBeen) {
                                recommednlist.add(been);
                                if (recommednlist.size()==4) {
                                    recommedBigList.add(recommednlist);
                                    recommednlist = new ArrayList<>();
                                }
                            }
                            // Leftover items are re-added from the end of the list, in server
                            // order. For example, 10 categories give two rows of four, then a row
                            // of [9th, 10th].
                            if (homeBeen.size() % 4 == 1) {
                                recommednlist = new ArrayList<>();
                                recommednlist.add(homeBeen.get(homeBeen.size() - 1));
                                recommedBigList.add(recommednlist);
                            }

                            // Two leftover items: the last row holds the second to last item,
                            // then the last.
                            if (homeBeen.size() % 4 == 2) {
                                recommednlist = new ArrayList<>();
                                recommednlist.add(homeBeen.get(homeBeen.size() - 2));
                                recommednlist.add(homeBeen.get(homeBeen.size() - 1));
                                recommedBigList.add(recommednlist);
                            }
                            // Three leftover items, again in server order. Exactly one of these
                            // three blocks runs whenever the count is not a multiple of four.
                            if (homeBeen.size() % 4 == 3) {
                                recommednlist = new ArrayList<>();
                                recommednlist.add(homeBeen.get(homeBeen.size() - 3));
                                recommednlist.add(homeBeen.get(homeBeen.size() - 2));
                                recommednlist.add(homeBeen.get(homeBeen.size() - 1));
                                recommedBigList.add(recommednlist);
                            }
                            // A single refresh shows every row built above at once.
                            adapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        // After the message is shown, the status code is passed to
                        // LoginOututils.showToast for handling.
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context,status);
                    }
                }));
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
