/*
 * Second step of binding a third-party login to an account: it shows a verification-code fragment
 * for the phone number passed in, lets the user resend the code by SMS or voice call, and reacts
 * to the presenter's results. onCreate runs registration, view binding, title, intent data and
 * fragment setup in that order. The presenter created in initData makes the network requests.
 * Send-code requests use the showWaitingDialog/dismissWaitingDialog pair, while the bind check
 * uses the showWaitDialog/dismissWaitDialog pair, and each result callback dismisses its matching
 * dialog. A successful bind check turns fingerprint login off for the current global user and goes
 * to the login screen.
 */
package com.videogo.user.login;

import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.user.verifycode.OnVerifyCodeListener;
import com.videogo.user.verifycode.VerifyCodeFragment;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LocalInfo;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.util.HashMap;

public class BindAccountTwoStepActivity extends BaseActivity<BindAccountTwoStepConstract.Presenter> implements OnVerifyCodeListener, BindAccountTwoStepConstract.View{

    public TitleBar mTitleBar;

    /**
     * Phone number from the intent; it is only shown, on the fragment and in the voice-call prompt
     * through getAccount, and is never sent in a request by this class.
     */
    public String mPhoneNo;
    /**
     * Account passed to every sendCheckcode request and to the send-failure handler.
     */
    public String mAccount;
    public String mOAuth;

    /**
     * Created once in initFragment and reused; sendCheckcodeSuccess starts its countdown only
     * while it is shown.
     */
    public VerifyCodeFragment mVerifyCodeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);//统一管理登录页面
        setContentView(R.layout.oblatix_user_include_verify_code);
        // Binding must come before initTitle, which calls methods on mTitleBar; initData must come
        // before initFragment, whose arguments read mPhoneNo through getAccount.
        ButterKnife.bind(this);
        initTitle();
        initData();
        initFragment();
    }

    private void initData() {
        mPhoneNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_PHONE_NO");
        mAccount = getIntent().getStringExtra("com.oblatix.smart.EXTRA_ACCOUNT");
        mOAuth = getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH");
        // Sets the presenter that every resend path reaches through getPresenter().
        setPresenter(new BindAccountTwoStepPresenter(this));
    }

    private void initFragment() {
        // Reuses an existing fragment instance, so running this again only refreshes its arguments
        // and listener.
        if (mVerifyCodeFragment == null) {
            mVerifyCodeFragment = new VerifyCodeFragment();
        }

        Bundle args = new Bundle();
        args.putString("com.oblatix.smart.EXTRA_PHONE_NO", getAccount());
        args.putString("com.oblatix.smart.EXTRA_BUTTON_TEXT", getNextBtnText());

        mVerifyCodeFragment.setArguments(args);
        mVerifyCodeFragment.setListener(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Adds the fragment under VerifyCodeFragment.TAG only the first time; the next check shows
        // it again if it was hidden.
        if (!mVerifyCodeFragment.isAdded()) {
            transaction.add(R.id.oblatix_user_container_view, mVerifyCodeFragment, VerifyCodeFragment.TAG)
                    .commit();
        }

        if (mVerifyCodeFragment.isHidden()) {
            transaction.show(mVerifyCodeFragment)
                    .commit();
        }
    }

    public String getBizType() {
        // Business type sent with every code request; per the contract it marks the code as being
        // for binding a third-party account.
        return "BIND_OAUTH";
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

    public String getAccount() {
        // Turns a null or empty phone number into an empty string, so the fragment argument and
        // the voice-call message never receive null.
        return TextUtils.isEmpty(mPhoneNo) ? "" : mPhoneNo;
    }

    public String getNextBtnText() {
        return getString(R.string.oblatix_user_string_complete);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behavior with a confirmation: the positive button, labeled
        // cancel, only closes the dialog, and the negative one, labeled confirm, closes it and
        // finishes the activity. Because super is not called and the dialog cannot be cancelled,
        // back never leaves the screen without that choice.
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
    public void onNextStep(String verifyCode) {
        // Shows the wait dialog that checkOauthBindSuccess and checkOauthBindFail dismiss; the
        // entered code is not used here.
        showWaitDialog();
    }

    @Override
    public void onResendCode() {
        // The fragment's resend request goes through the same choice as a resend click.
        onResendVerifyCodeClick();
    }

    public void onResendVerifyCodeClick() {
        // International builds skip the menu and send an SMS code (type 1) directly.
        if (Config.IS_INTL) {
            showWaitingDialog("");
            getPresenter().sendCheckcode(mAccount, 1, getBizType());
        } else {
            new SelectMenuDialog(this, getResources().getStringArray(R.array.send_check_code), new SelectMenuDialog.OnSelectListener() {
                @Override
                public void onSelect(SelectMenuDialog dialog, int position) {
                    // Menu position 0 sends an SMS code (type 1); position 1 first asks the user
                    // to confirm a voice call to the number from getAccount, then sends type 2.
                    // Any other position does nothing.
                    switch (position) {
                        case 0: {
                            showWaitingDialog("");
                            getPresenter().sendCheckcode(mAccount, 1, getBizType());
                            break;
                        }
                        case 1: {
                            new EZDialog.Builder(BindAccountTwoStepActivity.this)
                                    .setMessage(getString(R.string.give_voice_calls_this_number, getAccount()))
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            showWaitingDialog("");
                                            getPresenter().sendCheckcode(mAccount, 2, getBizType());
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
            }).show();
        }
    }

    @Override
    public void checkOauthBindFail(VideoGoNetSDKException validator) {
        dismissWaitDialog();
        // Shows the server's result description for the failed bind check.
        showToast(validator.getResultDes());
    }

    @Override
    public void checkOauthBindSuccess() {
        dismissWaitDialog();
        // Reads the per-user fingerprint map, sets the entry for the current global user name to
        // false, and passes the map back to setFingerprintsEnable. For example, {userA=true} with
        // global user userA becomes {userA=false}; a user missing from the map gains an entry set
        // to false.
        HashMap<String, Boolean> fingerprintsEnable = LocalInfo.getInstance().getFingerprintsEnable();
        fingerprintsEnable.put(LocalInfo.getInstance().getGlobalUserName(), false);
        LocalInfo.getInstance().setFingerprintsEnable(fingerprintsEnable);
        ActivityUtil.goToLogin(this, false, "", true);
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException validator) {
        dismissWaitingDialog();
        // Handling of the failure is left to ActivityUtils.handSendVerifyCodeFail, which also
        // receives the account.
        ActivityUtils.handSendVerifyCodeFail(this, validator, mAccount);

    }

    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitingDialog();
        // The countdown starts only when the fragment exists and is visible; a hidden fragment
        // gets no countdown even though the code was sent.
        if (mVerifyCodeFragment != null && !mVerifyCodeFragment.isHidden()) {
            mVerifyCodeFragment.countDown();
        }
    }
}
