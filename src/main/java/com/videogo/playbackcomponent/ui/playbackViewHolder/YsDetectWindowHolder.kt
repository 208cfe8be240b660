/*
 * Drives the playback control bar of the detect-record screen: it inflates the layout, wires the
 * seek bar and shows, hides, enables or selects the buttons according to the playback state held
 * in DetectRecordActivity.playbackStaticInfo. statusChange reads that state and, by status and
 * speed, calls one onPlayback* handler and then updateCollect. startTime and endTime are set by
 * setCloudTime and shared by updateOsdTime and the seek listener, which both map between a
 * timestamp and a 0–100 progress value. shareVisible and collectVisible are fixed once in init,
 * before the holder registers itself with addVMListener.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import butterknife.ButterKnife

import com.videogo.back.R
import com.videogo.back.R.id as ViewId
import com.videogo.playbackcomponent.config.bean.CloudShareConfig
import com.videogo.playbackcomponent.data.PlaybackStatus
import com.videogo.playbackcomponent.ui.detect.DetectRecordActivity
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.remoteplayback.PlaybackSpeedEnum
import com.videogo.stat.HikStat

import java.text.SimpleDateFormat
import java.util.Calendar

class YsDetectWindowHolder(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YsPlayCtrlViewHolderBase(context, attributeSet, defStyleAttr), View.OnClickListener {
    /**
     * Zero until setCloudTime is called; the seek listener treats a zero bound as unset and does
     * nothing.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * These hold a View visibility constant.
     */
    private var shareVisible = VISIBLE
    /**
     * Becomes GONE in init only for shared recordings; updateCollect also checks it before
     * touching the collect button.
     */
    private var collectVisible = VISIBLE
    override fun onClick(v: View?) {
        // mListener receives the click before any event code is reported; when it is null only the
        // event code is sent.
        mListener?.onClick(v)
        when (v?.id) {
            ViewId.collect_button -> HikStat.onEvent(13178)
            ViewId.share_button -> HikStat.onEvent(13179)
            ViewId.sound_button -> HikStat.onEvent(13180)
            ViewId.play_button -> HikStat.onEvent(13182)
            // The event code depends on the button's selected state at click time, which onDrapUp
            // sets.
            ViewId.drapup_button -> if (v!!.isSelected) {
                HikStat.onEvent(13185)
            } else {
                HikStat.onEvent(13184)
            }
            ViewId.playback_back_text -> HikStat.onEvent(13330)
            ViewId.fullscreen_button -> HikStat.onEvent(13331)
            else -> {
            }
        }
    }

    @Suppress("unused")
    fun onClose(v: View?) {
        // Reports its event code before forwarding the close to mListener.
        HikStat.onEvent(13177)
        mListener?.onClose()
    }

    override fun onDrapUp(up: Boolean) {
        findViewById<View>(ViewId.drapup_button).isSelected = up
    }

    /**
     * Hides every control and clears play selection; unlike onPlaybackCommonException it leaves
     * the seek bar and time label as they are.
     */
    override fun onPasswordError() {
        findViewById<View>(ViewId.play_button).isSelected = false
        findViewById<View>(ViewId.play_button).visibility = INVISIBLE
        findViewById<View>(ViewId.sound_button).visibility = INVISIBLE
        findViewById<View>(ViewId.share_button).visibility = INVISIBLE
        findViewById<View>(ViewId.collect_button).visibility = INVISIBLE
        // Only a VISIBLE fullscreen button is hidden, so a GONE one set by updateFullScreenStatus
        // stays GONE; every handler uses this same guard.
        if (findViewById<View>(ViewId.fullscreen_button).visibility == VISIBLE) {
            findViewById<View>(ViewId.fullscreen_button).visibility = INVISIBLE
        }
    }

    override fun onPlayFast() {
        // Selected only while the status is start or success, so a paused playback at another
        // speed shows the play button unselected.
        findViewById<View>(ViewId.play_button).isSelected =
            (DetectRecordActivity.playbackStaticInfo.playbackStatus == PlaybackStatus.PlaybackStart
                    || DetectRecordActivity.playbackStaticInfo.playbackStatus == PlaybackStatus.PlaybackSuccess)
        findViewById<View>(ViewId.play_button).visibility = VISIBLE
        findViewById<View>(ViewId.sound_button).visibility = VISIBLE
        // At a speed other than PLAY_RATE_0, sound, share and collect are shown but disabled;
        // onPlaybackSuccess and onPlaybackPause enable them again.
        findViewById<View>(ViewId.sound_button).isEnabled = false
        // Only cloud playback honours the flags from init; any other type removes both buttons
        // from the layout.
        if (DetectRecordActivity.playbackStaticInfo.playbackType == PlaybackType.CLOUD_PLAYBACK) {
            findViewById<View>(ViewId.share_button).visibility = shareVisible
            findViewById<View>(ViewId.share_button).isEnabled = false
            findViewById<View>(ViewId.collect_button).visibility = collectVisible
            findViewById<View>(ViewId.collect_button).isEnabled = false
        } else {
            findViewById<View>(ViewId.share_button).visibility = GONE
            findViewById<View>(ViewId.collect_button).visibility = GONE
        }
        // The reverse guard: only INVISIBLE is restored to VISIBLE, which keeps a GONE fullscreen
        // button gone.
        if (findViewById<View>(ViewId.fullscreen_button).visibility == INVISIBLE) {
            findViewById<View>(ViewId.fullscreen_button).visibility = VISIBLE
        }
    }

    /**
     * 回放tips
     * 或者输入密码
     */
    override fun onPlaybackCommonException() {
        findViewById<View>(ViewId.play_button).visibility = INVISIBLE
        findViewById<View>(ViewId.sound_button).visibility = INVISIBLE
        findViewById<View>(ViewId.share_button).visibility = INVISIBLE
        findViewById<View>(ViewId.collect_button).visibility = INVISIBLE
        if (findViewById<View>(ViewId.fullscreen_button).visibility == VISIBLE) {
            findViewById<View>(ViewId.fullscreen_button).visibility = INVISIBLE
        }
        // Seek bar and label become GONE here; only onPlaybackSuccess makes the seek bar VISIBLE
        // again.
        findViewById<View>(ViewId.seek_time).visibility = GONE
        findViewById<View>(ViewId.seek_bar).visibility = GONE
    }

    /**
     * Hides finish_area and the time label but leaves the seek bar as it was.
     */
    override fun onPlaybackFailed() {
        findViewById<View>(ViewId.finish_area).visibility = GONE
        findViewById<View>(ViewId.play_button).isSelected = false
        findViewById<View>(ViewId.play_button).visibility = INVISIBLE
        findViewById<View>(ViewId.sound_button).visibility = INVISIBLE
        findViewById<View>(ViewId.share_button).visibility = INVISIBLE
        findViewById<View>(ViewId.collect_button).visibility = INVISIBLE
        if (findViewById<View>(ViewId.fullscreen_button).visibility == VISIBLE) {
            findViewById<View>(ViewId.fullscreen_button).visibility = INVISIBLE
        }
        findViewById<View>(ViewId.seek_time).visibility = GONE
    }

    override fun onPlaybackFinish() {
        // The only handler that shows finish_area; start, success and failure all hide it.
        findViewById<View>(ViewId.finish_area).visibility = VISIBLE
        findViewById<View>(ViewId.play_button).visibility = INVISIBLE
        findViewById<View>(ViewId.sound_button).visibility = INVISIBLE
        findViewById<View>(ViewId.share_button).visibility = INVISIBLE
        findViewById<View>(ViewId.collect_button).visibility = INVISIBLE
        if (findViewById<View>(ViewId.fullscreen_button).visibility == VISIBLE) {
            findViewById<View>(ViewId.fullscreen_button).visibility = INVISIBLE
        }
        findViewById<View>(ViewId.seek_time).visibility = GONE
        findViewById<View>(ViewId.seek_bar).visibility = GONE
    }

    /**
     * Handles a pause at PLAY_RATE_0: the play button is visible but unselected and the other
     * buttons are enabled.
     */
    override fun onPlaybackPause() {
        findViewById<View>(ViewId.play_button).isSelected = false
        findViewById<View>(ViewId.play_button).visibility = VISIBLE
        findViewById<View>(ViewId.sound_button).visibility = VISIBLE
        findViewById<View>(ViewId.sound_button).isEnabled = true
        if (PlaybackType.CLOUD_PLAYBACK === PlaybackType.CLOUD_PLAYBACK) {
            // The flags from init decide visibility, so a GONE flag keeps the button removed even
            // though it is enabled.
            findViewById<View>(ViewId.share_button).visibility = shareVisible
            findViewById<View>(ViewId.share_button).isEnabled = true
            findViewById<View>(ViewId.collect_button).visibility = collectVisible
            findViewById<View>(ViewId.collect_button).isEnabled = true
        } else {
            findViewById<View>(ViewId.share_button).visibility = GONE
            findViewById<View>(ViewId.collect_button).visibility = GONE
        }
        if (findViewById<View>(ViewId.fullscreen_button).visibility == INVISIBLE) {
            findViewById<View>(ViewId.fullscreen_button).visibility = VISIBLE
        }
    }

    override fun onPlaybackStart() {
        findViewById<View>(ViewId.finish_area).visibility = GONE
        // Play is marked selected yet hidden, along with sound, share and collect, while playback
        // starts.
        findViewById<View>(ViewId.play_button).isSelected = true
        findViewById<View>(ViewId.play_button).visibility = INVISIBLE
        findViewById<View>(ViewId.sound_button).visibility = INVISIBLE
        findViewById<View>(ViewId.sound_button).isEnabled = true
        findViewById<View>(ViewId.share_button).visibility = INVISIBLE
        findViewById<View>(ViewId.collect_button).visibility = INVISIBLE
        if (findViewById<View>(ViewId.fullscreen_button).visibility == INVISIBLE) {
            findViewById<View>(ViewId.fullscreen_button).visibility = VISIBLE
        }
    }

    override fun onPlaybackStop() {
        findViewById<View>(ViewId.play_button).isSelected = false
        findViewById<View>(ViewId.play_button).visibility = VISIBLE
        findViewById<View>(ViewId.sound_button).visibility = VISIBLE
        findViewById<View>(ViewId.sound_button).isEnabled = true
        // Share and collect are hidden whatever the playback type.
        findViewById<View>(ViewId.share_button).visibility = INVISIBLE
        findViewById<View>(ViewId.collect_button).visibility = INVISIBLE
        if (findViewById<View>(ViewId.fullscreen_button).visibility == INVISIBLE) {
            findViewById<View>(ViewId.fullscreen_button).visibility = VISIBLE
        }
        findViewById<View>(ViewId.seek_time).visibility = GONE
    }

    override fun onPlaybackSuccess() {
        findViewById<View>(ViewId.finish_area).visibility = GONE
        findViewById<View>(ViewId.play_button).isSelected = true
        findViewById<View>(ViewId.play_button).visibility = VISIBLE
        findViewById<View>(ViewId.sound_button).visibility = VISIBLE
        findViewById<View>(ViewId.sound_button).isEnabled = true
        if (PlaybackType.CLOUD_PLAYBACK === PlaybackType.CLOUD_PLAYBACK) {
            findViewById<View>(ViewId.share_button).visibility = shareVisible
            findViewById<View>(ViewId.share_button).isEnabled = true
            findViewById<View>(ViewId.collect_button).visibility = collectVisible
            findViewById<View>(ViewId.collect_button).isEnabled = true
        } else {
            findViewById<View>(ViewId.share_button).visibility = GONE
            findViewById<View>(ViewId.collect_button).visibility = GONE
        }
        if (findViewById<View>(ViewId.fullscreen_button).visibility == INVISIBLE) {
            findViewById<View>(ViewId.fullscreen_button).visibility = VISIBLE
        }
        // Restores the seek bar after onPlaybackFinish or onPlaybackCommonException removed it.
        findViewById<View>(ViewId.seek_bar).visibility = VISIBLE
    }

    @Suppress("unused")
    fun onReplay(v: View?) {
        mListener?.onReplay()
    }

    /**
     * Only stores the bounds; the seek bar moves on the next updateOsdTime call.
     */
    fun setCloudTime(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * playback_back_text shows the device name and also reports its own event code when clicked.
     */
    override fun setDeviceName(deviceName: String?) {
        (findViewById<View>(ViewId.playback_back_text) as TextView).text = deviceName
    }

    /**
     * Fullscreen is marked unselected in landscape and selected by setVerticalAllScreen.
     */
    fun setLandAllScreen() {
        findViewById<View>(ViewId.fullscreen_button).isSelected = false
    }

    /**
     * Landscape shows the back text instead of the vertical cancel view; setVerticalVisible swaps
     * them back.
     */
    fun setLandVisible() {
        findViewById<View>(ViewId.playback_vertical_cancel).visibility = GONE
        findViewById<View>(ViewId.playback_back_text).visibility = VISIBLE
    }

    /**
     * Empty here, though statusChange calls it when playback starts.
     */
    override fun setPlaybackSpeedEnum() {}
    override fun setSoundButton() {
        // The sound button background follows soundOpen in the shared playback info.
        if (DetectRecordActivity.playbackStaticInfo.soundOpen) {
            findViewById<View>(ViewId.sound_button).setBackgroundResource(R.drawable.sound_btn_selector)
        } else if (!DetectRecordActivity.playbackStaticInfo.soundOpen) {
            findViewById<View>(ViewId.sound_button).setBackgroundResource(R.drawable.unsound_btn_select)
        }
    }

    fun setVerticalAllScreen() {
        findViewById<View>(ViewId.fullscreen_button).isSelected = true
    }

    fun setVerticalVisible() {
        findViewById<View>(ViewId.playback_vertical_cancel).visibility = VISIBLE
        findViewById<View>(ViewId.playback_back_text).visibility = GONE
    }

    override fun statusChange() {
        // A status not listed here changes no button, and only updateCollect runs.
        when (DetectRecordActivity.playbackStaticInfo.playbackStatus) {
            PlaybackStatus.PlaybackStart -> {
                onPlaybackStart()
                setSoundButton()
                setPlaybackSpeedEnum()
            }
            PlaybackStatus.PlaybackSuccess -> {
                // PLAY_RATE_0 goes to the normal handler; any other speed goes to onPlayFast, both
                // for success and for pause.
                if (DetectRecordActivity.playbackStaticInfo.playbackSpeed == PlaybackSpeedEnum.PLAY_RATE_0) {
                    onPlaybackSuccess()
                } else {
                    onPlayFast()
                }
            }
            PlaybackStatus.PlaybackFailed -> {
                onPlaybackFailed()
            }
            PlaybackStatus.PlaybackStop -> {
                onPlaybackStop()
            }
            PlaybackStatus.PlaybackPause -> if (DetectRecordActivity.playbackStaticInfo.playbackSpeed == PlaybackSpeedEnum.PLAY_RATE_0) {
                onPlaybackPause()
            } else {
                onPlayFast()
            }
            PlaybackStatus.PlaybackFinish -> {
                onPlaybackFinish()
            }
            PlaybackStatus.PlaybackTips, PlaybackStatus.PlaybackPassword -> {
                onPlaybackCommonException()
            }
        }
        // Runs after every handler, so a collect button it disables stays disabled even when the
        // handler enabled it.
        updateCollect()
    }

    override fun updateCollect() {
        // Applies only to cloud playback whose collect button was not removed in init.
        if (collectVisible != GONE && DetectRecordActivity.playbackStaticInfo.playbackType == PlaybackType.CLOUD_PLAYBACK) {
            run {
                // Only ever disables the button; re-enabling comes from the status handlers.
                if (DetectRecordActivity.playbackStaticInfo.videoType == 1) {
                    findViewById<View>(ViewId.collect_button).isEnabled = false
                }
            }
        }
    }

    override fun updateFullScreenStatus() {
        // Full screen available shows the fullscreen button and removes the drag-up button;
        // otherwise the reverse.
        if (DetectRecordActivity.playbackStaticInfo.hasFullScreen) {
            findViewById<View>(ViewId.drapup_button).visibility = GONE
            findViewById<View>(ViewId.fullscreen_button).visibility = VISIBLE
        } else {
            findViewById<View>(ViewId.drapup_button).visibility = VISIBLE
            findViewById<View>(ViewId.fullscreen_button).visibility = GONE
        }
    }

    override fun updateOsdTime() {
        val osdTime = DetectRecordActivity.playbackStaticInfo.osdTime
        // Leaves the bar untouched when osdTime falls outside the range; equal bounds, including
        // unset 0 and 0, also return, which avoids dividing by zero.
        if (osdTime > endTime || osdTime < startTime || endTime == startTime) {
            return
        }
        // Integer division truncates: startTime 1000, endTime 2000, osdTime 1259 gives 259 * 100 /
        // 1000 = 25.
        val currentPosition = ((osdTime - startTime) * 100 / (endTime - startTime)).toInt()
        findViewById<SeekBar>(ViewId.seek_bar).progress = currentPosition
    }

    init {
        // The layout is inflated into this view and ButterKnife binds against it before any
        // findViewById below.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.detect_play_view_holder, this))
        (findViewById<View>(ViewId.seek_bar) as SeekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so progress set by updateOsdTime also reaches
                // onSeekProgress and rewrites the time label.
                if (seekBar != null && startTime > 0 && endTime > 0 && startTime < endTime) {
                    // Inverse of updateOsdTime: startTime 1000, endTime 2000, progress 40 gives
                    // 1000 * 40 / 100 + 1000 = 1400.
                    val currentPosition = (endTime - startTime) * seekBar.progress / 100 + startTime
                    mListener?.onSeekProgress(currentPosition)

                    // 更新时间
                    val sdf = SimpleDateFormat("HH:mm:ss")
                    // The timestamp is read as epoch milliseconds and formatted as 24-hour time in
                    // the default time zone.
                    val c = Calendar.getInstance()
                    c.timeInMillis =
                        (endTime - startTime) * seekBar.progress / 100 + startTime
                    (findViewById<View>(ViewId.seek_time) as TextView).text =
                        sdf.format(c.timeInMillis)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // While dragging, the time label appears and the play button is removed from the
                // layout.
                HikStat.onEvent(13181)
                (findViewById<View>(ViewId.seek_time) as TextView).visibility = VISIBLE
                findViewById<View>(ViewId.play_button).visibility = GONE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // onSeekEnd fires only with a valid range, but the label is hidden and play
                // restored on every release.
                if (seekBar != null && startTime > 0 && endTime > 0 && startTime < endTime) {
                    val currentPosition = (endTime - startTime) * seekBar.progress / 100 + startTime
                    mListener?.onSeekEnd(currentPosition)
                }
                (findViewById<View>(ViewId.seek_time) as TextView).visibility = GONE
                // The play button and label are restored after every drag.
                findViewById<View>(ViewId.play_button).visibility = VISIBLE
            }
        })

        // 控制分享、收藏显示/隐藏
        if (CloudShareConfig.canShare == 0 || DetectRecordActivity.playbackStaticInfo.playDataInfo.isShare) {
            // Share is removed when the config disallows sharing or the recording is itself
            // shared; collect only in the latter case.
            shareVisible = GONE
        }
        if (DetectRecordActivity.playbackStaticInfo.playDataInfo.isShare) {
            collectVisible = GONE
        }
        // Registration comes last, so the seek listener and both visibility flags are set before
        // the playback info holds this holder.
        DetectRecordActivity.playbackStaticInfo.addVMListener(this)
    }
}
