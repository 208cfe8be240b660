/*
 * Collects the new phone number for a phone-number change and requests an SMS code for it. The
 * Next button is enabled only while the input is non-empty. Clicking it normalises the text with
 * PhoneNoUtil.getRealNo and rejects anything that isn't a mobile number. Otherwise it shows a
 * waiting dialog and sends the code. When the send succeeds, onNext opens
 * RePhoneNumThirdStepActivity, forwarding the account, the new number and the old-number check
 * code received from the previous step.
 */
package com.videogo.personalinfo.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.common.ActivityStack;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.R;
import com.videogo.personalinfo.utils.PersonalInfoUtil;
import com.videogo.personalinfo.utils.PhoneNoUtil;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

public class RePhoneNumTwoStepActivity extends BaseActivity<ChangePhoneNumberContract.Presenter> implements ChangePhoneNumberContract.ChangePhoneNumberView {

    /**
     * Same business type the third step uses, so the code sent here is the one it later checks.
     */
    public static final String UPDATE_PHONE_VALIDATE_NEW_PHONE = "UPDATE_PHONE_VALIDATE_NEW_PHONE";
    public TitleBar mTitleBar;
    public TextView mEditDescTv;
    public EditText mAccountEt;
    public Button mNextBtn;
    /**
     * Normalised number from the last Next click; set before sending, so the success and failure
     * callbacks can use it.
     */
    public String mPhoneNum;
    public String mOldCheckCode;
    public String mAccount;

    private void initEditText() {
        mEditDescTv.setText(R.string.input_new_phone_num);
        mAccountEt.setHint(R.string.phone_number);
        // Called once here so the button starts disabled when the field is empty, then again on
        // every text change.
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

    private void initTitle() {
        mTitleBar.setTitle(R.string.oblatix_user_modify_phone);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void updateNextBtnStatus() {
        Editable text = mAccountEt.getText();
        // Only emptiness is checked here; number validity is decided on click, so "12" enables the
        // button but is rejected in onNextBtnClick.
        if (TextUtils.isEmpty(text)) {
            mNextBtn.setEnabled(false);
        } else {
            mNextBtn.setEnabled(true);
        }
    }

    public void initData() {
        mOldCheckCode = getIntent().getStringExtra("OLD_CHECK_CODE");
        mAccount = getIntent().getStringExtra("com.oblatix.smart.EXTRA_ACCOUNT");
        setPresenter(new ChangePhoneNumberPresenter(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(this.getLocalClassName(), this);
        setContentView(R.layout.oblatix_user_activity_base_verify_account);
        ButterKnife.bind(this);
        initData();
        initTitle();
        initEditText();
    }

    public void onNextBtnClick(View view) {
        mPhoneNum = PhoneNoUtil.getRealNo(mAccountEt.getText().toString());
        // An invalid number only shows a toast; no request is made and no waiting dialog is shown.
        if (PhoneNoUtil.isMobileNumber(mPhoneNum)) {
            showWaitingDialog("");
            getPresenter().sendCheckcode(mPhoneNum, 1, UPDATE_PHONE_VALIDATE_NEW_PHONE);
        } else {
            showToast(R.string.mobilephone_info_is_invalidate);
        }
    }

    @Override
    public void changePhoneNumberSuccess() {

    }

    @Override
    public void changePhoneNumberFail(VideoGoNetSDKException exception) {

    }

    @Override
    public void checkCodeSuccess() {

    }

    @Override
    public void checkCodeFail(VideoGoNetSDKException exception) {

    }

    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitingDialog();
        onNext();
    }

    public void onNext() {
        // The extra keys must match those read by RePhoneNumThirdStepActivity.initData; this
        // activity stays on the back stack.
        Intent intent = new Intent(RePhoneNumTwoStepActivity.this, RePhoneNumThirdStepActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", mAccount);
        intent.putExtra("com.oblatix.smart.EXTRA_PHONE_NO", mPhoneNum);
        intent.putExtra("OLD_CHECK_CODE", mOldCheckCode);
        startActivity(intent);
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException exception) {
        // Reports the error with the attempted number, then closes the waiting dialog opened in
        // onNextBtnClick.
        PersonalInfoUtil.handSendVerifyCodeFail(RePhoneNumTwoStepActivity.this, exception, mPhoneNum);
        dismissWaitingDialog();
    }
}
