/*
 * Defines how a video view is controlled: playback, recording, alarm and intercom are started and
 * stopped through paired calls, and device data is passed in as two strings. Getters hand their
 * result to a Callback instead of returning it. State changes reach the single StateChangeListener
 * given to setStateChangedListener, as an Int state plus a code and an optional message. Each
 * state group has its own constants, and IntDef annotations bind each listener parameter to its
 * group. The groups reuse the same numbers, so a value only means something together with the
 * method that carried it.
 */
package com.videogo.ysmp.api

import androidx.annotation.IntDef
import com.facebook.react.bridge.ReadableArray

interface VideoViewInterface {

    fun startPlay()

    fun stopPlay()

    fun release()

    fun startRecord()

    fun stopRecord()

    fun startAlarm()

    fun stopAlarm()

    fun startIntercom()

    fun stopIntercom()

    fun setDeviceInfo(deviceInfo: String, localIndex: String)

    fun getPrivateSwitchState(callback: Callback<Boolean>)

    fun setPrivateSwitchState(state: Boolean)

    fun setMutedState(state: Boolean)

    fun getMutedState(callback: Callback<Boolean>)
    
    fun getSnapshot(callback: Callback<String>)

    fun getPlayState(callback: Callback<Int>)

    fun getRecordState(callback: Callback<Int>)

    fun setVideoLevel(type: Int)

    /**
     * Unlike the other getters, these two accept a null callback; the interface does not say what
     * happens to the result in that case.
     */
    fun getVideoSupportLevelList(callback: Callback<ReadableArray>?)

    fun getVideoCurrentLevel(callback: Callback<Int>?)

    fun getToolBarDisplayState(callback: Callback<Boolean>)

    fun getAlarmState(callback: Callback<Int>)

    fun getIntercomState(callback: Callback<Int>)

    fun setStateChangedListener(listener: StateChangeListener)

    interface StateChangeListener {

        // The code and message come with the state; message is nullable, so listeners must handle
        // null.
        fun onPlayStateChanged(@PlayStateDef state: Int, code: Int, message: String?)

        fun onRecordStateChanged(@RecordStateDef state: Int, code: Int, message: String?)

        fun onAlarmStateChanged(@AlarmStateDef state: Int, code: Int, message: String?)

        fun onIntercomStateChanged(@IntercomStateDef state: Int, code: Int, message: String?)

        fun onToolBarDisplayChanged(show: Boolean)

        // IntDef lets lint flag any integer outside this list that is passed where PlayStateDef is
        // expected; RUNTIME retention keeps the annotation in the class file.
        @IntDef(
            YSMPRealPlayStatePrepareComplete,
            YSMPRealPlayStateStart,
            YSMPRealPlayStateStop,
            YSMPRealPlayStateSuccess,
            YSMPRealPlayStateReconnect,
            YSMPRealPlayStateFailed,
        )
        @Retention(AnnotationRetention.RUNTIME)
        annotation class PlayStateDef

        @IntDef(
            YSMPRealPlayRecordStateStart,
            YSMPRealPlayRecordStateStop,
            YSMPRealPlayRecordStateFailed
        )
        @Retention(AnnotationRetention.RUNTIME)
        annotation class RecordStateDef

        @IntDef(
            YSMPRealPlayAlarmStateStart,
            YSMPRealPlayAlarmStateStop
        )
        @Retention(AnnotationRetention.RUNTIME)
        annotation class AlarmStateDef

        @IntDef(
            YSMPRealPlayIntercomStateStart,
            YSMPRealPlayIntercomStateStop,
            YSMPRealPlayIntercomStateSuccess,
            YSMPRealPlayIntercomStateFailed
        )
        @Retention(AnnotationRetention.RUNTIME)
        annotation class IntercomStateDef

        companion object {

            /**
             * Numbering restarts at 0 for each group, so 0 is PrepareComplete here and Start for
             * record, alarm and intercom.
             */
            const val YSMPRealPlayStatePrepareComplete = 0

            const val YSMPRealPlayStateStart = 1

            const val YSMPRealPlayStateStop = 2

            const val YSMPRealPlayStateSuccess = 3

            const val YSMPRealPlayStateReconnect = 4

            const val YSMPRealPlayStateFailed = 5

            const val YSMPRealPlayRecordStateStart = 0

            const val YSMPRealPlayRecordStateStop = 1

            const val YSMPRealPlayRecordStateFailed = 2

            const val YSMPRealPlayAlarmStateStart = 0

            const val YSMPRealPlayAlarmStateStop = 1

            const val YSMPRealPlayIntercomStateStart = 0

            const val YSMPRealPlayIntercomStateStop = 1

            const val YSMPRealPlayIntercomStateSuccess = 2

            const val YSMPRealPlayIntercomStateFailed = 3
        }
    }

    /**
     * Callback has only a success method, so callers get no error signal through it.
     */
    interface Callback<T> {

        fun onSuccess(param: T)
    }
}
