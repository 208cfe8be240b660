package com.videogo.bugly

import android.app.Application
import com.videogo.thirdparty.abs.statistics.SmartStatisticsInterface
import com.videogo.util.LogUtil

/**
 * Crash statistics of the domestic builds (Bugly). This build has no Bugly module
 * (BuildConfig.iot_bugly is false, and the international builds report through Flurry), so crash
 * reporting stays off here.
 */
class BuglyStatistics : SmartStatisticsInterface() {
    override fun initCrash(application: Application, mRunningProcessName: String?, versionName: String?, userName: String?, applicationId: String) {
        LogUtil.i(TAG, "Bugly crash reporting is not part of this build")
    }

    companion object {
        private const val TAG = "BuglyStatistics"
    }
}
