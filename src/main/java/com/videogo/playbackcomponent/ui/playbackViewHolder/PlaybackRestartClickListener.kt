/*
 * Restarts playback when its view is clicked. Each click first builds an AspectJ join point and
 * passes it to the LogInject click aspect, then records a HikStat event, and only then asks the
 * playback controller owned by the callback's view holder to restart. The static part of the join
 * point is built once, per class, and every instance shares it.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder

import android.view.View
import com.videogo.log.LogInject
import com.videogo.stat.HikStat
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class PlaybackRestartClickListener(private val callback: YsPlaybackViewHolder.PlaybackCallbackImpl) :
    View.OnClickListener {

    companion object {
        /**
         * Assigned by the companion's init block, which runs before any instance's onClick can
         * read it.
         */
        private lateinit var clickJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("YsPlaybackViewHolder.kt", PlaybackRestartClickListener::class.java)
            clickJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11",
                    "onClick",
                    "com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewHolder\$PlaybackCallbackImpl\$onPlaybackFailed\$1",
                    "android.view.View",
                    "it",
                    "",
                    "void"
                ), 1928
            )
        }
    }

    override fun onClick(view: View) {
        // Pairs the shared static part with this listener as both the executing object and the
        // target, and with the clicked view as the only argument.
        val joinPoint: JoinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
        LogInject.aspectOf().injectClick(joinPoint)
        HikStat.onEvent(13332)
        // Reached through the callback's holder. Logging and the stat event run first, so they are
        // recorded even if the restart fails.
        callback.holder.mPlaybackController.restartPlayback()
    }

}
