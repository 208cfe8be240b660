/*
 * Answers IPC requests, whatever their action, by asking the configured TokenInterface to refresh
 * the session and replying with the new session id. Without a TokenInterface, or when the refresh
 * fails, the reply is false with no data.
 */
package com.videogo.ysmp.core.ipc.handler;

import android.os.Bundle;

import com.videogo.ysmp.api.TokenInterface;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ipc.BroadCastIpcUtil;
import com.videogo.ysmp.data.http.Callback;

public class TokenIpc {
    public static void handle(String action, Bundle bundle, BroadCastIpcUtil.Callback callback) {
        TokenInterface tokenInterface = YsmpConfig.getInstance().getTokenInterface();
        if (tokenInterface != null) {
            tokenInterface.refreshSession(new Callback<String>() {
                @Override
                public void onSuccess(String s) {
                    // The incoming params Bundle is cleared and reused as the reply, so it carries
                    // only sessionId.
                    bundle.clear();
                    bundle.putString("sessionId", s);
                    callback.onResponse(true, bundle);
                }

                @Override
                public void onFail(String error) {
                    callback.onResponse(false, null);
                }
            });
        } else {
            callback.onResponse(false, null);
        }
    }

    public static void refreshToken(String action, BroadCastIpcUtil.Callback callback) {
        // Sends a request whose action is this class's name, with an empty Bundle.
        BroadCastIpcUtil.sendIpcRequest(TokenIpc.class.getName(), new BroadCastIpcUtil.Callback() {
            @Override
            public void onResponse(boolean result, Bundle results) {

            }
        });
    }
}
