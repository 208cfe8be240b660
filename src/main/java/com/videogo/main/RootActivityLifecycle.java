package com.videogo.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.videogo.util.GlobalVariable;
import com.videogo.util.LogUtil;

/**
 * Follows the activities of the process: the app is in the background when none of them is
 * started (GlobalVariable.APP_IS_BACKGROUND), and a page is resumed between onResume and onPause
 * (GlobalVariable.PAGE_IS_RESUMED).
 */
public class RootActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "RootActivityLifecycle";

    public final String mProcessName;
    public int mStartedCount;

    public RootActivityLifecycle(String processName) {
        mProcessName = processName;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
        if (mStartedCount == 1) {
            LogUtil.d(TAG, mProcessName + " to foreground");
            GlobalVariable.APP_IS_BACKGROUND.set(false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        GlobalVariable.PAGE_IS_RESUMED.set(true);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        GlobalVariable.PAGE_IS_RESUMED.set(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mStartedCount > 0) {
            mStartedCount--;
        }
        if (mStartedCount == 0) {
            LogUtil.d(TAG, mProcessName + " to background");
            GlobalVariable.APP_IS_BACKGROUND.set(true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
