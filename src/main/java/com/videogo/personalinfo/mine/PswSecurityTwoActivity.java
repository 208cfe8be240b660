/*
 * Second step of a password change: it takes the old password passed in by the previous screen and
 * lets the user type a new one. While typing, a strength label is shown, and the title bar's
 * next-step button validates the password before starting PswSecurityThreeActivity with both
 * passwords. onCreate runs initData, initUi and then initListener, because the listeners use the
 * views that initUi finds. The rank computed in the text watcher is kept in mPswLevel and reused
 * by checkPwd, so the shown rating and the final check agree.
 */
package com.videogo.personalinfo.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videogo.data.user.UserRepository;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.personalinfo.R;
import com.videogo.personalinfo.utils.CheckPswLevelUtils;
import com.videogo.util.CommonUtils;
import com.videogo.util.ValidateUtil;
import com.videogo.widget.TitleBar;

public class PswSecurityTwoActivity extends RootActivity{


    public TitleBar       mTitleBar;
    public EditText       pswEdit;               //新密码
    public LinearLayout   mPasswdLevelLayout;    // 新密码强度布局
    public TextView       mPasswdLevel;          // 新密码强度
    /**
     * Last rank set by the text watcher, 0 to 3 as handled there; it starts at 0 and keeps its old
     * value when the text drops below PWD_MIN_LENGTH, which checkPwd tolerates because its length
     * test runs first.
     */
    public int            mPswLevel;             //密码 等级
    public String         mOldPsw;
    public static final int PWD_MIN_LENGTH = 8;   // 密码最小长度

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psw_security_two);
        initData();
        initUi();
        initListener();
    }

    private void initData(){
        // Old password from the earlier step; it is not checked here and is only forwarded to the
        // next screen by verifyEvent.
        mOldPsw = getIntent().getStringExtra("com.oblatix.smart.EXTRA_OLD_PWD");
    }

    private void initUi(){
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.psw_title);
        pswEdit = (EditText)findViewById(R.id.psw_edit);
        mPasswdLevelLayout = (LinearLayout)findViewById(R.id.passwd_level_layout);
        mPasswdLevel = (TextView)findViewById(R.id.passwd_level);
    }

    private void initListener(){
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // The next-step button is built in code and placed on the right of the title bar, with
        // 16dip text and a 15dip right padding converted to pixels.
        TextView mNextButton = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        mNextButton.setLayoutParams(layoutParams);
        mNextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        mNextButton.setTextColor(getResources().getColorStateList(R.color.next_step_selector));
        mNextButton.setText(R.string.next_step);
        mNextButton.setPadding(0,0, CommonUtils.dip2px(this,15),0);
        mTitleBar.addRightView(mNextButton);

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyEvent();
            }
        });

        pswEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The account's user name is read on every keystroke and handed to getPwdRank
                // along with the typed text.
                String userName = UserRepository.getUserInfo().local().getUserName();
                // Text shorter than 8 characters gets no rank and the label is hidden; for example
                // "abc12345" is ranked but "abc1234" is not.
                if (!TextUtils.isEmpty(s) && s.length() >= PWD_MIN_LENGTH) {
                    mPswLevel = CheckPswLevelUtils.getPwdRank(s.toString(), userName);
                    // Chinese characters force rank 0, which hides the label just as for unranked
                    // text.
                    if (ValidateUtil.isContainChinese(s.toString())) {
                        mPswLevel = 0;
                    }
                    // Ranks 1, 2 and 3 each show the label with their own text and colour; any
                    // other value leaves the layout as it was.
                    if (mPswLevel == 0) {
                        mPasswdLevelLayout.setVisibility(View.GONE);
                    }
                    if (mPswLevel == 1) {
                        mPasswdLevelLayout.setVisibility(View.VISIBLE);
                        mPasswdLevel.setText(R.string.password_weak);
                        mPasswdLevel.setTextColor(getResources().getColor(R.color.c1));

                    }
                    if (mPswLevel == 2) {
                        mPasswdLevelLayout.setVisibility(View.VISIBLE);
                        mPasswdLevel.setText(R.string.password_centre);
                        mPasswdLevel.setTextColor(getResources().getColor(R.color.c3));
                    }
                    if (mPswLevel == 3) {
                        mPasswdLevelLayout.setVisibility(View.VISIBLE);
                        mPasswdLevel.setText(R.string.password_better);
                        mPasswdLevel.setTextColor(getResources().getColor(R.color.c13));
                    }
                } else {
                    mPasswdLevelLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }


    private void verifyEvent(){
        // Nothing is sent to a server here: the new password and the unchanged old one travel on
        // as extras, with the old one under the same key this screen received it with.
        String password = pswEdit.getText().toString();
        if(!checkPwd(password)){
            return ;
        }
        Intent mIntent = new Intent(PswSecurityTwoActivity.this, PswSecurityThreeActivity.class);
        mIntent.putExtra("new_psw", password);
        mIntent.putExtra("com.oblatix.smart.EXTRA_OLD_PWD", mOldPsw);
        startActivity(mIntent);
    }
    /**
     * Stops at the first failing rule and shows the same set_password_type toast for each: empty,
     * shorter than 8, all characters the same, all digits, containing Chinese, or a rank below 3.
     * A rank-2 password of valid length is therefore still rejected.
     */
    private boolean checkPwd(String password) {
        if ("".equals(password)) {
            showToast(R.string.set_password_type);
            return false;
        }
        if (password.length() < PWD_MIN_LENGTH) {
            showToast(R.string.set_password_type);
            return false;
        }
        if (ValidateUtil.isPwdCharsAllSame(password)) {
            showToast(R.string.set_password_type);
            return false;
        }
        if (ValidateUtil.isAllDigit(password)) {
            showToast(R.string.set_password_type);
            return false;
        }
        if (ValidateUtil.isContainChinese(password)) {
            showToast(R.string.set_password_type);
            return false;
        }
        // mPswLevel matches this password, because any text too short to have been ranked was
        // already rejected above.
        if (mPswLevel < 3) {
            showToast(R.string.set_password_type);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
