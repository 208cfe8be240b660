/*
 * Exposes two JS calls under the module name UtilModule. openH5 passes a URL to the navigator set
 * in YsmpConfig, and scanQRCode runs the configured scanner over the current activity and answers
 * its JS callback once, with the code or as cancelled; both run their work on the UI thread.
 */
package com.videogo.ysmp.core;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.videogo.ysmp.api.ScanCodeInterface;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.util.CallHelper;

/**
 * The util module of the mini program process: web pages through the app's navigator and QR
 * codes through the configured scanner.
 */
public class UtilModuleDelegate extends ReactContextBaseJavaModule {

    public UtilModuleDelegate(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UtilModule";
    }

    @ReactMethod
    public void openH5(final String url) {
        // A null URL or a missing navigator drops the call quietly; openH5 has no callback to
        // report it.
        if (url == null || YsmpConfig.getInstance().getNavigator() == null) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YsmpConfig.getInstance().getNavigator().navigateTo(url);
            }
        });
    }

    @ReactMethod
    public void scanQRCode(final Callback callback) {
        final Activity activity = getCurrentActivity();
        // Without a foreground activity the scanner cannot start, so JS gets a cancel at once
        // instead of waiting.
        if (activity == null) {
            CallHelper.cancel(callback);
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The scanner's success becomes callSucceed with the code, and its cancel becomes
                // the same CallHelper.cancel that a missing activity gives.
                YsmpConfig.getInstance().getQrcodeScanner().scanCode(activity, new ScanCodeInterface.Callback() {
                    @Override
                    public void onSuccess(String code) {
                        CallHelper.callSucceed(code, callback);
                    }

                    @Override
                    public void onCancel(String msg) {
                        CallHelper.cancel(callback);
                    }
                });
            }
        });
    }
}
