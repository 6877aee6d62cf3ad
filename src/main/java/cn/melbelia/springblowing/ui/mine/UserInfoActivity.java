/*
 * Shows and edits the user profile carried in the UserInfoBean received through the bundle. The
 * toolbar right button keeps the mode in its own text. In "编辑" mode the rows in viewList are
 * disabled; a tap switches to "完成" and enables them, and a tap in "完成" mode sends the edited
 * values with MineApi.updateUserInfo, returning to "编辑" on success. Sex, birthday and address are
 * chosen in dialogs and written straight into userInfoBean, while phone and nickname come back
 * from separate activities through onActivityResult. A new head image goes from camera permission
 * or gallery pick, through a crop into tempImage, to updateUserHeadImage.
 */
package cn.melbelia.springblowing.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.api.MineApi;
import cn.melbelia.springblowing.bean.CodeBean;
import cn.melbelia.springblowing.bean.UserInfoBean;
import cn.melbelia.springblowing.dialog.ChooseOtherAddrDialog;
import cn.melbelia.springblowing.dialog.SelectPicCamer;
import cn.melbelia.springblowing.ui.auth.ForgetPasswordActivity;
import cn.melbelia.springblowing.utils.LoginOututils;
import cn.melbelia.springblowing.utils.PhotoUtil;
import cn.qqtheme.framework.picker.DatePicker;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.SdCardUtil;
import com.library.widget.CircleImageView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 个人信息
 */

