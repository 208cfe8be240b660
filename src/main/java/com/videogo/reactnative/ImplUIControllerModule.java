/*
 * Answers UI queries from the React Native layer: it builds the theme color JSON, reports a fixed
 * theme name, and applies rotation requests to the hosting activity, keeping no state between
 * calls.
 */
package com.videogo.reactnative;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.oblatix.smart.custom.ColorConfigPovider;
import com.videogo.constant.Config;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UIControllerModuleInterface;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import java.io.IOException;

import org.json.JSONException;

public class ImplUIControllerModule implements UIControllerModuleInterface {
    @Override
    public String getAppThemeValueMap() throws IOException, JSONException {
        ColorConfigPovider mColorConfigPovider;
        // Config.LOGGING chooses the ColorConfigPovider constructor, and only in that case is the
        // file name from GlobalVariable.RN_COLOR_CONFIGS_FILENAME passed in.
        if (Config.LOGGING) {
            mColorConfigPovider = new ColorConfigPovider(LocalInfo.getInstance().getApplication(), GlobalVariable.RN_COLOR_CONFIGS_FILENAME.get());
        } else {
            mColorConfigPovider = new ColorConfigPovider(LocalInfo.getInstance().getApplication());
        }
        return mColorConfigPovider.getRNColorConfigJson();
    }

    @Override
    public String getAppTheme() {
        return "iot-base";
    }

    @Override
    public void setShouldAutorotate(String mRouterPath, Boolean mShouldAutorotate, Activity mActivity) {
        // EZReactBizActivity handles the flag itself; any other activity is only locked to
        // portrait when rotation is turned off, and a true flag leaves its orientation untouched.
        if (mActivity instanceof EZReactBizActivity){
            ((EZReactBizActivity) mActivity).setShouldAutorotate(mShouldAutorotate);
        } else {
            // The Boolean is unboxed here, so a null flag for an activity that is not an
            // EZReactBizActivity throws NullPointerException.
            if (!mShouldAutorotate) {
                if (mActivity!=null) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    @Override
    public void nativeRouterHandler(Activity reactActivity, String statusBarStyle, String statusColor) {
    }
}
