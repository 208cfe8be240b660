/*
 * Reports an image load result: a drawable on success, or an error code and message.
 */
package com.videogo.xrouter.service.liveplay;

import android.graphics.drawable.Drawable;

public interface LoadImageCallback {
    
    void onSuccess(Drawable drawable);

    void onError(int errorCode, String errorMsg);
}
