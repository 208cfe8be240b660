/*
 * A landscape playback control bar that inflates its layout, registers with the shared
 * playbackStaticInfo and then redraws its buttons whenever that object reports a change.
 * statusChange reads the current playback status and speed, picks one state method to set every
 * button's visibility and enabled flag, and then calls updateCollect last. The fisheye and quality
 * flags from updatePlayDataInfo, and the share and collect flags set in init, are only read by the
 * fast, success and pause states, so they must be set before those states run to have any effect.
 * Clicks go to mListener first and are then reported to HikStat, while the OSD methods format
 * playbackStaticInfo times into the time label.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import butterknife.ButterKnife
import com.videogo.back.R
import com.videogo.playbackcomponent.config.bean.CloudShareConfig
import com.videogo.playbackcomponent.data.PlaybackQualityEnum
import com.videogo.playbackcomponent.data.PlaybackStatus
import com.videogo.playbackcomponent.ui.YsPlaybackPlugin.Companion.playbackStaticInfo
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.remoteplayback.PlaybackSpeedEnum
import com.videogo.stat.HikStat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.playback_land_view.view.*

class YsPlaybackLandHolder constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : YsPlayCtrlViewHolderBase(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {

        const val UPDATE_TIMER = 1
        const val UPDATE_SECOND_TIME = 5000L
    }

    // All three formats use the default locale and time zone, and they are shared by updateOsdTime
    // and updateOsdTimeStop.
    private val simpleTime = SimpleDateFormat("HH:mm:ss")
    private val simpleDateTime = SimpleDateFormat("MM-dd HH:mm:ss")
    private val simpleDate = SimpleDateFormat("MM-dd")
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    // These hold until updatePlayDataInfo reports device capabilities, and only onPlayFast,
    // onPlaybackSuccess and onPlaybackPause apply them to the buttons.
    private var visibleFisheye = View.INVISIBLE
    // GONE removes the quality button from the layout, whereas the fisheye default INVISIBLE keeps
    // its space in the bar.
    private var visibleQuality = View.GONE
    // Init may switch these to GONE, and nothing resets them later. Even when visible they apply
    // only to cloud playback, because local playback always hides share and collect.
    private var shareVisible = View.VISIBLE
    private var collectVisible = View.VISIBLE

    init {
        // inflate with this as root attaches the layout to the holder, so the synthetic land_*
        // view references resolve against it from here on.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.playback_land_view, this))
        // Share is hidden when the config value is 0 or the current item is already shared, and
        // collect is hidden only in the shared case.
        if (CloudShareConfig.canShare == 0 || playbackStaticInfo.playDataInfo.isShare) {
            shareVisible = View.GONE
        }
        if (playbackStaticInfo.playDataInfo.isShare) {
            collectVisible = View.GONE
        }
        // Registration comes after inflation because the callbacks it enables touch the inflated
        // buttons.
        playbackStaticInfo.addVMListener(this)
    }

    // Fast playback leaves most controls visible but disabled, so the user can still change speed
    // while capture, record, sound, forward, fisheye, share and collect stay inactive.
    override fun onPlayFast() {
        // statusChange also routes PlaybackPause at a nonzero speed here, so in that case the play
        // button is not selected.
        land_play_button.isSelected = playbackStaticInfo.playbackStatus == PlaybackStatus.PlaybackStart || playbackStaticInfo.playbackStatus == PlaybackStatus.PlaybackSuccess
        land_play_button.visibility = View.VISIBLE
        land_sound_button.visibility = View.VISIBLE
        land_sound_button.isEnabled = false
        land_forward_button.visibility = View.VISIBLE
        land_forward_button.isEnabled = false
        land_speed_button.visibility = View.VISIBLE
        land_capture_button.visibility = View.VISIBLE
        land_capture_button.isEnabled = false
        land_record_button.visibility = View.VISIBLE
        land_record_button.isEnabled = false
        land_fisheye_button.visibility = visibleFisheye
        land_fisheye_button.isEnabled = false
        land_quality_button.isEnabled = false
        land_speed_button.isEnabled = true
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_share_button.visibility = shareVisible
            land_share_button.isEnabled = false
            land_collect_button.visibility = collectVisible
            land_collect_button.isEnabled = false
            // Cloud playback never shows quality, whatever visibleQuality holds.
            land_quality_button.visibility = View.GONE
        } else {
            land_share_button.visibility = View.GONE
            land_collect_button.visibility = View.GONE
            land_quality_button.visibility = visibleQuality
            // Local playback that is paused at a fast speed also locks the speed button, whereas
            // cloud playback keeps it enabled.
            if (playbackStaticInfo.playbackStatus === PlaybackStatus.PlaybackPause) {
                land_speed_button.isEnabled = false
            }

        }
    }

    // If osdTime falls on the current day the label reads the today string plus HH:mm:ss, for
    // example 14:05:09; any other day gives month-day and then the same time.
    override fun updateOsdTime() {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(playbackStaticInfo.osdTime)
        if (isToday(calendar)) {
            land_playback_time_text.text = context.getString(R.string.playback_component_today) + " " + simpleTime.format(calendar.getTimeInMillis())
        } else {
            land_playback_time_text.text = simpleDateTime.format(calendar.getTimeInMillis())
        }
    }

    // Uses the passed time rather than osdTime, and shows only a label for today or the month-day
    // for other days, with no clock time.
    override fun updateOsdTimeStop(time: Long) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(time)
        if (isToday(calendar)) {
            land_playback_time_text.text = context.getString(R.string.playback_component_totay_records)
        } else {
            land_playback_time_text.text = simpleDate.format(calendar.getTimeInMillis())
        }
    }

    // Two instants count as the same day only when year, month and day-of-month all match in the
    // default time zone, so 23:59 and 00:01 on adjacent days give false.
    private fun isToday(calendar: Calendar): Boolean {
        val todayCalendar: Calendar = Calendar.getInstance()
        return (calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == todayCalendar.get(Calendar.DAY_OF_MONTH))
    }

    // Each listed correctMode value selects its own horizontal fisheye selector drawable. Any
    // other value, including negatives, 4 to 7, or anything above 9, falls to the null drawable.
    override fun setFecMode(correctMode: Int) {
        when (correctMode) {
            0 -> {
                land_fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_4ptz_btn_horizontal)
            }
            1 -> {
                land_fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_180_btn_horizontal)
            }
            2 -> {
                land_fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_360_btn_horizontal)
            }
            3 -> {
                land_fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_lat_btn_horizontal)
            }
            8 -> {
                land_fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_arc_btn_horizontal)
            }
            9 -> {
                land_fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_vertical_btn_horizontal)
            }
            else -> {
                land_fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_null_btn_horizontal)
            }
        }
    }

    override fun setFecViewShow(show: Boolean) {
        // The selected flag drives the selector drawable that setFecMode installed, so it marks
        // whether the fisheye view is shown.
        land_fisheye_button.isSelected = show
    }

    // The external listener always receives the click first, including a null view; a null view
    // then matches no id branch and logs nothing.
    override fun onClick(v: View?) {
        if (null != mListener) {
            mListener!!.onClick(v)
        }
        when (v?.id) {
            R.id.land_collect_button -> {
                HikStat.onEvent(13237)

            }
            R.id.land_share_button -> {
                HikStat.onEvent(13238)

            }
            R.id.land_sound_button -> {
                HikStat.onEvent(13245)
            }
            R.id.land_play_button -> {
                HikStat.onEvent(13243)
            }

            R.id.land_forward_button -> {
                HikStat.onEvent(13242)
            }

            R.id.land_speed_button -> {
                HikStat.onEvent(13244)
            }

            R.id.land_quality_button -> {
                HikStat.onEvent(13340)
            }

            R.id.land_playback_back_text -> {
                HikStat.onEvent(13236)
            }

            R.id.land_capture_button -> {
                HikStat.onEvent(13239)
            }

            R.id.land_record_button -> {
                HikStat.onEvent(13240)
            }

            R.id.land_fisheye_button -> {
                HikStat.onEvent(13246)
            }

            R.id.land_record_button -> {
                HikStat.onEvent(13342)
            }
        }

    }

    // Only stores the flags and does not touch the views. Fisheye is shown only when at least one
    // of the wall or ceiling correction types is positive and more than one mode exists: wall 0,
    // ceiling 2 and count 3 give VISIBLE, while the same with count 1 gives INVISIBLE.
    override fun updatePlayDataInfo(playDataInfo: IPlayDataInfo, playbackType: PlaybackType) {
        visibleFisheye = if ((playDataInfo.supportFecWallCorrectType() <= 0 && playDataInfo.supportFecCeilingCorrectType() <= 0) || playDataInfo.supportFecCorrectModeCount() <= 1) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // Only a local-quality value of exactly 1 makes quality visible; 0, 2 or any other value
        // hides it.
        visibleQuality = if (playDataInfo.getSupportLocalQuality() != 1) View.GONE else View.VISIBLE

    }

    // Only swaps the background drawable according to soundOpen and leaves the enabled flag to the
    // state methods.
    override fun setSoundButton() {
        when (playbackStaticInfo.soundOpen) {
            true -> {
                land_sound_button.setBackgroundResource(R.drawable.sound_btn_selector)
            }
            false -> {
                land_sound_button.setBackgroundResource(R.drawable.unsound_btn_select)
            }
        }
    }

    // Runs after every state method, so on cloud playback with videoType 1 it overrides the
    // enabled collect button that onPlaybackSuccess or onPlaybackPause just set. A GONE collect
    // button is skipped.
    override fun updateCollect() {
        if (collectVisible != View.GONE && playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK && playbackStaticInfo.videoType == 1) {
            land_collect_button.isEnabled = false
        }
    }

    // Statuses without a branch change no buttons, but updateCollect still runs.
    override fun statusChange() {
        when (playbackStaticInfo.playbackStatus) {
            PlaybackStatus.PlaybackStart -> {
                // On start the sound icon and the speed icon are refreshed as well as the buttons,
                // so a speed kept from earlier shows correctly.
                onPlaybackStart()
                setSoundButton()
                setPlaybackSpeedEnum()
            }
            PlaybackStatus.PlaybackSuccess -> {
                // PLAY_RATE_0 is treated as normal speed and maps to the 1x icon in
                // setPlaybackSpeedEnum, while any other speed gives the fast layout.
                if (playbackStaticInfo.playbackSpeed == PlaybackSpeedEnum.PLAY_RATE_0) {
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
            PlaybackStatus.PlaybackPause -> {
                if (playbackStaticInfo.playbackSpeed == PlaybackSpeedEnum.PLAY_RATE_0) {
                    onPlaybackPause()
                } else {
                    onPlayFast()
                }
            }
            // Finish, tips and password statuses all share the common exception layout, so
            // onPlaybackFinish's 1x speed icon reset is not reached from here.
            PlaybackStatus.PlaybackFinish -> {
                onPlaybackCommonException()
            }
            PlaybackStatus.PlaybackTips -> {
                onPlaybackCommonException()
            }
            PlaybackStatus.PlaybackPassword -> {
                onPlaybackCommonException()
            }
        }
        updateCollect()
    }

    fun updateTextureControlViewStatus() {
    }

    // Speeds without a branch leave the current icon in place instead of resetting it.
    override fun setPlaybackSpeedEnum() {
        when (playbackStaticInfo.playbackSpeed) {
            PlaybackSpeedEnum.PLAY_RATE_0 -> {
                land_speed_button.setBackgroundResource(R.drawable.playback_speed_1x_select)
            }
            PlaybackSpeedEnum.PLAY_RATE_4 -> {
                land_speed_button.setBackgroundResource(R.drawable.playback_speed_4x_select)
            }
            PlaybackSpeedEnum.PLAY_RATE_8 -> {
                land_speed_button.setBackgroundResource(R.drawable.playback_speed_8x_select)
            }
            PlaybackSpeedEnum.PLAY_RATE_16 -> {
                land_speed_button.setBackgroundResource(R.drawable.playback_speed_16x_select)
            }
            PlaybackSpeedEnum.PLAY_RATE_32 -> {
                land_speed_button.setBackgroundResource(R.drawable.playback_speed_32x_select)
            }
            else -> {
            }
        }
    }

    // Stopped state: only play and sound can be used. Fisheye is VISIBLE here regardless of
    // visibleFisheye, and share and collect keep their space as INVISIBLE even when their flags
    // are GONE.
    override fun onPlaybackStop() {
        land_play_button.isSelected = false
        land_play_button.visibility = View.VISIBLE
        land_sound_button.visibility = View.VISIBLE
        land_sound_button.isEnabled = true
        land_forward_button.visibility = View.VISIBLE
        land_forward_button.isEnabled = false
        land_speed_button.visibility = View.VISIBLE
        land_speed_button.isEnabled = false
        land_capture_button.visibility = View.VISIBLE
        land_capture_button.isEnabled = false
        land_record_button.visibility = View.VISIBLE
        land_record_button.isEnabled = false
        land_fisheye_button.visibility = View.VISIBLE
        land_fisheye_button.isEnabled = false
        land_share_button.visibility = View.INVISIBLE
        land_collect_button.visibility = View.INVISIBLE
        // Quality is GONE for cloud but INVISIBLE for local, so local keeps the slot and the bar
        // does not shift when it reappears.
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_quality_button.visibility = View.GONE
        } else {
            land_quality_button.visibility = View.INVISIBLE
        }
    }

    // Start is the loading state: play is selected and sound is usable, while forward and speed
    // are shown disabled and capture, record, fisheye, share and collect are hidden.
    override fun onPlaybackStart() {
        land_play_button.isSelected = true
        land_play_button.visibility = View.VISIBLE
        land_sound_button.visibility = View.VISIBLE
        land_sound_button.isEnabled = true
        land_forward_button.visibility = View.VISIBLE
        land_forward_button.isEnabled = false
        land_speed_button.visibility = View.VISIBLE
        land_speed_button.isEnabled = false
        land_share_button.visibility = View.INVISIBLE
        land_collect_button.visibility = View.INVISIBLE
        land_capture_button.visibility = View.INVISIBLE
        land_record_button.visibility = View.INVISIBLE
        land_fisheye_button.visibility = View.INVISIBLE
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_quality_button.visibility = View.GONE
        } else {
            land_quality_button.visibility = View.INVISIBLE
        }
    }

    // Playing state enables every control. Quality visibility is written twice, and the type
    // branch below decides the final value: GONE for cloud, visibleQuality for local.
    override fun onPlaybackSuccess() {
        land_play_button.isSelected = true
        land_play_button.visibility = View.VISIBLE
        land_sound_button.visibility = View.VISIBLE
        land_sound_button.isEnabled = true
        land_forward_button.visibility = View.VISIBLE
        land_forward_button.isEnabled = true
        land_speed_button.visibility = View.VISIBLE
        land_speed_button.isEnabled = true
        land_capture_button.visibility = View.VISIBLE
        land_capture_button.isEnabled = true
        land_record_button.visibility = View.VISIBLE
        land_record_button.isEnabled = true
        land_fisheye_button.visibility = visibleFisheye
        land_fisheye_button.isEnabled = true
        land_quality_button.visibility = visibleQuality
        land_quality_button.isEnabled = true
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_share_button.visibility = shareVisible
            land_share_button.isEnabled = true
            land_collect_button.visibility = collectVisible
            land_collect_button.isEnabled = true
            land_quality_button.visibility = View.GONE
        } else {
            land_share_button.visibility = View.GONE
            land_collect_button.visibility = View.GONE
            land_quality_button.visibility = visibleQuality
        }
    }

    // Paused at normal speed, forward stays usable but record and fisheye are disabled, and
    // capture's enabled flag is left as the previous state set it. Speed is usable only on cloud
    // playback.
    override fun onPlaybackPause() {
        land_play_button.isSelected = false
        land_play_button.visibility = View.VISIBLE
        land_sound_button.visibility = View.VISIBLE
        land_sound_button.isEnabled = true
        land_forward_button.visibility = View.VISIBLE
        land_forward_button.isEnabled = true
        land_speed_button.visibility = View.VISIBLE
        land_capture_button.visibility = View.VISIBLE
        land_record_button.visibility = View.VISIBLE
        land_record_button.isEnabled = false
        land_fisheye_button.visibility = visibleFisheye
        land_fisheye_button.isEnabled = false
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_share_button.visibility = shareVisible
            land_share_button.isEnabled = true
            land_collect_button.visibility = collectVisible
            land_collect_button.isEnabled = true
            land_quality_button.visibility = View.GONE
            land_speed_button.isEnabled = true
        } else {
            land_share_button.visibility = View.GONE
            land_collect_button.visibility = View.GONE
            land_quality_button.visibility = visibleQuality
            land_quality_button.isEnabled = true
            land_speed_button.isEnabled = false
        }
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_quality_button.visibility = View.GONE
        } else {
            land_quality_button.visibility = visibleQuality
        }
    }

    // Every control is hidden and the play button is deselected, so a later start state redraws
    // everything from scratch.
    override fun onPlaybackFailed() {
        //回放异常时,对应按钮置灰/不显示。
        land_play_button.isSelected = false
        land_play_button.visibility = View.INVISIBLE
        land_sound_button.visibility = View.INVISIBLE
        land_forward_button.visibility = View.INVISIBLE
        land_speed_button.visibility = View.INVISIBLE
        land_capture_button.visibility = View.INVISIBLE
        land_record_button.visibility = View.INVISIBLE
        land_fisheye_button.visibility = View.INVISIBLE
        land_share_button.visibility = View.INVISIBLE
        land_collect_button.visibility = View.INVISIBLE
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_quality_button.visibility = View.GONE
        } else {
            land_quality_button.visibility = View.INVISIBLE
        }
    }

    // Besides hiding the controls, this resets the speed icon to 1x, which the other exception
    // states do not do.
    override fun onPlaybackFinish() {
        land_play_button.visibility = View.INVISIBLE
        land_sound_button.visibility = View.INVISIBLE
        land_forward_button.visibility = View.INVISIBLE
        land_speed_button.visibility = View.INVISIBLE
        land_share_button.visibility = View.INVISIBLE
        land_collect_button.visibility = View.INVISIBLE
        land_capture_button.visibility = View.INVISIBLE
        land_record_button.visibility = View.INVISIBLE
        land_fisheye_button.visibility = View.INVISIBLE
        land_speed_button.setBackgroundResource(R.drawable.playback_speed_1x_select)
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_quality_button.visibility = View.GONE
        } else {
            land_quality_button.visibility = View.INVISIBLE
        }
    }

    // Same layout as onPlaybackFailed, including deselecting the play button.
    override fun onPasswordError() {
        //回放异常时,对应按钮置灰/不显示。
        land_play_button.isSelected = false
        land_play_button.visibility = View.INVISIBLE
        land_sound_button.visibility = View.INVISIBLE
        land_forward_button.visibility = View.INVISIBLE
        land_speed_button.visibility = View.INVISIBLE
        land_share_button.visibility = View.INVISIBLE
        land_collect_button.visibility = View.INVISIBLE
        land_capture_button.visibility = View.INVISIBLE
        land_record_button.visibility = View.INVISIBLE
        land_fisheye_button.visibility = View.INVISIBLE
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_quality_button.visibility = View.GONE
        } else {
            land_quality_button.visibility = View.INVISIBLE
        }
    }

    // Unlike onPlaybackFailed, this leaves the play button's selected flag as it was.
    override fun onPlaybackCommonException() {
        land_play_button.visibility = View.INVISIBLE
        land_sound_button.visibility = View.INVISIBLE
        land_forward_button.visibility = View.INVISIBLE
        land_speed_button.visibility = View.INVISIBLE
        land_share_button.visibility = View.INVISIBLE
        land_collect_button.visibility = View.INVISIBLE
        land_capture_button.visibility = View.INVISIBLE
        land_record_button.visibility = View.INVISIBLE
        land_fisheye_button.visibility = View.INVISIBLE
        if (playbackStaticInfo.playbackType === PlaybackType.CLOUD_PLAYBACK) {
            land_quality_button.visibility = View.GONE
        } else {
            land_quality_button.visibility = View.INVISIBLE
        }
    }

    // Only HD and balanced have icons; other quality values keep the current background.
    override fun setQualityButton(qualityEnum: PlaybackQualityEnum) {
        when (qualityEnum) {
            PlaybackQualityEnum.QUALITY_HD -> land_quality_button.setBackgroundResource(R.drawable.playback_component_qualityhd_land_select)
            PlaybackQualityEnum.QUALITY_BALANCED -> land_quality_button.setBackgroundResource(R.drawable.playback_component_qualitysd_land_select)
            else -> {
            }
        }
    }

    override fun setDeviceName(deviceName: String?) {
        // A null name leaves the back text empty.
        land_playback_back_text.text = deviceName
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    // The selected flag switches the record button's selector to the not-recording look;
    // onRecordSuccess sets it back.
    override fun onRecordStop() {
        land_record_button.isSelected = false
    }

    override fun onRecordSuccess() {
        land_record_button.isSelected = true
    }

    // The time label is enabled and white only when files exist for the active playback type:
    // cloud files for cloud playback and local files for history playback. Any other type, or no
    // files, disables it with the 40 percent white color.
    override fun updateTimeListStatus() {
        when (playbackStaticInfo.playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                if (playbackStaticInfo.hasCloudFile) {
                    land_playback_time_text.isEnabled = true
                    land_playback_time_text.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    land_playback_time_text.isEnabled = false
                    land_playback_time_text.setTextColor(context.resources.getColor(R.color.white_40_color))
                }
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                if (playbackStaticInfo.hasLocalFile) {
                    land_playback_time_text.isEnabled = true
                    land_playback_time_text.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    land_playback_time_text.isEnabled = false
                    land_playback_time_text.setTextColor(context.resources.getColor(R.color.white_40_color))
                }
            }
            else -> {
                land_playback_time_text.isEnabled = false
                land_playback_time_text.setTextColor(context.resources.getColor(R.color.white_40_color))
            }
        }
    }
}
