package com.videogo.bugly

import android.app.Application
import android.content.Context

import com.tencent.bugly.crashreport.CrashReport
import com.videogo.thirdparty.abs.statistics.SmartStatisticsInterface
import com.videogo.util.Config

/**
 * Crash reports through Tencent Bugly (the crash backend outside the international build).
 */
class BuglyStatistics : SmartStatisticsInterface() {
    private val buglyAppId = "YOUR_BUGLY_APP_ID"

    override fun initCrash(application: Application, mRunningProcessName: String?, versionName: String?, userName: String?, applicationId: String) {
        val strategy = CrashReport.UserStrategy(application)
        if (versionName != null) {
            strategy.setAppVersion(versionName)
        }
        // Reports are uploaded from the main process only; the other processes still catch crashes.
        strategy.setUploadProcess(mRunningProcessName == null || mRunningProcessName == applicationId)
        CrashReport.initCrashReport(application, buglyAppId, Config.LOGGING, strategy)
        if (!userName.isNullOrEmpty()) {
            CrashReport.setUserId(userName)
        }
    }

    override fun postCatchedException(e: Throwable) {
        CrashReport.postCatchedException(e)
    }

    override fun putUserData(context: Context, key: String, value: String) {
        CrashReport.putUserData(context, key, value)
    }

    override fun setUserId(userId: String) {
        CrashReport.setUserId(userId)
    }

    override fun setUserSceneTag(context: Context, pageKey: Int) {
        CrashReport.setUserSceneTag(context, pageKey)
    }
}
