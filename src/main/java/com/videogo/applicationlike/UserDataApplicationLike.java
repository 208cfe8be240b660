/*
 * Initializes user data, but only in the process whose name matches a fixed string; every other
 * lifecycle callback just logs. attachBaseContext stores the running process name, and onCreate
 * compares it before calling UserVariable.init. The order Android uses, attachBaseContext before
 * onCreate, is required: otherwise processName is still null and the init is skipped.
 */
package com.videogo.applicationlike;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.videogo.data.UserVariable;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

/**
 * @Description : 用户相关组件plugIn初始化
 */
public class UserDataApplicationLike extends Application implements IApplicationLike {

    /**
     * Null until attachBaseContext runs; onCreate reads it to choose whether to initialize user
     * data.
     */
    public String processName;
    public static final String TAG = "UserDataApplicationLike";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "onCreate");
        // TextUtils.equals treats a null processName as not equal, so no init and no exception.
        if (TextUtils.equals(processName, "com.oblatix.smart")) {
            UserVariable.init(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.i(TAG, "onTerminate");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.i(TAG, "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.i(TAG, "onTrimMemory");
    }

    /**
     * Attaches the base context and records the process name for onCreate.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        processName = CommonUtils.getRunningProcessName(base);
        Log.i(TAG, "attachBaseContext:" + processName);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i(TAG, "onConfigurationChanged");
    }

    @Override
    public int getLevel() {
        // Returns the fixed level 2, against 1 for the player component.
        return 2;
    }

    @Override
    public void onPermissionsGranted() {
        LogUtil.i(TAG, "onPermissionsGranted");
    }
}
