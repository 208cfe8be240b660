/*
 * Holds one crash backend and one event backend, both chosen by build region, and exposes static
 * methods that forward calls to them.
 */
package com.videogo.thirdparty.statistics

import android.app.Application
import android.content.Context

import com.videogo.thirdparty.abs.statistics.SmartStatisticsInterface
import com.videogo.util.Config

object SmartStatisticsUtils {

    @JvmField
    var crashSmartStatisticsInterface: SmartStatisticsInterface? = null
    @JvmField
    var eventSmartStatisticsInterface: SmartStatisticsInterface? = null

    /**
     * Runs once, on the object's first access, so Config.IS_INTL is read only then and a later
     * change does not swap the backends.
     */
    init {
        crashSmartStatisticsInterface = SmartStatisticsFactory.createSmartStatistics(getStatisticsCrashType())
        eventSmartStatisticsInterface = SmartStatisticsFactory.createSmartStatistics(getStatisticsEventType())
    }

    @JvmStatic
    fun getStatisticsCrashType(): String {
        // Returns the factory's own constant strings: international builds get "flurry" for crash
        // reporting, others get "bugly".
        return if (Config.IS_INTL) {
            "flurry"
        } else {
            "bugly"
        }
    }

    @JvmStatic
    fun getStatisticsEventType(): String {
        return if (Config.IS_INTL) {
            "flurry"
        } else {
            "umen"
        }
    }

    @JvmStatic
    fun initCrash(application: Application, runningProcessName: String, versionName: String?, userName: String?, applicationId: String) {
        // Every forwarder uses a safe call, so when the factory returned null for a type the call
        // does nothing.
        crashSmartStatisticsInterface?.initCrash(application, runningProcessName, versionName, userName, applicationId)
    }

    @JvmStatic
    fun onEvent(key: Int) {
        eventSmartStatisticsInterface?.onEvent(key)
    }

    @JvmStatic
    fun postCatchedException(e: Throwable) {
        crashSmartStatisticsInterface?.postCatchedException(e)
    }

    @JvmStatic
    fun putUserData(context: Context, key: String, value: String) {
        crashSmartStatisticsInterface?.putUserData(context, key, value)
    }

    @JvmStatic
    fun setUserId(userId: String) {
        crashSmartStatisticsInterface?.setUserId(userId)
    }

    @JvmStatic
    fun setUserSceneTag(context: Context, pageKey: Int) {
        crashSmartStatisticsInterface?.setUserSceneTag(context, pageKey)
    }

    @JvmStatic
    fun onEvent(event: String) {
        // Like the Int overload, events go to the event backend, while crash setup, exceptions and
        // user data go to the crash backend, so the two backends can differ.
        eventSmartStatisticsInterface?.onEvent(event)
    }

}
