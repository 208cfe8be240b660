/*
 * Hooks the hybrid web process into login, logout and scan events. It records the current process
 * name when attached. It subscribes to EventBus only when that process is the hybrid one, and
 * unsubscribes under the same test on terminate. Login updates web cookies and starts an
 * OblatixLog session for the stored user. Logout clears cookies and ends the session, and scan
 * results are passed to CommonJsHandler for the page.
 */
package com.videogo.hybrid.applicationlike;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.smart.custom.CustomUtil;
import com.videogo.applicationlike.IApplicationLike;
import com.videogo.constant.Constant;
import com.videogo.eventbus.add.CaptureBackEvent;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.eventbus.mixedevent.LogoutEvent;
import com.videogo.hybrid.CommonJsHandler;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.WebUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HybridApplication extends Application implements IApplicationLike {

    public static final String TAG = HybridApplication.class.getName();
    public String processName;

    @Override
    public void attachBaseContext(Context base) {
        // The process name is cached here because both onCreate and onTerminate compare against
        // it.
        processName = CommonUtils.getRunningProcessName(base);
        Log.i(TAG, "attachBaseContext:" + processName);
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debugLog(TAG, "onCreate");
        // Registers only in the hybrid process, so these handlers do not fire in other processes
        // of the app.
        if (CustomUtil.INSTANCE.isEqualProcessName(processName, Constant.PROCESS_NAME_HYBRID)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        LogUtil.debugLog(TAG, "EventBus LoginEvent");
        WebUtil.updateCookie(); //登陆时设置cookie，退出登陆时清除cookie

        // Runs after the cookie update. The user and session ids are read from LocalInfo at the
        // time of the event.
        OblatixLog.login(LocalInfo.getInstance().getUserID(), LocalInfo.getInstance().getSessionID());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.debugLog(TAG, "onTerminate");
        if (CustomUtil.INSTANCE.isEqualProcessName(processName, Constant.PROCESS_NAME_HYBRID)) {
            // Uses the same process test as the registration in onCreate, so only an instance that
            // registered unregisters.
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent logoutEvent) {
        LogUtil.debugLog(TAG, "EventBus LogoutEvent");
        // Cookies are cleared before the log session ends, which is the reverse of the login
        // order.
        WebUtil.clearCookie();

        OblatixLog.logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //扫码结果回传给h5
    public void onEventMainThread(CaptureBackEvent captureBackEvent) {
        LogUtil.debugLog(TAG, "EventBus CaptureBackEvent");
        // The event's json is passed on unchanged.
        CommonJsHandler.callBackScanresult(captureBackEvent.json);
    }

    @Override
    public void onPermissionsGranted() {

    }
}
