/*
 * Second step of setting a phone number: it checks the SMS code sent in the first step and binds
 * the number to the account. The number arrives in the "phone_no_key" extra, is shown masked, and
 * startTimer runs at once because a code was already requested. Submit and resend each run an SDK
 * call on a ThreadManager pool thread and post a message to handler, which dismisses the wait
 * dialog and acts on the result. A successful bind saves the number into the locally stored
 * UserInfo and finishes with RESULT_OK. Back asks for confirmation first.
 */
package com.videogo.user.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Button;

import com.videogo.common.HikHandler;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.user.R;
import com.videogo.user.utils.PhoneNoUtil;
import com.videogo.util.ActivityUtil;
import com.videogo.util.ThreadManager;
import com.videogo.widget.WaitDialog;

/**
 *@description 设置手机号：校验短信验证码并绑定手机号
 */
public class SetPhoneTwoActivity extends BaseVerifyActivity {
    /**
     * Message codes for handler; they are only sent to this activity's own handler, so their
     * values never reach SetPhoneOneActivity.
     */
    public static final int MSG_GET_SMS_CODE_SUCCESS       = 1;
    public static final int MSG_GET_SMS_CODE_FAIL          = 2;
    /**绑定或者修改手机号*/
    public static final int MSG_MODIFY_PHONE_SUCCESS       = 3;
    public static final int MSG_MODIFY_PHONE_FAILURE       = 4;
    
    /**
     * Phone number as passed from the first step, possibly in display form; it goes through
     * PhoneNoUtil.getRealNo before every SDK call and before it is saved.
     */
    public String bundPhone;

    public WaitDialog mWaitDlg = null;

