/*
 * Implements SmartStatisticsInterface on top of the Flurry analytics SDK. initCrash configures and
 * starts the agent with uncaught-exception capture, background sessions in metrics, all
 * performance metrics and the native crash module. onEvent and setUserId then forward straight to
 * FlurryAgent.
 */
package com.videogo.flurry

import android.app.Application
import android.util.Log

import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.flurry.android.nativecrash.FlurryNativeCrashModule
import com.videogo.thirdparty.abs.statistics.SmartStatisticsInterface
import com.videogo.util.Config

class FlurryStatistics : SmartStatisticsInterface() {
    private val flurryAppKey = "YOUR_FLURRY_API_KEY"

    override fun onEvent(key: Int) {
        // Event keys are logged by their decimal text, e.g. key 42 becomes event name "42".
        FlurryAgent.logEvent(key.toString())
    }

    override fun initCrash(application: Application, mRunningProcessName: String?, versionName: String?, userName: String?, applicationId: String) {
        val builder = FlurryAgent.Builder()
        if (versionName != null) {
            FlurryAgent.setVersionName(versionName)
        }
        builder.withCaptureUncaughtExceptions(true)
        builder.withIncludeBackgroundSessionsInMetrics(true)
        builder.withLogEnabled(Config.LOGGING)
        builder.withLogLevel(Log.VERBOSE)
        builder.withPerformanceMetrics(FlurryPerformance.ALL)
        builder.withModule(FlurryNativeCrashModule())
        builder.build(application, flurryAppKey)
        // A null or empty userName leaves the Flurry user id unset; setUserId can supply it later.
        if (!userName.isNullOrEmpty()) {
            FlurryAgent.setUserId(userName)
        }

    }

    override fun setUserId(userId: String) {
        FlurryAgent.setUserId(userId)
    }


}
