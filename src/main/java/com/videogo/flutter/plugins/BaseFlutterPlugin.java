/*
 * Base for plugins that talk to Dart over one method channel. On engine attach it builds the
 * channel from the subclass's getChannelName and installs whatever handler getHandler returns; on
 * detach it clears the handler and drops the channel. Outbound calls go through
 * callFlutterMethodNormal, which does nothing while no channel exists.
 */
package com.videogo.flutter.plugins;

import android.content.Context;

import androidx.annotation.Nullable;

import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public abstract class BaseFlutterPlugin implements FlutterPlugin {
    public static final String TAG = "BaseFlutterPlugin";

    @Nullable
    public MethodChannel mMethodChannel;

    public abstract String getChannelName();

    /**
     * Returns null by default, leaving the channel able to send but not receive; subclasses
     * override it to accept calls from Dart. It is called once per attach with the application
     * context.
     */
    public MethodChannel.MethodCallHandler getHandler(Context context) {
        return null;
    }

    private void setupChannel(BinaryMessenger messenger, Context context) {
        mMethodChannel = new MethodChannel(messenger, getChannelName());
        MethodChannel.MethodCallHandler handler = getHandler(context);
        if (handler != null) {
            mMethodChannel.setMethodCallHandler(handler);
        }
    }

    private void teardownChannel() {
        if (mMethodChannel != null) {
            mMethodChannel.setMethodCallHandler(null);
            mMethodChannel = null;
        }
    }

    public void callFlutterMethod(String methodName, Object param) {
        // Encodes the value to a JSON string first, so Dart receives text rather than a map or
        // number.
        callFlutterMethodNormal(methodName, (JsonUtils.toJson(param)));
    }


    public void callFlutterMethodNormal(String methodName, Object param) {
        if (mMethodChannel == null) {
            return;
        }
        // The reply from Dart is only logged; nothing is passed back to the caller, which cannot
        // tell success from failure.
        mMethodChannel.invokeMethod(methodName, param, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object o) {
                LogUtil.i(TAG, "1.原生调用" + "invokeFlutterMethod-success:" + (o == null ? "" : o.toString()));
            }

            @Override
            public void error(String s, @Nullable String s1, @Nullable Object o) {
                LogUtil.i(TAG, "1.原生调用" + "invokeFlutterMethod-error");
            }

            @Override
            public void notImplemented() {
                LogUtil.i(TAG, "1.原生调用" + "invokeFlutterMethod-notImplemented");
            }
        });
    }

    public MethodChannel getMethodChannel() {
        return mMethodChannel;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        setupChannel(flutterPluginBinding.getBinaryMessenger(), flutterPluginBinding.getApplicationContext());
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        teardownChannel();
    }
}
