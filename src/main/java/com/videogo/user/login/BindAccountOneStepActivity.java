/*
 * First step of binding a login to an existing account: the user enters a phone number and the
 * screen asks the presenter to send a verification code to it. onCreate binds views with
 * ButterKnife, reads the prefilled account and OAuth value from the intent and installs a
 * SendVerifyCodePresenter before the edit text is set up. The next button is enabled for any
 * non-empty input, and the mobile-number check happens only on click. On success the number and
 * OAuth value go to BindAccountTwoStepActivity; on failure the wait dialog closes and the error
 * text is shown.
 */
package com.videogo.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.common.ActivityStack;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.user.SendVerifyCodeContract;
import com.videogo.user.SendVerifyCodePresenter;
import com.videogo.user.utils.PhoneNoUtil;
import com.videogo.widget.TitleBar;

/**
 * @描述 第一步绑定账号，输入手机号码，获取验证码
 */
public class BindAccountOneStepActivity extends BaseActivity<SendVerifyCodeContract.Presenter> implements SendVerifyCodeContract.SendCheckcodeView{

    @BindView(R.id.oblatix_user_title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.oblatix_user_edit_text_desc_tv)
    public TextView mEditDescTv;
    @BindView(R.id.oblatix_user_account_et)
    public EditText mAccountEt;
    @BindView(R.id.oblatix_user_next_btn)
    public Button mNextBtn;

    public String mAccount;
    public String mOAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oblatix_user_activity_base_verify_account);
        ButterKnife.bind(this);
        initData();
        initTitle();
        initEditText();
    }

    public void initData() {
        mAccount = getIntent().getStringExtra("com.oblatix.smart.EXTRA_ACCOUNT");
        mOAuth = getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH");
        // The presenter reports back through sendCheckcodeSuccess and sendCheckcodeFail on this
        // activity.
        setPresenter(new SendVerifyCodePresenter(this));
    }

    private void initTitle() {
        mTitleBar.setTitle(R.string.binding_haved_account);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initEditText() {
        mEditDescTv.setText(R.string.oblatix_user_string_input_haved_account_phone_num);
        mAccountEt.setHint(R.string.phone_number);
        mAccountEt.setText(mAccount);
        mAccountEt.setSelection(mAccountEt.getSelectionEnd());
        // Called once before the watcher is added, so a prefilled account enables next straight
        // away.
        updateNextBtnStatus();
        mAccountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only emptiness is checked here; number validity is checked in onNextBtnClick.
     */
    private void updateNextBtnStatus() {
        if (TextUtils.isEmpty(mAccountEt.getText())) {
            mNextBtn.setEnabled(false);
        } else {
            mNextBtn.setEnabled(true);
        }
    }

    @OnClick(R.id.oblatix_user_next_btn)
    public void onNextBtnClick(View view) {
        // The check runs on the getRealNo form, and onNext sends the same form.
        if (!PhoneNoUtil.isMobileNumber(PhoneNoUtil.getRealNo(mAccountEt.getText().toString()))) {
            showToast(R.string.mobilephone_info_is_invalidate);
            return;
        }
        onNext();
    }

    public void onNext() {
        // The wait dialog stays up until one of the presenter callbacks dismisses it.
        showWaitDialog();
        getPresenter().sendCheckcode(PhoneNoUtil.getRealNo(mAccountEt.getText().toString()), 1, "BIND_OAUTH");
    }

    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitDialog();
        Intent intent = new Intent(this, BindAccountTwoStepActivity.class);
        // The phone extra carries the text as typed, under the key BaseVerifyActivity.initUI reads
        // for its tip, while the account extra carries the getRealNo form the code was sent to.
        intent.putExtra("com.oblatix.smart.EXTRA_PHONE_NO", mAccountEt.getText().toString());
        intent.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH", mOAuth);
        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", PhoneNoUtil.getRealNo(mAccountEt.getText().toString()));
        startActivity(intent);
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException e) {
        dismissWaitDialog();
        // Shows the exception's result description as the toast text.
        showToast(e.getResultDes());
    }
}
