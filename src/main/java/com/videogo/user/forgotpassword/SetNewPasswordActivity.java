/*
 * Final step of password recovery. The user types a new password on the inherited set-password
 * screen, and EXTRA_FLAG chooses which presenter reset call is used. On success the account and
 * password are stored together with the login-oauth extra, and the user goes to login. On failure
 * a toast is chosen by error code.
 */
package com.videogo.user.forgotpassword;

import android.os.Bundle;

import com.videogo.common.ActivityStack;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.user.BaseSetPasswordActivity;
import com.videogo.user.R;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.util.LocalInfo;

public class SetNewPasswordActivity extends BaseSetPasswordActivity<VerifyAccountContract.Presenter>
        implements VerifyAccountContract.ResetPswView {
    public VerifyAccountPresenter mPresenter;
    public String mAccount;
    public String mVerifyCode;
    public boolean mAccountSendSmsFlg;

    /**
     * A true flag, as set by SendVerifySmsActivity after SMS verification, uses resetPsw2 without
     * a code. Otherwise resetPsw gets type 3 for accounts containing '@' and 1 for the rest, along
     * with the verify code from the intent.
     */
    @Override
    public void onCompleteClick(String pwd) {
        if (mAccountSendSmsFlg) {
            mPresenter.resetPsw2(mAccount, pwd);
        } else {
            mPresenter.resetPsw(mAccount.contains("@") ? 3 : 1, mAccount, pwd, mVerifyCode);
        }
    }

    @Override
    public void onTitleBackClick() {
        finish();
    }

    @Override
    public void onRefereesClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTitle(getString(R.string.set_fresh_password));
        isHiddleReferees(true);
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);
        // Only the last view slot is filled: this activity acts as the reset-password view.
        setPresenter(new VerifyAccountPresenter(this, null, null, null, this));
        intData();
    }

    private void intData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAccount = extras.getString("com.oblatix.smart.EXTRA_ACCOUNT");
            mVerifyCode = extras.getString("com.oblatix.smart.EXTRA_VERIFY_CODE");
            mAccountSendSmsFlg = extras.getBoolean("com.oblatix.smart.EXTRA_FLAG");
        }
        mPresenter = (VerifyAccountPresenter) getPresenter();
    }

    @Override
    public void resetPswSuccess(String pwd) {
        // On the path from SendVerifySmsActivity's checkVerifyCodeSuccess this extra is not put,
        // so getStringExtra returns null there.
        LocalInfo.getInstance().setAccountInfo(mAccount, pwd, getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH"));
        ActivityUtils.goToLogin(this, pwd);
    }

    @Override
    public void resetPswFail(VideoGoNetSDKException e) {
        String desc = e.getResultDes();
        int errorCode = e.getErrorCode();
        // Two codes get specific messages. Every other code gets the general update-failure text
        // with the true flag.
        switch (errorCode) {
            case 99999:
                showToast(desc, errorCode, R.string.update_fail_server_exception);
                break;
            case 99991:
                showToast(desc, errorCode, R.string.update_fail_network_exception);
                break;
            default:
                showToast(desc, errorCode, R.string.update_fail, true);
                break;
        }
    }
}
