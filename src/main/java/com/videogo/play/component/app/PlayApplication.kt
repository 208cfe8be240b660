/*
 * Acts as this module's application entry. It records the running process name as soon as a base
 * context is attached. In onCreate it starts the shared PlayPerception only when that name matches
 * the main process constant. The other lifecycle callbacks just log after calling the framework
 * versions.
 */
package com.videogo.play.component.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.videogo.applicationlike.IApplicationLike
import com.videogo.constant.Constant
import com.videogo.util.CommonUtils
import com.videogo.util.LogUtil

class PlayApplication : Application(), IApplicationLike {

    companion object {
        const val TAG = "PlayApplication"
    }

    /**
     * Returns a fixed level of 2 for the IApplicationLike contract.
     */
    override fun getLevel(): Int {
        return 2
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // This is set in attachBaseContext so the value is already in place when onCreate compares
        // it.
        PlayComponentInstance.processName = CommonUtils.getRunningProcessName(base)
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.debugLog(TAG, "onCreate ${PlayComponentInstance.processName}")
        if (PlayComponentInstance.processName == Constant.PROCESS_NAME_MAIN) {
            PlayPerception.INSTANCE.onApplicationCreate()
        }
    }

    override fun onPermissionsGranted() {
        // 本模块不需要
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil.debugLog(TAG, "onConfigurationChanged")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogUtil.debugLog(TAG, "onLowMemory")
    }

    override fun onTerminate() {
        super.onTerminate()
        LogUtil.debugLog(TAG, "onTerminate")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogUtil.debugLog(TAG, "onTrimMemory")
    }

}
