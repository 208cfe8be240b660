/*
 * Password step of registration. It reads the phone, email, SMS code and one-key data from the
 * launching intent, lets the user enter a password and an optional dealer referral code, and asks
 * the presenter to register. The presenter answers through the View callbacks here: success either
 * opens a React Native user-info page with the new session id or goes to login, and failure shows
 * a toast. The referral code lives in two fields, a draft typed into the dialog and the code the
 * server confirmed, plus a flag saying whether any code was verified. An EventBus subscription
 * lets a later page end the flow and go to login.
 */
package com.videogo.user.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.eventbus.mixedevent.CloseUserInfoFillEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.stat.HikStat;
import com.videogo.user.BaseSetPasswordActivity;
import com.videogo.user.R;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 第三页-输入密码页
 */

public class UserRegisterThreeActivity extends BaseSetPasswordActivity<UserRegisterContract.Presenter> implements UserRegisterContract.View {

    public String mPhoneNo ,mEmailAddress;
    public String mTelephoneCode;
    public int mOper ;
    public String mAccount; //用户名 手机号或者邮箱 国际版为 国码+手机号
    public String smsCode ;
    public LocalInfo mLocalInfo ;
    public boolean isOneKeyRegister;
    public String accessToken;

    /**
     * Set only in handleRegisterSuccess and used by the close event to fill in the login page; it
     * stays empty before that.
     */
    public String userPassword = "";

    /********邀请码相关变量 START********/
    public AlertDialog mReferralsDialog;
    public EditText  mReferralsEdit;
    /**
     * Draft typed into the referral dialog; it is put back into the field each time the dialog
     * reopens.
     */
    public String     mTempReferralsCode = "";
    /**
     * Code confirmed by the server and sent with the registration; empty when none is confirmed.
     */
    public String     referralsCode    = "";
    public boolean mVerifyReferralsCodeSuccess;
    /********邀请码相关变量 END********/

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so the intent fields, title, referee visibility and
        // presenter are already set when the base class's creation runs.
        getData();

        super.onCreate(savedInstanceState);

        ActivityStack.getInstance().addSingleActivity(this.getLocalClassName(), this);
        initHikDialog();

        // Registered here and unregistered in onDestroy, so close events stop reaching this page
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseUserInfoFillPage(CloseUserInfoFillEvent event) {
        Activity context = UserRegisterThreeActivity.this;
        // userPassword is still empty unless handleRegisterSuccess has run.
        ActivityUtils.goToLogin(context ,userPassword);
    }

    @Override
    public void onTitleBackClick() {
        onBackPressed();
    }

    @Override
    public void onCompleteClick(String userPassword) {
        HikStat.onEvent(16369);
        Integer areaId = GlobalVariable.AREA_ID.get();
        // 1: 手机号注册, 2: 邮箱注册
        int registerType = TextUtils.isEmpty(mPhoneNo) ? 2 : 1;
        // For example, an empty phone with an email gives registerType 2. One-key mode also sends
        // accessToken through its own presenter call; the verify code argument is empty in both
        // branches.
        if (isOneKeyRegister) {
            getPresenter().registerUserForOneKey(
                "",
                userPassword,
                mPhoneNo,
                mEmailAddress,
                smsCode,
                areaId,
                registerType,
                referralsCode,
                accessToken
            );
        } else {
            getPresenter().registerUser(
                "",
                userPassword,
                mPhoneNo,
                mEmailAddress,
                smsCode,
                areaId,
                registerType,
                referralsCode
            );
        }
    }

    @Override
    public void onRefereesClick() {
        // The dialog and its field are built by initHikDialog in onCreate; the draft is put back
        // with the cursor at its end.
        if (mReferralsDialog != null && null != mReferralsEdit) {
            mReferralsEdit.setText(mTempReferralsCode);
            mReferralsEdit.setSelection(mTempReferralsCode.length());
            mReferralsDialog.show();
        }
    }

