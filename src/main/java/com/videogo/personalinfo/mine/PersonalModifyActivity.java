/*
 * Lets the user edit one field of their own profile, chosen by the integer "flag" intent extra.
 * onCreate attaches a PersonalModifyPresenter, reads the flag, and then sets the title, prefilled
 * text and hints for that field. The confirm button passes the trimmed input and the same flag to
 * the presenter. The presenter calls back updateUserInfoSuccess, which shows a toast and closes
 * the page, or updateUserInfoFail, which shows the server's description or a generic failure
 * message.
 */
package com.videogo.personalinfo.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.personalinfo.R;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SingleEditText;

/**
 * 个人用户信息编辑页
 */
public class PersonalModifyActivity extends BaseActivity<PersonalModifyContract.Presenter> implements PersonalModifyContract.View {
    public static final String TAG = PersonalModifyActivity.class.getSimpleName();

    public TitleBar titleBar;
    /**手机输入文字*/
    public SingleEditText inputEt;

    /**
     * Selects which field is edited. It is -1 when the extra is absent, and initUi then closes the
     * page. The same value is sent to the presenter, so the activity and the presenter must agree
     * on the flag numbers.
     */
    public int mActionFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_modify_page);
        setPresenter(new PersonalModifyPresenter(this));
        // initData must run before initUi, because the switch in initUi reads mActionFlag.
        initData();
        initUi();
        initListener();
    }

    private void initData() {
        mActionFlag = getIntent().getIntExtra("flag", -1);
    }

    private void initUi() {

        titleBar = findViewById(R.id.title_bar);
        inputEt = findViewById(R.id.edit_text);
        TextView mInputHintTv = findViewById(R.id.inputHintTv);

        // Only the locally cached user is read to prefill the box; when it is null, the box starts
        // empty.
        UserInfo userInfo = UserRepository.getUserInfo().local();
        switch (mActionFlag) {
            case 10:
                /**修改真实姓名*/
                String trueNameStr = getString(R.string.account_family_true_name_title);
                titleBar.setTitle(trueNameStr);
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())) {
                    inputEt.setText(userInfo.getUserName());
                    // Puts the cursor after the prefilled name, so the user can edit from the end
                    // without tapping first.
                    inputEt.setSelection(userInfo.getUserName().length());
                }
                inputEt.setHint(R.string.personal_real_name_hint);
                mInputHintTv.setText("");
                break;
            case 11:
                /**修改联系手机*/
                titleBar.setTitle(R.string.account_family_phone_text);
                inputEt.setText("");
                inputEt.setHint(R.string.account_family_phone_text);
                mInputHintTv.setText(R.string.account_modify_phone_hint_text);
                break;
            case 17:
                /**修改与设备联系邮箱*/
                titleBar.setTitle(R.string.account_family_email);
                if (userInfo != null) {
                    inputEt.setText(userInfo.getEmail());
                    // setText is given the email even when it is null, but the cursor is placed
                    // only for a non-null email, because length() on null would throw.
                    if (userInfo.getEmail() != null) {
                        inputEt.setSelection(userInfo.getEmail().length());
                    }
                }
                inputEt.setHint(R.string.personal_modify_email_hint_text);
                mInputHintTv.setText(R.string.account_modify_email_hint_text);
                break;
            case 21:
                /**修改昵称*/
                titleBar.setTitle(R.string.account_nickname);
                // Only the nickname field caps typed input, at 50 characters; no other field gets
                // a length filter here.
                inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});//最大输入长度
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getHomeTitle())) {
                    inputEt.setText(userInfo.getHomeTitle());
                    inputEt.setSelection(userInfo.getHomeTitle().length());
                }
                inputEt.setHint(R.string.personal_nick_hint);
                mInputHintTv.setText(R.string.account_modify_contact_hint_text);
                break;
            default:
                // For an unknown or missing flag, the page closes itself instead of showing an
                // unconfigured editor.
                onBackPressed();
                break;
        }
    }

    private void initListener() {
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleBar.addRightTextButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserInfo();
            }
        });
    }

    private void updateUserInfo() {
        // The input is trimmed before it reaches the presenter, so leading and trailing spaces are
        // never validated or saved.
        String contentStr = inputEt.getText().toString().trim();
        getPresenter().updateUserInfo(mActionFlag, contentStr);
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard as the page closes; the exit uses no enter animation and a fade-down
        // exit.
        hideInputMethod();
        overridePendingTransition(0, R.anim.fade_down);
    }

    @Override
    public void updateUserInfoSuccess() {
        showToast(R.string.account_modify_update_success);
        finish();
    }

    @Override
    public void updateUserInfoFail(VideoGoNetSDKException e) {
        String error = e.getResultDes();

        // If the exception carries no description, the generic failure text is shown instead.
        if (TextUtils.isEmpty(error)) {
            error = getResources().getString(R.string.account_modify_fail);
        }
        showToast(error);
        // Code 106002 also goes to the shared hardware-error handler after the toast; the password
        // page handles the same code with the same call.
        if (e.getErrorCode() == 106002) {
            ActivityUtil.handleHardwareError(this, null, null, null);
        }
    }
}