    public Handler handler = new HikHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            super.handleMessage(msg);
            mWaitDlg.dismiss();
            switch (msg.what) {
                case MSG_GET_SMS_CODE_FAIL:
                    handleObtainVerifyCodeFail(msg.arg1, (String) msg.obj);
                    break;
                case MSG_GET_SMS_CODE_SUCCESS:
                    // A resent code restarts the timer from BaseVerifyActivity.
                    startTimer();
                    break;
                case MSG_MODIFY_PHONE_SUCCESS:
                    showToast(R.string.phone_modify_update_success);
                    // The bound number is written into the locally stored UserInfo, using the
                    // value from getRealNo rather than the display text.
                    UserInfo userInfo = UserRepository.getUserInfo().local();
                    userInfo.setPhone(PhoneNoUtil.getRealNo(bundPhone));
                    UserRepository.saveUserInfo(userInfo).local();
                    // RESULT_OK tells SetPhoneOneActivity to finish as well.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case MSG_MODIFY_PHONE_FAILURE:
                    handlerPhoneVerifyFail(msg.arg1, (String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeHandler(handler);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_down);
    }
    // 点击重新获取验证码
    @Override
    public void regetVerifyCode() {
        mWaitDlg.show();
        getSmsVerifyCode(bundPhone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            bundPhone = bundle.getString("phone_no_key");
        }
        // Masks the middle digits for display; for example, 13812345678 gives 138 + **** + 5678 =
        // 138****5678. substring(7) needs at least 7 characters.
        String realNo = PhoneNoUtil.getRealNo(bundPhone);
        String parseStr = realNo.substring(7);
        String parsePhone = realNo.substring(0,3) + "****" + parseStr;
        // The masked number is wrapped in a font tag and rendered through Html.fromHtml into the
        // tip text.
        setTipPhoneNo(Html.fromHtml(getString(R.string.bund_phone_tip, new Object[]{"<font color= \"#000000\">" + parsePhone + "</font>"})));
        Button nextBtn = (Button) findViewById(R.id.next_btn);
        nextBtn.setText(R.string.submit);
        mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setCancelable(false);
        // The first code was already requested by SetPhoneOneActivity, so the timer starts without
        // making a new request.
        startTimer();
    }

    @Override
    public void onNextClick() {
        // The dialog stays up until handler receives the result.
        mWaitDlg.show();
        verifyCodeEvent(bundPhone, getVerifyCode());
    }

    private void verifyCodeEvent(final String inMobileNo, final String code) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("phoneVerifyCode Thread");
                try {
                    // Only a true return posts success; an SDK exception posts failure with its
                    // code and description.
                    if (VideoGoNetSDK.getInstance().verifyPhoneCode(PhoneNoUtil.getRealNo(inMobileNo), code)) {
                        sendMessage(MSG_MODIFY_PHONE_SUCCESS);
                    }
                } catch (VideoGoNetSDKException e) {
                    sendMessage(MSG_MODIFY_PHONE_FAILURE, e.getErrorCode(), e.getResultDes());
                }
            }
        });
    }

    /**
     * description : 验证手机号时处理
     */
    public void handlerPhoneVerifyFail(int errorCode, String errorMsg) {
        // Known verification codes get their own fallback text. 99997 is passed to
        // ActivityUtil.handleSessionException instead of a toast, and any other code uses the
        // generic bind-failure text.
        switch (errorCode) {
            case 101011:// 验证码错误
                showToast(errorMsg, errorCode, R.string.verify_code_error_sms);
                break;
            case 101012:// 验证次数受限
                showToast(errorMsg, errorCode, R.string.verifytime_limited);
                break;
            case 101043:// 验证次数过多
                showToast(errorMsg, errorCode, R.string.verifytime_limited);
                break;
            case 99997: // 会话失效
                ActivityUtil.handleSessionException(SetPhoneTwoActivity.this);
                break;
            default:
                showToast(errorMsg, errorCode, R.string.bind_phone_failure, true);
                break;
        }
    }


    /**
     * Called from pool threads to pass results on to handler, after checking that handler is not
     * null.
     */
    private void sendMessage(int what) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = what;
            handler.sendMessage(msg);
        }
    }
    private void sendMessage(int what, int arg0, Object obj) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.arg1 = arg0;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

    /**
     * 获取短信验证码
     */
    private void getSmsVerifyCode(final String inMobileNo) {
        // Same request as in SetPhoneOneActivity, used here for resending; success restarts the
        // timer instead of opening a new screen.
        ThreadManager.getLongPool()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("GetphoneVerifyCode Thread");
                        try {
                            if (VideoGoNetSDK.getInstance().getPhoneVerifyCodeExt(PhoneNoUtil.getRealNo(inMobileNo))) {
                                sendMessage(MSG_GET_SMS_CODE_SUCCESS);
                            }
                        } catch (VideoGoNetSDKException e) {
                            sendMessage(MSG_GET_SMS_CODE_FAIL, e.getErrorCode(), e.getResultDes());
                        }
                    }
                });
    }


    /**
     * description : 发送短信验证码失败时处理
     */
    private void handleObtainVerifyCodeFail(int errorCode, String errorMsg) {
        // Maps the same codes as the first step but never returns focus anywhere, and unlike
        // there, 101011 also passes on the server message.
        switch (errorCode) {
            case 101008:// 手机号非法
                showToast(errorMsg, errorCode, R.string.register_phone_illeagel);
                break;
            case 101006:// 手机号已注册
                showToast(errorMsg, errorCode, R.string.register_phone_used);
                break;
            case 101019:// 用户已经注册
                showToast(errorMsg, errorCode, R.string.register_user_name_exist);
                break;

            case 101021:// 参数异常
                showToast(errorMsg, errorCode, R.string.register_para_exception);
                break;

            case 101020:// 只能取一次
                showToast(errorMsg, errorCode, R.string.register_get_only_once);
                break;
            case 101009:
                showToast(errorMsg, errorCode, R.string.phone_number_not_match_user_name);
                break;
            case 101011:
                showToast(errorMsg, errorCode, R.string.verify_code_incorret);
                break;
            default:
                showToast(errorMsg, errorCode, R.string.register_get_verify_code_fail, true);
                break;
        }
    }


    // 点击标题栏返回按钮
    @Override
    public void onTitlteBackClick() {
        // Title-bar back and system back both ask for confirmation before leaving.
        showAbortDialog();
    }

    @Override
    public void onBackPressed() {
        showAbortDialog();
    }

    private void showAbortDialog() {
        AlertDialog.Builder buidler = new AlertDialog.Builder(this);
        buidler.setMessage(getString(R.string.register_back_abort_dialog_content));
        // The positive button carries the cancel label and only closes the dialog, so the user
        // stays on this step.
        buidler.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });

        // The negative button carries the confirm label and leaves without setting a result, so
        // SetPhoneOneActivity, which reacts only to RESULT_OK, stays open.
        buidler.setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
        buidler.create().show();
    }
}
