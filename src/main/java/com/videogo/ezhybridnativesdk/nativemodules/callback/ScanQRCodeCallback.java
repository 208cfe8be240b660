/*
 * Reports a QR scan to JavaScript as success data holding the decoded result and an image path.
 */
package com.videogo.ezhybridnativesdk.nativemodules.callback;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ezhybridnativesdk.nativemodules.baseclass.ReactMethodCallback;

public class ScanQRCodeCallback extends ReactMethodCallback {
    public ScanQRCodeCallback(Callback rctCallback) {
        super(rctCallback);
    }

    public void success(String result,String imgPath){
        WritableMap data = Arguments.createMap();
        data.putString("result", result);
        data.putString("imgPath", imgPath);
        // Resolves to the inherited success(WritableMap), which wraps data with code 1 and des
        // before invoking the callback.
        success(data);
    }
}
