/*
 * Runs the SMS verification step that either binds the current device as a terminal or deletes
 * terminals, chosen by the integer action in the intent. On creation it starts a code-request
 * thread that reports back through the handler: success starts the resend countdown, and failure
 * re-enables resend and shows a toast picked by error code. Pressing next first checks the
 * network, then sends the entered code either in a bind request built from locally stored user and
 * hardware data or to a delete thread. The delete thread's success callback closes the screen with
 * RESULT_OK.
 */
package com.videogo.terminalmanage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.videogo.common.HikHandler;
import com.videogo.restful.bean.req.vod.TerminalBindReq;
import com.videogo.thread.TerminalBindThread;
import com.videogo.thread.TerminalCodeThread;
import com.videogo.thread.TerminalDeleteThread;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;

/**
 * 终端绑定或删除界面
 */
public class PersonalTerminalActivity extends BaseVerifyActivity implements TerminalDeleteThread.OnDeleteTerminalListener {

    /**
     * Signs of the terminals to delete, read from the intent and passed unchanged to the delete
     * thread; only the delete action reads them.
     */
    private String mTerminalSigns;

    private TerminalDeleteThread mTerminalDeleteThread;

    public static final int TERMINAL_BIND_ACTION = 0;
    public static final int TERMINAL_DELETE_ACTION = 1;

    public static final String TERMINAL_ACTION = "TERMINAL_ACTION";
    public static final String TERMINAL_SIGNS = "TERMINAL_SIGNS";
    /**
     * Either TERMINAL_BIND_ACTION or TERMINAL_DELETE_ACTION, defaulting to bind (0) when the extra
     * is absent; any other value makes onNextClick start nothing after the network check.
     */
    private int mTerminalAction;

    private Handler handler = new HikHandler(this) {
        public void handleMessage(Message msg) {
            // Thread results can arrive after the screen has started closing; dropping them keeps
            // the countdown and toasts off a finishing activity.
            if (isFinishing()) {
                return;
            }
            super.handleMessage(msg);
            switch ( msg.what) {
                // 获取验证码成功
                case 118:
                    startTimer();
                    break;
                // 获取验证码失败
                case 119:
                    // Resend is re-enabled before the error code is looked at, so the user can
                    // always ask again after a failure.
                    enableRegetVerifyCode();
                    handleGetVercodeFail(msg.arg1, (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Maps the code-request error code to a fallback string for the toast; any code not listed
     * uses the generic message through the overload that takes true.
     */
    private void handleGetVercodeFail(int errorCode, String errorDesc) {
        switch (errorCode) {
            case 101043:
                showToast(errorDesc, errorCode, R.string.code_error_limit);
                break;
            case 101010: // 获取短信验证码失败
                showToast(errorDesc, errorCode, R.string.obtain_verify_code_fail);
                break;
            case 101011:
                showToast(errorDesc, errorCode, R.string.verify_code_error);
                break;
            case 101012:
                showToast(errorDesc, errorCode, R.string.verifytime_limited);
                break;
            case 101013:
                showToast(errorDesc, errorCode, R.string.user_name_not_exist);
                break;
            case 101014:
                showToast(errorDesc, errorCode, R.string.password_error);
                break;
            case 101060: //硬件验证帐号未绑定手机
                showToast(errorDesc, errorCode, R.string.hardware_verify_account_not_bind_phone);
                break;
            default:
                showToast(errorDesc, errorCode, R.string.register_get_verify_code_fail, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTerminalAction = this.getIntent().getIntExtra(TERMINAL_ACTION, 0);
        mTerminalSigns = this.getIntent().getStringExtra(TERMINAL_SIGNS);
        initUi();
        // The first code is requested as soon as the screen opens, and the thread reports on
        // handler with the same action as the one stored for onNextClick.
        TerminalCodeThread regetAuthCodeThread = new TerminalCodeThread(this, handler,
                mTerminalAction);
        regetAuthCodeThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the handler through the base class once the activity is destroyed.
        removeHandler(handler);
    }


    private void initUi() {
        setNext(R.string.complete_txt);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onNextClick() {
        // Checked before either branch, so no bind or delete thread is started while offline.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, R.string.login_fail_network_exception);
            return;
        }
        switch (mTerminalAction) {
            case TERMINAL_BIND_ACTION:
                TerminalBindReq terminalBindReq = new TerminalBindReq();
                // The stored user name is sent as the phone number, together with the hardware
                // name and code from LocalInfo.
                terminalBindReq.setPhoneNumber(LocalInfo.getInstance().getUserName());
                terminalBindReq.setSmsCode(getVerifyCode());
                terminalBindReq.setCuName(LocalInfo.getInstance().getHardwareName());
                terminalBindReq.setFeatureCode(LocalInfo.getInstance().getHardwareCode());
                TerminalBindThread terminalBindThread = new TerminalBindThread(this, terminalBindReq);
                terminalBindThread.start();
                break;
            case TERMINAL_DELETE_ACTION:
                mTerminalDeleteThread = new TerminalDeleteThread(this, getVerifyCode(), mTerminalSigns);
                // The listener is registered before start(), so the success callback cannot run
                // before a listener is attached.
                mTerminalDeleteThread.setOnDeleteTerminalListener(this);
                mTerminalDeleteThread.start();
                break;
        }
    }

    @Override
    public void OnDeleteTerminalSuccessListener() {
        CommonUtils.showToast(this, R.string.user_terminal_del_success_txt);
        // RESULT_OK tells the caller that deletion succeeded before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTitlteBackClick() {
        onBackPressed();
    }

    @Override
    public void regetVerifyCode() {
        TerminalCodeThread regetAuthCodeThread = new TerminalCodeThread(this, handler, mTerminalAction);
        regetAuthCodeThread.start();
    }

}
