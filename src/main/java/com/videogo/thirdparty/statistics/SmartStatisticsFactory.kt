/*
 * Maps a backend name to a new statistics implementation, typed as the shared abstract class.
 */
package com.videogo.thirdparty.statistics

import com.videogo.bugly.BuglyStatistics
import com.videogo.flurry.FlurryStatistics
import com.videogo.thirdparty.abs.statistics.SmartStatisticsInterface

class SmartStatisticsFactory {

    companion object {
        const val BUGLY = "bugly"
        const val FLURRY = "flurry"
        const val UMEN = "umen"

        /**
         * Each call builds a fresh instance; null or any string other than BUGLY and FLURRY yields
         * null.
         */
        fun createSmartStatistics(type: String?): SmartStatisticsInterface? {
            return when (type) {
                BUGLY -> BuglyStatistics()
                FLURRY -> FlurryStatistics()
                else -> null
            }
        }
    }

}
