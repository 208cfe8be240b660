/*
 * Checks whether a process name matches a target: it compares whole names when there is no colon
 * and compares the part after the colon otherwise.
 */
package com.oblatix.smart.custom

import android.text.TextUtils

object CustomUtil {

    fun isEqualProcessName(current: String?, target: String?): Boolean {
        //e.g. com.oblatix.smart:push
        if (!current!!.contains(":")) {
            return TextUtils.equals(current, target)
        }
        //check suffix
        val suffix: String? = try {
            target!!.split(":")[1]
        } catch (e: java.lang.Exception) {
            null
        }
        // Example: "app:push" against "x:push" gives suffix "push" and returns true.
        return suffix != null && current.endsWith(suffix)
    }
}
