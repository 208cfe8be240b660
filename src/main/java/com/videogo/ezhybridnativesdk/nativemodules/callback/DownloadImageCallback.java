/*
 * Reports a finished image download to JavaScript as success data holding the path under the key
 * filepath.
 */
package com.videogo.ezhybridnativesdk.nativemodules.callback;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ezhybridnativesdk.nativemodules.baseclass.ReactMethodCallback;

public class DownloadImageCallback extends ReactMethodCallback {
    public DownloadImageCallback(Callback rctCallback) {
        super(rctCallback);
    }

    /**
     * Overloads the inherited success(WritableMap) rather than overriding it, so callers passing a
     * String reach this version.
     */
    public void success(String filepath){
        WritableMap data = Arguments.createMap();
        data.putString("filepath", filepath);
        super.success(data);
    }
}