    /********推荐人相关方法********/
    private void initHikDialog() {
        final View referralView      = LayoutInflater.from(this).inflate(R.layout.referrals_dialog, null);
        mReferralsEdit = (EditText) referralView.findViewById(R.id.safepwd_et);
        // The negative button carries the confirm label and the positive one the cancel label, so
        // each handler matches its label rather than the button's role. setCancelable(false)
        // leaves the buttons as the only way to close it.
        mReferralsDialog = new AlertDialog.Builder(this).setTitle(R.string.input_referrals_code)
            .setView(referralView)
            .setNegativeButton(R.string.certain, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // A non-empty draft is sent for verification. An empty draft after a verified
                    // code clears that code and resets the label, and an empty draft with nothing
                    // verified changes nothing.
                    mTempReferralsCode = mReferralsEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(mTempReferralsCode)) {
                        getPresenter().verifyReferralsCode(mTempReferralsCode);
                    } else if (mVerifyReferralsCodeSuccess) {
                        mReferees.setText(R.string.have_referrals);
                        referralsCode = "";
                    }
                }
            })
            .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel throws the draft away: it becomes empty if nothing was verified,
                    // otherwise it goes back to the last verified code.
                    if (!mVerifyReferralsCodeSuccess) {
                        mTempReferralsCode = "";//未验证成功时，取消则置为空
                    } else {
                        mTempReferralsCode = referralsCode;//验证成功后，取消则置为原有数据
                    }
                    dialog.dismiss();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }).setCancelable(false).create();
    }

    @Override
    public void verifyReferralsCodeSuccess(String referralsCode) {
        // The flag is never reset in this class, so after one success an empty confirm clears the
        // code instead of doing nothing.
        mVerifyReferralsCodeSuccess = true;
        UserRegisterThreeActivity.this.referralsCode = referralsCode;
        mReferees.setText(getString(R.string.dealer_number, referralsCode));
    }

    @Override
    public void verifyReferralsCodeFail(VideoGoNetSDKException e) {
        // Code 101090 shows the does-not-exist message and any other code shows a generic retry
        // message; both reopen the referral dialog with the draft kept.
        if (e.getErrorCode() != 101090) {
            new AlertDialog.Builder(UserRegisterThreeActivity.this).setMessage(R.string.verify_failure_please_try_again)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != mReferralsEdit) {
                            mReferralsEdit.setText(mTempReferralsCode);
                            mReferralsEdit.setSelection(mTempReferralsCode.length());
                        }
                        mReferralsDialog.show();
                    }
                })
                .setCancelable(false)
                .show();
        } else {
            new AlertDialog.Builder(UserRegisterThreeActivity.this).setMessage(R.string.dealer_number_does_not_exist)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != mReferralsEdit) {
                            mReferralsEdit.setText(mTempReferralsCode);
                            mReferralsEdit.setSelection(mTempReferralsCode.length());
                        }
                        mReferralsDialog.show();
                    }
                })
                .setCancelable(false)
                .show();
        }
    }

    @Override
    public void handleRegisterSuccess(String userPassword ,String sessionId) {
        Activity context = UserRegisterThreeActivity.this;
        // Stored so that a later close event can pass the same password to login.
        this.userPassword = userPassword;

        // The weak-account path passes a null session and goes straight to login. A non-empty id
        // opens the React Native user-info page, and an exception while building or launching it
        // also falls back to login.
        if (!TextUtils.isEmpty(sessionId)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("biz", "ServiceUserLabel");
                jsonObject.put("entry", "perfectUserInfo");
                jsonObject.put("sessionIdCopy",sessionId);
                RNActivityUtils.startReactNaive(this,jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
                ActivityUtils.goToLogin(context ,userPassword);
            }
        } else {
            ActivityUtils.goToLogin(context ,userPassword);
        }
    }

    @Override
    public void handleRegisterFail(int errorCode, String errorDesc) {

        // Each listed code passes its own fallback text to showToast along with the server
        // description. Code 101006 shows nothing, and any other code uses the generic
        // register-failure text with the extra true argument.
        switch (errorCode) {
            case 101002:

                showToast(errorDesc ,errorCode ,R.string.user_name_is_exist);
                break;
            case 101011:
                showToast(errorDesc ,errorCode ,R.string.verify_code_error);
                break;
            case 99999:
                showToast(errorDesc ,errorCode ,R.string.register_fail_server_exception);
                break;
            case 99991:
                showToast(errorDesc ,errorCode ,R.string.register_fail_network_exception);
                break;
            case 101006:
                break;
            default:
                showToast(errorDesc ,errorCode ,R.string.register_fail, true);
                break;
        }
    }


/*********页面传值相关设置方法*********/

    private void getData() {

        Intent intent = getIntent();
        // With no intent, every field keeps its null or default value and mAccount ends up as
        // mEmailAddress, which is null.
        if (null != intent) {
            mPhoneNo = intent.getStringExtra("phone_no_key");
            mTelephoneCode = intent.getStringExtra("com.oblatix.smart.EXTRA_TELEPHONE_CODE");
            mEmailAddress = intent.getStringExtra("com.oblatix.smart.EXTRA_EMAIL_ADDRESS");
            smsCode = intent.getStringExtra("sms_code_key");
            accessToken = intent.getStringExtra("ONE_KEY_REGISTER_TOKEN");
            // mOper defaults to 1 when the extra is missing; only a value of 2 hides the referee
            // entry below.
            mOper = intent.getIntExtra("com.oblatix.smart.EXTRA_OPER", 1);
            isOneKeyRegister = intent.getBooleanExtra("com.oblatix.smartEXTRA_ONE_KEY_REGISTER", false);
        }

        setTitle(getString(R.string.set_password));
        boolean b = mOper == 2;
        isHiddleReferees(b);
        mLocalInfo = LocalInfo.getInstance();
        // The presenter holds this activity both as its context and as its view.
        setPresenter(new UserRegisterPresenter(this ,this));

        // International builds prefix the phone with the telephone code and overwrite mPhoneNo
        // itself, so registration sends the prefixed number; code "1" with phone "5550100" gives
        // "15550100". Without a phone, the email becomes the account.
        if (!TextUtils.isEmpty(mPhoneNo)) {
            if (Config.IS_INTL) {
                mPhoneNo = mTelephoneCode + mPhoneNo;
                mAccount = mPhoneNo;
            } else {
                mAccount = mPhoneNo;
            }
        } else {
            mAccount = mEmailAddress;
        }
    }
}