public class UserInfoActivity extends BaseActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.headImage)
    CircleImageView headImage;
    @InjectView(R.id.updateNickNameLayout)
    RelativeLayout updateNickNameLayout;
    @InjectView(R.id.sex)
    TextView sexText;
    @InjectView(R.id.birthday)
    TextView birthday;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.updatePasswordBtn)
    Button updatePasswordBtn;
    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.UpdateSexLayout)
    RelativeLayout UpdateSexLayout;
    @InjectView(R.id.UpdateBirLayout)
    RelativeLayout UpdateBirLayout;
    @InjectView(R.id.UpdateAddLayout)
    RelativeLayout UpdateAddLayout;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.updatePhone)
    TextView updatePhone;
    @InjectView(R.id.nickName)
    TextView nickName;
    @InjectView(R.id.imageLayout)
    RelativeLayout imageLayout;

    /**
     * Shared by updateHead and selectSex; each call replaces it with a new dialog showing its own
     * two labels.
     */
    private SelectPicCamer selectPicDialog;
    /**
     * Holds 1 or 2 as set by selectSex. It mirrors the value written to userInfoBean and is not
     * read anywhere else in this class.
     */
    private int sex;
    /**
     * These codes tie startActivityForResult and the crop call to their cases in onActivityResult;
     * 1001, 6666 and 11111 appear there as literals.
     */
    private static final int REQUEST_CODE_CHOOSE_FROM_GALLERY = 666;
    private static final int REQUEST_CODE_PHOTO_DEAL = 444;
    private ArrayList<String> list;
    /**
     * Cache path the crop writes into. Both crop branches of onActivityResult set it and
     * UpLoadImage reads it, so it must be assigned before the crop result arrives.
     */
    private String tempImage;
    private DatePicker mPvTime;
    private ChooseOtherAddrDialog mChooseOtherAddrDialog;
    private UserInfoBean userInfoBean;
    /**
     * Views enabled only in edit mode. updatePhone and updatePasswordBtn are not in this list, so
     * they stay clickable.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Birthday parts sent by UpdataInfo. Only the date picker callback assigns them, so they stay
     * null until a date is picked.
     */
    private String Thisyear;
    private String Thismonth;
    private String Thisday;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // init dereferences userInfoBean and its getUserInfo() result without checks, so the
        // bundle must carry a UserInfoBean under "userInfoBean".
        userInfoBean = (UserInfoBean) bundle.getSerializable("userInfoBean");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "修改个人信息");
        rightBtn.setText("编辑");
        rightBtn.setTextColor(Color.WHITE);
        rightBtn.setBackgroundColor(Color.TRANSPARENT);
        rightBtn.setVisibility(View.VISIBLE);

        viewList.add(updateNickNameLayout);
        viewList.add(UpdateSexLayout);
        viewList.add(UpdateBirLayout);
        viewList.add(UpdateAddLayout);
        viewList.add(imageLayout);
        viewList.add(headImage);

        // A disabled view does not fire its click listener, so these rows ignore taps until the
        // right button turns on edit mode.
        for (View view : viewList) {
            view.setEnabled(false);
        }

        initTimePicker();

        // The address dialog shows province plus city and stores the two ids in userInfoBean,
        // which are the values UpdataInfo sends.
        mChooseOtherAddrDialog = new ChooseOtherAddrDialog(this, this, ChooseOtherAddrDialog.SELECT_TO_CITY);
        mChooseOtherAddrDialog.setOnAddressByCityCallBack(new ChooseOtherAddrDialog.OnAddressByCityCallBack() {
            @Override
            public void OnAddressCallBack(String privoce, String city, String privoceId, String cityId) {
                address.setText(privoce + city);
                userInfoBean.getUserInfo().setProvince(privoceId);
                userInfoBean.getUserInfo().setCity(cityId);
            }
        });

        GlideUtil.loadPicture(userInfoBean.getUserInfo().getHeadimgurl(), headImage);
        nickName.setText(userInfoBean.getUserInfo().getNickname());
        phone.setText(userInfoBean.getUserInfo().getPhone());
        birthday.setText(userInfoBean.getUserInfo().getBirthday());
        // Province and city names are joined with no separator.
        address.setText(userInfoBean.getUserInfo().getProvince_name() + userInfoBean.getUserInfo().getCity_name());
        // Only sex 1 shows 男; any other value, including 2 and 0, shows 女.
        if (userInfoBean.getUserInfo().getSex() == 1) {
            sexText.setText("男");
        } else {
            sexText.setText("女");
        }
    }

    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit state lives in the button text, so changing either label string breaks
                // this comparison.
                if (rightBtn.getText().toString().equals("编辑")) {
                    rightBtn.setText("完成");
                    for (View view : viewList) {
                        view.setEnabled(true);
                    }
                } else {
                    UpdataInfo();
                }
            }
        });

    }

    /**
     * Sends the session, nickname, sex, province and city ids from userInfoBean, plus the picked
     * birthday parts. Success restores "编辑" and disables the rows. Failure leaves "完成" in place,
     * so the next tap sends the same values again.
     */
    private void UpdataInfo() {
        showLoadingDialog();
        Http.http.createApi(MineApi.class)
                .updateUserInfo(Http.user_session, userInfoBean.getUserInfo().getNickname(), userInfoBean.getUserInfo().getSex(),
                        userInfoBean.getUserInfo().getProvince(), userInfoBean.getUserInfo().getCity(),
                        Thisyear, Thismonth, Thisday)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {
                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        rightBtn.setText("编辑");
                        for (View view : viewList) {
                            view.setEnabled(false);
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int status) {
                        dismissLoadingDialog();
                        // Passes the status to LoginOututils.showToast and then shows the server's
                        // message.
                        LoginOututils.showToast(context, status);
                        showMessage(errorMessage);
                    }
                }));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and click bindings through UserInfoActivity$$ViewInjector;
        // the fields are null before this call.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.headImage, R.id.updateNickNameLayout, R.id.UpdateSexLayout, R.id.UpdateBirLayout, R.id.UpdateAddLayout, R.id.updatePasswordBtn, R.id.updatePhone})
    public void onClick(View view) {
        // A new Bundle is made for each click; only the phone, nickname and password cases put
        // anything in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.updatePhone:
                //修改手机号码
                bundle.putString("PHONE", userInfoBean.getUserInfo().getPhone());
                // 6666 must match the case in onActivityResult that reads newPhone.
                startForResult(bundle, 6666, UpdatePhoneFirstActivity.class);
                break;

            case R.id.headImage:
                //修改头像
                updateHead();
                break;

            case R.id.updateNickNameLayout:
                //修改昵称
                bundle.putString("NickName", userInfoBean.getUserInfo().getNickname());
                // 11111 must match the case in onActivityResult that reads nickname.
                startForResult(bundle, 11111, UpdateNickNameActivity.class);
                break;

            case R.id.UpdateSexLayout:
                //性别
                selectSex();
                break;

            case R.id.UpdateBirLayout:
                //出生日期
                mPvTime.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        Thisday = day;
                        Thismonth = month;
                        Thisyear = year;
                        userInfoBean.getUserInfo().setBirthday(year + "-" + month + "-" + day);
                        birthday.setText(userInfoBean.getUserInfo().getBirthday());
                    }
                });
                mPvTime.show();
                break;

            case R.id.UpdateAddLayout:
                mChooseOtherAddrDialog.show();
                break;
            case R.id.updatePasswordBtn:
                // Opens ForgetPasswordActivity in its reset mode without waiting for a result.
                bundle.putInt("type", ForgetPasswordActivity.FROM_RESET_PASSWORD);
                startActivity(bundle, ForgetPasswordActivity.class);
                break;
        }
    }

    /**
     * 选择头像
     */
    private void updateHead() {
        // paizhao asks for CAMERA under request code 4, and the outcome comes back through
        // onRequestPermissionsResult to requestCameraSuccess or requestCameraFailed. xiangce opens
        // the gallery picker directly.
        selectPicDialog = new SelectPicCamer(context, new String[]{"拍照", "从相册中选择"});
        selectPicDialog.setCallback(new SelectPicCamer.Callback() {

            @Override
            public void paizhao() {
                MPermissions.requestPermissions(UserInfoActivity.this, 4, Manifest.permission.CAMERA);
            }

            @Override
            public void xiangce() {
                openPhotoDialog();
            }
        });
        selectPicDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to MPermissions, which calls the methods annotated with code 4 through
        // UserInfoActivity$$PermissionProxy.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGrant(4)
    public void requestCameraSuccess() {
        // openCamera runs only after CAMERA is granted.
        openCamera();
    }

    @PermissionDenied(4)
    public void requestCameraFailed() {
        showMessage("授权失败，请前往授权管理进行授权");
    }

    private void selectSex() {
        // Reuses the two-option dialog for sex: paizhao stores 1 and xiangce stores 2. Each is
        // shown at once and written into userInfoBean for the next UpdataInfo.
        selectPicDialog = new SelectPicCamer(context, new String[]{"男", "女"});
        selectPicDialog.setCallback(new SelectPicCamer.Callback() {

            @Override
            public void paizhao() {
                sex = 1;
                sexText.setText("男");
                userInfoBean.getUserInfo().setSex(sex);
            }

            @Override
            public void xiangce() {
                sex = 2;
                sexText.setText("女");
                userInfoBean.getUserInfo().setSex(sex);
            }
        });
        selectPicDialog.show();
    }

    /**
     * 打开相册
     */
    private void openPhotoDialog() {
        // The chosen path comes back in onActivityResult under code 666.
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", false);
        // 选择模式
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FROM_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled pick or crop, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //从相册选择图片
                case REQUEST_CODE_CHOOSE_FROM_GALLERY:
                    // Only the first selected path is used; an empty list would make get(0) throw.
                    list = data.getStringArrayListExtra("select_result");
                    // A fresh cache path receives the crop. Its result returns under 444, which
                    // uploads tempImage.
                    tempImage = SdCardUtil.getCacheTempImage(context);
                    PhotoUtil.cropPhoto(context, REQUEST_CODE_PHOTO_DEAL, Uri.fromFile(new File(list
                            .get(0))), "file:///" + tempImage);

                    break;
                case REQUEST_CODE_PHOTO_DEAL:
                    UpLoadImage();
                    break;
                case 1001:
                    tempImage = SdCardUtil.getCacheTempImage(context);
                    // Code 1001 crops the file at SdCardUtil.TEMP into a new cache path, the same
                    // way as the gallery branch.
                    PhotoUtil.cropPhoto(context, REQUEST_CODE_PHOTO_DEAL, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())), "file:///" + tempImage);
                    break;

                //修改手机号码成功
                case 6666:
                    // The phone screen returns the new number under "newPhone". It is stored and
                    // shown here without a further server call.
                    String newPhone = data.getExtras().getString("newPhone");
                    userInfoBean.getUserInfo().setPhone(newPhone);
                    phone.setText(userInfoBean.getUserInfo().getPhone());
                    break;

                //修改昵称成功
                case 11111:
                    // The nickname is only stored locally here and reaches the server with the
                    // next UpdataInfo.
                    nickName.setText(data.getExtras().getString("nickname"));
                    userInfoBean.getUserInfo().setNickname(data.getExtras().getString("nickname"));
                    break;
            }

        }

    }

    /**
     * 上传头像
     */
    private void UpLoadImage() {
        showLoadingDialog();
        // The path is copied into a local so the callback uses the value that was sent, even if
        // tempImage changes before the response. Java also requires captured locals in an
        // anonymous class to be effectively final.
        String url = tempImage;
        Http.http.createApi(MineApi.class)
                .updateUserHeadImage(Http.user_session, url)
                .compose(context.<CodeBean>bindToLifecycle())
                .compose(context.<CodeBean>applySchedulers())
                .subscribe(context.<CodeBean>newSubscriber(new CallBack<CodeBean>() {

                    @Override
                    public void success(CodeBean response) {
                        dismissLoadingDialog();
                        // On success the local path itself becomes headimgurl and is loaded into
                        // headImage.
                        userInfoBean.getUserInfo().setHeadimgurl(url);
                        GlideUtil.loadPicture(userInfoBean.getUserInfo().getHeadimgurl(), headImage);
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
     * 初始化时间选择器
     */
    private void initTimePicker() {

        mPvTime = new DatePicker(context, 0);
        mPvTime.setRangeStart(1980, 12, 29);//开始范围
        // getNowTime is read at fixed offsets, so it must begin in yyyy-MM-dd form: chars 0–3 give
        // the year, 5–6 the month, and 8–9 the day. The end of the range is fixed once, when init
        // runs.
        String data = DateUtil.getNowTime();
        int year = Integer.parseInt(data.substring(0, 4));
        int month = Integer.parseInt(data.substring(5, 7));
        int day = Integer.parseInt(data.substring(8, 10));
        mPvTime.setRangeEnd(year, month, day);
        // The initial selection is always year 1990, month 1, day 1, not the stored birthday.
        mPvTime.setSelectedItem(1990, 1, 1);
        mPvTime.setTopLineVisible(false);
        mPvTime.setLineColor(Color.parseColor("#F34949"));
        mPvTime.setSubmitTextColor(Color.parseColor("#F34949"));

        mPvTime.setTopLineColor(Color.parseColor("#F34949"));
        // The top line ends up visible; this call overrides the earlier false.
        mPvTime.setTopLineVisible(true);

    }


}
