/*
 * Observable playback state for one device's data. Each property setter stores a new value and
 * notifies every registered PlaybackViewModelInterface, but only when the value actually differs.
 * Notifications run synchronously on the caller's thread, in registration order. addVMListener
 * pushes all six callbacks at once, so a new listener can read the current state. clear() removes
 * all listeners before resetting playbackType, so that reset notifies nobody.
 */
package com.videogo.playbackcomponent.data

import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.remoteplayback.PlaybackSpeedEnum
import java.util.ArrayList

class PlaybackStaticInfo(var playDataInfo : IPlayDataInfo){
    var playbackType = PlaybackType.NONE_PLAYBACK
        set(value) {
            if(field != value) {
                field = value
                onRecordChange()
            }
        }
    var playbackStatus = PlaybackStatus.PlaybackStop
        set(value) {
            if(field != value) {
                field = value
                onStatusChange()
            }
        }
    /**
     * A speed change fires onStatusChange first and then onSpeedChange.
     */
    var playbackSpeed = PlaybackSpeedEnum.PLAY_RATE_0
        set(value) {
            if(field != value) {
                field = value
                onStatusChange()
                onSpeedChange()
            }
        }
    var soundOpen = true
        set(value) {
            if(field != value) {
                field = value
                onSoundChange()
            }
        }
    var videoType = 1
        set(value) {
            if(field != value) {
                field = value
                onVideoTypeChange()
            }
        }
    /**
     * Dragging is reported only as a status change; the interface has no callback of its own for
     * it.
     */
    var draging = false
        set(value) {
            if(field != value) {
                field = value
                onStatusChange()
            }
        }
    var hasCloudFile = false
        set(value) {
            if(field != value) {
                field = value
                onRecordChange()
            }
        }
    var hasLocalFile = false
        set(value) {
            if(field != value) {
                field = value
                onRecordChange()
            }
        }
    var hasFullScreen = true
        set(value) {
            if(field != value) {
                field = value
                onHasFullScreen()
            }
        }
    /**
     * Writing the same OSD time again is ignored, so repeated identical timestamps cause no extra
     * onOsdUpdate calls.
     */
    var osdTime = 0L
        set(value) {
            if(field != value) {
                field = value
                onOsdChange()
            }
        }
    /**
     * Callbacks must not add or clear listeners while a notification is running, because forEach
     * iterates this list directly.
     */
    var vmListener : ArrayList<PlaybackViewModelInterface> = ArrayList()

    private fun onOsdChange() {
        vmListener.forEach {
            it.onOsdUpdate()
        }
    }

    private fun onRecordChange() {
        vmListener.forEach {
            it.onRecordChange()
        }
    }

    private fun onStatusChange(){
        vmListener.forEach {
            it.onStatusChange()
        }
    }

    private fun onSoundChange(){
        vmListener.forEach {
            it.onSoundChange()
        }
    }

    private fun onSpeedChange(){
        vmListener.forEach {
            it.onSpeedChange()
        }
    }

    /**
     * A video type change is reported through onStatusChange, because the interface has no
     * video-type callback.
     */
    private fun onVideoTypeChange() {
        vmListener.forEach {
            it.onStatusChange()
        }
    }

    private fun onHasFullScreen() {
        vmListener.forEach {
            it.onHasFullScreen()
        }
    }

    /**
     * The same listener added twice gets every later notification twice, because ArrayList keeps
     * duplicates.
     */
    fun addVMListener(listener: PlaybackViewModelInterface){
        vmListener.add(listener)
        listener.onStatusChange()
        listener.onRecordChange()
        listener.onSoundChange()
        listener.onOsdUpdate()
        listener.onSpeedChange()
        listener.onHasFullScreen()
    }

    fun clear(){
        vmListener.clear()
        playbackType = PlaybackType.NONE_PLAYBACK
    }


}
