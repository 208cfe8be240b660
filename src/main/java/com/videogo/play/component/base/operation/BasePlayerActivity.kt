/*
 * Base activity for player pages. It forwards lifecycle, back and orientation events to an
 * optional operation view, logs start and stop as scene events, and drives a performance profiler.
 * The first onStart may add a green frame-rate overlay, registers it as the profiler's callback
 * and then calls pageStart; later starts call pageRestart instead. onStop and onLowMemory stop the
 * profiler. Subclasses supply operationView and can turn monitoring off through
 * isPerformanceMonitorEnable.
 */
package com.videogo.play.component.base.operation

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.CallSuper

import com.videogo.constant.Config
import com.videogo.log.scene.BaseScene
import com.videogo.log.scene.OblatixSceneLog
import com.videogo.log.scene.SceneOperate
import com.videogo.log.scene.SceneOperationLogInfo
import com.videogo.main.RootActivity
import com.videogo.play.component.base.item.PlayerItemContract
import com.videogo.play.component.base.profiler.PlayerPerformanceProfiler
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil

abstract class BasePlayerActivity : RootActivity(), PlayerPerformanceProfiler.PlayerProfilerCallBack {

    /**
     * Null when the subclass has no operation view; every forwarding call then does nothing, and
     * back press falls through to the default handling.
     */
    abstract val operationView: PlayerOperationContract.OperationView<PlayerItemContract.ItemView<out PlayerItemContract.ItemPresenter>,
            out PlayerOperationContract.OperationPresenter<out PlayerItemContract.ItemPresenter>>?

    private var frameInfoText: TextView? = null
    /**
     * Last frame rate shown in the overlay, compared on each callback to decide whether to redraw.
     */
    private var fps: Int = 0
    private var lastRefresh = 0L
    /**
     * Set once the first onStart finishes its one-time setup, so later starts count as a return to
     * the page.
     */
    private var startFlag = false

    @CallSuper
    override fun onBackPressed() {
        if (operationView != null) {
            // A true result means the operation view consumed the press, so the activity is not
            // closed.
            if (operationView!!.backPress()) {
                return
            }
        }
        super.onBackPressed()
    }

    @CallSuper
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        operationView?.pageScreenChanged(orientation)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OblatixSceneLog.with(this)
            .init("realplay")
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        operationView?.pageDestroy()
        OblatixSceneLog.sceneComplete(this)
    }

    @CallSuper
    override fun onLowMemory() {
        super.onLowMemory()
        LogUtil.debugLog("PlayerActivity", "onLowMemory ")
        if (isPerformanceMonitorEnable())
            PlayerPerformanceProfiler.stop()
    }

    override fun onPerformanceMonitorCallBack(fps: Int, cpuInfo: String, memoryInfo: String) {
        if (frameInfoText == null)
            return
        // Refresh when the frame rate changes or at least once per second
        if (this.fps != fps || System.currentTimeMillis() - lastRefresh > 1000) {
            // Example: the overlay shows 25 fps and a new 25 fps callback comes 600 ms later, so
            // nothing is redrawn; after 1200 ms, or at 24 fps, it redraws.
            lastRefresh = System.currentTimeMillis()
            this.fps = fps
            frameInfoText?.text = """
            Kotlin
            FPS:$fps
            CPU:$cpuInfo
            MEM:$memoryInfo
            """.trimIndent()
        }
    }

    open fun isPerformanceMonitorEnable(): Boolean {
        return true
    }

    @CallSuper
    override fun onStart() {
        if (isPerformanceMonitorEnable())
            // Started before super.onStart and stopped in onStop, so each visible period has its
            // own profiler run.
            PlayerPerformanceProfiler.start()
        super.onStart()
        OblatixSceneLog.with(this)
            .sceneLog(
                SceneOperationLogInfo.builder()
                    .sceneInfo(
                        BaseScene.LIFE_CYCLE
                    ).operationStatus(
                        SceneOperate.START
                    )
                    .extra(BasePlayerActivity::class.java.simpleName)
                    .build()
            )
        if (startFlag) {
            operationView?.pageRestart()
        }
        if (!startFlag) {
            // The overlay is added only in logging builds with monitoring enabled and the
            // live-player gray config set, and only on the first start.
            if (Config.LOGGING && isPerformanceMonitorEnable() &&
                LocalInfo.getInstance().getLivePlayerGrayConfig()
            ) {
                val frameInfoText = TextView(this)
                frameInfoText.setTextSize(15f)
                frameInfoText.text = ""
                frameInfoText.gravity = Gravity.END
                frameInfoText.setTextColor(Color.GREEN)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.BOTTOM or Gravity.END
                addContentView(frameInfoText, params)
                // From here onPerformanceMonitorCallBack gets frame, CPU and memory updates; until
                // the field below is set, those callbacks return early.
                PlayerPerformanceProfiler.addPlayerFrameCallBack(this)
                this.frameInfoText = frameInfoText
            }

            operationView?.pageStart()
            // With the flag set, later onStart calls go to pageRestart instead of repeating this
            // setup.
            startFlag = true
        }

    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        OblatixSceneLog.with(this)
            .sceneLog(
                SceneOperationLogInfo.builder()
                    .sceneInfo(
                        BaseScene.LIFE_CYCLE
                    ).operationStatus(
                        SceneOperate.STOP
                    ).build()
            )
        operationView?.pageStop()
        if (isPerformanceMonitorEnable())
            PlayerPerformanceProfiler.stop()
    }

}
