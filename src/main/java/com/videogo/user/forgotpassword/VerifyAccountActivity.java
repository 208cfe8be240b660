/*
 * Runs the first step of password recovery: the user types an account, the presenter fetches the
 * masked contact info on record, and the screen then either requests a verification code or opens
 * an SMS screen. Control runs onNextClick → getConfusedInfo → getConfusedInfoSuccess, which
 * branches to sendCheckcode (ending in sendCheckcodeSuccess or sendCheckcodeFail) or to
 * getSmsCodeInfo (ending in getSmsCodeInfoSuccess or getSmsCodeInfoFail). mConfusedInfo is set by
 * the first callback, read by the later ones and passed on to the next screen. The waiting dialog
 * opens when a request starts and stays up through chained requests until a closing callback
 * dismisses it.
 */
package com.videogo.user.forgotpassword;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.user.http.model.UnLoginGetVerifySmsCodeData;
import com.videogo.user.utils.CheckPswLevelUtils;
import com.videogo.user.utils.PhoneNoUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.ValidateUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;

import org.parceler.Parcels;

public class VerifyAccountActivity extends BaseActivity<VerifyAccountContract.Presenter> implements VerifyAccountContract.View, VerifyAccountContract.SendCheckcodeView {
    public TitleBar mTitleBar;
    public EditText mAccountEt;
    public Button mNext;
    public ImageView mClearAccount;

