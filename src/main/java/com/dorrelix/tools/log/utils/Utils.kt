/*
 * Reads this app's version name and code from the package manager and returns both as strings in a
 * map.
 */
package com.dorrelix.tools.log.utils

import android.content.Context

object Utils {
    /**
     * 获取当前版本信息，默认值[1.0.0.0000, 0]
     */
    fun getVersionInfo(context: Context): Map<String, String> {
        var versionName = "1.0.0.0000"
        var versionCode = 0
        // Any failure leaves the defaults "1.0.0.0000" and "0".
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)?.apply {
                versionName = this.versionName
                versionCode = this.versionCode
            }
        } catch (ignored: java.lang.Exception) {

        }
        return mapOf("versionName" to versionName, "versionCode" to versionCode.toString())
    }
}
