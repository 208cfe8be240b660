package com.videogo.ezhybridnativesdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;

/**
 * A page of the hybrid app: runs the "EZHybrid" root component on the app's React host with the
 * intent's extras and the public params as launch options ({@link #getParams_2()}). When the app
 * has no JS bundle, or React's native runtime cannot load, the page stays empty instead.
 */
public class EZReactActivity extends ReactActivity {

    public static final String TAG = "EZReactActivity";

    /**
     * Set when a native popup is about to cover the page: the next pause is not reported to JS.
     * The flag is spent by that pause.
     */
    public static boolean disableSendOnPause = false;

    @Nullable
    @Override
    protected String getMainComponentName() {
        return EZReactContextManager.APP_KEY;
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected ReactNativeHost getReactNativeHost() {
                ReactNativeHost host = EZReactContextManager.getReactNativeHost();
                if (host == null) {
                    // No host was set up by the app: one with React Native's own packages.
                    EZReactContextManager.init(getApplication(), false, null, null, EZReactContextManager.getPubParamsInterface());
                    host = EZReactContextManager.getReactNativeHost();
                }
                return host;
            }

            @Nullable
            @Override
            protected Bundle getLaunchOptions() {
                return getParams_2();
            }

            @Override
            protected void loadApp(String appKey) {
                if (EZReactContextManager.hasJSBundle()) {
                    try {
                        super.loadApp(appKey);
                        return;
                    } catch (RuntimeException | LinkageError e) {
                        // React's native runtime is missing (a JVM host): the page stays empty.
                        Log.e(TAG, "React runtime cannot start, " + appKey + " not started", e);
                    }
                } else {
                    Log.w(TAG, "no JS bundle, " + appKey + " not started");
                }
                setContentView(createRootView());
            }
        };
    }

    /**
     * The launch options: every extra of the intent, then each public param that the intent does
     * not set itself.
     */
    public Bundle getParams_2() {
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            bundle.putAll(intent.getExtras());
        }
        PubParamsInterface pubParams = EZReactContextManager.getPubParamsInterface();
        if (pubParams != null) {
            putIfAbsent(bundle, "host", pubParams.getHost());
            putIfAbsent(bundle, "sessionId", pubParams.getSessionId());
            putIfAbsent(bundle, "clientType", pubParams.getClientType());
            putIfAbsent(bundle, "clientVersion", pubParams.getClientVersion());
            putIfAbsent(bundle, "netType", pubParams.getNetType());
            putIfAbsent(bundle, "language", pubParams.getLanguage());
            putIfAbsent(bundle, "region", pubParams.getRegion());
            putIfAbsent(bundle, "appId", pubParams.getAppId());
            putIfAbsent(bundle, "userId", pubParams.getUserId());
        }
        return bundle;
    }

    public static void putIfAbsent(Bundle bundle, String key, String value) {
        if (!bundle.containsKey(key)) {
            bundle.putString(key, value);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EZReactContextManager.sendEvent("onResume", pageParams());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!disableSendOnPause) {
            EZReactContextManager.sendEvent("onPause", pageParams());
        }
        disableSendOnPause = false;
    }

    public WritableMap pageParams() {
        WritableMap params = Arguments.createMap();
        Intent intent = getIntent();
        if (intent != null) {
            params.putString("biz", intent.getStringExtra("biz"));
            params.putString("entry", intent.getStringExtra("entry"));
        }
        return params;
    }
}
