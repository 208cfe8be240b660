/*
 * Fetches the user's terminal list on this thread and posts it to the handler as
 * QUERY_USER_TERMINAL_SUCCESS. On failure it posts the error code in arg1 and the description in
 * obj as QUERY_USER_TERMINAL_FAILURE. The wait dialog opens when the object is built and closes
 * after either outcome.
 */
package com.videogo.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.Terminal;

import java.util.List;

/**
 * 获取用户终端列表
 */
public class QueryUserTerminalThread extends BaseThread{
    public static final int QUERY_USER_TERMINAL_SUCCESS = 0X45;
    public static final int QUERY_USER_TERMINAL_FAILURE = 0X46;
    public Handler handler;

    public QueryUserTerminalThread(Context context, Handler handler) {
        super(context);
        
        this.handler = handler;
        showWaitDialog();
    }

    @Override
    public void run() {
        super.run();
        try {
            // Called with Integer.MAX_VALUE and 0; the list is posted in msg.obj only if
            // isFinish() is false.
            List<Terminal> terminals = UserRepository.getTerminals(Integer.MAX_VALUE, 0).remote();
            if (!isFinish() ) {
                Message msg = handler.obtainMessage();
                msg.what = QUERY_USER_TERMINAL_SUCCESS;
                msg.obj = terminals;
                handler.sendMessage(msg);
            }
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
            if (!isFinish()) {
                Message msg = handler.obtainMessage();
                msg.what = QUERY_USER_TERMINAL_FAILURE;
                msg.arg1 = e.getErrorCode();
                msg.obj = e.getResultDes();
                handler.sendMessage(msg);
            }
        }
        // Runs on both paths, including when the result was dropped because the screen was
        // finishing.
        dismissWaitDialog();
    }

}
