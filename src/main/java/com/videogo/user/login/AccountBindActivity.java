/*
 * Screen where a user enters an existing account name and password to bind to the OAuth value
 * passed in by intent. onCreate installs an AccountBindPresenter, then reads the intent, looks up
 * the views and attaches listeners; the presenter answers through oAuthBindSuccess or
 * oAuthBindFail. The failure handler maps server error codes to toasts, field focus, a verify-code
 * screen, a return to login, or a managed dialog built in onCreateDialog, while mUserName and
 * mPassword carry the last entered values between these steps.
 */
package com.videogo.user.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.user.VerifyCodeActivity;
import com.videogo.user.forgotpassword.VerifyAccountActivity;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.NetworkUtil;
import com.videogo.util.Utils;
import com.videogo.widget.TitleBar;

/**
 * 账号绑定页
 */
public class AccountBindActivity extends BaseActivity<AccountBindContract.Presenter> implements View.OnClickListener, AccountBindContract.View {

    /**
     * Id of the managed dialog shown through showDialog and built in onCreateDialog.
     */
    public static final int DLG_SET_HARDWARE = 1110;
    public EditText mUserNameEt = null;

    public EditText mPasswordEt = null;

    /**
     * Set by bind and check from the input fields, then handed on to the verify-code, hardware and
     * login screens.
     */
    public String mUserName = null;

    public String mPassword = null;

    public TextView mForgetPswTv = null;

