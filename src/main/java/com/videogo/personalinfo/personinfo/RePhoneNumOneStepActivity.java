/*
 * First step of changing the bound phone number: the user proves they hold the current phone or
 * email by entering a verification code. onCreate reads the account extras, attaches a
 * SendVerifyCodePresenter, sets the title, then shows a VerifyCodeFragment and at once asks the
 * presenter to send a code. The fragment calls back through OnVerifyCodeListener for resend and
 * next. The presenter answers through the SendCheckCodeView methods, which close the waiting
 * dialog and then restart the countdown, open RePhoneNumTwoStepActivity, or report the failure.
 * Wherever a phone number is present it takes precedence over the email.
 */
package com.videogo.personalinfo.personinfo;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.R;
import com.videogo.personalinfo.utils.PersonalInfoUtil;
import com.videogo.personalinfo.verifycode.OnVerifyCodeListener;
import com.videogo.personalinfo.verifycode.VerifyCodeFragment;
import com.videogo.ui.BaseActivity;
import com.videogo.util.Utils;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;

@Route(path = "/personalInfo/RePhoneNumOneStepActivity", extras = 5)
public class RePhoneNumOneStepActivity extends BaseActivity<SendVerifyCodeContract.Presenter> implements SendVerifyCodeContract.SendCheckCodeView, OnVerifyCodeListener {

    /**
     * The same tag is sent with every code send and code check made from this screen.
     */
    public static final String UPDATE_PHONE_VALIDATE_OLD_PHONE = "UPDATE_PHONE_VALIDATE_OLD_PHONE";
    /**
     * Extra key under which the accepted code is handed to RePhoneNumTwoStepActivity.
     */
    public static final String OLD_CHECK_CODE = "OLD_CHECK_CODE";

    public TitleBar mTitleBar;
    public ViewGroup mContainerView;//fragment容器


    public String mAccount;
    public String mPhoneNo;
    public String mEmail;
    public String mVerifyCode;//旧手机验证码

