/*
 * Defines the contract that playback screens use to drive recorded-video playback: opening a
 * stream for a time range, pausing, resuming, seeking and stopping it, taking captures and clip
 * recordings, and fisheye views. YsPlaybackHandler writes playbackStatus and reads getOSDTime as
 * player messages arrive, so implementations share that state with it. Mutable properties let
 * callers adjust speed, sound and fisheye modes without restarting.
 */
package com.videogo.playbackcomponent.ui.core

import android.graphics.RectF
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.widget.YsPlaybackView
import com.videogo.player.PlayState
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.remoteplayback.PlaybackSpeedEnum
import com.videogo.remoteplayback.RemoteFileSearch
import com.videogo.remoteplayback.RemotePlayBackFile
import java.util.Calendar

interface IPlaybackController {


     /**
      * Changed from outside by YsPlaybackHandler on each player message, so an implementation
      * should not cache it.
      */
     var playbackStatus: YsPlaybackStatus
     val playbackType: Int
     var playbackSpeed: PlaybackSpeedEnum
     var fecPlaceMode: Int
     var fecCorrectMode:Int
     var isSoundOpen: Boolean
     /**
      * Nullable result is passed unchanged to the finish callback when playback ends.
      */
     fun getOSDTime(): Calendar?
     val playStatus: PlayState
     val remotePlayBackFile: RemotePlayBackFile?
     val remoteFileSearch: RemoteFileSearch?
     fun getPlayInfo(): String?
     fun getPicture(): String?

     fun setRemoteFileSearch(remoteFileSearch: RemoteFileSearch)

     fun initPlayback(playInfo: YsPlaybackView, iPlayInfo: IPlayDataInfo?, globalPlayInterface: IPlayDataInfo?)

     fun startPlayback(startTime: Long, stopTime: Long)

     /**
      * Unlike the two-argument overload, this one also takes the playback type plus record and
      * stream type codes.
      */
     fun startPlayback(startTime: Long, stopTime: Long, playbackType: PlaybackType, recType: Int, streamType: Int)

     fun stopPlayback()

     fun stopRecord()

     fun resumePlayback()

     fun pausePlayback()

     fun restartPlayback()

     /**
      * Receives both the current and the target time.
      */
     fun seekPlayback(orignTime: Long, targetTime: Long)

     fun capture()

     fun startRecord()

     fun setPlayNextWhenComplete(isPlayNextWhenCompleteEnable: Boolean)
     fun startFecPlay()
     /**
      * Returns a Boolean, and both rectangles may be null.
      */
     fun setPlayScale(maxRatio: Float, fecViewRect: RectF?, fecCurSize: RectF?): Boolean
     fun fecTouchDown(posX: Float, posY: Float)
     fun fecTouchMove(fecId: Int, posX: Float, posY: Float)
     fun fecTouchScale(fecId: Int, ratio: Float)
     fun setPlaybackMode(mode: Int)
     fun setPassword(password:String)

}
