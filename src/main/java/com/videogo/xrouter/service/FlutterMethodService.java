/*
 * ARouter provider that runs a named native method with arguments and reports the outcome through
 * MethodCallback.
 */
package com.videogo.xrouter.service;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FlutterMethodService extends IProvider {

    void callNativeMethod(String method, final Object arguments, MethodCallback callback);

    /**
     * Input parameter callback of {@link io.flutter.plugin.common.MethodChannel.MethodCallHandler#onMethodCall(MethodCall, Result)}
     * callback must be called to notify result
     */
    interface MethodCallback {
        @UiThread
        void success(@Nullable Object resultData);

        @UiThread
        void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails);

        @UiThread
        void notImplemented();
    }
}
