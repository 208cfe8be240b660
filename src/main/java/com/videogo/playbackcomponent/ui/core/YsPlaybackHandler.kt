/*
 * Runs on the thread whose Looper it was created on and turns numeric player messages into status
 * updates on the controller and calls on one PlaybackCallback. For each message code it first sets
 * playbackStatus, when that code changes it, and then forwards arguments from arg1, arg2 or obj.
 * Status is updated even when no callback is registered, so the controller stays current across
 * unregisterCallback. Codes without a branch are logged and ignored.
 */
package com.videogo.playbackcomponent.ui.core

import android.os.Handler
import android.os.Message
import com.videogo.baseplay.message.PlaybackCallback
import com.videogo.util.LogUtil

class YsPlaybackHandler(private val playbackController: YsPlaybackController):Handler(){

    /**
     * Only one listener is held, and a new registration replaces the previous one.
     */
    private var playbackCallback:PlaybackCallback? = null

    // LC消息回调
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        LogUtil.w(TAG, "msg = ${msg.what}")
        // Message code groups: 204, 214, 215, 216 and 224 set PLAYING or PLAY; 205 and 223 set
        // STOP; 222 sets PAUSE; capture, record and search codes leave status untouched.
        when(msg.what){
            //开始播放
            204 -> {
                playbackController.playbackStatus = YsPlaybackStatus.PLAYING
                // Used when arg1 is 0, which also avoids dividing by zero; otherwise arg2/arg1,
                // e.g. arg1=1920, arg2=1080 gives 0.5625.
                var ratio : Float = 0.5625f
                if(msg.arg1 != 0) {
                    ratio = msg.arg2.toFloat() / msg.arg1
                }
                playbackCallback?.onPlaybackSuccess(ratio)
            }
            //播放结束
            201 -> {
                // Time is read at the moment the finish message is handled, not when it was sent.
                val osdTime = playbackController.getOSDTime()
                playbackCallback?.onPlaybackFinish(osdTime)
            }
            //播放状态：播放中
            214 -> {
                playbackController.playbackStatus = YsPlaybackStatus.PLAY
                // These three codes differ only in the value passed: 25, 50 or 75.
                playbackCallback?.onPlaybackStart(25)
            }
            //播放状态：播放中
            215 -> {
                playbackController.playbackStatus = YsPlaybackStatus.PLAY
                playbackCallback?.onPlaybackStart(50)
            }
            //播放状态：播放中
            216 -> {
                playbackController.playbackStatus = YsPlaybackStatus.PLAY
                playbackCallback?.onPlaybackStart(75)
            }
            231 -> playbackCallback?.onCloudIFrameChange()
            //播放失败
            205 -> {
                playbackController.playbackStatus = YsPlaybackStatus.STOP
                // arg1 carries the error code passed to the callback.
                playbackCallback?.onPlaybackFailed(msg.arg1)
            }
            //播放暂停成功
            222 -> {
                playbackController.playbackStatus = YsPlaybackStatus.PAUSE
                playbackCallback?.onPauseSuccess()
            }
            //播放恢复成功
            224 -> {
                playbackController.playbackStatus = YsPlaybackStatus.PLAYING
                playbackCallback?.onResumeSuccess()
            }
            //抓图成功
            202 -> playbackCallback?.onCaptureSuccess(msg.obj as String?)

            //抓图失败
            203 -> playbackCallback?.onCaptureFailed()
            //开始录像失败
            210 -> playbackCallback?.onStartRecordFailed(msg.arg1)
            //开始录像成功
            209 -> playbackCallback?.onStartRecordSuccess(msg.obj as String?)
            //录像文件可以使用
            232 -> playbackCallback?.onRecordFileAvaliable(msg.obj as String)
            //分享无权限
            223 -> {
                playbackController.playbackStatus = YsPlaybackStatus.STOP
                playbackCallback?.onNoSharePermission()
            }
            //录像回放密码错误
            207, 208 -> playbackCallback?.onBackPasswordError()
            212 -> playbackCallback?.onSearchFileFail()
            213 -> playbackCallback?.onSearchNoFile()
            else -> {}
        }
    }

    fun registerCallback(callback: PlaybackCallback){
        playbackCallback = callback
    }

    fun unregisterCallback(){
        playbackCallback = null
    }

    companion object {
        private var TAG = "YsPlaybackHandler"
    }

}
