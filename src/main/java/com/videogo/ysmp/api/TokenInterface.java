/*
 * Host hook that refreshes the business token via Callback<String>.
 */
package com.videogo.ysmp.api;

import com.videogo.ysmp.data.http.Callback;

public interface TokenInterface {

    /**
     * 刷新业务token
     */
    void refreshSession(Callback<String> tokenCallback);
}
