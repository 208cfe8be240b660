/*
 * Defines the contract for an analytics backend: subclasses must implement crash setup, while
 * exception reporting, user data, user id, scene tag and event hooks default to doing nothing.
 */
package com.videogo.thirdparty.abs.statistics

import android.app.Application
import android.content.Context

abstract class SmartStatisticsInterface {

    abstract fun initCrash(application: Application, mRunningProcessName: String?, versionName: String?, userName: String?, applicationId: String)

    open fun postCatchedException(e: Throwable) {}

    open fun putUserData(context: Context, key: String, value: String) {}

    open fun setUserId(userId: String) {}

    open fun setUserSceneTag(context: Context, pageKey: Int) {}

    open fun onEvent(event: String) {}

    open fun onEvent(key: Int) {}

}
