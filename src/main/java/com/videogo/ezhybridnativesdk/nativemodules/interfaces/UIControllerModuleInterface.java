package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Activity;

import java.io.IOException;

import org.json.JSONException;

/**
 * The app's side of the UI controller module: theme, rotation and native routing.
 */
public interface UIControllerModuleInterface {
    String getAppThemeValueMap() throws IOException, JSONException;

    String getAppTheme();

    void setShouldAutorotate(String mRouterPath, Boolean mShouldAutorotate, Activity mActivity);

    void nativeRouterHandler(Activity reactActivity, String statusBarStyle, String statusColor);
}
