/*
 * Requests an SMS check code on this thread and tells the handler only whether it worked, adding
 * the error code and description on failure. Which request is sent depends on the login state
 * stored in LocalInfo and on smsType. The wait dialog opens when the object is built and closes
 * after either outcome.
 */
package com.videogo.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.LocalInfo;

public class TerminalCodeThread extends BaseThread{
    public static final int TERMINAL_CODE_SUCCESS = 0X76;
    public static final int TERMINAL_CODE_FAILURE = 0X77;
    public Handler handler;
    public int smsType;

    public TerminalCodeThread(Context context, Handler handler, int smsType) {
        super(context);
        this.handler = handler;
        this.smsType = smsType;
        showWaitDialog();
    }

    @Override
    public void run() {
        super.run();
        try {
            // When logged in with smsType 1, it uses the feature-code request with username and
            // password. Logged in with any other smsType, it sends a "TERMINAL_BIND" code. When
            // not logged in, it gets a "TERMINAL_DELETE" code, still with the stored username and
            // OAuth.
            if (LocalInfo.getInstance().getIsLogin()) {
                // 通过绑定得到验证码
                if (smsType == 1) {
                    VideoGoNetSDK.getInstance().getVerifyCodeForFeatureCode(LocalInfo.getInstance().getUserName(),
                            LocalInfo.getInstance().getPassword(), smsType);
                } else {
                    UserRepository.sendCheckCode(LocalInfo.getInstance().getUserName(),
                            1, "TERMINAL_BIND",
                            LocalInfo.getInstance().getOAuth())
                            .get();
                }
            } else { // 终端解绑验证码
                UserRepository.getCheckCode(LocalInfo.getInstance().getUserName(),
                        1, "TERMINAL_DELETE",
                        LocalInfo.getInstance().getOAuth()).get();
            }

            // Success carries no data, only the what code.
            if ( !isFinish( ) ) {
                handler.sendEmptyMessage(TERMINAL_CODE_SUCCESS);
            }
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
            if ( !isFinish( ) ) {
                Message msg = handler.obtainMessage();
                msg.what = TERMINAL_CODE_FAILURE;
                msg.arg1 = e.getErrorCode();
                msg.obj = e.getResultDes();
                handler.sendMessage(msg);
            }
        } 

        dismissWaitDialog();
    }
    
    

}