    /**
     * Prefill value for the account field, taken from the launching intent or, failing that, from
     * the stored user name; only initView reads it.
     */
    public String mAccount;
    /**
     * Masked email and phone from the last successful getConfusedInfo; null until then, and while
     * null getSmsCodeInfoFail does nothing.
     */
    public ConfusedInfo mConfusedInfo;
    /**
     * Same object as getPresenter(), kept with its concrete type; it is set in initData, so
     * setPresenter must run before that.
     */
    public VerifyAccountPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account);
        // Registers this screen under its class name as a single instance in the shared activity
        // stack.
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);
        setPresenter(new VerifyAccountPresenter(this, this, null, this, null));
        // Order matters here: views must be bound before initListener and initView touch them, and
        // the watcher is attached before initView calls setText, so a prefilled account already
        // updates the clear icon and the next button.
        ButterKnife.bind(this);
        initData();
        initListener();
        initView();
    }

    private void initData() {
        // With no extras at all, mAccount stays null and the field starts empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAccount = extras.getString("com.oblatix.smart.EXTRA_ACCOUNT");
            // Falls back to the stored user name only when no account was passed and no OAuth
            // login is stored.
            if (TextUtils.isEmpty(mAccount) && TextUtils.isEmpty(LocalInfo.getInstance().getOAuth())) {
                mAccount = LocalInfo.getInstance().getUserName();
            }
        }
        mPresenter = (VerifyAccountPresenter) getPresenter();
    }

    private void initView() {
        mTitleBar.setTitle(getString(R.string.verify_account));
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Sets the state for the field as it is now; when mAccount is prefilled below, setText
        // fires the watcher, which recomputes this and shows the clear icon.
        if (TextUtils.isEmpty(mAccountEt.getText())) {
            mNext.setEnabled(false);
        } else {
            // Four characters are the minimum: "abc" leaves next disabled, "abcd" enables it.
            mNext.setEnabled(mAccountEt.getText().length() >= 4);
        }

        if (!TextUtils.isEmpty(mAccount)) {
            mAccountEt.setText(mAccount);
            mAccountEt.setSelection(mAccount.length());
        }
    }

    private void initListener() {
        mAccountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s; empty text hides the clear icon and
                // disables next, otherwise the same four-character minimum applies.
                String account = mAccountEt.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    mNext.setEnabled(false);
                    mClearAccount.setVisibility(View.GONE);
                }else {
                    mClearAccount.setVisibility(View.VISIBLE);
                    mNext.setEnabled(account.length() >= 4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.next) {
            onNextClick();
        } else if (id == R.id.clear_account) {
            // Clearing the text fires the watcher, which then disables next and hides this icon.
            mAccountEt.setText("");
            mAccountEt.setSelection(mAccountEt.getSelectionEnd());
        }
    }

    private void onNextClick() {
        String account = mAccountEt.getText().toString();
        // The typed text is normalised with PhoneNoUtil.getRealNo before any check; each later
        // request re-reads and normalises the field the same way instead of keeping this value.
        account = PhoneNoUtil.getRealNo(account);
        if (!checkAccout(account)) {
            accountReqFocus();
        } else if (account.contains("@") && !CheckPswLevelUtils.checkEmailFormat(account)) {
            showToast(getString(R.string.email_address_is_invalid));
            accountReqFocus();
        } else {
            //如果输入的是纯数字
            if (Config.IS_INTL && ValidateUtil.isAllDigit(account)) {
                showReminderDialog(account);
                return;
            }
            // Stays up through the chained requests until a closing callback dismisses it.
            showWaitingDialog("");
            mPresenter.getConfusedInfo(account);
        }
    }

    private void showReminderDialog(final String account) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.login_use_phone_tip))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton(R.string.goon, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showWaitingDialog("");
                        mPresenter.getConfusedInfo(account);
                    }
                })
                .create();
        dialog.show();
    }

    private void accountReqFocus() {
        mAccountEt.requestFocus();
        mAccountEt.setSelection(mAccountEt.getSelectionEnd());
    }

    private boolean checkAccout(String account) {
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.register_user_name_is_null);
            return false;
        }
        return true;
    }

    private void toVerifyCodeActivity() {
        // Re-reads the field at launch time, so the account passed on is whatever the field holds
        // then, normalised; the OAuth extra from the launching intent is forwarded unchanged.
        Intent intent = new Intent(this, VerifyCodeActivity.class);
        String account = mAccountEt.getText().toString();
        account = PhoneNoUtil.getRealNo(account);
        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", account);
        intent.putExtra("com.oblatix.smart.EXTRA_CONFUSED_INFO", Parcels.wrap(mConfusedInfo));
        intent.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH", getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void finish() {
        // After the base finish, hides the keyboard tied to the account field's window and sets
        // the exit animation.
        super.finish();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mAccountEt.getWindowToken(), 0);
        overridePendingTransition(0, R.anim.fade_down);
    }

    @Override
    public void getSmsCodeInfoFail(VideoGoNetSDKException e) {
        // Runs after the SMS info request fails: with a phone on record it falls back to the
        // confirm prompt, otherwise with an email on record it requests a type 1 code directly;
        // with neither, or before any confused info arrived, nothing further happens.
        if (mConfusedInfo != null) {
            String confusedEmail = mConfusedInfo.getConfusedEmail();
            String confusedPhone = mConfusedInfo.getConfusedPhone();
            if (!TextUtils.isEmpty(confusedPhone)) {
                sendCheckCodeToUser(confusedPhone);
            } else if (!TextUtils.isEmpty(confusedEmail)) {
                String account = mAccountEt.getText().toString();
                account = PhoneNoUtil.getRealNo(account);
                mPresenter.sendCheckcode(account, 1, "RETRIEVE_PASSWORD");
            }
        }
    }

    //手机找回密码Tip
    private void sendCheckCodeToUser(String confusedPhone) {
        // Closes the waiting dialog while the prompt shows the masked phone; cancel ends the flow
        // here, and confirm reopens the dialog and requests a type 1 code for the normalised
        // account.
        dismissWaitingDialog();
        new EZDialog.Builder(this)
                .setMessage(getString(R.string.forgot_password_verify_without_phone_prompt, confusedPhone))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String account = mAccountEt.getText().toString();
                        account = PhoneNoUtil.getRealNo(account);
                        showWaitingDialog("");
                        mPresenter.sendCheckcode(account, 1, "RETRIEVE_PASSWORD");
                    }
                }).show();
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException e) {
        dismissWaitingDialog();
        // Each listed code maps to a fallback message resource passed along with the server
        // description; the codes about the account itself also return focus to the field.
        int errorCode = e.getErrorCode();
        String resultCode = e.getResultDes();

        switch (errorCode) {
            case 101027:
                showToast(resultCode, errorCode, R.string.user_name_is_subaccount);
                accountReqFocus();
                break;

            case 101021:
                showToast(resultCode, errorCode, R.string.register_para_exception);
                break;

            case 101060:
                /**
                 * 此账号没有绑定手机号
                 */
                showToast(resultCode, errorCode, R.string.retrieve_account_not_bind_phone);
                break;

            case 101008:
                showToast(resultCode, errorCode, R.string.register_phone_illeagel);
                accountReqFocus();
                break;

            case 101009:
                showToast(resultCode, errorCode, R.string.phone_number_not_match_user_name);
                accountReqFocus();
                break;

            case 101013:
                // The message depends on the raw field text, not the normalised account: text
                // containing "@" picks one string, all digits another, and anything else a third.
                if (mAccountEt.getText().toString().contains("@")) {
                    showToast(resultCode, errorCode, R.string.user_sub_not_exist);
                } else if (ValidateUtil.isAllDigit(mAccountEt.getText().toString()))  {
                    showToast(resultCode, errorCode, R.string.user_phone_not_exist);
                } else {
                    showToast(resultCode, errorCode, R.string.user_name_not_exist);
                }
                accountReqFocus();
                break;

            case 101010:
                showToast(resultCode, errorCode, R.string.obtain_verify_code_fail);
                break;

            case 99991:
                showToast(resultCode, errorCode, R.string.retrive_password_check_network);
                break;

            case 101020:
                showToast(resultCode, errorCode, R.string.register_get_only_once);
                accountReqFocus();
                break;

            case 101011:
                showToast(resultCode, errorCode, R.string.verify_code_incorret);
                break;

            case 101019:
                showToast(resultCode, errorCode, R.string.register_user_name_exist);
                accountReqFocus();
                break;

            case 101043:
                //当天验证码已经到达最高限制
                showToast(resultCode, errorCode, R.string.code_error_limit);
                break;

            default:
                // Any other code falls back to the generic verify-code failure message.
                showToast(resultCode, errorCode, R.string.register_get_verify_code_fail, true);
                break;
        }
    }

    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitingDialog();
        // A successful code request moves on to the code entry screen only from this callback.
        toVerifyCodeActivity();
    }

    @Override
    public void getConfusedInfoFail(VideoGoNetSDKException e) {
        // A failure at the first request ends the flow; the exception itself decides the toast.
        dismissWaitingDialog();
        showToast(e);
    }

    @Override
    public void getConfusedInfoSuccess(ConfusedInfo data) {
        // Stored before branching so later callbacks and the launched screens can read it.
        mConfusedInfo = data;
        String confusedEmail = mConfusedInfo.getConfusedEmail();
        String confusedPhone = mConfusedInfo.getConfusedPhone();
        String account = mAccountEt.getText().toString();
        account = PhoneNoUtil.getRealNo(account);

        // International builds prefer email (type 1) and fall back to the phone prompt. Other
        // builds send a type 3 code only when the account contains "@" and an email is on record;
        // otherwise they fetch SMS info if a phone is on record. If neither is on record, no
        // request is made and the waiting dialog is closed.
        if (Config.IS_INTL) {
            if (!TextUtils.isEmpty(confusedEmail)) {
                mPresenter.sendCheckcode(account, 1, "RETRIEVE_PASSWORD");
            } else if (!TextUtils.isEmpty(confusedPhone)) {
                sendCheckCodeToUser(confusedPhone);
            } else {
                dismissWaitingDialog();
            }
        } else {
            if (account.contains("@") && !TextUtils.isEmpty(confusedEmail)) {
                //如果是邮箱帐号请求邮箱验证码
                mPresenter.sendCheckcode(account, 3, "RETRIEVE_PASSWORD");
            } else if (!TextUtils.isEmpty(confusedPhone)) {
                //若用户名为手机号，账号绑定手机才进行验证码流程
                mPresenter.getSmsCodeInfo(account);
            } else {
                dismissWaitingDialog();
            }
        }
    }

    @Override
    public void getSmsCodeInfoSuccess(UnLoginGetVerifySmsCodeData data) {
        // The waiting dialog closes even when data is null, in which case the screen stays where
        // it is.
        dismissWaitingDialog();
        if (data == null) {
            return;
        }
        Intent intent = new Intent(this, SendVerifySmsActivity.class);
        String account = mAccountEt.getText().toString();
        account = PhoneNoUtil.getRealNo(account);
        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", account);
        intent.putExtra("com.oblatix.smart.EXTRA_CONFUSED_INFO", Parcels.wrap(mConfusedInfo));
        // Along with the account and the confused info, the SMS screen gets the phone, message
        // text and carrier from the response, plus the forwarded OAuth extra.
        intent.putExtra("com.oblatix.smart.RETURN_PHONE_NUMBER", data.getPhone());
        intent.putExtra("com.oblatix.smart.ACCOUNT_SMS_CONTENT", data.getMsg());
        intent.putExtra("com.oblatix.smart.ACCOUNT_SMS_CARRIER", data.getCarrier());
        intent.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH", getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
