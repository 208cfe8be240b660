/*
 * Reports a logout outcome: success with no data, or an error code and message.
 */
package com.videogo.xrouter.service.liveplay;

public interface LogoutCallback {
    
    void onSuccess();
    
    void onError(int errorCode, String errorMsg);
}
