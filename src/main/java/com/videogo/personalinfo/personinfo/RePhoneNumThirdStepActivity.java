/*
 * Runs the last step of changing the bound phone number: it confirms a verification code sent to
 * the new number and then submits the change. initData reads the new number, the account and the
 * old-number check code from the launching Intent and creates the presenter. initFragment then
 * hosts a VerifyCodeFragment. When the user continues, the code is checked with the presenter. On
 * success the presenter is asked to change the number, and a successful change routes to the
 * account security screen. Resend requests and failures come back through the
 * ChangePhoneNumberView callbacks, which dismiss the waiting dialog, restart the countdown or
 * report the error.
 */
package com.videogo.personalinfo.personinfo;

import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.R;
import com.videogo.personalinfo.utils.PersonalInfoUtil;
import com.videogo.personalinfo.verifycode.OnVerifyCodeListener;
import com.videogo.personalinfo.verifycode.VerifyCodeFragment;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.TerminalMagNavigator;

public class RePhoneNumThirdStepActivity extends BaseActivity<ChangePhoneNumberContract.Presenter> implements ChangePhoneNumberContract.ChangePhoneNumberView, OnVerifyCodeListener {

    public static final String UPDATE_PHONE_VALIDATE_OLD_PHONE = "UPDATE_PHONE_VALIDATE_OLD_PHONE";
    /**
     * Business type sent with both checkCode and sendCheckcode, so every code on this screen is
     * requested and checked for validating the new number.
     */
    public static final String UPDATE_PHONE_VALIDATE_NEW_PHONE = "UPDATE_PHONE_VALIDATE_NEW_PHONE";
    public TitleBar mTitleBar;
    public ViewGroup mContainerView;
    /**
     * Account from the earlier step; it is read only in checkCodeSuccess, where a value containing
     * '@' selects type 3 instead of 1.
     */
    public String mAccount;
    /**
     * Code already checked against the old number in an earlier step, passed unchanged to
     * changePhoneNumber.
     */
    public String mOldCheckCode;
    public VerifyCodeFragment mVerifyCodeFragment;
    /**
     * New number to bind: every resent code goes to it, and it is the number submitted in
     * changePhoneNumber.
     */
    public String mNewPhoneNum;

    private void initData() {
        // These keys must match the ones RePhoneNumTwoStepActivity.onNext writes into the Intent;
        // a missing extra leaves the field null.
        mNewPhoneNum = getIntent().getStringExtra("com.oblatix.smart.EXTRA_PHONE_NO");
        mAccount = getIntent().getStringExtra("com.oblatix.smart.EXTRA_ACCOUNT");
        mOldCheckCode = getIntent().getStringExtra("OLD_CHECK_CODE");
        setPresenter(new ChangePhoneNumberPresenter(this));
    }

