/*
 * Acts as both an Application subclass and a base-level IApplicationLike; each framework callback
 * calls super and then logs. onCreate registers the object on the default EventBus and initialises
 * CommonVariable and BizFlowManager. After that, every login or logout event re-runs
 * CommonVariable.init, and a login also calls LocalInfo's getOAuth. None of these methods checks
 * the process name.
 */
package com.videogo.applicationlike;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.eventbus.mixedevent.LogoutEvent;
import com.videogo.log.flow.biz.BizFlowManager;
import com.videogo.util.CommonUtils;
import com.videogo.util.CommonVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 这个类用来实现 Application 的一些 on*** 生命周期的{@link IApplicationLike}
 *
 * <br/>
 */
public class CommonApplicationLike extends Application implements IApplicationLike{
    public static final String TAG = "CommonApplicationLike";

    public String mProcessName;

    @Override
    public int getLevel() {
        return LEVEL_BASE_LIB;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Stored for this instance only; nothing in this class reads it afterwards.
        mProcessName = CommonUtils.getRunningProcessName(base);
        Log.i(TAG, "attachBaseContext:" + mProcessName);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i(TAG, "onConfigurationChanged");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "onCreate");
        // Registering here is what lets the two @Subscribe handlers below receive login and logout
        // events.
        EventBus.getDefault().register(this);
        CommonVariable.init(this);
        BizFlowManager.getInstance().init();
    }

    /**
     * ASYNC delivery runs the handler on an EventBus background thread, so this init can overlap
     * with work on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onLoginEvent(LoginEvent event) {
        LogUtil.debugLog(TAG, "EventBus LoginEvent");
        CommonVariable.init(this);
        LocalInfo.getInstance().getOAuth();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onLogoutEvent(LogoutEvent event) {
        LogUtil.debugLog(TAG, "EventBus LogoutEvent");
        CommonVariable.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.i(TAG, "onLowMemory");
    }

    /**
     * Not an Application framework callback, so there is no super call; it only logs.
     */
    @Override
    public void onPermissionsGranted() {
        LogUtil.i(TAG, "onPermissionsGranted");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.i(TAG, "onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.i(TAG, "onTrimMemory");
    }

}
