/*
 * Enforces a playback time limit. After a delay it calls onLimit, then runs a countdown of
 * one-second ticks on a Handler that updates the hint or stop-button text and finally calls
 * onStop. The delay comes from the device keep-alive time when that is positive. Otherwise it is
 * mVtduLimitTime, applied only in play modes 3 and 5, and cloud playback gets no limit. The
 * listener supplies the play mode and type and receives the stop, continue, learn-more, limit and
 * release events. startLimitTimer touches the lateinit TextViews, so they must be assigned before
 * it runs.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import com.videogo.back.R
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.stat.HikStat
import com.videogo.util.GlobalVariable

class YsPlaybackLimitViewHolder(inflater: LayoutInflater, playDataInfo: IPlayDataInfo, parent: View? = null) {

    interface YsPlaybackLimitInterface {

        fun onStop()

        fun onContinue()

        fun onLearnMore()

        fun onRelease()

        fun onPlayMode(): Int

        fun onLimit()

        fun onPlayType(): PlaybackType
    }

    private val LIMIT_TIME = 20 * 60 * 1000L//录像回放限制20分钟
    /**
     * Countdown lengths are in one-second ticks. BETTER_STOP_TIME is also subtracted from the
     * keep-alive seconds, so the delay plus the countdown roughly equals the keep-alive time.
     */
    private val STOP_TIMER = 5
    private val BETTER_STOP_TIME = 10
    var playDataInfo:IPlayDataInfo
    var rootView: View
    lateinit var learnMoreBtn: TextView
    lateinit var limitTitle: TextView
    lateinit var continueBtn: TextView
    lateinit var stopBtn: TextView


    //客户端限制播放时间，单位ms
    var mVtduLimitTime: Long = LIMIT_TIME

    var context: Context
    var mListener: YsPlaybackLimitInterface? = null

    /**
     * Reread on every startLimitTimer call. A positive value switches both the delay and the
     * countdown texts to their keep-alive variants.
     */
    var mKeepAlive = 0
    var mLimitTime: Long = 0
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so both runnables run
     * on that thread.
     */
    var mHandler: Handler
    var mTimer = STOP_TIMER

    init {
        context = inflater.context
        this.playDataInfo = playDataInfo
        mHandler = Handler()
        mTimer = STOP_TIMER
        mVtduLimitTime = LIMIT_TIME
        // With no parent, the holder inflates its own layout unattached; otherwise the given view
        // becomes the root directly.
        if (parent == null) {
            rootView = inflater.inflate(R.layout.playback_limit_layout, null)
        } else {
            rootView = parent
        }
        ButterKnife.bind(this, rootView)
        // A nonzero LIVE_LIMIT is read as seconds and replaces the 20-minute default, e.g. 600
        // gives 600,000 ms.
        if(GlobalVariable.LIVE_LIMIT.get() != 0){
            mVtduLimitTime = (GlobalVariable.LIVE_LIMIT.get() as Int) * 1000L
        }
    }

    var mTimeRunnable: Runnable = object :Runnable {
        override fun run() {
            showStopTime()
        }
    }

    /**
     * Runs when the delay expires: it notifies the listener, resets the countdown to 10 with
     * keep-alive or 5 without, and starts ticking at once.
     */
    var mLimitRunnable: Runnable = object :Runnable {
        override fun run() {
            mListener?.onLimit()

            mTimer = if (mKeepAlive > 0) BETTER_STOP_TIME else STOP_TIMER
            mHandler.post(mTimeRunnable)
        }
    }

    /**
     * Cancels the pending limit and countdown and notifies onRelease, without restarting the
     * timer.
     */
    fun onStart() {
        stopLimitTimer()
        mListener?.onRelease()
    }

    fun setLimitListener(listener: YsPlaybackLimitInterface?) {
        mListener = listener
    }

    fun startLimitTimer() {
        if (mListener?.onPlayType() == PlaybackType.CLOUD_PLAYBACK) {
            //视频云是无限制的
            return
        }
        // Clearing both callbacks first means repeated calls, such as from Continue, don't stack
        // timers.
        mHandler.removeCallbacks(mTimeRunnable)
        mHandler.removeCallbacks(mLimitRunnable)
        mKeepAlive = playDataInfo.getKeepAliveTime()
        if (mKeepAlive > 0) {
            // Keep-alive of 60 s gives (60-10)*1000 = 50,000 ms, while 8 s is not above 10 and
            // gives 8,000 ms.
            mLimitTime =
                (if (mKeepAlive > BETTER_STOP_TIME) mKeepAlive - BETTER_STOP_TIME else mKeepAlive) * 1000L
        } else {
            val playMode = mListener?.onPlayMode() ?: 0
            // Without keep-alive, any mode other than 3 or 5, including 0 from a null listener,
            // leaves no timer running.
            if (playMode == 3
                || playMode == 5
            ) {
                mLimitTime = mVtduLimitTime
            } else {
                return
            }
        }

        mHandler.postDelayed(mLimitRunnable, mLimitTime)
        // Restores a stop button that a previous countdown may have hidden or disabled.
        stopBtn.visibility = View.VISIBLE
        stopBtn.isEnabled = true
        learnMoreBtn.visibility = View.GONE
        hideView()
    }

    /**
     * Handles the three limit buttons by view id and logs a stat event for each; other ids and a
     * null view do nothing.
     */
    fun onClick(v: View?) {
        val id = v?.id
        if (id==R.id.limit_continue_btn) {
            HikStat.onEvent(13333)
            // Continue restarts the full limit delay before notifying the listener.
            startLimitTimer()
            mListener?.onContinue()

        } else if (id==R.id.limit_stop_btn) {
            HikStat.onEvent(13334)
            mListener?.onStop()
            hideView()

        } else if (id==R.id.limit_learnmore_btn) {
            HikStat.onEvent(13335)
            mListener?.onLearnMore()
        }
    }

    private fun hideView() {
        mListener?.onRelease()
    }

    /**
     * Each tick shows the count, reposts itself after 1000 ms and decrements the count. STOP_TIMER
     * 5 shows 5, 4, 3, 2, 1, and the tick that sees 0 stops playback.
     */
    private fun showStopTime() {
        if (mTimer > 0) {
            if (mKeepAlive > 0) {
                limitTitle.text = context.getString(R.string.playback_limit_power_save_play_hint, mTimer)
            } else {
                stopBtn.text = context.getString(R.string.playback_limit_stoptime, mTimer)
            }
            mHandler.postDelayed(mTimeRunnable, 1000)

        } else {
            // Without keep-alive, learn more appears only for a non-shared device that supports
            // smart distribution and has status 0.
            mListener?.onStop()
            if (mKeepAlive > 0) {
                limitTitle.text = context.getString(R.string.playback_limit_deviceonsleep)
                stopBtn.isEnabled = false
                hideView()
            } else {
                stopBtn.text = context.getString(R.string.playback_limit_stoptime, mTimer)
                stopBtn.visibility = View.GONE
                if (!playDataInfo.isShare && playDataInfo.supportSmartDistribution() && playDataInfo .getSmartDistributionStatus() == 0) {
                    learnMoreBtn.visibility = View.VISIBLE
                } else {
                    hideView()
                }
            }
        }
        // Runs on the final tick as well; mLimitRunnable resets mTimer before the next countdown.
        mTimer -= 1
    }

    /**
     * Cancels both callbacks without touching views; release adds the onRelease notification.
     */
    fun stopLimitTimer() {
        mHandler.removeCallbacks(mTimeRunnable)
        mHandler.removeCallbacks(mLimitRunnable)
    }

    fun release() {
        stopLimitTimer()
        mListener?.onRelease()
    }
}