    /**
     * Reuses an existing fragment instance and refreshes its arguments each time. The arguments
     * carry the number being verified (via getAccount, so never null), the description and the
     * button text.
     */
    private void initFragment() {
        if (null == mVerifyCodeFragment) {
            mVerifyCodeFragment = new VerifyCodeFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putString("com.oblatix.smart.EXTRA_PHONE_NO", getAccount());
        bundle.putString("com.oblatix.smart.EXTRA_VERIFY_CODE_DESC", getVerifyCodeDesc());
        bundle.putString("com.oblatix.smart.EXTRA_BUTTON_TEXT", getNextBtnText());
        mVerifyCodeFragment.setArguments(bundle);

        // The fragment reports continue and resend clicks back here through onNextStep and
        // onResendCode.
        mVerifyCodeFragment.setListener(this);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        if (!mVerifyCodeFragment.isAdded()) {
            fragmentTransaction
                    .add(R.id.oblatix_user_container_view, mVerifyCodeFragment, VerifyCodeFragment.TAG)
                    .commit();
        }

        // Covers a fragment that is already attached but hidden; a newly added fragment is not
        // hidden, so normally only the add branch runs.
        if (mVerifyCodeFragment.isHidden()) {
            fragmentTransaction
                    .show(mVerifyCodeFragment)
                    .commit();
        }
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

    @Override
    public void onNextStep(String verifyCode) {
        // The code is read from the fragment rather than taken from the callback argument; the
        // result arrives in checkCodeSuccess or checkCodeFail.
        getPresenter().checkCode(getAccount(), mVerifyCodeFragment.getVerifyCode(), UPDATE_PHONE_VALIDATE_NEW_PHONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(this.getLocalClassName(), this);
        setContentView(R.layout.oblatix_user_include_verify_code);
        ButterKnife.bind(this);
        // Order matters: initData must fill mNewPhoneNum and set the presenter before initFragment
        // builds the fragment arguments from getAccount.
        initData();
        initTitle();
        initFragment();
    }

    public void onResendVerifyCodeClick() {
        // International builds resend an SMS code (channel 1) straight away with no menu; other
        // builds let the user choose SMS or a voice call.
        if (Config.IS_INTL) {
            showWaitingDialog("");
            getPresenter().sendCheckcode(mNewPhoneNum, 1, getBizType());
        } else {
            new SelectMenuDialog(
                    RePhoneNumThirdStepActivity.this,
                    getResources().getStringArray(R.array.send_check_code),
                    new SelectMenuDialog.OnSelectListener() {
                        @Override
                        public void onSelect(SelectMenuDialog dialog, int which) {
                            // Index 0 resends by SMS (channel 1). Index 1 first asks for
                            // confirmation, naming the number, then requests a voice call (channel
                            // 2). Any other index does nothing.
                            switch (which) {
                                case 0:
                                    showWaitingDialog("");
                                    getPresenter().sendCheckcode(mNewPhoneNum, 1, getBizType());
                                    break;
                                case 1:
                                    new EZDialog.Builder(RePhoneNumThirdStepActivity.this)
                                            .setMessage(getString(R.string.give_voice_calls_this_number, getAccount()))
                                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    showWaitingDialog("");
                                                    getPresenter().sendCheckcode(mNewPhoneNum, 2, getBizType());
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
                    }
            ).show();
        }
    }

    @Override
    public void onResendCode() {
        onResendVerifyCodeClick();
    }

    public String getBizType() {
        return UPDATE_PHONE_VALIDATE_NEW_PHONE;
    }

    public String getAccount() {
        // A null or empty number becomes "", so fragment arguments and the voice-call message
        // always receive a non-null string.
        return TextUtils.isEmpty(mNewPhoneNum) ? "" : mNewPhoneNum;
    }

    public String getVerifyCodeDesc() {
        return getString(R.string.oblatix_user_input_new_phone_num_verify_code);
    }

    public String getNextBtnText() {
        return getString(R.string.oblatix_user_string_complete);
    }

    @Override
    public void onBackPressed() {
        // Back, from the device or the title bar, never leaves directly. The positive button
        // (labelled cancel) only closes the dialog, and the negative button (labelled confirm)
        // finishes the activity.
        new EZDialog.Builder(RePhoneNumThirdStepActivity.this)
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
                        RePhoneNumThirdStepActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the resend countdown each time the activity becomes visible, but only while the
        // fragment is shown.
        if (null != mVerifyCodeFragment && !mVerifyCodeFragment.isHidden()) {
            mVerifyCodeFragment.countDown();
        }
    }

    @Override
    public void changePhoneNumberSuccess() {
        showToast(R.string.change_phonenumber_success);
        // Navigation only; this activity is not finished here.
        XRouter.getRouter().create(TerminalMagNavigator.class).toAccountSecurityActivity();
    }

    @Override
    public void changePhoneNumberFail(VideoGoNetSDKException exception) {
        // Uses the same helper as a failed code send, given the new number for its message.
        PersonalInfoUtil.handSendVerifyCodeFail(this, exception, mNewPhoneNum);
    }

    @Override
    public void checkCodeSuccess() {
        // Second stage after the new-number code is accepted. Example: an account containing '@'
        // sends type 3, any other account sends type 1; the new code is read again from the
        // fragment.
        getPresenter().changePhoneNumber(mNewPhoneNum, mOldCheckCode, mVerifyCodeFragment.getVerifyCode(), mAccount.contains("@") ? 3 : 1);
    }

    @Override
    public void checkCodeFail(VideoGoNetSDKException exception) {
        showToast(exception);
    }

    @Override
    public void sendCheckcodeSuccess() {
        // Closes the waiting dialog opened before every resend, then restarts the countdown only
        // if the fragment is visible.
        dismissWaitingDialog();
        if (null != mVerifyCodeFragment && !mVerifyCodeFragment.isHidden()) {
            mVerifyCodeFragment.countDown();
        }
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException exception) {
        dismissWaitingDialog();
        PersonalInfoUtil.handSendVerifyCodeFail(this, exception, mNewPhoneNum);
    }
}
