/*
 * Asks the server for a terminal-binding SMS code as soon as the screen opens. When the user taps
 * next, it logs in again with the account, the password and the entered code. Credentials come
 * from the intent extras or, when the extras give no account, from LocalInfo. Two inner
 * HikAsyncTask classes do the network work: each shows the wait dialog, calls the server in
 * doInBackground, then dismisses the dialog. After that it starts the resend timer, stores the
 * login and finishes with RESULT_OK, or turns a server error code into a toast.
 */
package com.videogo.terminalmanage;

import android.os.Bundle;
import android.text.TextUtils;

import com.oblatix.xrouter.XRouter;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.Utils;
import com.videogo.xrouter.navigator.ServiceNavigator;
import com.videogo.xrouter.navigator.UserNavigator;

/**
 * 硬件绑定短信验证界面
 */
public class VerifyHardwareSignatresActivity extends BaseVerifyActivity {
   
    public static final String TAG = "VerifyHardwareSignatresActivity";
    public String mAccount = null;
    public String mPassword = null;
    public LocalInfo mLocalInfo = null;
    /**
     * Set only by initData when the extras carry no account; the check-code request receives it as
     * it stands.
     */
    public String mOAuth;
    @Override
    public void finish() {
        super.finish();
        // Plays the fade_down exit animation whenever this activity closes, including the finish
        // after a successful login.
        overridePendingTransition(0, R.anim.fade_down);
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Utils.setWindowSecure(getWindow());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAccount = bundle.getString("account");
            mPassword = bundle.getString("password");
        }
        
        // Must run before aquireVerifyCode, because the request reads mAccount and mOAuth.
        initData();
        initUi();
        
