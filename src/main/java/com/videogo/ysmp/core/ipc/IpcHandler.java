/*
 * Declares a cross-process action handler that reports success and a result Bundle through a
 * callback.
 */
package com.videogo.ysmp.core.ipc;

import android.os.Bundle;

public interface  IpcHandler {
    public static interface Callback {
        void onResult(boolean success, Bundle result);
    }

    /**
     * 处理跨进程的消息
     */
    void handle(String action, Bundle params, Callback callback);
}