    public Button mBindButton = null;
    public String mOAuth;
    public TitleBar mTitleBar;
    public AccountBindPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setWindowSecure(getWindow());
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);
        setContentView(R.layout.account_bind_page);
        // The presenter must be set before init, which reads it back through getPresenter and
        // casts it to AccountBindPresenter.
        setPresenter(new AccountBindPresenter(this, this));

        init();
        findViews();
        // Runs after findViews because it attaches listeners to views that findViews looks up.
        setListener();
    }

    private void init() {
        // Null when the caller sent no extra; it is passed on unchanged to the forget-password and
        // verify-code screens.
        mOAuth = getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH");
        mPresenter = (AccountBindPresenter) getPresenter();
    }

    private void findViews() {
        mUserNameEt = (EditText) findViewById(R.id.username_et);

        // International builds show a different account hint.
        if (Config.IS_INTL)
            mUserNameEt.setHint(R.string.intl_account_type);
        else
            mUserNameEt.setHint(R.string.account_type);

        mPasswordEt = findViewById(R.id.password_et);
        mForgetPswTv = findViewById(R.id.forgetPsw_tv);
        mBindButton = findViewById(R.id.bind_btn);
        mTitleBar = findViewById(R.id.titleBar);
        mTitleBar.setTitle(R.string.binding_haved_account);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setListener() {
        mForgetPswTv.setOnClickListener(this);
        mBindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bind_btn) {
            bind();
        } else if (id == R.id.forgetPsw_tv) {
            gotoForgetPswActivity();
        }
    }

    private void gotoForgetPswActivity() {
        // The trimmed name, possibly empty, is sent as an extra; putExtras merges this bundle with
        // the OAuth extra already on the intent.
        mUserName = mUserNameEt.getText().toString().trim();
        Intent intent = new Intent(this, VerifyAccountActivity.class);
        Bundle data = new Bundle();
        data.putString("com.oblatix.smart.EXTRA_ACCOUNT", mUserName);
        intent.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH", mOAuth);
        intent.putExtras(data);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    private void gotoLoginActivity() {
        ActivityUtils.goToLogin(this);
        finish();
    }

    private void bind() {
        // Trimmed so that a name made only of spaces counts as empty in check.
        mUserName = mUserNameEt.getText().toString().trim();
        if (check()) {
        }
    }


    /**
     * Returns true after showing a toast when the name is empty, the password is empty or no
     * network is available, checked in that order, and false when all pass. mUserName must already
     * be set by the caller. For example, a name of "  " trims to "", so the username field gets
     * focus and the password is not read at all.
     */
    private boolean check() {
        if (0 == mUserName.compareTo("")) {
            CommonUtils.showToast(this, R.string.login_user_name_is_null);
            userNameReqFocus();
            return true;
        }

        // The password is not trimmed, so a password made only of spaces passes this check.
        mPassword = mPasswordEt.getText().toString();
        if (0 == mPassword.compareTo("")) {
            CommonUtils.showToast(this, R.string.login_password_is_null);
            pwdReqFocus();
            return true;
        }

        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, R.string.binding_fause_network);
            return true;
        }
        return false;
    }

    /**
     * Only DLG_SET_HARDWARE builds a dialog: its negative button, labelled as verify now, hands
     * off to handleHardwareError, while the positive cancel button and cancelling do nothing; any
     * other id returns null.
     */
    @Override
    @Deprecated
    public Dialog onCreateDialog(int id) {
        Dialog ad;
        switch (id) {
            case DLG_SET_HARDWARE:
                ad = new AlertDialog.Builder(this).
                        setMessage(getString(R.string.hardware_verfy_tip)).
                        setNegativeButton(R.string.hardware_verfy_now, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                handleHardwareError();
                            }
                        }).
                        setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).
                        setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        }).create();
                return ad;
            default:
                break;
        }
        return null;
    }

    @Override
    @Deprecated
    public void onPrepareDialog(int id, final Dialog dialog) {
        switch (id) {
            case DLG_SET_HARDWARE:
                if (null == dialog) {
                    break;
                }
                removeDialog(DLG_SET_HARDWARE);
                // Centers the text in the AlertDialog's built-in platform message view.
                TextView tv = dialog.findViewById(android.R.id.message);
                tv.setGravity(Gravity.CENTER);
                break;
            default:
                break;
        }
    }

    /**
     * 处理硬件问题--提示跳转硬件检测界面
     *
     */
    private void handleHardwareError() {
        final Bundle bundle = new Bundle();
        bundle.putString("account", mUserName);
        bundle.putString("password", mPassword);
        // Hands the entered name and password to the shared hardware-error helper, then closes
        // this screen.
        ActivityUtil.handleHardwareError(this, mUserName, mPassword, "");
        finish();
    }

    private void pwdReqFocus() {
        mPasswordEt.requestFocus();
        // setSelection with the current selection end collapses any selection and leaves the
        // cursor at that point.
        mPasswordEt.setSelection(mPasswordEt.getSelectionEnd());
    }

    private void userNameReqFocus() {
        mUserNameEt.requestFocus();
        mUserNameEt.setSelection(mUserNameEt.getSelectionEnd());
    }


    /**
     * Forwards the name, password and OAuth value to VerifyCodeActivity without finishing this
     * screen, so going back returns here.
     */
    private void toVerifyCodeActivity() {
        final Bundle bundle = new Bundle();
        bundle.putString("userName", mUserName);
        bundle.putString("password", mPassword);
        bundle.putString("com.oblatix.smart.EXTRA_LOGIN_OAUTH", mOAuth);

        final Intent intent1 = new Intent(AccountBindActivity.this, VerifyCodeActivity.class);
        intent1.putExtras(bundle);
        startActivity(intent1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes arrive here; the keyboard is hidden only when
        // some view holds focus, because its window token is needed.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void oAuthBindSuccess() {
        // Passes the bound password on to the login screen; this screen itself is not finished
        // here.
        ActivityUtils.goToLogin(AccountBindActivity.this, mPassword);
    }

    @Override
    public void oAuthBindFail(VideoGoNetSDKException exception) {
        // Each known error code selects a toast and a next step: 101013 and 101014 refocus the
        // name or password field, 101015 opens the verify-code screen, 101068 and 101017 return to
        // login, 101016 returns to login only on international builds and otherwise refocuses the
        // name, 106002 shows the hardware dialog, 109105 does nothing, and any unknown code gets a
        // generic binding-failure toast.
        final int errorCode = exception.getErrorCode();
        final String message = exception.getResultDes();
        switch (errorCode) {
            case 101013: {
                CommonUtils.showToast(this, message, errorCode, R.string.login_user_name_error);
                userNameReqFocus();
            }
            break;

            case 101014: {
                CommonUtils.showToast(this, message, errorCode, R.string.login_password_error);
                pwdReqFocus();
            }
            break;

            case 101015:
                toVerifyCodeActivity();
                break;

            case 109101:
                CommonUtils.showToast(this, R.string.Too_many_failed_attempts);
                userNameReqFocus();
                break;

            case 101068:
                CommonUtils.showToast(this, R.string.account_frozen);
                gotoLoginActivity();
                break;
            case 101016:
                CommonUtils.showToast(this, message, errorCode, R.string.login_fail_user_freeze);
                if (Config.IS_INTL)
                    gotoLoginActivity();
                else
                    userNameReqFocus();
                break;
            case 109104:
                CommonUtils.showToast(this, message, errorCode, R.string.third_unsupport);
                break;
            case 109103:
                CommonUtils.showToast(this, message, errorCode, R.string.third_password_error);
                break;
            case 109105:
                break;

            case 106002:
                // 硬件未认证
                if (!isFinishing()) {
                    showDialog(DLG_SET_HARDWARE);
                }

                break;
            case 101017:
                CommonUtils.showToast(this, R.string.account_logout_need_register);
                gotoLoginActivity();
                break;
            case 99991:
                CommonUtils.showToast(this, message, errorCode, R.string.binding_fause_network);
                break;
            default:
                CommonUtils.showToast(this, message, errorCode, R.string.binding_fause_exception);
                break;
        }
    }
}
