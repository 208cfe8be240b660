/*
 * Adds a getColorMode bridge method to the SDK's UI controller module that reports the app's
 * current night mode to JavaScript.
 */
package com.videogo.ysmp.core;

import android.content.res.Configuration;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.videogo.ezhybridnativesdk.nativemodules.UIControllerModule;

public class UIControllerModuleDelegate extends UIControllerModule {
    public UIControllerModuleDelegate(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getColorMode(Callback callback){
        try {
            Configuration configuration = this.getReactApplicationContext().getResources().getConfiguration();
            // Masks out the night bits of uiMode; "dark" is returned only for UI_MODE_NIGHT_YES,
            // and an undefined mode falls back to "light".
            int currentMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (currentMode == Configuration.UI_MODE_NIGHT_NO) {
                callback.invoke("light");
            } else if (currentMode == Configuration.UI_MODE_NIGHT_YES) {
                callback.invoke("dark");
            }  else {
                callback.invoke("light");
            }
        } catch (Exception e) {
            // On an exception the stack trace is printed and the callback is never invoked.
            e.printStackTrace();
        }
    }
}
