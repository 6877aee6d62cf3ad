/*
 * Lets the user edit the invoice choice held in a BillBean and hands the edited bean back to the
 * caller. onGetBundle takes the bean from the incoming bundle under "BillBean", and init copies
 * its bill type and content type into the two radio groups. The listeners set up in initListener
 * write every later change back into that same bean. On commit the bean is returned under
 * "ResultBill" through finishResult, except when bill type 2 has no company name. init relies on
 * onGetBundle having already set billBean.
 */
package cn.melbelia.springblowing.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;
import cn.melbelia.springblowing.bean.BillBean;

import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;

public class BillActivity extends BaseActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.mySelfBtn)
    RadioButton mySelfBtn;
    @InjectView(R.id.CompanyBtn)
    RadioButton CompanyBtn;
    @InjectView(R.id.TitleRadioGroup)
    RadioGroup TitleRadioGroup;
    @InjectView(R.id.CompanyName)
    EditText CompanyName;
    @InjectView(R.id.peijianBtn)
    RadioButton peijianBtn;
    @InjectView(R.id.mingxiBtn)
    RadioButton mingxiBtn;
    @InjectView(R.id.yongpinBtn)
    RadioButton yongpinBtn;
    @InjectView(R.id.haocaiBtn)
    RadioButton haocaiBtn;
    @InjectView(R.id.ContentRadioGroup)
    RadioGroup ContentRadioGroup;
    @InjectView(R.id.commit)
    Button commit;
    /**
     * Shared state for the screen; every listener mutates this one object in place, and it is the
     * same object that is returned.
     */
    private BillBean billBean;


    @Override
    protected void onGetBundle(Bundle bundle) {
        // getSerializable returns null when the key is absent, which would make init fail on its
        // first getBillType call.
        billBean=(BillBean)bundle.getSerializable("BillBean");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar,"发票信息");
        // Only value 1 selects the personal button; any other value, 0 included, selects company
        // and fills in the stored name.
        if (billBean.getBillType()==1){
            TitleRadioGroup.check(R.id.mySelfBtn);
        }else {
            TitleRadioGroup.check(R.id.CompanyBtn);
            CompanyName.setText(billBean.getCompany());
        }
        // Values 1 to 4 map to the four content buttons; any other value leaves the group with no
        // button checked.
        if (billBean.getContentType()==1){
            ContentRadioGroup.check(R.id.peijianBtn);
        }else if (billBean.getContentType()==2){
            ContentRadioGroup.check(R.id.mingxiBtn);
        }else if (billBean.getContentType()==3){
            ContentRadioGroup.check(R.id.yongpinBtn);
        }else if (billBean.getContentType()==4){
            ContentRadioGroup.check(R.id.haocaiBtn);
        }
    }

    @Override
    protected void initListener() {
        TitleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Mirrors the mapping in init, personal gives 1 and company gives 2; only this
                // path changes the name field's visibility.
                switch (checkedId){
                    case R.id.mySelfBtn:
                        CompanyName.setVisibility(View.GONE);
                        billBean.setBillType(1);
                        break;
                    case R.id.CompanyBtn:
                        billBean.setBillType(2);
                        CompanyName.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        ContentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reverse of the mapping in init, so a value written here will check the same
                // button on a later visit.
                switch (checkedId){
                    case R.id.peijianBtn:
                        billBean.setContentType(1);
                        break;
                    case R.id.mingxiBtn:
                        billBean.setContentType(2);
                        break;
                    case R.id.yongpinBtn:
                        billBean.setContentType(3);
                        break;
                    case R.id.haocaiBtn:
                        billBean.setContentType(4);
                        break;
                }
            }
        });
        CompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so the bean always holds the full field; typing "A"
                // then "B" stores "AB".
                billBean.setCompany(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a company invoice needs a name; if CheckUtil.isNull rejects it, a message
                // is shown and the screen stays open.
                if (billBean.getBillType()==2){
                    if (CheckUtil.isNull(billBean.getCompany())){
                        showMessage("请输入单位名称");
                    }else {
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("ResultBill",billBean);
                        intent.putExtras(bundle);
                        finishResult(intent);
                    }
                }else {
                    // A personal invoice returns at once; a company name typed earlier stays in
                    // the bean, because hiding the field does not clear it.
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("ResultBill",billBean);
                    intent.putExtras(bundle);
                    finishResult(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the generated injector; until this runs they are
        // all null.
        ButterKnife.inject(this);
    }
}
