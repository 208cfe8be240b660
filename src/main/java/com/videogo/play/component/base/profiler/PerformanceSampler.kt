/*
 * Records main-thread stack traces while frames are slow, along with CPU and memory readings, on a
 * low-priority background thread. The frame monitor calls logBlock or reset to set frameFlag.
 * SampleThread checks that flag every 15 ms. On FRAME_BLOCKED it hands off the current FrameInfo
 * and starts a new one. On FRAME_CHANGED it creates or resets the FrameInfo, and in both cases it
 * then moves the flag to FRAME_RESET. Each pass also adds the watched thread's stack, unless its
 * top frame is nativePollOnce. startSample must run before logBlock and reset have any effect, and
 * stopSample ends the loop, which then drains the queued frames.
 */
package com.videogo.play.component.base.profiler

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.videogo.constant.Config
import com.videogo.util.LocalInfo
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 性能数据采集实现
 *
 * @property watchThread 采样目标线程
 */
internal class PerformanceSampler(private val watchThread: Thread?) :
    Sampler {
    /**
     * FRAME_RESET means the sampler has already handled the latest flag change, so each pass only
     * collects stacks into the current frame.
     */
    companion object {
        private const val FRAME_CHANGED = 1
        private const val FRAME_BLOCKED = 2
        private const val FRAME_RESET = 3

        /**
         * The queue is drained once it holds more than 10 entries, so the 11th queued frame
         * triggers a report.
         */
        private const val BLOCK_QUEUE_MAX_SIZE = 10
        private const val BUFFER_SIZE = 1000

        /**
         * Sleep in milliseconds between sampling passes.
         */
        private const val SAMPLE_INTERVAL = 15
    }

    /**
     * @see FRAME_CHANGED
     * @see FRAME_BLOCKED
     * @see FRAME_RESET
     */
    @Volatile
    private var frameFlag = FRAME_CHANGED
    /**
     * Replaced on every startSample, so a previous thread keeps running only until it sees its own
     * valid flag cleared.
     */
    private var sampleThread: SampleThread? = null

    /**
     * Only SampleThread creates or replaces this; it stays null until the first pass of the loop.
     */
    @Volatile
    private var currentFrameInfo: FrameInfo? = null

    // Android O之前支持采样cpu
    private val cpuSample = Build.VERSION.SDK_INT < Build.VERSION_CODES.O

    /**
     * Remains empty until two CPU samples have been taken with performanceMonitorEnable set and a
     * non-zero change in total ticks.
     */
    @Volatile
    private var cpuUsageInfo: String = ""

    /**
     * Remains empty until sampleMemory has run, which needs performanceMonitorEnable.
     */
    @Volatile
    private var memoryUsageInfo: String = ""
    private val blockFrameQueue: Queue<FrameInfo?> = ConcurrentLinkedQueue()

    /**
     * Gates logBlock, reset and the sampling loop, so calls made outside startSample/stopSample
     * are ignored.
     */
    @Volatile
    private var active = false
    /**
     * When true, blocked frames are reported at once and the queue stays unused.
     */
    private val liveReport = Config.LOGGING

    /**
     * Always equal to liveReport, so CPU percentages and memory figures exist only in the same
     * builds that report live.
     */
    private val performanceMonitorEnable = liveReport
    override val cpuInfo: String
        get() {
            return cpuUsageInfo
        }

    override val memoryInfo: String
        get() {
            return memoryUsageInfo
        }

    /**
     * Shares the lock with logBlock and reset. If logBlock sets FRAME_BLOCKED while the sampler is
     * handling FRAME_CHANGED, the CHANGED→RESET swap fails, and the next pass sees the block.
     */
    @Synchronized
    private fun compareAndSetFlag(expect: Int, update: Int) {
        if (frameFlag == expect) {
            frameFlag = update
        }
    }

    // 标记当前帧卡顿
    @Synchronized
    override fun logBlock() {
        if (!active) {
            return
        }
        frameFlag = FRAME_BLOCKED
    }

    // 上报所有卡顿帧，并清空队列
    override fun reportBlock() {
        // poll can still return null if another thread empties the queue after peek, hence the
        // safe call.
        while (blockFrameQueue.peek() != null) {
            blockFrameQueue.poll()?.reportBlock()
        }
    }

    // 重置为帧变更状态
    @Synchronized
    override fun reset() {
        if (!active) {
            return
        }
        frameFlag = FRAME_CHANGED
    }

    /**
     * A previous sampler is marked invalid and interrupted out of its sleep, so its loop ends
     * after the current pass.
     */
    override fun startSample() {
        sampleThread?.apply {
            if (isAlive) {
                sampleThread?.stopSample()
                try {
                    sampleThread?.interrupt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Set before the new thread starts because its loop condition reads active.
        active = true
        blockFrameQueue.clear()
        frameFlag = FRAME_CHANGED
        sampleThread = SampleThread().apply {
            name = "Player-Sample-Thread"
            priority = Thread.MIN_PRIORITY
            start()
        }
    }

    /**
     * The loop stops after its current pass, which may include a 15 ms sleep, and then reports the
     * queued frames.
     */
    override fun stopSample() {
        active = false
        sampleThread?.stopSample()
    }

    // 采样线程
    private inner class SampleThread : Thread() {
        /**
         * Kept per thread so an old sampler can be stopped without clearing the shared active flag
         * the new one needs.
         */
        @Volatile
        private var valid = true

        /**
         * Previous sample, used as the baseline for tick differences.
         */
        @Volatile
        private var lastCpuInfo: CpuInfo? = null
        private var mPid = 0

        /**
         * 采样cpu使用情况
         *
         * /proc/PID/stat文件为txt文本文件，读取此文件内容可以获取cpu信息
         *
         * @return CpuInfo cpu信息实体
         */
        private fun sampleCpu(): CpuInfo {
            // If reading either file fails, its string stays empty and CpuInfo is still built from
            // what was read.
            var procStatBufferedReader: BufferedReader? = null
            var systemStatBufferedReader: BufferedReader? = null
            var procStatString = ""
            var systemStatString = ""
            try {
                // 获取应用进程ID
                if (mPid == 0) {
                    mPid = Process.myPid()
                }
                // /proc/pid/stat
                procStatBufferedReader = BufferedReader(
                    InputStreamReader(
                        FileInputStream("/proc/" + mPid + "/stat")
                    ), BUFFER_SIZE
                )
                procStatString = procStatBufferedReader.readLine()
                systemStatBufferedReader = BufferedReader(
                    InputStreamReader(
                        FileInputStream("/proc/stat")
                    ), BUFFER_SIZE
                )
                systemStatString = systemStatBufferedReader.readLine()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            try {
                systemStatBufferedReader?.close()
                procStatBufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val cpuInfo = CpuInfo(systemStatString, procStatString)
            // The first sample only stores a baseline. Example: idle delta 30, app delta 10, total
            // delta 100 gives "app:10%total:70%".
            if (performanceMonitorEnable && null != lastCpuInfo && performanceMonitorEnable) {
                val idle = cpuInfo.idle - lastCpuInfo!!.idle
                val appTime = cpuInfo.appCpuTime - lastCpuInfo!!.appCpuTime
                val total = cpuInfo.total - lastCpuInfo!!.total
                // A zero total keeps the previous string and avoids dividing by zero.
                if (total != 0L) {
                    cpuUsageInfo =
                        "app:" + appTime * 100 / total + "%" + "total:" + (total - idle) * 100 / total + "%"
                }
            }
            lastCpuInfo = cpuInfo
            return cpuInfo
        }

        /**
         * 采样内存使用情况
         *
         */
        private fun sampleMemory() {
            // totalPss is in KB, so /1024 gives MB, while totalMem and availMem are bytes divided
            // down to MB. Example: 204800 KB PSS gives "app:200…".
            val context = LocalInfo.getInstance().application
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = activityManager.getProcessMemoryInfo(intArrayOf(Process.myPid()))[0]
            val pss = memoryInfo.totalPss / 1024

            val info = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(info)
            memoryUsageInfo =
                "app:" + pss + "total:" + (info.totalMem - info.availMem) / (1024 * 1024) + "ram:" + info.totalMem / (1024 * 1024)
        }

        override fun run() {
            while (active && watchThread != null && valid) {
                try {
                    // 若卡顿帧信息为空，设置为帧变更状态
                    if (frameFlag != FRAME_CHANGED && currentFrameInfo == null) {
                        frameFlag = FRAME_CHANGED
                    }
                    if (frameFlag == FRAME_BLOCKED) {
                        // 采样cpu占用
                        if (cpuSample) {
                            currentFrameInfo?.addCpuRate(sampleCpu())
                        }
                        // 上报当前卡顿帧信息
                        if (liveReport) {
                            currentFrameInfo?.reportBlock()
                        } else {
                            // 加入队列稍后上报
                            blockFrameQueue.offer(currentFrameInfo)
                        }
                        // A fresh object ensures the frame just handed off is not reused for later
                        // traces.
                        currentFrameInfo = FrameInfo()
                        // 设置采样中状态
                        compareAndSetFlag(FRAME_BLOCKED, FRAME_RESET)
                    } else if (frameFlag == FRAME_CHANGED) {
                        // A normal frame: the existing FrameInfo is reset in place rather than
                        // replaced.
                        if (currentFrameInfo == null) {
                            currentFrameInfo = FrameInfo()
                        } else {
                            currentFrameInfo?.reset()
                        }
                        if (cpuSample) {
                            currentFrameInfo?.addCpuRate(sampleCpu())
                        }
                        compareAndSetFlag(FRAME_CHANGED, FRAME_RESET)
                        if (performanceMonitorEnable) {
                            sampleMemory()
                        }
                    }
                    // 采样监控线程信息
                    val stackTrace = watchThread?.stackTrace
                    if (stackTrace != null && stackTrace.isNotEmpty()) {
                        val nativePollOnce: Boolean =
                            TextUtils.equals(stackTrace[0].methodName, "nativePollOnce")
                        if (!nativePollOnce) {
                            // 添加当前堆栈信息
                            currentFrameInfo?.addBlockTrace(stackTrace)
                        }
                    }
                    // 队列超过上限时上报所有卡顿帧
                    if (blockFrameQueue.size > BLOCK_QUEUE_MAX_SIZE) {
                        // Reporting takes the place of the sleep, so the next pass begins
                        // immediately.
                        reportBlock()
                    } else {
                        sleep(SAMPLE_INTERVAL.toLong())
                    }
                } catch (e: Throwable) {
                    // Also catches the InterruptedException caused by startSample's interrupt; the
                    // loop then rechecks valid and exits.
                    e.printStackTrace()
                }
            }
            // 结束循环时，上报所有卡顿帧并清空队列
            try {
                // Final drain so queued blocked frames are not left behind.
                reportBlock()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun stopSample() {
            // Only sets a flag; the thread exits when its loop condition is next checked.
            valid = false
        }
    }
}
