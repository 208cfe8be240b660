/*
 * Builds a playback control bar by inflating a layout of image buttons and restyling them whenever
 * the shared state in YsPlaybackPlugin.playbackStaticInfo changes. The holder registers itself as
 * a listener on that state at construction. statusChange then reads the current status and speed,
 * picks one of the on* state methods to set each button's visibility, enabled and selected flags,
 * and finally calls updateCollect. Share and collect visibility for cloud playback comes from two
 * fields fixed in init. Each call looks up every button by id, so no button references are held
 * between calls.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.videogo.back.R
import com.videogo.playbackcomponent.config.bean.CloudShareConfig
import com.videogo.playbackcomponent.data.PlaybackStatus
import com.videogo.playbackcomponent.ui.YsPlaybackPlugin
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.remoteplayback.PlaybackSpeedEnum

class YsPlaybackWindowHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YsPlayCtrlViewHolderBase(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * The visibility the share button gets in the cloud playback states (success, pause, fast
     * play); it becomes GONE when CloudShareConfig.canShare is 0 or the playback data is a share.
     */
    var shareVisible = View.VISIBLE
    /**
     * The visibility the collect button gets in the cloud playback states; it becomes GONE only
     * when the playback data is a share, whatever canShare says.
     */
    var collectVisible = View.VISIBLE
    init {
        // Attaching to this view makes every later findViewById call on the holder resolve against
        // the inflated buttons.
        LayoutInflater.from(context).inflate(R.layout.playback_view_holder, this, true)
        // Both checks only lower visibility, so their order does not matter; for example, canShare
        // of 1 with isShare true still ends with share and collect both GONE.
        if (CloudShareConfig.canShare == 0){
            shareVisible = View.GONE
        }
        if (YsPlaybackPlugin.playbackStaticInfo.playDataInfo.isShare){
            shareVisible = View.GONE
            collectVisible = View.GONE
        }
        // Registration comes after inflation, so any callback it triggers finds the buttons the
        // state methods look up.
        YsPlaybackPlugin.playbackStaticInfo.addVMListener(this)
    }

    override fun onClick(v: View?) {

    }

    /**
     * The drag-up button's selected flag mirrors the up argument, so its selector drawable can
     * show the current direction.
     */
    override fun onDrapUp(up: Boolean) {
        findViewById<ImageButton>(R.id.drapup_button).isSelected = up
    }

    /**
     * Hides the controls with INVISIBLE, so the bar keeps its layout space, and clears the play
     * button's selected state. The fullscreen button is hidden only if it is currently VISIBLE, so
     * a GONE set by updateFullScreenStatus stays GONE.
     */
    override fun onPasswordError() {
        findViewById<ImageButton>(R.id.play_button).isSelected = false
        findViewById<ImageButton>(R.id.play_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.sound_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.forward_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.speed_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.share_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.collect_button).visibility = View.INVISIBLE
        if (findViewById<ImageButton>(R.id.fullscreen_button).visibility == View.VISIBLE) {
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.INVISIBLE
        }
    }

    /**
     * Used by statusChange for the success and pause statuses when the speed is not PLAY_RATE_0.
     * The play button is selected only for start or success, so a paused fast playback shows it
     * unselected. Sound and forward are disabled. Share and collect are shown per the fields but
     * disabled. Example: status PlaybackPause, speed PLAY_RATE_4, a non-cloud type: play
     * unselected, share and collect GONE, speed disabled.
     */
    override fun onPlayFast() {
        findViewById<ImageButton>(R.id.play_button).isSelected =
            YsPlaybackPlugin.playbackStaticInfo.playbackStatus == PlaybackStatus.PlaybackStart ||
                    YsPlaybackPlugin.playbackStaticInfo.playbackStatus == PlaybackStatus.PlaybackSuccess
        findViewById<ImageButton>(R.id.play_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.sound_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.sound_button).isEnabled = false
        findViewById<ImageButton>(R.id.forward_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.forward_button).isEnabled = false
        findViewById<ImageButton>(R.id.speed_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.speed_button).isEnabled = true
        if (YsPlaybackPlugin.playbackStaticInfo.playbackType == PlaybackType.CLOUD_PLAYBACK) {
            findViewById<ImageButton>(R.id.share_button).visibility = shareVisible
            findViewById<ImageButton>(R.id.share_button).isEnabled = false
            findViewById<ImageButton>(R.id.collect_button).visibility = collectVisible
            findViewById<ImageButton>(R.id.collect_button).isEnabled = false
        } else {
            findViewById<ImageButton>(R.id.share_button).visibility = View.GONE
            findViewById<ImageButton>(R.id.collect_button).visibility = View.GONE
            if (YsPlaybackPlugin.playbackStaticInfo.playbackStatus == PlaybackStatus.PlaybackPause) {
                findViewById<ImageButton>(R.id.speed_button).isEnabled = false
            }
        }
        // Only an INVISIBLE fullscreen button is restored. A GONE one is left alone, which keeps
        // the choice made by updateFullScreenStatus in effect.
        if (findViewById<ImageButton>(R.id.fullscreen_button).visibility == View.INVISIBLE) {
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.VISIBLE
        }
    }

    /**
     * statusChange uses this for the finish, tips and password statuses. Unlike onPlaybackFailed,
     * it leaves the play button's selected flag as it was.
     */
    override fun onPlaybackCommonException() {
        findViewById<ImageButton>(R.id.play_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.sound_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.forward_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.speed_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.share_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.collect_button).visibility = View.INVISIBLE
        if (findViewById<ImageButton>(R.id.fullscreen_button).visibility == View.VISIBLE) {
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.INVISIBLE
        }
    }

    /**
     * Same hiding as onPasswordError, including the rule that the fullscreen button is hidden only
     * when VISIBLE.
     */
    override fun onPlaybackFailed() {
        findViewById<ImageButton>(R.id.play_button).isSelected = false
        findViewById<ImageButton>(R.id.play_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.sound_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.forward_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.speed_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.share_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.collect_button).visibility = View.INVISIBLE
        if (findViewById<ImageButton>(R.id.fullscreen_button).visibility == View.VISIBLE) {
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.INVISIBLE
        }
    }

    /**
     * Besides hiding the controls, this resets the speed button's background to the 1x drawable,
     * so a later start does not show a stale rate.
     */
    override fun onPlaybackFinish() {
        findViewById<ImageButton>(R.id.play_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.sound_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.forward_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.share_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.collect_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.speed_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.speed_button).setBackgroundResource(R.drawable.playback_speed_1x_select)
        if (findViewById<ImageButton>(R.id.fullscreen_button).visibility == View.VISIBLE) {
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.INVISIBLE
        }
    }

    /**
     * Used for pause at 1x speed, where sound, forward, share and collect are all enabled. Outside
     * cloud playback, the speed button is disabled after being enabled above, so the last
     * assignment in each branch decides its state.
     */
    override fun onPlaybackPause() {
        findViewById<ImageButton>(R.id.play_button).isSelected = false
        findViewById<ImageButton>(R.id.play_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.sound_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.sound_button).isEnabled = true
        findViewById<ImageButton>(R.id.forward_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.forward_button).isEnabled = true
        findViewById<ImageButton>(R.id.speed_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.speed_button).isEnabled = true
        if (YsPlaybackPlugin.playbackStaticInfo.playbackType == PlaybackType.CLOUD_PLAYBACK) {
            findViewById<ImageButton>(R.id.share_button).visibility = shareVisible
            findViewById<ImageButton>(R.id.share_button).isEnabled = true
            findViewById<ImageButton>(R.id.collect_button).visibility = collectVisible
            findViewById<ImageButton>(R.id.collect_button).isEnabled = true
            findViewById<ImageButton>(R.id.speed_button).isEnabled = true
        } else {
            findViewById<ImageButton>(R.id.share_button).visibility = View.GONE
            findViewById<ImageButton>(R.id.collect_button).visibility = View.GONE
            findViewById<ImageButton>(R.id.speed_button).isEnabled = false
        }
        if (findViewById<ImageButton>(R.id.fullscreen_button).visibility == View.INVISIBLE) {
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.VISIBLE
        }
    }

    /**
     * The state while playback is starting. Play is selected and sound is usable, but forward and
     * speed stay disabled. Share and collect are INVISIBLE whatever the fields say, until success
     * or pause shows them again.
     */
    override fun onPlaybackStart() {
        findViewById<ImageButton>(R.id.play_button).isSelected = true
        findViewById<ImageButton>(R.id.play_button).visibility = View.VISIBLE

        findViewById<ImageButton>(R.id.sound_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.sound_button).isEnabled = true

        findViewById<ImageButton>(R.id.forward_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.forward_button).isEnabled = false

        findViewById<ImageButton>(R.id.speed_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.speed_button).isEnabled = false

        findViewById<ImageButton>(R.id.share_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.collect_button).visibility = View.INVISIBLE


        if (findViewById<ImageButton>(R.id.fullscreen_button).visibility == View.INVISIBLE) {
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.VISIBLE
        }
    }

    /**
     * Matches onPlaybackStart except that the play button is unselected, so the bar offers play
     * again with forward, speed, share and collect unavailable.
     */
    override fun onPlaybackStop() {
        findViewById<ImageButton>(R.id.play_button).isSelected = false

        findViewById<ImageButton>(R.id.play_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.sound_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.sound_button).isEnabled = true
        findViewById<ImageButton>(R.id.forward_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.forward_button).isEnabled = false
        findViewById<ImageButton>(R.id.speed_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.speed_button).isEnabled = false
        findViewById<ImageButton>(R.id.share_button).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.collect_button).visibility = View.INVISIBLE

        if (findViewById<ImageButton>(R.id.fullscreen_button).visibility == View.INVISIBLE) {
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.VISIBLE
        }
    }

    /**
     * Used for success at 1x speed, the fully usable state. Forward and speed are enabled, and for
     * cloud playback share and collect follow the fields. For other types they are GONE and left
     * with their earlier enabled flags.
     */
    override fun onPlaybackSuccess() {
        findViewById<ImageButton>(R.id.play_button).isSelected = true
        findViewById<ImageButton>(R.id.play_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.sound_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.sound_button).isEnabled = true
        findViewById<ImageButton>(R.id.forward_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.forward_button).isEnabled = true
        findViewById<ImageButton>(R.id.speed_button).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.speed_button).isEnabled = true
        if (YsPlaybackPlugin.playbackStaticInfo.playbackType == PlaybackType.CLOUD_PLAYBACK) {
            findViewById<ImageButton>(R.id.share_button).visibility = shareVisible
            findViewById<ImageButton>(R.id.share_button).isEnabled = true
            findViewById<ImageButton>(R.id.collect_button).visibility = collectVisible
            findViewById<ImageButton>(R.id.collect_button).isEnabled = true
        } else {
            findViewById<ImageButton>(R.id.share_button).visibility = View.GONE
            findViewById<ImageButton>(R.id.collect_button).visibility = View.GONE
        }
        if (findViewById<ImageButton>(R.id.fullscreen_button).visibility == View.INVISIBLE) {
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.VISIBLE
        }
    }

    /**
     * A null name leaves the title text empty.
     */
    override fun setDeviceName(deviceName: String?) {
        findViewById<TextView>(R.id.playback_back_text).text = deviceName
    }

    /**
     * Maps the shared playback speed to the speed button's background drawable. Any speed not
     * listed leaves the current background unchanged.
     */
    override fun setPlaybackSpeedEnum() {
        when (YsPlaybackPlugin.playbackStaticInfo.playbackSpeed) {
            PlaybackSpeedEnum.PLAY_RATE_0 -> findViewById<ImageButton>(R.id.speed_button).setBackgroundResource(R.drawable.playback_speed_1x_select)
            PlaybackSpeedEnum.PLAY_RATE_4 -> findViewById<ImageButton>(R.id.speed_button).setBackgroundResource(R.drawable.playback_speed_4x_select)
            PlaybackSpeedEnum.PLAY_RATE_8 -> findViewById<ImageButton>(R.id.speed_button).setBackgroundResource(R.drawable.playback_speed_8x_select)
            PlaybackSpeedEnum.PLAY_RATE_16-> findViewById<ImageButton>(R.id.speed_button).setBackgroundResource(R.drawable.playback_speed_16x_select)
            PlaybackSpeedEnum.PLAY_RATE_32 -> findViewById<ImageButton>(R.id.speed_button).setBackgroundResource(R.drawable.playback_speed_32x_select)
            else -> {

            }
        }
    }

    /**
     * Picks the sound or muted drawable from the shared soundOpen flag; the two branches cover
     * both values of the boolean.
     */
    override fun setSoundButton() {
        if (YsPlaybackPlugin.playbackStaticInfo.soundOpen) {
            findViewById<ImageButton>(R.id.sound_button).setBackgroundResource(R.drawable.sound_btn_selector)
        } else if (!YsPlaybackPlugin.playbackStaticInfo.soundOpen) {
            findViewById<ImageButton>(R.id.sound_button).setBackgroundResource(R.drawable.unsound_btn_select)
        }
    }

    /**
     * Dispatches on the shared status. Start also refreshes the sound and speed drawables. Success
     * and pause go to onPlayFast unless the speed is PLAY_RATE_0; for example, success at
     * PLAY_RATE_8 disables sound and forward. Statuses not listed change no buttons, but
     * updateCollect still runs.
     */
    override fun statusChange() {
        when (YsPlaybackPlugin.playbackStaticInfo.playbackStatus) {
            PlaybackStatus.PlaybackStart -> {
                onPlaybackStart()
                setSoundButton()
                setPlaybackSpeedEnum()
            }

            PlaybackStatus.PlaybackSuccess -> {
                if (YsPlaybackPlugin.playbackStaticInfo.playbackSpeed == PlaybackSpeedEnum.PLAY_RATE_0) {
                    onPlaybackSuccess()
                } else {
                    onPlayFast()
                }
            }

            PlaybackStatus.PlaybackFailed -> onPlaybackFailed()

            PlaybackStatus.PlaybackStop -> {
                onPlaybackStop()
            }

            PlaybackStatus.PlaybackPause -> {
                if (YsPlaybackPlugin.playbackStaticInfo.playbackSpeed == PlaybackSpeedEnum.PLAY_RATE_0) {
                    onPlaybackPause()
                } else {
                    onPlayFast()
                }
            }

            PlaybackStatus.PlaybackFinish, PlaybackStatus.PlaybackTips, PlaybackStatus.PlaybackPassword -> onPlaybackCommonException()

            else -> {}
        }
        // Must run after the state method, because onPlaybackSuccess and onPlaybackPause re-enable
        // collect and this call can then disable it again.
        updateCollect()
    }

    /**
     * Only disables the collect button, for cloud playback with videoType 1 when the button is not
     * GONE. It never re-enables it, so enabling relies on the state methods that run before it.
     */
    override fun updateCollect() {
        if (findViewById<ImageButton>(R.id.collect_button).visibility != View.GONE) {
            if (YsPlaybackPlugin.playbackStaticInfo.playbackType == PlaybackType.CLOUD_PLAYBACK && YsPlaybackPlugin.playbackStaticInfo.videoType == 1) {
                findViewById<ImageButton>(R.id.collect_button).isEnabled = false
            }
        }
    }

    /**
     * Makes the drag-up and fullscreen buttons mutually exclusive using GONE. The state methods
     * switch the fullscreen button only between VISIBLE and INVISIBLE, so they preserve this GONE.
     */
    override fun updateFullScreenStatus() {
        if (YsPlaybackPlugin.playbackStaticInfo.hasFullScreen) {
            findViewById<ImageButton>(R.id.drapup_button).visibility = View.GONE
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.VISIBLE
        } else {
            findViewById<ImageButton>(R.id.drapup_button).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.fullscreen_button).visibility = View.GONE
        }
    }

    override fun updateTimeListStatus() {

    }

}
