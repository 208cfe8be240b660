package com.dorrelix.tools.log.core

/**
 * Where the local log files live: EzLocalCore sets logPath to its directory when it is made.
 */
object LocalLogUtils {
    @JvmStatic
    var logPath: String = ""
}
