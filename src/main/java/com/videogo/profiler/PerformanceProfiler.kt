/*
 * Watches main-thread frame timing through a Choreographer frame callback and drives a sampler
 * with it. A gap over 80 ms logs a block, and a shorter gap resets the sampler. While logging is
 * enabled, it also passes FPS, CPU and memory strings to weakly held listeners at most about every
 * 100 ms. start and stop are counted, so frame callbacks continue until each start has a matching
 * stop.
 */
package com.videogo.profiler

import android.os.Looper
import android.view.Choreographer
import com.videogo.constant.Config
import com.videogo.util.LogUtil
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

object PerformanceProfiler {

    private const val TAG = "PerformanceProfiler"
    private const val BLOCK_FRAME_INTERVAL = 80L

    /**
     * Counts outstanding start calls; the frame callback reposts itself only while this is
     * positive.
     */
    @Volatile
    private var active = 0

    /**
     * The sampler watches the main looper's thread.
     */
    private val sampler: Sampler = PerformanceSampler(Looper.getMainLooper().thread)
    private var lastFrameTimeNanos: Long = 0
    /**
     * Weak references let listeners be collected; cleared references stay in the set and are
     * skipped.
     */
    private var callBackSet: HashSet<WeakReference<PlayerProfilerCallBack>> = HashSet()
    private var lastCallBackTime: Long = 0
    fun addPlayerFrameCallBack(
        callBack: PlayerProfilerCallBack?
    ) {
        callBack?.let {
            callBackSet.add(WeakReference(it))
        }
    }

    private val callback: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // The first frame after start uses its own time as the baseline, giving a gap of 0.
            if (lastFrameTimeNanos == 0L) {
                lastFrameTimeNanos = frameTimeNanos
            }
            val diffMs: Long = TimeUnit.MILLISECONDS.convert(
                frameTimeNanos - lastFrameTimeNanos, TimeUnit.NANOSECONDS
            )
            // Frames 16 ms apart reset the sampler, while a 120 ms gap exceeds 80 and logs a
            // block.
            if (diffMs > BLOCK_FRAME_INTERVAL) {
                LogUtil.debugLog(TAG, "frame block time$diffMs")
                sampler.logBlock()
            } else {
                sampler.reset()
            }

            // Skipping a zero gap avoids dividing by zero in the FPS calculation below.
            if (diffMs != 0L
                && System.currentTimeMillis() - lastCallBackTime > 100
                && Config.LOGGING
            ) {
                lastCallBackTime = System.currentTimeMillis()
                // FPS comes from a single frame gap, so a 20 ms gap gives 50.
                val fps = (1000 / diffMs).toInt()
                for (item in callBackSet) {
                    item.get()?.onPerformanceMonitorCallBack(
                        fps, sampler.getCpuInfo(), sampler.getMemoryInfo()
                    )
                }
            }

            lastFrameTimeNanos = frameTimeNanos
            if (active > 0) {
                // Choreographer frame callbacks fire once, so the callback must repost itself each
                // frame to keep running.
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
    }

    fun start() {
        active++
        if (active == 1) {
            lastFrameTimeNanos = 0
            // Only the first start registers the callback; removing it first prevents a pending
            // callback from being posted twice.
            Choreographer.getInstance().removeFrameCallback(callback)
            Choreographer.getInstance().postFrameCallback(callback)
            sampler.startSample()
        }
    }

    fun stop() {
        active--
        if (active == 0) {
            // Sampling stops at the last stop, and the callback stops reposting on its next frame.
            sampler.stopSample()
        }
    }

    interface PlayerProfilerCallBack {
        fun onPerformanceMonitorCallBack(fps: Int, cpuInfo: String, memoryInfo: String)
    }
}