        aquireVerifyCode();
    }
    
    private void initData() {
        mLocalInfo = LocalInfo.getInstance();
        // An account in the extras wins; only when none was given are the account, password and
        // OAuth all read from LocalInfo.
        if (TextUtils.isEmpty(mAccount)) {
            if (null != mLocalInfo) {
                mAccount = mLocalInfo.getUserName();
                mPassword = mLocalInfo.getPassword();
                mOAuth=mLocalInfo.getOAuth();
            }
        }
    }
    
    private void initUi() {
        setNext(R.string.hardware_finish_btn);
    }

    @Override
    public void onNextClick() {
        // Each click starts a fresh ValidateVerifyCode task that checks the code returned by
        // getVerifyCode().
        new ValidateVerifyCode().execute();
    }

    @Override
    public void onTitlteBackClick() {
        onBackPressed();
    }
    
    @Override
    public void regetVerifyCode() {
        aquireVerifyCode();
    }

    public class AquireVerifyCodeTask extends HikAsyncTask<Void, Void, Boolean> {
        public int errorCode = 0;
        public String mResultDes = null;
        
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // get() blocks this background thread until the "TERMINAL_BIND" request completes.
                // Any VideoGoNetSDKException becomes false, with its code and description kept for
                // onPostExecute.
                UserRepository.getCheckCode(mAccount, 1, "TERMINAL_BIND", mOAuth).get();
                return true;
            } catch (VideoGoNetSDKException e) {
                LogUtil.debugLog(TAG, "errorCode:" + errorCode);
                errorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            
            dismissWaitDialog();
            
            if (result) {
                // Success starts the base class timer; failure instead re-enables the resend
                // control so the user can ask again.
                startTimer();
            } else {
                enableRegetVerifyCode();
                handleGetVercodeFail(errorCode, mResultDes);
            }
            
        }
        
    }
    
    /**
     * Maps a get-code error to a fallback string; showToast receives the server description, the
     * code and that string. Codes not listed use the generic failure text with the extra true
     * flag.
     */
    private void handleGetVercodeFail(int errorCode, String resultDes) {
        switch(errorCode) {
        case 101012:
            showToast(resultDes, errorCode, R.string.verifytime_limited);
            break;
        case 101013:
            showToast(resultDes, errorCode, R.string.user_name_not_exist);
            break;
        case 101014:
            showToast(resultDes, errorCode, R.string.password_error);
            break;
        case 101010:
            showToast(resultDes, errorCode, R.string.obtain_verify_code_fail);
            break;
        case 101043:
            showToast(resultDes, errorCode, R.string.code_error_limit);
            break;
        case 101060:
            showToast(resultDes, errorCode, R.string.hardware_verify_account_not_bind_phone);
            break;
        default:
            showToast(resultDes, errorCode, R.string.register_get_verify_code_fail, true);
            break;
        }
    }
    
    private void aquireVerifyCode() {
        // Without a network no task starts and no wait dialog opens; only the network toast shows.
        if(!NetworkUtil.isNetworkAvailable(VerifyHardwareSignatresActivity.this)) {
            showToast(R.string.hardware_fail_network_exception);
            return;
        }
        new AquireVerifyCodeTask().execute();
    }
    
    public class ValidateVerifyCode extends HikAsyncTask<Void, Void, Boolean> {

        public int errorCode = 0;
        public String mResultDes = null;

        @Override
        public void onPreExecute() {

            super.onPreExecute();

            showWaitDialog();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            String oAuth = null;
            try {
                // Preset so that a login which returns null without throwing still reports a code:
                // 100000 matches no case in handleLoginFail and falls through to the generic
                // login_fail toast.
                errorCode = 100000;
                // 登录时设备校验码不用传，此处传空
                oAuth= XRouter.getRouter().create(ServiceNavigator.class).getLoginService()
                        .login(
                        mAccount, mPassword, "", getVerifyCode());
            } catch (VideoGoNetSDKException e) {
                errorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
            }
            // A null token is the only failure test; a thrown exception also leaves oAuth null and
            // ends here.
            if (oAuth == null) {
                return false;
            }
            // These steps run only after a successful login, before the user info is fetched.
            XRouter.getRouter().create(UserNavigator.class).getUserService().clearUserData(false);
            XRouter.getRouter().create(ServiceNavigator.class).getLoginService().updateUserMicroportalShortcut();
            try {
                // If fetching the user info throws or yields null, the login info is not saved to
                // LocalInfo, yet the task still returns true.
                UserInfo userInfo = UserRepository.getUserInfo().get();
                if (userInfo != null) {
                    mLocalInfo.setLoginInfo(oAuth, mAccount, mPassword, userInfo.getUserType());
                }
            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {

            super.onPostExecute(result);

            dismissWaitDialog();
            
            if (result) {
                handleLoginSuccess();
            } else {
                handleLoginFail(errorCode, mResultDes);
            }

        }

    }



    private void handleLoginSuccess() {

        // The push service starts only when message push is enabled; RESULT_OK then tells the
        // caller that the binding login went through.
        if (mLocalInfo.isMessagePush() ) {
            ActivityUtil.startPushServer(this);
        }

        setResult(RESULT_OK);

        finish();
    }

    /**
     * Maps a login error to a fallback string. The same codes mean different things here than in
     * handleGetVercodeFail: 101012 shows the invalid-code text and 101043 the time-limit text, the
     * reverse of the get-code path.
     */
    private void handleLoginFail(int errorCode, String resultDes) {
        switch (errorCode) {
        case 101011:
            showToast(resultDes, errorCode, R.string.verify_code_error_sms);
            break;
        case 101043:
            showToast(resultDes, errorCode, R.string.verifytime_limited);
            break;
        case 101012:
            showToast(resultDes, errorCode, R.string.verify_code_error_invalid);
            break;
        case 101021:
            showToast(resultDes, errorCode, R.string.register_para_exception);
            break;
        case 99999:
            showToast(resultDes, errorCode, R.string.verify_fail_server_exception_sms);
            break;
        default:
            showToast(resultDes, errorCode, R.string.login_fail, true);
            break;
        }
    }


}
