/*
 * Fetches the account's login-info list on this thread and posts it to the handler while the
 * screen is still live. On failure it posts the error code and description instead. The wait
 * dialog is shown as soon as the object is built, before start(), and is dismissed after either
 * outcome.
 */
package com.videogo.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.LoginInfoItem;

import java.util.List;

public class QueryLoginInfoThread extends BaseThread {
    public static final int QUERY_LOGIN_INFO_SUCCESS = 0X45;
    public static final int QUERY_LOGIN_INFO_FAILURE = 0X46;
    public Handler handler;

    public QueryLoginInfoThread(Context context, Handler handler) {
        super(context);

        this.handler = handler;
        showWaitDialog();
    }

    @Override
    public void run() {
        super.run();
        try {
            List<LoginInfoItem> loginInfoList = VideoGoNetSDK.getInstance().getLoginInfo();
            // Skipped when the screen has gone, so the handler gets no result for a closed
            // Activity.
            if (!isFinish() ) {
                Message msg = handler.obtainMessage();
                msg.what = QUERY_LOGIN_INFO_SUCCESS;
                msg.obj = loginInfoList;
                handler.sendMessage(msg);
            }
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
            if (!isFinish()) {
                Message msg = handler.obtainMessage();
                msg.what = QUERY_LOGIN_INFO_FAILURE;
                msg.arg1 = e.getErrorCode();
                msg.obj = e.getResultDes();
                handler.sendMessage(msg);
            }
        }
        dismissWaitDialog();
    }

}
