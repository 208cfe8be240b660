/*
 * Measures the gap between consecutive Choreographer frame times on the main thread. Gaps over 80
 * ms tell the sampler to record a blocked frame, and shorter gaps reset it. Each frame with a
 * non-zero gap passes an fps estimate, plus the sampler's CPU and memory strings, to a weakly held
 * listener. start registers the frame callback and starts the sampler. stop stops the sampler, and
 * the callback stops reposting itself after its next run.
 */
package com.videogo.play.component.base.profiler

import android.os.Looper
import android.view.Choreographer
import com.videogo.util.LogUtil
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 播放器性能监控
 */
object PlayerPerformanceProfiler {
    private const val TAG = "PerformanceProfiler"

    /**
     * The sampler watches the main looper's thread, the same thread on which doFrame runs.
     */
    private val sampler: Sampler = PerformanceSampler(Looper.getMainLooper().thread)

    //卡顿帧判断标准：超过此时间未绘制，则判断为卡顿
    private const val BLOCK_FRAME_INTERVAL: Long = 80

    private var lastFrameTimeNanos = 0L

    /**
     * Held weakly so the profiler does not keep the listener alive.
     */
    private var callBackWeakReference: WeakReference<PlayerProfilerCallBack>? = null

    /**
     * Passing null leaves any existing listener in place.
     */
    fun addPlayerFrameCallBack(callBack: PlayerProfilerCallBack?) {
        callBack?.apply {
            callBackWeakReference = WeakReference(callBack)
        }
    }

    @Volatile
    private var active = false

    fun start() {
        active = true
        // 重置上一帧绘制时间
        lastFrameTimeNanos = 0
        // 注册帧率监测器
        Choreographer.getInstance().removeFrameCallback(callback)
        Choreographer.getInstance().postFrameCallback(callback)
        // 开始采样
        sampler.startSample()
    }

    fun stop() {
        // 移除帧率监测器
        active = false
        // 结束采样
        sampler.stopSample()
    }

    interface PlayerProfilerCallBack {
        fun onPerformanceMonitorCallBack(fps: Int, cpuInfo: String, memoryInfo: String)
    }

    private val callback: Choreographer.FrameCallback =
        object : Choreographer.FrameCallback {
            // VSync信号触发时回调
            override fun doFrame(frameTimeNanos: Long) {
                // 第一次回调lastFrameTimeNanos为0
                if (lastFrameTimeNanos == 0L) {
                    // The first frame after start gives a zero gap, so it calls reset and sends no
                    // fps update.
                    lastFrameTimeNanos = frameTimeNanos
                }
                // 帧绘制耗时
                val diff = frameTimeNanos - lastFrameTimeNanos
                val timeMillis = TimeUnit.MILLISECONDS.convert(diff, TimeUnit.NANOSECONDS)

                // Example: a 16 ms gap calls reset, while a 100 ms gap calls logBlock.
                if (timeMillis > BLOCK_FRAME_INTERVAL) {
                    LogUtil.debugLog(TAG, "frame block time$timeMillis")
                    // 取样，给采样线程采样信息
                    sampler.logBlock()
                } else {
                    // 重置采样状态
                    sampler.reset()
                }

                if (null != callBackWeakReference && null != callBackWeakReference!!.get() && timeMillis != 0L) {
                    // 当前帧率
                    val frameRate = (1000 / timeMillis).toInt()
                    callBackWeakReference?.get()?.apply {
                        onPerformanceMonitorCallBack(
                            frameRate,
                            sampler.cpuInfo,
                            sampler.memoryInfo
                        )
                    }
                }

                lastFrameTimeNanos = frameTimeNanos
                // 注册下次回调
                if (active) {
                    Choreographer.getInstance().postFrameCallback(this)
                }
            }
        }
}
