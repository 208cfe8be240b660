/*
 * First step of changing the password: the user types the current password. A hand-built next-step
 * button in the title bar rejects an empty entry with a toast. Otherwise it opens
 * PswSecurityTwoActivity and passes the old password as an intent extra. When the last step
 * succeeds, it restarts this class with clear-top and single-top flags, and onNewIntent then
 * finishes it, which closes the whole flow.
 */
package com.videogo.personalinfo.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.main.RootActivity;
import com.videogo.personalinfo.R;
import com.videogo.util.CommonUtils;
import com.videogo.widget.TitleBar;

/**
 * 步骤一：输入当前登录密码 页面
 */
@Route(path = "/personalInfo/PswSecurityOneActivity", extras = 5)
public class PswSecurityOneActivity extends RootActivity {

    public TitleBar mTitleBar;
    public EditText pswEdit;     // 旧密码编辑框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psw_security_one);
        initUi();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when the last step restarts this class with clear-top and single-top. The pages
        // above are cleared and this instance receives the intent, so finishing here leaves the
        // page that opened the flow.
        finish();
    }

    private void initUi(){
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.psw_title);
        pswEdit = findViewById(R.id.psw_edit);
    }

    private void initListener(){
        // 返回按钮监听
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // “下一步”按钮监听
        TextView rightTV = new TextView(this);
        // The title bar gets a custom text view sized 16dp with 15dp right padding, and a color
        // state list changes its color with the view state.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rightTV.setLayoutParams(layout);
        rightTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        rightTV.setTextColor(getResources().getColorStateList(R.color.next_step_selector));
        rightTV.setText(R.string.next_step);
        rightTV.setPadding(0, 0, CommonUtils.dip2px(PswSecurityOneActivity.this, 15), 0);
        mTitleBar.addRightView(rightTV);
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwdOld= pswEdit.getText().toString();
                // Only emptiness is checked here. Whether the old password is correct is decided
                // in the final step, where code 101014 shows the old-password error.
                if(TextUtils.isEmpty(pwdOld)){
                    CommonUtils.showToast(PswSecurityOneActivity.this, R.string.password_is_null);
                    return;
                }
                Intent it=new Intent(PswSecurityOneActivity.this, PswSecurityTwoActivity.class);
                // The old password travels under this key, and PswSecurityThreeActivity reads the
                // same key, so the two strings must stay identical.
                it.putExtra("com.oblatix.smart.EXTRA_OLD_PWD", pwdOld);
                startActivity(it);
            }
        });
    }
}
