/*
 * Inflates the playback control bar, binds its four image buttons and, at construction, decides
 * from the device's reported capabilities whether the fisheye and quality buttons may appear. It
 * registers itself with the shared YsPlaybackPlugin.playbackStaticInfo. On each status change it
 * reads playbackStatus, playbackSpeed and draging from that object and sets which buttons are
 * enabled. Clicks are logged to HikStat where an event is set and then forwarded to the
 * YsPlaybackViewVHInterface listener. The owner sets the record, fisheye and quality button
 * appearance through the public setters.
 */
package com.videogo.playbackcomponent.ui.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.videogo.back.R
import com.videogo.playbackcomponent.data.PlaybackQualityEnum
import com.videogo.playbackcomponent.data.PlaybackStatus
import com.videogo.playbackcomponent.data.PlaybackViewModelInterface
import com.videogo.playbackcomponent.ui.YsPlaybackPlugin
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewVHInterface
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.widget.FlipTouchListener
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.remoteplayback.PlaybackSpeedEnum
import com.videogo.stat.HikStat

/**
 * playDataInfo is read only inside init and is not kept, so later changes to the device data do
 * not reach the buttons.
 */
class YsPlaybackControlHolder(playDataInfo: IPlayDataInfo, inflater: LayoutInflater, parent: ViewGroup) :
    YsCommonHolder(), View.OnClickListener, PlaybackViewModelInterface {

    @BindView(R.id.capture_button)
    internal lateinit var capture_button: ImageButton

    @BindView(R.id.record_button)
    internal lateinit var record_button: ImageButton

    @BindView(R.id.fisheye_button)
    internal lateinit var fisheye_button: ImageButton

    @BindView(R.id.quality_button)
    internal lateinit var quality_button: ImageButton

    /**
     * Every call through this listener uses a safe call, so while it is null a click still logs
     * its HikStat event and nothing more happens.
     */
    var mPlaybackViewVHListener: YsPlaybackViewVHInterface? = null

    // Visibility of the quality button during history playback
    var visibleQuality = View.GONE

    init {
        // attachToRoot is false, so parent only supplies layout params and the caller must add
        // mRootView to the hierarchy itself.
        mRootView = inflater.inflate(R.layout.playback_control_view, parent, false)
        // Binding must come before the visibility writes below, because reading an unbound
        // lateinit button throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, mRootView)

        // The fisheye button shows only when wall or ceiling correction is supported and there is
        // more than one correction mode. For example, wall type 1 with a mode count of 1 gives
        // GONE.
        if (playDataInfo.supportFecWallCorrectType() > 0
            || playDataInfo.supportFecCeilingCorrectType() > 0
        ) {
            if (playDataInfo.supportFecCorrectModeCount() > 1) {
                fisheye_button.visibility = View.VISIBLE
            } else {
                fisheye_button.visibility = View.GONE
            }
        } else {
            fisheye_button.visibility = View.GONE
        }

        if (playDataInfo.getSupportLocalQuality() == 1) {
            visibleQuality = View.VISIBLE
        }

        // From here on the shared info calls back into onStatusChange and the other interface
        // methods below.
        YsPlaybackPlugin.playbackStaticInfo.addVMListener(this)

        // A move reported by FlipTouchListener on the root view is passed up as onScrollUp.
        val flipTouchListener = FlipTouchListener()
        flipTouchListener.setListener(object : FlipTouchListener.FlipTouchListenerInterface {
            override fun onMove() {
                mPlaybackViewVHListener?.onScrollUp()
            }

        })
        mRootView.setOnTouchListener(flipTouchListener)
    }

    /**
     * The same method serves as the View.OnClickListener and as the ButterKnife click binding for
     * the four ids.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.capture_button, R.id.record_button, R.id.fisheye_button, R.id.quality_button)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.capture_button -> {
                HikStat.onEvent(13157)
                mPlaybackViewVHListener?.onCapture()
            }

            R.id.record_button -> {
                HikStat.onEvent(13158)
                // The selected state is set only by onRecordSuccess and onRecordStop, so a
                // selected button sends a stop request and an unselected one sends a start
                // request.
                if (v!!.isSelected) {
                    mPlaybackViewVHListener?.onStopRecord()
                } else {
                    mPlaybackViewVHListener?.onStartRecord()
                }
            }

            R.id.fisheye_button -> {
                HikStat.onEvent(13159)
                mPlaybackViewVHListener?.showFecSelectView()
            }

            R.id.quality_button -> {
                mPlaybackViewVHListener?.showQualitySelectView()
            }
        }
    }

    //拖动时
    fun onDraging() {
        // Disables all four buttons; onStatusChange calls this after its status branch, so
        // dragging overrides every status.
        capture_button.isEnabled = false
        record_button.isEnabled = false
        fisheye_button.isEnabled = false
        quality_button.isEnabled = false
    }

    fun onPasswordError() {
        capture_button.isEnabled = false
        record_button.isEnabled = false
        fisheye_button.isEnabled = false
        quality_button.isEnabled = false
    }

    /**
     * Only the quality button stays enabled while playback runs at a speed other than PLAY_RATE_0.
     */
    fun onPlayFast() {
        capture_button.isEnabled = false
        record_button.isEnabled = false
        fisheye_button.isEnabled = false
        quality_button.isEnabled = true
    }

    fun onPlaybackCommonException() {
        capture_button.isEnabled = false
        record_button.isEnabled = false
        fisheye_button.isEnabled = false
        quality_button.isEnabled = false
    }

    fun onPlaybackFailed() {
        capture_button.isEnabled = false
        record_button.isEnabled = false
        fisheye_button.isEnabled = false
        quality_button.isEnabled = false
    }

    fun onPlaybackFinish() {
        capture_button.isEnabled = false
        record_button.isEnabled = false
        fisheye_button.isEnabled = false
        quality_button.isEnabled = false
    }

    /**
     * When paused at PLAY_RATE_0, capture and quality stay usable while record and fisheye are
     * disabled.
     */
    fun onPlaybackPause() {
        capture_button.isEnabled = true
        record_button.isEnabled = false
        fisheye_button.isEnabled = false
        quality_button.isEnabled = true
    }

    /**
     * This is the only place that sets quality button visibility. A history playback with local
     * quality 1 shows it, and any other playback type hides it.
     */
    fun onPlaybackStart() {
        capture_button.isEnabled = false
        record_button.isEnabled = false
        fisheye_button.isEnabled = false
        quality_button.isEnabled = true

        if (YsPlaybackPlugin.playbackStaticInfo.playbackType === PlaybackType.HISTORY_PLAYBACK) {
            quality_button.visibility = visibleQuality
        } else {
            quality_button.visibility = View.GONE
        }
    }

    fun onPlaybackStop() {
        capture_button.isEnabled = false
        record_button.isEnabled = false
        fisheye_button.isEnabled = false
        quality_button.isEnabled = false
    }

    /**
     * All four buttons are enabled; onStatusChange reaches this only for PlaybackSuccess at
     * PLAY_RATE_0.
     */
    fun onPlaybackSuccess() {
        capture_button.isEnabled = true
        record_button.isEnabled = true
        fisheye_button.isEnabled = true
        quality_button.isEnabled = true
    }

    /**
     * Changes only the selected state that drives the start/stop toggle in onClick; enabled state
     * is left as is.
     */
    fun onRecordStop() {
        record_button.isSelected = false
    }

    fun onRecordSuccess() {
        record_button.isSelected = true
    }

    /**
     * These callbacks are required by PlaybackViewModelInterface and have no effect on this bar.
     */
    override fun onOsdUpdate() {
    }

    override fun onSoundChange() {
    }

    override fun onRecordChange() {
    }

    override fun onHasFullScreen() {
    }

    override fun onSpeedChange() {
    }


    /**
     * Maps the shared playbackStatus onto one of the enable-state methods; statuses not listed
     * leave the buttons unchanged.
     */
    override fun onStatusChange() {
        when (YsPlaybackPlugin.playbackStaticInfo.playbackStatus) {
            PlaybackStatus.PlaybackStart -> {
                onPlaybackStart()
            }

            PlaybackStatus.PlaybackSuccess -> {
                // PlaybackSuccess at PLAY_RATE_0 enables every button, and any other speed falls
                // to onPlayFast.
                if (YsPlaybackPlugin.playbackStaticInfo.playbackSpeed === PlaybackSpeedEnum.PLAY_RATE_0) {
                    onPlaybackSuccess()
                } else {
                    onPlayFast()
                }
            }

            PlaybackStatus.PlaybackFailed -> {
                onPlaybackFailed()
            }

            // PlaybackFinish, PlaybackTips and PlaybackPassword all route to
            // onPlaybackCommonException, which disables all four buttons.
            PlaybackStatus.PlaybackFinish -> {
                onPlaybackCommonException()
            }

            PlaybackStatus.PlaybackStop -> {
                onPlaybackStop()
            }

            PlaybackStatus.PlaybackPause -> {
                if (YsPlaybackPlugin.playbackStaticInfo.playbackSpeed === PlaybackSpeedEnum.PLAY_RATE_0) {
                    onPlaybackPause()
                } else {
                    onPlayFast()
                }
            }

            PlaybackStatus.PlaybackTips -> {
                onPlaybackCommonException()
            }

            PlaybackStatus.PlaybackPassword -> {
                onPlaybackCommonException()
            }

            else -> {
            }
        }

        // Checked after the switch so it wins: PlaybackSuccess with draging true ends with every
        // button disabled.
        if (YsPlaybackPlugin.playbackStaticInfo.draging) {
            onDraging()
        }

    }

    /**
     * Picks the fisheye button drawable for the given correction mode; values without a branch,
     * such as 4 to 7 or 10, get selector_fisheye_null_btn.
     */
    fun setFecMode(correctMode: Int) {
        when (correctMode) {
            0 -> fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_4ptz_btn)

            1 -> fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_180_btn)

            2 -> fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_360_btn)

            3 -> fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_lat_btn)

            8 -> fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_arc_btn)

            9 -> fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_vertical_btn)

            else -> fisheye_button.setBackgroundResource(R.drawable.selector_fisheye_null_btn)
        }

    }

    /**
     * The selected state marks whether the fisheye picker is shown.
     */
    fun setFecViewShow(show: Boolean) {
        fisheye_button.isSelected = show
    }


    fun setPlaybackVHListener(listener: YsPlaybackViewVHInterface?) {
        mPlaybackViewVHListener = listener
    }

    /**
     * Only HD and BALANCED change the background; any other value keeps the current drawable.
     */
    fun setQualityButton(qualityEnum: PlaybackQualityEnum) {
        when (qualityEnum) {
            PlaybackQualityEnum.QUALITY_HD -> {
                quality_button.setBackgroundResource(R.drawable.playback_component_qualityhd_select)
            }

            PlaybackQualityEnum.QUALITY_BALANCED -> {
                quality_button.setBackgroundResource(R.drawable.playback_component_qualitysd_select)
            }

            else -> {
            }
        }
    }

}
