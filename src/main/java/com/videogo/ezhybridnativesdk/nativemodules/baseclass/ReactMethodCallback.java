/*
 * Wraps a React Native Callback so native code answers JavaScript with one map holding code, des
 * and data. When the callback is null, both fail and success drop the result.
 */
package com.videogo.ezhybridnativesdk.nativemodules.baseclass;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

public class ReactMethodCallback {
    public Callback mRctCallback;
    public ReactMethodCallback(Callback rctCallback){
        mRctCallback = rctCallback;
    }

    public void fail(int errCode,String errDesc){
        WritableMap ret = Arguments.createMap();
        ret.putInt("code", errCode);
        ret.putString("des", errDesc);
        // data is an empty map rather than absent, so the JS side still finds the key on failure.
        ret.putMap("data", Arguments.createMap());

        if(mRctCallback != null) {
            mRctCallback.invoke(ret);
        }
    }

    public void success(WritableMap data){
        WritableMap ret = Arguments.createMap();
        // Code 1 marks success, while fail passes on whatever code its caller gives.
        ret.putInt("code", 1);
        ret.putString("des", "成功");
        ret.putMap("data", data);

        if(mRctCallback != null) {
            mRctCallback.invoke(ret);
        }
    }
}
