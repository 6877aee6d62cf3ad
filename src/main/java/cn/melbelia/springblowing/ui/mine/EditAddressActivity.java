/*
 * Creates a new shipping address or edits an existing one. If the bundle carries an ADDRESS entry,
 * the activity is in edit mode: init prefills the form from it, and the save button calls
 * editAddress; otherwise the save button calls addAddress. Tapping the region row opens a
 * province, city and county picker. Its callback stores the chosen ids and, in edit mode, also
 * writes them into the passed-in address. Either request sends the form text with the session to
 * MineApi and finishes with a result on success.
 */
package cn.melbelia.springblowing.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.MyAddressBookBean;
import cn.melbelia.springblowing.dialog.ChooseOtherAddrDialog;
import cn.melbelia.springblowing.utils.LoginOututils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;

public class EditAddressActivity extends BaseActivity {
    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.editName)
    EditText editName;
    @InjectView(R.id.editPhone)
    EditText editPhone;
    @InjectView(R.id.address_left)
    TextView addressLeft;
    @InjectView(R.id.address_rl)
    RelativeLayout addressRl;
    @InjectView(R.id.shopping_particular)
    EditText shoppingParticular;
    @InjectView(R.id.shouhuorenname_ly4)
    LinearLayout shouhuorennameLy4;
    @InjectView(R.id.PCCAddress)
    TextView PCCAddress;
    /**
     * Region picker limited to district level. It is created in init and shown by the region row's
     * click handler.
     */
    private ChooseOtherAddrDialog addrDialog;
    /**
     * Address being edited. Null means add mode, and this null check selects the title, the
     * prefill and which request the save button sends.
     */
    private MyAddressBookBean.ConsigneeListBean consigneeListBean;
    /**
     * Region ids from the last picker choice, read only by addAddress. They stay null until the
     * user picks a region.
     */
    private String ThisprivoceId;
    private String ThiscityId;
    private String ThiscountyId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // The cast expects the ADDRESS entry to be a ConsigneeListBean. A null bundle or a
            // missing key leaves the activity in add mode.
            consigneeListBean = (MyAddressBookBean.ConsigneeListBean) bundle.getSerializable("ADDRESS");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, consigneeListBean != null ? "编辑地址" : "新增地址");
        rightBtn.setText("保存");
        rightBtn.setTextColor(Color.WHITE);
        rightBtn.setBackgroundColor(Color.TRANSPARENT);
        rightBtn.setVisibility(View.VISIBLE);
        if (consigneeListBean != null) {
            editName.setText(consigneeListBean.getConsignee());
            editPhone.setText(consigneeListBean.getTelphone());
            shoppingParticular.setText(consigneeListBean.getAddress());
            // The names are joined without separators, so names A, B and C show as ABC. Only the
            // display text is set here; the ids stay in the bean.
            PCCAddress.setText(consigneeListBean.getProvince_name() + consigneeListBean.getCity_name() + consigneeListBean.getCounty_name());
        }

        addrDialog = new ChooseOtherAddrDialog(context, context, ChooseOtherAddrDialog.SELECT_TO_DISTRICT);
        addrDialog.setOnAddressCallBack(new ChooseOtherAddrDialog.OnAddressCallBack() {
            @Override
            public void OnAddressCallBack(String privoce, String city, String county, String privoceId, String cityId, String countyId) {
                ThisprivoceId = privoceId;
                ThiscityId = cityId;
                ThiscountyId = countyId;

                // In edit mode, the new ids are written into the bean itself because editAddress
                // reads province, city and county from it rather than from the fields above.
                if (consigneeListBean != null) {
                    consigneeListBean.setProvince(privoceId);
                    consigneeListBean.setCity(cityId);
                    consigneeListBean.setCounty(countyId);

                }
                // Shows the chosen names run together, in the same format as the prefill.
                PCCAddress.setText(privoce + city + county);
            }
        });
    }

    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is decided at click time by whether an address was passed in.
                if (consigneeListBean == null) {
                    addAddress();
                } else {
                    editAddress();
                }
            }
        });
        addressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrDialog.show();
            }
        });

    }

    private void editAddress() {
        showLoadingDialog();
        // County, province and city are passed in that order and are taken from the bean, so a
        // fresh picker choice is included. The bean's id identifies the record to update.
        Http.http.createApi(MineApi.class).editAddress(Http.user_session, editName.getText().toString(),
                consigneeListBean.getCounty() , consigneeListBean.getProvince()
                , consigneeListBean.getCity(), shoppingParticular.getText().toString(), editPhone.getText().toString(), editPhone.getText().toString(), consigneeListBean.getId())
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        showMessage("修改成功");
                        // finishResult is reached only on success, so a failed save keeps the form
                        // open for another try.
                        finishResult();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        showMessage(errorMessage);
                        LoginOututils.showToast(context,status);
                    }
                }));
    }

    private void addAddress() {
        showLoadingDialog();
        // The three ids come from the last picker choice. If no region was picked, they are sent
        // as null.
        Http.http.createApi(MineApi.class).addAddress(Http.user_session, editName.getText().toString(),
                ThiscountyId,
                ThisprivoceId,
                ThiscityId, shoppingParticular.getText().toString(), editPhone.getText().toString(), editPhone.getText().toString())
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        showMessage("添加成功");
                        finishResult();
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        // Unlike editAddress, this handler passes the status to LoginOututils
                        // before showing the message.
                        LoginOututils.showToast(context,status);
                        showMessage(errorMessage);
                    }
                }));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through EditAddressActivity$$ViewInjector after the base
        // onCreate has run.
        ButterKnife.inject(this);

    }
}
