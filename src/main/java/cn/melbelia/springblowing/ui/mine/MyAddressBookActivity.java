/*
 * Screen that lists the user's saved shipping addresses and lets them add, edit, delete, mark one
 * as default, or pick one to return to the caller. init sets up the list and adapter and calls
 * getData, which fetches the address book with the session token and fills addList. initListener
 * wires the buttons, the adapter's per-row callbacks and the row click. Adding and editing go to
 * EditAddressActivity under request code 1001, and onActivityResult refetches when that screen
 * returns RESULT_OK. Deleting and setting a default change addList locally after the server call
 * succeeds, without refetching.
 */
package cn.melbelia.springblowing.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.MyAddressBookBean;
import cn.melbelia.springblowing.dialog.HintDialog;
import cn.melbelia.springblowing.ui.mine.adapter.AddressAdapter;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;

import java.util.ArrayList;
import java.util.List;

public class MyAddressBookActivity extends BaseActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.ComitBtn)
    Button ComitBtn;
    @InjectView(R.id.right_btn)
    Button rightBtn;

    private AddressAdapter addressAdapter;
    private List<MyAddressBookBean.ConsigneeListBean> addList;
    private HintDialog hintDialog;
    /**
     * Set from the launching bundle's "type" in onGetBundle and read by the row click; being
     * static, it holds whatever value the most recent launch of this screen stored.
     */
    public static int FROM_TYPE;
    /**
     * Values compared with FROM_TYPE: only FROM_INTEGER_GOOD and FROM_ORDER make a row click
     * return the address, while FROM_MYBOOK leaves the click without effect.
     */
    public static int FROM_MYBOOK = 1;
    public static int FROM_INTEGER_GOOD = 2;
    public static int FROM_ORDER = 3;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A bundle without "type" yields 0 from getInt, which matches none of the FROM_ constants,
        // so row clicks then do nothing.
        FROM_TYPE = bundle.getInt("type");
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_my_addressbook;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "我的地址簿");
        rightBtn.setText("新增地址");
        rightBtn.setTextColor(Color.WHITE);
        rightBtn.setBackgroundColor(Color.TRANSPARENT);
        // addList is handed to the adapter here, and later code only mutates this same list object
        // (clear, addAll, remove, flag changes) before calling notifyDataSetChanged, never
        // replacing it.
        addList = new ArrayList<>();
        addressAdapter = new AddressAdapter(context, addList);
        listView.setAdapter(addressAdapter);
        getData();
    }

    @Override
    protected void initListener() {
        // Both the bottom button and the toolbar button open an empty edit screen; which of the
        // two is visible depends on whether the list is empty after loading or deleting.
        ComitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startForResult(null, 1001, EditAddressActivity.class);
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startForResult(null, 1001, EditAddressActivity.class);
            }
        });
        // addressAdapter is dereferenced here, so initListener relies on init having created it
        // first.
        addressAdapter.setOnClickBack(new AddressAdapter.onClickBack() {
            @Override
            public void onSettingDefuClick(final int postion) {
                // The default is set only after the user confirms in the dialog, and cancelling
                // does nothing; postion is the row index captured when the adapter callback fired.
                hintDialog = new HintDialog(context, "您确定要设置该收货地址为默认地址吗？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        setDefaultAddress(postion);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }

            @Override
            public void onEditAddressClick(int postion) {
                Bundle bundle = new Bundle();
                // The selected address is passed under "ADDRESS"; because it shares request code
                // 1001, a successful save triggers the same full reload as adding.
                bundle.putSerializable("ADDRESS", addList.get(postion));
                startForResult(bundle, 1001, EditAddressActivity.class);

            }

            @Override
            public void onDeleteClick(final int postion) {
                hintDialog = new HintDialog(context, "您确定要删除该收货地址吗？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        deleteAddress(postion);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // Only in the picker modes is the clicked address put in the result intent under
                // "consigneeListBean" and the screen finished with it through finishResult.
                if (FROM_TYPE == FROM_INTEGER_GOOD||FROM_TYPE == FROM_ORDER) {
                    bundle.putSerializable("consigneeListBean", addList.get(position));
                    intent.putExtras(bundle);
                    finishResult(intent);
                }


            }
        });
    }

    /**
     * Sends the chosen address id with the session token, and on success mirrors the change in
     * addList instead of refetching.
     */
    private void setDefaultAddress(final int postion) {
        showLoadingDialog();
        Http.http.createApi(MineApi.class).setDefaultAddress(Http.user_session, addList.get(postion).getId())
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        //其他设为默认地址为0
                        for (MyAddressBookBean.ConsigneeListBean bean : addList) {
                            bean.setDefault_addr(0);
                        }
                        // Clearing every flag first and then setting only the chosen one leaves a
                        // single default: with three rows and index 2 chosen, the flags end as 0,
                        // 0, 1.
                        addList.get(postion).setDefault_addr(1);
                        addressAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        // On failure the list is left unchanged; the status code goes to
                        // LoginOututils.showToast alongside the error message.
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    /**
     * Deletes the address at postion on the server, then removes that same index from addList
     * instead of refetching.
     */
    private void deleteAddress(final int postion) {
        showLoadingDialog();
        Http.http.createApi(MineApi.class).DeltetAddress(Http.user_session, addList.get(postion).getId())
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        addList.remove(postion);
                        addressAdapter.notifyDataSetChanged();
                        // Once the last address is gone, the bottom add button replaces the
                        // toolbar one; the list view stays visible in both branches, which match
                        // the block in getData.
                        if (addList.size() == 0) {
                            ComitBtn.setVisibility(View.VISIBLE);
                            rightBtn.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            ComitBtn.setVisibility(View.GONE);
                            rightBtn.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context, status);
                    }
                }));
    }

    /**
     * Loads the whole address book in one request; it is called from init and again after
     * EditAddressActivity returns OK.
     */
    private void getData() {
        showLoadingDialog();
        Http.http.createApi(MineApi.class).getAddressBook(Http.user_session)
                .compose(context.<MyAddressBookBean>bindToLifecycle())
                .compose(context.<MyAddressBookBean>applySchedulers())
                .subscribe(context.<MyAddressBookBean>newSubscriber(new CallBack<MyAddressBookBean>() {
                    @Override
                    public void success(MyAddressBookBean response) {
                        dismissLoadingDialog();
                        // Clearing before addAll replaces the previous contents, so a reload after
                        // an edit shows no duplicate rows.
                        addList.clear();
                        addList.addAll(response.getConsigneeList());
                        addressAdapter.notifyDataSetChanged();
                        if (addList.size() == 0) {
                            ComitBtn.setVisibility(View.VISIBLE);
                            rightBtn.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            ComitBtn.setVisibility(View.GONE);
                            rightBtn.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        LoginOututils.showToast(context, status);
                        showMessage(errorMessage);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through MyAddressBookActivity$$ViewInjector; they stay null
        // until this returns.
        ButterKnife.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK refetches; a cancelled add or edit leaves the current
        // list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    getData();
                    break;
            }
        }
    }
}
