/*
 * Second step of sign-up: it takes the phone number or email address passed in by the previous
 * screen, shows a verification-code fragment that says where the code was sent, and reacts to that
 * fragment's callbacks. An entered code is forwarded to the next sign-up screen, and a resend
 * request goes to the presenter. onCreate must run initData before initTitle and initFragment,
 * because the fragment's arguments are built from the phone, email and country-code fields that
 * initData fills. Send results come back through sendCheckcodeSuccess, which restarts the
 * fragment's countdown, or through sendCheckcodeFail, which turns the error into a toast. Leaving
 * the screen always goes through a confirmation dialog.
 */
package com.videogo.user.register;

import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.user.SendVerifyCodeContract;
import com.videogo.user.SendVerifyCodePresenter;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.user.utils.PhoneNoUtil;
import com.videogo.user.verifycode.OnVerifyCodeListener;
import com.videogo.user.verifycode.VerifyCodeFragment;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;

/**
 * 验证手机号。以及发送验证码
 */
public class UserRegisterTwoActivity extends BaseActivity<SendVerifyCodeContract.Presenter>
        implements SendVerifyCodeContract.SendCheckcodeView, OnVerifyCodeListener {
    /**
     * Bare digits with the spaces of the display number removed; stays null when the screen was
     * opened for an email address.
     */
    public String phoneNum;
    public String mEmailAddress;
    /**
     * Country calling code; getAccount prefixes it with "+" only on international builds.
     */
    public String mTelephoneCode;
    public String mDisplayPhoneNo;
    /**
     * Created once in initFragment and reused, so the countdown in sendCheckcodeSuccess acts on
     * the fragment that is on screen.
     */
    public VerifyCodeFragment mVerifyCodeFragment;
    //用户操作类型，2 表示弱账户初始化
    public int mOper;
    /**
     * Account sent to the presenter on resend and to the error mapper; it comes from its own
     * extra, not from phoneNum or mEmailAddress.
     */
    public String mAccount;
    /**
     * Filled in by the view binding during ButterKnife.bind, so it is null until then.
     */
    public TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);
        setContentView(R.layout.oblatix_user_include_verify_code);
        // Binding must come before initTitle, which dereferences mTitleBar.
        ButterKnife.bind(this);
        initData();
        initTitle();
        initFragment();
    }

    /**
     * Reads the launch extras, for example a display number "138 1234 5678" becomes phoneNum
     * "13812345678", and closes the screen when neither a phone number nor an email is present.
     */
    private void initData() {
        final Intent intent = getIntent();
        if (intent != null) {
            mDisplayPhoneNo = intent.getStringExtra("phone_no_key");
            if (!TextUtils.isEmpty(mDisplayPhoneNo)) {
                phoneNum = PhoneNoUtil.getRealNo(mDisplayPhoneNo);
            }
            mEmailAddress = intent.getStringExtra("com.oblatix.smart.EXTRA_EMAIL_ADDRESS");
            mTelephoneCode = intent.getStringExtra("com.oblatix.smart.EXTRA_TELEPHONE_CODE");
            // Defaults to 1 when the extra is absent; only the value 2 changes the business type
            // chosen in getBizType.
            mOper = getIntent().getIntExtra("com.oblatix.smart.EXTRA_OPER", 1);
            mAccount = getIntent().getStringExtra("com.oblatix.smart.EXTRA_ACCOUNT");
        }
        // finish() only schedules closing, so the presenter is still set and onCreate still goes
        // on to build the title and fragment.
        if (TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(mEmailAddress)) {
            finish();
        }
        // The presenter must exist before any resend, since onResendVerifyCodeClick calls
        // getPresenter() directly.
        setPresenter(new SendVerifyCodePresenter(this));
    }

    /**
     * Passes the shown account and description text as fragment arguments, registers this activity
     * as the listener, and adds the fragment to the container under its tag only when it is not
     * already added; a hidden fragment is shown again.
     */
    private void initFragment() {
        if (mVerifyCodeFragment == null) {
            mVerifyCodeFragment = new VerifyCodeFragment();
        }
        final Bundle bundle = new Bundle();
        bundle.putString("com.oblatix.smart.EXTRA_PHONE_NO", getAccount());
        bundle.putString("com.oblatix.smart.EXTRA_VERIFY_CODE_DESC", getVerifyCodeDesc());
        mVerifyCodeFragment.setArguments(bundle);
        mVerifyCodeFragment.setListener(this);
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (!mVerifyCodeFragment.isAdded()) {
            transaction.add(R.id.oblatix_user_container_view, mVerifyCodeFragment, VerifyCodeFragment.TAG).commit();
        }

        if (mVerifyCodeFragment.isHidden()) {
            transaction.show(mVerifyCodeFragment).commit();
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
    public void onResendCode() {
        onResendVerifyCodeClick();
    }

    @Override
    public void onNextStep(final String code) {
        onNextClick(code);
    }

    public String getVerifyCodeDesc() {
        // Phone takes priority over email; the account text is the fallback when both are empty.
        String desc = "";
        if (!TextUtils.isEmpty(phoneNum)) {
            desc = getString(R.string.send_mobile_number_verification_codec);
        } else if (!TextUtils.isEmpty(mEmailAddress)) {
            desc = getString(R.string.send_email_verification_code);
        } else {
            desc = getString(R.string.send_account_verification_code);
        }
        return desc;
    }

    //海外，带区号
    public String getAccount() {
        // Phone first, then email, else empty; for example on an international build with code
        // "44" and number "7700900123" this gives "+44 7700900123", while other builds show just
        // "7700900123".
        if (!TextUtils.isEmpty(phoneNum)) {
            return Config.IS_INTL ? "+" + mTelephoneCode + " " + phoneNum : phoneNum;
        } else if (!TextUtils.isEmpty(mEmailAddress)) {
            return mEmailAddress;
        } else {
            return "";
        }
    }

    public String getBizType() {
        // Only mOper 2 gives "INIT_WEAKEST_USER"; the default 1 and any other value give
        // "USER_REGISTRATION".
        return mOper == 2 ? "INIT_WEAKEST_USER" : "USER_REGISTRATION";
    }

    /**
     * Hands the phone number, country code, email, entered code, OAuth extra and operation type to
     * the third screen; this activity is not finished, so back returns here.
     */
    public void onNextClick(String code) {
        HikStat.onEvent(16419);
        Intent next = new Intent(this, UserRegisterThreeActivity.class);
        next.putExtra("phone_no_key", phoneNum);
        // Read again from the launching intent, which carries the same value that initData stored
        // in mTelephoneCode.
        next.putExtra("com.oblatix.smart.EXTRA_TELEPHONE_CODE",
                getIntent().getStringExtra("com.oblatix.smart.EXTRA_TELEPHONE_CODE"));
        next.putExtra("com.oblatix.smart.EXTRA_EMAIL_ADDRESS", mEmailAddress);
        next.putExtra("sms_code_key", code);
        next.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH",
                getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH"));

        next.putExtra("com.oblatix.smart.EXTRA_OPER", mOper);
        startActivity(next);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void onResendVerifyCodeClick() {
        // International builds resend at once with type 1; other builds show a menu where item 0
        // sends with type 1 and item 1 asks to confirm a voice call to getAccount() before sending
        // with type 2.
        if (Config.IS_INTL) {
            // The waiting dialog opened here is closed by sendCheckcodeSuccess or
            // sendCheckcodeFail when the presenter reports back.
            showWaitingDialog("");
            getPresenter().sendCheckcode(mAccount, 1, getBizType());
        } else {
            final SelectMenuDialog dialog = new SelectMenuDialog(this,
                    getResources().getStringArray(R.array.register_send_check_code),
                    new SelectMenuDialog.OnSelectListener() {
                        @Override
                        public void onSelect(SelectMenuDialog dialog, int tag) {
                            switch (tag) {
                                case 0:
                                    showWaitingDialog("");
                                    getPresenter().sendCheckcode(mAccount, 1, getBizType());
                                    break;
                                case 1:
                                    new EZDialog.Builder(UserRegisterTwoActivity.this)
                                            .setMessage(getString(R.string.give_voice_calls_this_number, getAccount()))
                                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                    showWaitingDialog("");
                                                    getPresenter().sendCheckcode(mAccount, 2, getBizType());
                                                }
                                            })
                                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            })
                                            .setCancelable(false)
                                            .show();
                                    break;
                            }
                        }
                    });
            dialog.show();
        }
    }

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

    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitingDialog();
        // The countdown restarts only when the fragment exists and is visible.
        if (mVerifyCodeFragment != null && !mVerifyCodeFragment.isHidden()) {
            mVerifyCodeFragment.countDown();
        }
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException he) {
        this.dismissWaitingDialog();
        // mAccount is passed so that code 101013 can pick its message from the account's shape.
        ActivityUtils.handSendVerifyCodeFail(this, he, mAccount);
    }
}
