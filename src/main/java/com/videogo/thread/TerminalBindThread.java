/*
 * Binds a terminal to the account using the feature code, name and SMS code from a
 * TerminalBindReq, then sets that terminal's status to 1. The worker posts to its own HikHandler.
 * On success the handler shows a toast, stores TerminalStatus(1, 1) in UserVariable, sets
 * RESULT_OK and finishes the Activity; on failure it maps the error code to a toast. The context
 * must be an Activity, since the handler casts it.
 */
package com.videogo.thread;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.videogo.common.HikHandler;
import com.videogo.data.UserVariable;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.TerminalStatus;
import com.videogo.restful.bean.req.vod.TerminalBindReq;
import com.videogo.terminalmanage.R;
import com.videogo.util.CommonUtils;

/**
 * 终端绑定
 */
public class TerminalBindThread extends BaseThread {
    public static final int BIND_TERMINAL_SUCCESS = 0X89;
    public static final int BIND_TERMINAL_FAILURE = 0X88;
    public TerminalBindReq terminalBindReq;
    /**
     * Field initializers run after super(context), so context is already set when this HikHandler
     * is built.
     */
    public HikHandler handler = new HikHandler(context) {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive while isFinishing() is true are dropped before any toast or
            // result is set.
            if (isFinishing()) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
            case BIND_TERMINAL_SUCCESS:
                CommonUtils.showToast(TerminalBindThread.this.context, R.string.bind_terminal_success );
                // The status recorded here matches the updateTerminalStatus call with 1 in run.
                UserVariable.TERMINAL_STATUS.set(new TerminalStatus(1, 1));
                ((Activity) TerminalBindThread.this.context).setResult(Activity.RESULT_OK);
                ((Activity) TerminalBindThread.this.context).finish();
                break;
            case BIND_TERMINAL_FAILURE:
                handleGetVercodeFail(msg.arg1, (String)msg.obj);
                break;
            default:
                break;
            }

         
        }

    };
    
    public TerminalBindThread(Context context, TerminalBindReq terminalBindReq) {
        super(context);
        this.terminalBindReq = terminalBindReq;
        this.showWaitDialog();
    }


    @Override
    public void run() {
        super.run();
        try {
            // The status update runs only if the bind call returns; an exception from either call
            // sends the failure message with its code and description.
            UserRepository.bindTerminal(terminalBindReq.getFeatureCode(),
                    terminalBindReq.getCuName(), terminalBindReq.getSmsCode()).remote();
            UserRepository.updateTerminalStatus(terminalBindReq.getFeatureCode(), 1).remote();
            if (!isFinish()) {
                handler.sendEmptyMessage(BIND_TERMINAL_SUCCESS);
            }
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
            if (!isFinish()) {
                Message msg = handler.obtainMessage();
                msg.what = BIND_TERMINAL_FAILURE;
                msg.arg1 = e.getErrorCode();
                msg.obj = e.getResultDes();
                handler.sendMessage(msg);
            }
        }
        // Dismisses the dialog after both outcomes, whether or not a message was sent.
        dismissWaitDialog();
    }
    
    /**
     * Maps a bind error to a fallback string, passed along with the server's description and code.
     * 101011 shows the verify-code error, and any code not listed uses bind_terminal_failure with
     * the extra true flag.
     */
    private void handleGetVercodeFail(int errorCode, String resultDes) {
        switch(errorCode) {
        case 101011:
            CommonUtils.showToast(context, resultDes, errorCode, R.string.verify_code_error );
            break;
        case 101012:
            CommonUtils.showToast(context, resultDes, errorCode, R.string.verifytime_limited );
            break;
        case 101013:
            CommonUtils.showToast(context, resultDes, errorCode, R.string.user_name_not_exist);
            break;
        case 101014:
            CommonUtils.showToast(context, resultDes, errorCode, R.string.password_error );
            break;
        case 101010:
            CommonUtils.showToast(context, resultDes, errorCode, R.string.obtain_verify_code_fail);
            break;
        case 101043:
            CommonUtils.showToast(context, resultDes, errorCode, R.string.code_error_limit);
            break;
        case 101060:
            CommonUtils.showToast(context, resultDes, errorCode, R.string.hardware_verify_account_not_bind_phone);
            break;
        default:
            CommonUtils.showToast(context, resultDes, errorCode, R.string.bind_terminal_failure, true);
            break;
        }
    }

}
