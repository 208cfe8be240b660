/*
 * Receives a click with a Context, and exposes a read-only boolean flag.
 */
package com.dorrelix.tools.log.floatingview

import android.content.Context

interface FloatBirdClickListener {
    fun onDebugMainClick(context: Context)
    val useCustomActivity:Boolean
}
