/*
 * Provides the shared base for player screens: subclasses supply the root play view and implement
 * live/playback switching, busy view, callback registration and animation, while this class
 * handles orientation control and an optional on-screen performance readout. onCreate builds the
 * orientation helper that the orientation methods call through a safe call, so those methods do
 * nothing before onCreate. onStart starts the profiler and, on the first start only, may add a
 * text overlay that onPerformanceMonitorCallBack fills with FPS, CPU and memory figures. onStop
 * logs a lifecycle stop scene and stops the profiler.
 */
package com.videogo.baseplay

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.CallSuper

import com.videogo.baseplay.message.LivePlayCallback
import com.videogo.baseplay.plugin.IPlayVideoPlugin
import com.videogo.baseplay.plugin.PlayVideoPlugin
import com.videogo.common.ScreenOrientationHelper
import com.videogo.constant.Config
import com.videogo.log.scene.BaseScene
import com.videogo.log.scene.OblatixSceneLog
import com.videogo.log.scene.SceneOperate
import com.videogo.log.scene.SceneOperationLogInfo
import com.videogo.main.RootActivity
import com.videogo.profiler.PerformanceProfiler
import com.videogo.util.LocalInfo

abstract class BasePlayerActivity() : RootActivity(),
    PerformanceProfiler.PlayerProfilerCallBack {


    /**
     * 子类可重写,给view设置一个自定义的高度
     */
    open fun playViewMaxHeight(): Int {
        // Default limit is the full display height in pixels, e.g. 1920 on a 1080x1920 portrait
        // screen; subclasses override to cap the play view.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * 子类实现,实时预览view的根布局
     */
    abstract val mainLayout: View
    val mLivePlayCallbacks: SparseArray<LivePlayCallback> =
        SparseArray<LivePlayCallback>()

    /**
     * Makes the overlay setup in onStart run once per activity instance, even across repeated
     * stop/start cycles.
     */
    private var startFlag = false
    private var screenOrientationHelper: ScreenOrientationHelper? = null
    /**
     * lastRefresh and fps together throttle overlay redraws in onPerformanceMonitorCallBack.
     */
    private var lastRefresh: Long = 0
    private var fps = 0
    /**
     * Stays null unless onStart created the overlay, in which case profiler callbacks are ignored.
     */
    private var frameInfoText: TextView? = null

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenOrientationHelper = ScreenOrientationHelper(this)
    }

    override fun onPerformanceMonitorCallBack(fps: Int, cpuInfo: String, memoryInfo: String) {
        // Redraws when FPS changed or more than 1000 ms passed; e.g. FPS steady at 30 with the
        // last redraw 400 ms ago is skipped, at 1200 ms it redraws with fresh CPU and memory text.
        if (frameInfoText != null && (this.fps != fps || System.currentTimeMillis() - lastRefresh > 1000)) {
            lastRefresh = System.currentTimeMillis()
            this.fps = fps
            frameInfoText?.text = "FPS:" + fps + "\n" +
                    "CPU:" + cpuInfo + "\n" +
                    "MEM:" + memoryInfo
        }
    }

    /**
     * 切换到回看
     * @param playbackPlugin 回看
     */
    abstract fun switchToPlayback(playbackPlugin: PlayVideoPlugin)

    /**
     * 切换到预览界面
     */
    abstract fun switchToLivePlay()

    fun enableSensorOrientation() {
        screenOrientationHelper?.enableSensorOrientation()
    }

    fun disableSensorOrientation() {
        screenOrientationHelper?.disableSensorOrientation()
    }

    /**
     * Read from the current resource configuration, so it reports the applied orientation, not the
     * last one requested through the helper.
     */
    val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun screenOrientationPortrait() {
        screenOrientationHelper?.portrait()
    }

    fun screenOrientationLandscape() {
        screenOrientationHelper?.landscape()
    }

    /**
     * 当前activity是否需要显示性能监控信息
     * 默认true
     */
    open fun isPerformanceMonitorEnable(): Boolean {
        return true
    }

    @CallSuper
    override fun onStart() {
        // Started on every start and stopped in onStop, so monitoring only runs between those
        // callbacks when enabled.
        if (isPerformanceMonitorEnable()) {
            PerformanceProfiler.start()
        }
        super.onStart()
        if (!startFlag) {
            // The overlay needs all three: the logging build flag, this activity's monitor switch
            // and the live player gray config flag.
            if (Config.LOGGING && isPerformanceMonitorEnable()) {
                val localInfo: LocalInfo = LocalInfo.getInstance()
                if (localInfo.livePlayerGrayConfig) {
                    val tv = TextView(this)
                    tv.textSize = 15F
                    tv.text = ""
                    tv.gravity = Gravity.END
                    tv.setTextColor(Color.GREEN)
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Pins the readout to the bottom end corner above the existing content.
                    layoutParams.gravity = Gravity.BOTTOM.or(Gravity.END)
                    addContentView(tv, layoutParams)
                    // Registered before frameInfoText is set; any callback arriving in between
                    // fails the null check and is dropped.
                    PerformanceProfiler.addPlayerFrameCallBack(this)
                    this.frameInfoText = tv
                }
            }
            startFlag = true
        }
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        // Logs the stop scene on every stop, whether or not performance monitoring is enabled.
        OblatixSceneLog.with(this)
            .sceneLog(
                SceneOperationLogInfo.builder()
                    .sceneInfo(BaseScene.LIFE_CYCLE)
                    .operationStatus(SceneOperate.STOP)
                    .build()
            )
        if (isPerformanceMonitorEnable()) {
            PerformanceProfiler.stop()
        }

    }

    /**
     * 切换播放忙界面
     */
    abstract fun switchPlayBusView(liveplay: Boolean)

    open fun onCtrlViewShow() {}

    open fun onCtrlViewHide() {}

    abstract fun registerLivePlayCallback(plugin: IPlayVideoPlugin, livePlayCallback: LivePlayCallback)

    abstract fun unregisterLivePlayCallback(plugin: IPlayVideoPlugin)

    abstract fun startAnimation(isUp: Boolean)
}
