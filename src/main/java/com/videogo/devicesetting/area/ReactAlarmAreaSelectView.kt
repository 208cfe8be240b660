/*
 * Embeds an AlarmAreaSelectView in a React Native view, loads it with encoded motion-detection
 * area data and a cover image, and reports user edits back to JavaScript as events. setData or
 * setNewData decodes a string into an AlarmMotionDetectAreaInfo and records the format in isV3.
 * Each later drawing change comes back through onDrawContentChanged, which re-encodes in that same
 * format and emits the result. setCover checks a cover cache first and then EzvizImageCache, and
 * emits a success or failure event.
 */
package com.videogo.devicesetting.area

import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.videogo.cameralist.CaptureImageCache
import com.videogo.cameralist.CaptureManagerV3
import com.videogo.devicesetting.R
import com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo
import com.videogo.piccache.EzvizImageCache

/**
 * desc   : 区域移动侦测
 */
class ReactAlarmAreaSelectView(context: ThemedReactContext, attrs: AttributeSet?) :
    FrameLayout(context, attrs), AlarmAreaSelectView.onAreaDrawListener {
    /**
     * Kept as ThemedReactContext so init can fetch the JS event module and fullScreen can reach
     * currentActivity.
     */
    val context: ThemedReactContext
    /**
     * Every event this view sends goes through this emitter, keyed by this view's id.
     */
    @JvmField
    val mEventEmitter: RCTEventEmitter
    /**
     * Chooses how onDrawContentChanged encodes the area. setNewData sets it to true and setData
     * sets it to false.
     */
    @JvmField
    var isV3: Boolean = false

    init {
        this.context = context
        // Inflating with attachToRoot true adds the layout as a child, so every findViewById for
        // alarm_area_select_view in this class resolves inside this view.
        LayoutInflater.from(this.context).inflate(R.layout.react_area_select_layout, this, true)
        this.mEventEmitter = this.context.getJSModule(RCTEventEmitter::class.java) as RCTEventEmitter
        // Registering this view as the listener sends each drawing change to onDrawContentChanged.
        findViewById<AlarmAreaSelectView>(R.id.alarm_area_select_view).setOnAreaDrawListener(this)
    }

    fun clearSelectArea() {
        findViewById<AlarmAreaSelectView>(R.id.alarm_area_select_view).clearSelectArea()
    }

    fun fullScreen(full: Boolean) {
        val activity = context.currentActivity
        // With no current activity or window, the method returns and leaves the flags unchanged.
        val w: Window = activity?.window ?: return
        if (full) {
            w.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * The clean flag is not used. The payload is read back from the inner view's current area
     * info.
     */
    override fun onDrawContentChanged(clean: Boolean) {

        val params = Arguments.createMap()
        val alarmAreaInfo = findViewById<AlarmAreaSelectView>(R.id.alarm_area_select_view).getAlarmAreaInfo()
        // Encoding uses the same format as the last decode, so data set by setNewData is sent back
        // in the new format. Before any data is set, isV3 is false.
        if (isV3) {
            alarmAreaInfo.newEncodeAreaToData()
        } else {
            alarmAreaInfo.encodeAreaToData()
        }

        params.putString("data", alarmAreaInfo.data)
        params.putBoolean("isNoAreaSelect", alarmAreaInfo.isNoAreaSelect())
        mEventEmitter.receiveEvent(id, Events.ON_DRAW_CONTENT_CHANGE.toString(), params)
    }

    /**
     * Posts a measure that uses the view's current width and height as exact sizes, then a layout
     * at its current bounds. This runs after the requesting call returns.
     */
    override fun requestLayout() {
        super.requestLayout()
        post {
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            layout(left, top, right, bottom)
        }
    }

    /**
     * 设置封面图
     */
    fun setCover(deviceSerial: String, channelNo: Int) {
        // The map stays empty, so both cover events carry no payload.
        val param = Arguments.createMap()

        // Both lookups use the same capture path. A hit in either one sets the cover and emits
        // success, and only a miss in both emits the failure event.
        var bitmap: Bitmap? = CaptureImageCache.INSTANCE.getCoverCache(
            CaptureManagerV3.getCapturePath(deviceSerial, channelNo)
        )
        if (null != bitmap) {
            findViewById<AlarmAreaSelectView>(R.id.alarm_area_select_view).setCover(bitmap)
            mEventEmitter.receiveEvent(id, Events.SET_BACKGROUND_SUCCESS.toString(), param)
        } else {
            // 从本地加载封面
            bitmap = EzvizImageCache.with(context).load(
                CaptureManagerV3.getCapturePath(
                    deviceSerial, channelNo
                )
            ).commit()
            if (null == bitmap) {
                mEventEmitter.receiveEvent(id, Events.SET_BACKGROUND_FAIL.toString(), param)
            } else {
                findViewById<AlarmAreaSelectView>(R.id.alarm_area_select_view).setCover(bitmap)
                mEventEmitter.receiveEvent(id, Events.SET_BACKGROUND_SUCCESS.toString(), param)
            }
        }
    }

    /**
     * Builds a fresh info object and sets height, width and data before decodeDataToArea. Clearing
     * isV3 makes later edits re-encode with encodeAreaToData.
     */
    fun setData(width: Int, height: Int, data: String) {
        isV3 = false
        val alarmAreaInfo = AlarmMotionDetectAreaInfo()
        alarmAreaInfo.height = height
        alarmAreaInfo.width = width
        alarmAreaInfo.data = data
        alarmAreaInfo.decodeDataToArea()
        findViewById<AlarmAreaSelectView>(R.id.alarm_area_select_view).setAlarmAreaInfo(alarmAreaInfo)
    }

    /**
     * Works like setData, but uses newDecodeDataToArea and sets isV3, so later edits use
     * newEncodeAreaToData.
     */
    fun setNewData(width: Int, height: Int, data: String) {
        isV3 = true
        val alarmAreaInfo = AlarmMotionDetectAreaInfo()
        alarmAreaInfo.height = height
        alarmAreaInfo.width = width
        alarmAreaInfo.data = data
        alarmAreaInfo.newDecodeDataToArea()
        findViewById<AlarmAreaSelectView>(R.id.alarm_area_select_view).setAlarmAreaInfo(alarmAreaInfo)
    }

    fun setRubberMode(isOpen: Boolean){
        findViewById<AlarmAreaSelectView>(R.id.alarm_area_select_view).setRubberMode(isOpen)
    }

    /**
     * toString returns mName, so receiveEvent and the manager's exported event constants both use
     * these JS-facing names, such as onLoadCoverSuccess.
     */
    enum class Events {
        SET_BACKGROUND_SUCCESS("onLoadCoverSuccess"),
        SET_BACKGROUND_FAIL("onLoadCoverFail"),
        ON_DRAW_CONTENT_CHANGE("onDrawContentChange");

        @JvmField
        val mName: String

        constructor(name: String) {
            mName = name
        }

        override fun toString(): String {
            return mName
        }
    }

}
