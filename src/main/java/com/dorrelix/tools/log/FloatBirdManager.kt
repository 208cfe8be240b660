/*
 * Forwards activity lifecycle events and show, hide and click requests to the FloatingView
 * singleton. The bird is attached when an activity starts and detached when it stops, so it
 * follows whichever activity is visible.
 */
package com.dorrelix.tools.log

import android.app.Activity
import android.content.Context

import com.dorrelix.tools.log.floatingview.FloatBirdClickListener
import com.dorrelix.tools.log.floatingview.FloatingView

object FloatBirdManager {
    fun onActivityStarted(activity: Activity) {
        FloatingView.get().attach(activity)
    }

    fun onActivityStopped(activity: Activity) {
        FloatingView.get().detach(activity)
    }

    fun showFloatingBird(context: Context) {
        FloatingView.get().add(context)
    }

    fun hideFloatingBird() {
        FloatingView.get().remove()
    }

    fun setFloatButton(floatBirdClickListener: FloatBirdClickListener) {
        FloatingView.get().setFloatBirdClick(floatBirdClickListener)
    }
}
