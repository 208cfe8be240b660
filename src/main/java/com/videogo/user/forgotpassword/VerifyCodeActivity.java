/*
 * Screen where the user enters the verification code in the forgot-password flow. onCreate
 * registers the activity, binds the title bar, reads the account and masked contact details from
 * the launching intent, creates the presenter and attaches a VerifyCodeFragment that shows the
 * masked address and a matching description. The fragment calls back through OnVerifyCodeListener.
 * A resend goes through the presenter, and its success or failure closes the waiting dialog here.
 * A finished code is passed on, with the account data, to SetNewPasswordActivity.
 */
package com.videogo.user.forgotpassword;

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
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.user.SendVerifyCodeContract;
import com.videogo.user.SendVerifyCodePresenter;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.user.verifycode.OnVerifyCodeListener;
import com.videogo.user.verifycode.VerifyCodeFragment;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;

import org.parceler.Parcels;

public class VerifyCodeActivity extends BaseActivity<SendVerifyCodeContract.Presenter>
        implements OnVerifyCodeListener, SendVerifyCodeContract.SendCheckcodeView {

    /**
     * Filled by the view binding in onCreate; it is null before ButterKnife.bind.
     */
    public TitleBar mTitleBar;

    /**
     * Created on first use in initFragment and then kept.
     */
    public VerifyCodeFragment mVerifyCodeFragment;

    /**
     * 账号
     */
    public String mAccount;
    /**
     * 手机号
     */
    public String mConfusedPhone;
    /**
     * 邮箱
     */
    public String mConfusedEmail;

    /**
     * 混淆信息
     */
    public ConfusedInfo mConfusedInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(this.getLocalClassName(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oblatix_user_include_verify_code);
        // Must come before initTitle, which dereferences mTitleBar.
        ButterKnife.bind(this);
        initTitle();
        // initData must run before initFragment, because the fragment arguments come from
        // getAccount and getVerifyCodeDesc, which read the fields set here.
        initData();
        initFragment();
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

    private void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mAccount = intent.getStringExtra("com.oblatix.smart.EXTRA_ACCOUNT");
            mConfusedInfo = Parcels.unwrap(intent.getParcelableExtra("com.oblatix.smart.EXTRA_CONFUSED_INFO"));
            // Without parcelled info, both masked fields stay null and only the phone fallback
            // below can fill one.
            if (mConfusedInfo != null) {
                mConfusedPhone = mConfusedInfo.getConfusedPhone();
                mConfusedEmail = mConfusedInfo.getConfusedEmail();
            }
            // A separate phone-number extra is used only when the masked info gives no phone.
            if (TextUtils.isEmpty(mConfusedPhone)) {
                mConfusedPhone = intent.getStringExtra("com.oblatix.smart.RETURN_PHONE_NUMBER");
            }
            setPresenter(new SendVerifyCodePresenter(this));
        } else {
            // Without an intent, no presenter is set and the activity finishes.
            finish();
        }
    }

    private void initFragment() {
        if (null == mVerifyCodeFragment) {
            mVerifyCodeFragment = new VerifyCodeFragment();
        }

        // Rebuilt on every call, so the fragment always gets the currently chosen masked address
        // and description.
        Bundle arguments = new Bundle();
        arguments.putString("com.oblatix.smart.EXTRA_PHONE_NO", getAccount());
        arguments.putString("com.oblatix.smart.EXTRA_VERIFY_CODE_DESC", getVerifyCodeDesc());
        mVerifyCodeFragment.setArguments(arguments);
        mVerifyCodeFragment.setListener(this);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Adds the fragment only once, and shows it only if it was hidden.
        if (!mVerifyCodeFragment.isAdded()) {
            fragmentTransaction.add(R.id.oblatix_user_container_view, mVerifyCodeFragment, VerifyCodeFragment.TAG).commit();
        }
        if (mVerifyCodeFragment.isHidden()) {
            fragmentTransaction.show(mVerifyCodeFragment).commit();
        }
    }

    @Override
    public void onResendCode() {
        onResendVerifyCodeClick();
    }

    @Override
    public void onNextStep(String verifyCode) {
        onNextClick(verifyCode);
    }

    /**
     * 验证码填写完成
     *
     * @param verifyCode
     */
    public void onNextClick(String verifyCode) {
        // Passes the code, account, masked info and the incoming login-oauth extra unchanged. This
        // activity is not finished, so returning from the next screen lands back here.
        Intent intent = new Intent(this, SetNewPasswordActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_VERIFY_CODE", verifyCode);
        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", mAccount);
        intent.putExtra("com.oblatix.smart.EXTRA_CONFUSED_INFO", Parcels.wrap(mConfusedInfo));
        intent.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH", getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Picks the masked address to display. International builds prefer the email and then the
     * phone. Otherwise the email is used only when the account contains "@"; for example, an
     * account without "@" shows the masked phone even when an email exists. If no branch finds a
     * non-empty value, the result is an empty string.
     */
    public String getAccount() {
        if (Config.IS_INTL) {
            if (!TextUtils.isEmpty(mConfusedEmail)) {
                return mConfusedEmail;
            } else if (!TextUtils.isEmpty(mConfusedPhone)) {
                return mConfusedPhone;
            }
        } else {
            if (mAccount.contains("@") && !TextUtils.isEmpty(mConfusedEmail)) {
                return mConfusedEmail;
            } else {
                if (!TextUtils.isEmpty(mConfusedPhone)) {
                    return mConfusedPhone;
                }
            }
        }
        return "";
    }

    public String getVerifyCodeDesc() {
        String verifyCodeDesc;
        // Decided by the displayed address, not the raw account, so an empty result from
        // getAccount gets the mobile description.
        if (getAccount().contains("@")) {
            verifyCodeDesc = getString(R.string.send_email_verification_code);
        } else {
            verifyCodeDesc = getString(R.string.send_mobile_number_verification_codec);
        }
        return verifyCodeDesc;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves at once: the dialog cannot be cancelled, the button labelled cancel
        // only dismisses it, and only the one labelled confirm finishes the activity.
        new EZDialog.Builder(this)
                .setMessage(R.string.confirm_back)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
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
     * 重新发送验证码
     */
    public void onResendVerifyCodeClick() {
        // International builds resend at once with no menu: type 3 for accounts containing "@" and
        // 1 for all others. The waiting dialog is closed in sendCheckcodeSuccess or
        // sendCheckcodeFail.
        if (Config.IS_INTL) {
            showWaitingDialog("");
            if (mAccount.contains("@")) {
                getPresenter().sendCheckcode(mAccount, 3, getBizType());
            } else {
                getPresenter().sendCheckcode(mAccount, 1, getBizType());
            }
        } else {
            // Accounts containing "@" see only the first menu entry, so they can reach only case
            // 0; other accounts see the whole array.
            String[] stringArray = getResources().getStringArray(R.array.send_check_code);
            String[] strings;
            if (mAccount.contains("@")) {
                strings = new String[]{stringArray[0]};
            } else {
                strings = stringArray;
            }
            new SelectMenuDialog(VerifyCodeActivity.this, strings, new SelectMenuDialog.OnSelectListener() {
                @Override
                public void onSelect(SelectMenuDialog dialog, int which) {
                    // which is the menu index; indices other than 0 and 1 do nothing, since there
                    // is no default branch.
                    switch (which) {
                        case 0:
                            showWaitingDialog("");
                            if (mAccount.contains("@")) {
                                getPresenter().sendCheckcode(mAccount, 3, getBizType());
                            } else {
                                getPresenter().sendCheckcode(mAccount, 1, getBizType());
                            }
                            break;
                        case 1:
                            // The second entry first asks for confirmation, showing the masked
                            // address from getAccount, and sends with type 2 only if confirmed.
                            new EZDialog.Builder(VerifyCodeActivity.this)
                                    .setMessage(getString(R.string.give_voice_calls_this_number, getAccount()))
                                    .setPositiveButton(R.string.confirm,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    showWaitingDialog("");
                                                    getPresenter().sendCheckcode(mAccount, 2, getBizType());
                                                }
                                            })
                                    .setNegativeButton(R.string.cancel,
                                            new DialogInterface.OnClickListener() {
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
            }).show();

        }
    }


    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitingDialog();
        // retryTime is called only while the fragment exists and is visible.
        if (null != mVerifyCodeFragment && !mVerifyCodeFragment.isHidden()) {
            mVerifyCodeFragment.retryTime();
        }
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException e) {
        dismissWaitingDialog();
        // Showing the error is delegated, together with the raw account.
        ActivityUtils.handSendVerifyCodeFail(this, e, mAccount);
    }

    /**
     * Business type sent with every resend from this screen; it is public and non-final, so a
     * subclass can return another type.
     */
    public String getBizType(){
        return "RETRIEVE_PASSWORD";
    }
}
