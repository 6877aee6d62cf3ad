/*
 * Nickname editing screen. The current name arrives in the start bundle under "NickName" and is
 * shown in the edit field. The toolbar's right button is made visible and styled as white text on
 * a transparent background. Tapping it returns whatever was typed to the caller under the key
 * "nickname" through finishResult.
 */
package cn.melbelia.springblowing.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;

import com.library.activity.BaseActivity;

public class UpdateNickNameActivity extends BaseActivity {

    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.editName)
    EditText editName;


    private String NickName;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Reads the key "NickName", while the result is written under "nickname", so callers use a
        // different key on each side.
        NickName=bundle.getString("NickName");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar,"修改昵称");
        rightBtn.setText("保存");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setBackgroundColor(Color.TRANSPARENT);
        rightBtn.setTextColor(Color.WHITE);
        editName.setText(NickName);
    }

    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The text is returned unchecked, so an empty field sends back an empty string.
                bundle.putString("nickname", editName.getText().toString());
                intent.putExtras(bundle);
                finishResult(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
