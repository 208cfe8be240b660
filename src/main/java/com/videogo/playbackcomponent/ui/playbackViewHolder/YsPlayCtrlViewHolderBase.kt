/*
 * Base FrameLayout for playback control views that receives PlaybackViewModelInterface
 * notifications and routes each one to an open hook. Speed, sound, status, full-screen, OSD and
 * record changes map one-to-one onto setPlaybackSpeedEnum, setSoundButton, statusChange,
 * updateFullScreenStatus, updateOsdTime and updateTimeListStatus. Every hook is empty here, so a
 * subclass overrides only the events it cares about. Subclasses report user actions back through
 * the single PlaybackViewInterface listener.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.videogo.playbackcomponent.data.PlaybackQualityEnum
import com.videogo.playbackcomponent.data.PlaybackViewModelInterface
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playerdata.device.IPlayDataInfo

open class YsPlayCtrlViewHolderBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlaybackViewModelInterface {

    /**
     * Implemented by the owner to receive click, close, replay and seek progress or seek end
     * events.
     */
    interface PlaybackViewInterface {

        fun onClick(v: View?)

        fun onClose()

        fun onReplay()

        fun onSeekProgress(time: Long)

        fun onSeekEnd(time: Long)
    }

    /**
     * Stays null until setPlaybackViewListener is called, and each call replaces the previous
     * listener, so there is only ever one receiver.
     */
    var mListener: PlaybackViewInterface? = null

    fun setPlaybackViewListener(listener: PlaybackViewInterface) {
        mListener = listener
    }

    override fun onSpeedChange() {
        setPlaybackSpeedEnum()
    }

    override fun onSoundChange() {
        setSoundButton()
    }

    override fun onStatusChange() {
        statusChange()
    }

    override fun onHasFullScreen() {
        updateFullScreenStatus()
    }

    override fun onOsdUpdate() {
        updateOsdTime()
    }

    override fun onRecordChange() {
        updateTimeListStatus()
    }

    /**
     * This and the other open methods are empty defaults, so an event is silently dropped unless a
     * subclass overrides its hook.
     */
    open fun onPlaybackSuccess() {

    }

    open fun onPlaybackFailed() {

    }

    open fun setQualityButton(qualityEnum: PlaybackQualityEnum) {

    }

    open fun onRecordSuccess() {

    }

    open fun onRecordStop() {

    }

    open fun onPlaybackCommonException() {

    }

    open fun onPlaybackStart() {

    }

    open fun onPlaybackStop() {

    }

    open fun onPlaybackPause() {

    }

    open fun onPlayFast() {

    }

    open fun statusChange() {

    }

    open fun updateCollect() {

    }

    open fun updateFullScreenStatus() {

    }

    open fun updateOsdTime() {

    }

    open fun updateOsdTimeStop(time: Long) {

    }

    open fun updateTimeListStatus() {

    }

    open fun setPlaybackSpeedEnum() {

    }

    open fun setSoundButton() {

    }

    open fun setFecViewShow(show: Boolean) {

    }

    open fun setFecMode(correctMode: Int) {

    }

    open fun onDrapUp(up: Boolean) {

    }

    open fun setDeviceName(deviceName: String?) {

    }

    open fun updatePlayDataInfo(playDataInfo: IPlayDataInfo, playbackType: PlaybackType) {

    }

    open fun onPlaybackFinish() {

    }

    open fun onPasswordError() {

    }

}
