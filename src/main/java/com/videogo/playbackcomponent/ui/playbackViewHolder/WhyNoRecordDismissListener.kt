/*
 * Closes a popup window when its view is clicked, after reporting the click to the LogInject
 * aspect through an AspectJ join point. The join point's static part is built once in the
 * companion and shared by every instance.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder

import android.view.View
import android.widget.PopupWindow
import com.videogo.log.LogInject
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class WhyNoRecordDismissListener(private val popupWindow: PopupWindow) :
    View.OnClickListener {

    companion object {
        /**
         * Set by the companion's init block before any onClick runs.
         */
        private lateinit var clickJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("YsPlaybackViewHolder.kt", WhyNoRecordDismissListener::class.java)
            clickJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11",
                    "onClick",
                    "com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewHolder\$showWhyNoRecord\$1",
                    "android.view.View",
                    "it",
                    "",
                    "void"
                ), 1493
            )
        }
    }

    override fun onClick(view: View) {
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
        LogInject.aspectOf().injectClick(joinPoint)
        // The popup is dismissed only after the click has been logged.
        popupWindow.dismiss()
    }

}
