/*
 * Deletes terminals identified by feature codes on a background thread and reports the outcome to
 * the UI side through a handler. The constructor creates the handler and shows a wait dialog, so
 * an instance is meant to be built where that dialog can be shown. run() takes one of two deletion
 * paths depending on the login state and then posts a success or failure message. The handler
 * either calls the optional success listener or shows a toast chosen by error code. The wait
 * dialog is dismissed at the end of run(), after the normal path or after a caught
 * VideoGoNetSDKException.
 */
package com.videogo.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.videogo.common.HikHandler;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.terminalmanage.R;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

import java.util.Arrays;

/**
 * @description:删除终端
 */
public class TerminalDeleteThread extends BaseThread {

    /**
     * Values used as Message.what between run() and MyHandler.
     */
    public static final int DELETE_TERMINAL_FAILURE = 136;
    public static final int DELETE_TERMINAL_SUCCESS = 137;


    /**
     * Comma-separated feature codes; it must be non-null because run() splits it before choosing a
     * path.
     */
    public String featureCodes;
    public String smsCode;
    public Handler handler;

    public interface OnDeleteTerminalListener {
        void OnDeleteTerminalSuccessListener();
    }

    /**
     * Optional listener, called only on success; assign it before the thread starts so the handler
     * sees it.
     */
    public OnDeleteTerminalListener onDeleteTerminalListener;

    public TerminalDeleteThread(Context context, String smsCode, String featureCodes) {
        super(context);
        handler = new MyHandler(context);
        this.smsCode = smsCode;
        this.featureCodes = featureCodes;
        showWaitDialog();
    }

    public class MyHandler extends HikHandler {

        public MyHandler(Context activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once isFinishing() reports true, the message is dropped before any listener call or
            // toast.
            if (isFinishing()) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case DELETE_TERMINAL_SUCCESS:
                    if (null != onDeleteTerminalListener) {
                        onDeleteTerminalListener.OnDeleteTerminalSuccessListener();
                    }
                    break;
                case DELETE_TERMINAL_FAILURE:
                    // A failure from a caught exception carries the error code in arg1 and the
                    // description in obj. A failure posted with sendEmptyMessage has arg1 0 and
                    // obj null, so it falls through to the default toast.
                    handleGetVercodeFail(msg.arg1, (String) msg.obj);
                    break;
            }
        }
    }

    /**
     * Maps known error codes to specific string resources and passes the server description along.
     * Any other code, for example 0 from a false SDK result, uses the generic delete-failure text
     * with the extra true flag.
     */
    private void handleGetVercodeFail(int errorCode, String resultDes) {
        switch (errorCode) {
            case 101010:
                CommonUtils.showToast(context, resultDes, errorCode, R.string.obtain_verify_code_fail);
                break;
            case 101011:
                CommonUtils.showToast(context, resultDes, errorCode, R.string.verify_code_error);
                break;
            case 101012:
                CommonUtils.showToast(context, resultDes, errorCode, R.string.verifytime_limited);
                break;
            case 101013:
                CommonUtils.showToast(context, resultDes, errorCode, R.string.user_name_not_exist);
                break;
            case 101014:
                CommonUtils.showToast(context, resultDes, errorCode, R.string.password_error);
                break;
            case 99991:
                CommonUtils.showToast(context, resultDes, errorCode, R.string.user_terminal_del_fail_network_exception);
                break;
            case 101043:
                CommonUtils.showToast(context, resultDes, errorCode, R.string.code_error_limit);
                break;
            case 101060:
                CommonUtils.showToast(context, resultDes, errorCode, R.string.hardware_verify_account_not_bind_phone);
                break;
            default:
                CommonUtils.showToast(context, resultDes, errorCode, R.string.user_terminal_del_fail_txt, true);
                break;
        }
    }

    @Override
    public void run() {
        super.run();
        try {
            LocalInfo localInfo = LocalInfo.getInstance();
            // For example, "a,b" becomes ["a","b"]; the split list is used only by the
            // not-logged-in path.
            String[] codes = featureCodes.split(",");
            boolean result = false;
            if (localInfo.getIsLogin()) {
                // The logged-in path sends the whole comma-separated string and takes its success
                // from the returned boolean.
                result = VideoGoNetSDK.getInstance().deleteUserTerminal(smsCode, featureCodes);
            } else {
                // get() blocks this thread until the deletion finishes; result is set to true only
                // after it returns.
                UserRepository.deleteTerminal(Arrays.asList(codes), smsCode).get();
                result = true;
            }
            // Skips posting when isFinish() reports the thread as finished.
            if (!isFinish()) {
                handler.sendEmptyMessage(result ? DELETE_TERMINAL_SUCCESS : DELETE_TERMINAL_FAILURE);
            }
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
            if (!isFinish()) {
                Message msg = handler.obtainMessage();
                msg.what = DELETE_TERMINAL_FAILURE;
                msg.arg1 = e.getErrorCode();
                msg.obj = e.getResultDes();
                handler.sendMessage(msg);
            }
        }
        // Reached after a result is posted and after a caught VideoGoNetSDKException.
        dismissWaitDialog();
    }

    public void setOnDeleteTerminalListener(OnDeleteTerminalListener listener) {
        this.onDeleteTerminalListener = listener;
    }
}
