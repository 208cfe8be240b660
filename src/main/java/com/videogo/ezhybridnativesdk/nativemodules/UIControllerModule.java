/*
 * Bridges JS calls on the "UIControllerModule" module to the UIControllerModuleInterface that
 * EZReactContextManager holds. That interface is looked up again on each call, so a newly set one
 * applies from the next call. The two theme calls answer through callbacks. The rotation and
 * routing calls return at once and run the app's handler on the UI thread with the activity
 * captured when JS called.
 */
package com.videogo.ezhybridnativesdk.nativemodules;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UIControllerModuleInterface;

/**
 * Hands JS's UI requests (theme, rotation, routing) to the app's UIControllerModuleInterface.
 * Without one set, the theme answers are empty and the requests are ignored.
 */
public class UIControllerModule extends ReactContextBaseJavaModule {

    public UIControllerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UIControllerModule";
    }

    @ReactMethod
    public void getAppTheme(Callback callback) {
        UIControllerModuleInterface ui = EZReactContextManager.getUIControllerModule();
        // An empty text, not null, when no interface is set.
        callback.invoke(ui != null ? ui.getAppTheme() : "");
    }

    /** Answers the theme's colour JSON, or an empty text when it cannot be read. */
    @ReactMethod
    public void getAppThemeValueMap(Callback callback) {
        UIControllerModuleInterface ui = EZReactContextManager.getUIControllerModule();
        String value = "";
        if (ui != null) {
            try {
                value = ui.getAppThemeValueMap();
            } catch (Exception e) {
                // The error is only printed, and the callback below still runs, so JS always gets
                // an answer.
                e.printStackTrace();
            }
        }
        callback.invoke(value);
    }

    @ReactMethod
    public void setShouldAutorotate(final String routerPath, final boolean shouldAutorotate) {
        final UIControllerModuleInterface ui = EZReactContextManager.getUIControllerModule();
        // Captured on the calling thread before posting; getCurrentActivity gives null when no
        // activity is current, and that null is passed on as it is.
        final Activity activity = getCurrentActivity();
        if (ui == null) {
            return;
        }
        // Posted to the UI thread, so the method returns to JS before the app's handler runs.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ui.setShouldAutorotate(routerPath, shouldAutorotate, activity);
            }
        });
    }

    @ReactMethod
    public void nativeRouterHandler(final String statusBarStyle, final String statusColor) {
        final UIControllerModuleInterface ui = EZReactContextManager.getUIControllerModule();
        final Activity activity = getCurrentActivity();
        if (ui == null) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as setShouldAutorotate: the activity from call time, run later on
                // the UI thread.
                ui.nativeRouterHandler(activity, statusBarStyle, statusColor);
            }
        });
    }
}