    public VerifyCodeFragment mVerifyCodeFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);
        setContentView(R.layout.oblatix_user_include_verify_code);
        // Binding fills mTitleBar and mContainerView, so it has to come before initTitle, which
        // uses the title bar.
        ButterKnife.bind(this);
        initData();
        initTitle();
        initFragment();
    }

    private void initData() {
        mPhoneNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_PHONE_NO");
        mEmail = getIntent().getStringExtra("com.oblatix.smart.EXTRA_EMAIL_ADDRESS");
        mAccount = getIntent().getStringExtra("com.oblatix.smart.EXTRA_ACCOUNT");

        // The presenter must be set before initFragment, which sends the first code through
        // getPresenter().
        setPresenter(new SendVerifyCodePresenter(this));
    }

    private void initTitle() {
        mTitleBar.setTitle(R.string.input_verify_code);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化FragmentView
     */
    private void initFragment() {
        // An existing fragment in the field is reused; its arguments carry the masked account and
        // a description that depends on whether a phone number is known.
        if (mVerifyCodeFragment == null) {
            mVerifyCodeFragment = new VerifyCodeFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("com.oblatix.smart.EXTRA_PHONE_NO", getDisplayAccount());
        bundle.putString("com.oblatix.smart.EXTRA_VERIFY_CODE_DESC", getVerifyCodeDesc());
        mVerifyCodeFragment.setArguments(bundle);
        mVerifyCodeFragment.setListener(this);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!mVerifyCodeFragment.isAdded()) {
            ft.add(R.id.oblatix_user_container_view, mVerifyCodeFragment, VerifyCodeFragment.TAG).commit();
        }
        if (mVerifyCodeFragment.isHidden()) {
            ft.show(mVerifyCodeFragment).commit();
        }

        // First code request: type 1 to the phone number if present, otherwise type 3 to the
        // email; with neither, no code is sent.
        if (!TextUtils.isEmpty(mPhoneNo)) {
            getPresenter().sendCheckcode(mPhoneNo, 1, UPDATE_PHONE_VALIDATE_OLD_PHONE);
        } else if (!TextUtils.isEmpty(mEmail)) {
            getPresenter().sendCheckcode(mEmail, 3, UPDATE_PHONE_VALIDATE_OLD_PHONE);
        }
    }

    /**
     * A phone number has the characters at indices 3 to 6 replaced by four asterisks, so
     * 12345678901 becomes 123****8901. An email is formatted by Utils.getFormatEmail, and with
     * neither the account extra is shown as given.
     */
    public String getDisplayAccount() {
        if (!TextUtils.isEmpty(mPhoneNo)) {
            StringBuilder builder = new StringBuilder(mPhoneNo);
            builder.replace(3, 7, "****");
            return builder.toString();
        } else if (!TextUtils.isEmpty(mEmail)) {
            return Utils.getFormatEmail(mEmail);
        } else {
            return mAccount;
        }
    }

    private String getVerifyCodeDesc() {
        return getString(!TextUtils.isEmpty(mPhoneNo) ?
                R.string.send_mobile_number_verification_codec :
                R.string.send_email_verification_code);
    }

    /**
     * Leaving asks for confirmation, and the dialog cannot be cancelled by tapping outside. The
     * positive button, labelled cancel, only dismisses, while the negative one, labelled confirm,
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
        new EZDialog.Builder(this)
                .setMessage(R.string.confirm_back)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 验证checkcode是否正确
     */
    public void onNextClick() {
        // The waiting dialog opened here is closed by checkCodeSuccess or checkCodeFail. The code
        // is read from the fragment and kept in mVerifyCode for the next screen.
        showWaitingDialog("");
        mVerifyCode = mVerifyCodeFragment.getVerifyCode();
        getPresenter().checkCode(getAccount(), mVerifyCode, UPDATE_PHONE_VALIDATE_OLD_PHONE);
    }

    public void onResendVerifyCodeClick() {
        // When Config.IS_INTL is set, the code is resent at once on the same type as the first
        // send; otherwise a menu of choices is shown.
        if (Config.IS_INTL) {
            showWaitingDialog("");
            getPresenter().sendCheckcode(getAccount(), TextUtils.isEmpty(mPhoneNo) ? 3 : 1, UPDATE_PHONE_VALIDATE_OLD_PHONE);
        } else {
            String[] array = getResources().getStringArray(R.array.send_check_code);
            // The full send_check_code array is offered only when no email is known; with an email
            // only its first entry appears, so position 1 cannot be picked then.
            SelectMenuDialog selectMenuDialog = new SelectMenuDialog(this, TextUtils.isEmpty(mEmail) ? array : new String[]{array[0]}, new SelectMenuDialog.OnSelectListener() {
                @Override
                public void onSelect(SelectMenuDialog dialog, int position) {
                    switch (position) {
                        case 0:
                            showWaitingDialog("");
                            getPresenter().sendCheckcode(getAccount(), TextUtils.isEmpty(mPhoneNo) ? 3 : 1, UPDATE_PHONE_VALIDATE_OLD_PHONE);
                            break;
                        case 1:
                            // The second entry asks the user to confirm the
                            // give_voice_calls_this_number message and then requests type 2 for
                            // mPhoneNo.
                            new EZDialog.Builder(RePhoneNumOneStepActivity.this)
                                    .setMessage(getString(R.string.give_voice_calls_this_number, getAccount()))
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            showWaitingDialog("");
                                            getPresenter().sendCheckcode(mPhoneNo, 2, UPDATE_PHONE_VALIDATE_OLD_PHONE);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                            break;
                    }
                }
            });
            selectMenuDialog.show();
        }
    }

    /**
     * Returns the phone number when it is non-empty, otherwise the email, which is null if neither
     * extra was passed.
     */
    public String getAccount() {
        return TextUtils.isEmpty(mPhoneNo) ? mEmail : mPhoneNo;
    }

    @Override
    public void checkCodeSuccess() {
        dismissWaitingDialog();
        // Only the waiting dialog is closed; this screen stays on the stack beneath the next step.
        Intent intent = new Intent(this, RePhoneNumTwoStepActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", getAccount());
        intent.putExtra(OLD_CHECK_CODE, mVerifyCode);
        startActivity(intent);
    }

    @Override
    public void checkCodeFail(VideoGoNetSDKException e) {
        dismissWaitingDialog();
        PersonalInfoUtil.handSendVerifyCodeFail(this, e, getAccount());
    }

    /**
     * 重新获取验证码回调
     */
    @Override
    public void onResendCode() {
        onResendVerifyCodeClick();
    }


    /**
     * 下一步回调
     */
    @Override
    public void onNextStep(String verifyCode) {
        onNextClick();
    }

    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitingDialog();
        // The countdown restarts only when the fragment exists and is visible, both after the
        // first send and after each resend.
        if (mVerifyCodeFragment != null && !mVerifyCodeFragment.isHidden()) {
            mVerifyCodeFragment.countDown();
        }
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException e) {
        dismissWaitingDialog();
        // A failed send is reported with the account extra, and then this screen closes.
        PersonalInfoUtil.handSendVerifyCodeFail(this, e, mAccount);
        finish();
    }


}
