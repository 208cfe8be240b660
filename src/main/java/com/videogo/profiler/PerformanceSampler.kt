/*
 * Watches a given thread for stalls by sampling its stack on a low-priority background thread
 * every SAMPLE_INTERVAL ms. Outside callers drive a shared, volatile frame state through logBlock
 * and reset, and the sampler thread moves it through CHANGED, RESET, BLOCKED and ANR. Blocked
 * frames are reported at once or queued, and the queue is drained by reportBlock. The thread also
 * keeps CPU and memory usage strings for getCpuInfo and getMemoryInfo. startSample must run first,
 * since logBlock and reset do nothing while inactive.
 */
package com.videogo.profiler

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
 * watchThread is the thread whose stack is sampled; if it is null, the sampler loop exits on its
 * first check.
 */
internal class PerformanceSampler(watchThread: Thread?) : Sampler {
    private val watchThread: Thread?
    private var sampleThread: SampleThread? = null
    @Volatile
    private var currentFrameInfo: FrameInfo? = null

    /**
     * Written by caller threads through logBlock, reset and startSample, and by the sampler
     * thread, so it is volatile so that each loop pass reads the latest state.
     */
    @Volatile
    private var frameFlag = FRAME_CHANGED

    @Volatile
    private var active = false

    /**
     * Set once in init, and true only below API O, where /proc CPU times are read.
     */
    private val cpuSample: Boolean
    /**
     * Stays empty until transform has two CPU samples and the monitor flag is on.
     */
    @Volatile
    private var cpuUsageInfo = ""

    @Volatile
    private var memoryUsageInfo = ""
    /**
     * A concurrent queue, because the sampler thread offers to it and reportBlock may poll it from
     * a caller thread.
     */
    private val blockFrameQueue: Queue<FrameInfo> = ConcurrentLinkedQueue()

    override fun startSample() {
        // A previous thread that is still running is interrupted before the field is pointed at a
        // new thread.
        if (sampleThread != null && sampleThread!!.isAlive) {
            try {
                sampleThread?.interrupt()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        active = true
        // A new session starts with an empty queue and in CHANGED, so the first pass opens a fresh
        // frame.
        blockFrameQueue.clear()
        frameFlag = FRAME_CHANGED
        sampleThread = SampleThread()
        sampleThread!!.name = "UI-Sample-Thread"
        //降低优先级
        sampleThread!!.priority = Thread.MIN_PRIORITY
        sampleThread!!.start()
    }

    override fun stopSample() {
        // Clearing active ends the loop of any sampler thread on its next condition check,
        // including a replaced one.
        active = false
        if (sampleThread != null) {
            sampleThread!!.stopSample()
        }
    }

    override fun getCpuInfo(): String {
        return cpuUsageInfo
    }

    override fun getMemoryInfo(): String {
        return memoryUsageInfo
    }

    override fun logBlock() {
        if (!active) {
            return
        }
        // A block logged after an ANR has been reported only returns to FRAME_CHANGED, so the next
        // block starts from a fresh state instead of stacking onto the ANR.
        frameFlag = if (frameFlag == FRAME_ANR) {
            //已经判定anr，重置状态
            FRAME_CHANGED
        } else {
            FRAME_BLOCKED
        }
    }

    /**
     * Polls and reports queued frames with reportBlock(false) until the queue is empty.
     */
    override fun reportBlock() {
        while (true) {
            if (blockFrameQueue.peek() != null) {
                val info = blockFrameQueue.poll()
                info?.reportBlock(false)
            } else {
                return
            }
        }
    }

    override fun reset() {
        if (!active) {
            return
        }
        //重置状态
        frameFlag = FRAME_CHANGED
    }

    private inner class SampleThread : Thread() {
        @Volatile
        private var valid = true
        @Volatile
        private var lastCpuInfo: CpuInfo? = null
        /**
         * The pid is fetched lazily on the first CPU sample and then reused.
         */
        private var mPid = 0
        fun stopSample() {
            valid = false
        }

        override fun run() {
            while (active && watchThread != null && valid) {
                try {
                    // A flag raised before any FrameInfo exists falls back to CHANGED. For
                    // example, logBlock before the first pass opens a new frame instead of
                    // reporting a null one.
                    if (frameFlag != FRAME_CHANGED && currentFrameInfo == null) {
                        frameFlag = FRAME_CHANGED
                    }
                    // A logged block gets a final CPU sample, is reported live or queued, and is
                    // replaced by a new FrameInfo. The move to RESET keeps the same block from
                    // being handled twice.
                    if (frameFlag == FRAME_BLOCKED) {
                        if (cpuSample && currentFrameInfo != null) {
                            currentFrameInfo?.addCpuRate(sampleCpu())
                        }
                        if (_liveReport) {
                            currentFrameInfo?.reportBlock(false)
                        } else {
                            blockFrameQueue.offer(currentFrameInfo!!)
                        }
                        //重置状态
                        currentFrameInfo = com.videogo.profiler.FrameInfo()
                        frameFlag = FRAME_RESET
                    } else if (frameFlag == FRAME_CHANGED) {
                        //还未处于取样状态，进入取样状态
                        if (currentFrameInfo == null) {
                            currentFrameInfo = com.videogo.profiler.FrameInfo()
                        } else {
                            currentFrameInfo?.reset()
                        }
                        if (cpuSample && currentFrameInfo != null) {
                            currentFrameInfo?.addCpuRate(sampleCpu())
                        }
                        // RESET means a frame is being sampled: later passes only add stack traces
                        // until a block or an ANR is detected.
                        frameFlag = FRAME_RESET
                        if (_performanceMonitorEnable) {
                            sampleMemory()
                        }
                    } else if (currentFrameInfo != null && currentFrameInfo!!.isAnr()) {
                        // The ANR is reported once, and the ANR flag blocks repeats until logBlock
                        // or reset moves the state on.
                        if (frameFlag != FRAME_ANR) {
                            if (cpuSample && currentFrameInfo != null) {
                                currentFrameInfo?.addCpuRate(sampleCpu())
                            }
                            currentFrameInfo?.reportBlock(true)
                            frameFlag = FRAME_ANR
                        }
                    }
                    val stackTrace = watchThread.stackTrace
                    if (stackTrace.isNotEmpty()) {
                        val stackTraceElement = stackTrace[0]
                        // A top frame of nativePollOnce means the looper is idle and waiting for
                        // messages, so that stack is not recorded.
                        if (!TextUtils.equals(stackTraceElement.methodName, "nativePollOnce")) {
                            currentFrameInfo?.addBlockTrace(stackTrace)
                        }
                    }
                    // With more than 10 frames queued, this pass flushes the queue instead of
                    // sleeping.
                    if (blockFrameQueue.size > BLOCK_QUEUE_MAX_SIZE) {
                        reportBlock()
                    } else {
                        // An interrupt from startSample lands here and is caught below, so the
                        // loop keeps going while its conditions hold.
                        sleep(SAMPLE_INTERVAL.toLong())
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
            try {
                // Frames still queued are flushed when the loop ends.
                reportBlock()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //读取进程与系统的CPU时间
        private fun sampleCpu(): CpuInfo {
            // Reads the first line of /proc/<pid>/stat and of /proc/stat and passes both to
            // transform.
            var cpuInfo = ""
            var pidCpuInfo = ""
            var error = false
            var cpuReader: BufferedReader? = null
            var pidReader: BufferedReader? = null
            try {
                if (mPid == 0) {
                    mPid = Process.myPid()
                }
                pidReader =
                    BufferedReader(InputStreamReader(FileInputStream("/proc/$mPid/stat")),
                        1000)
                pidCpuInfo = pidReader.readLine()
                cpuReader =
                    BufferedReader(InputStreamReader(FileInputStream("/proc/stat")), 1000)
                cpuInfo = cpuReader.readLine()
            } catch (e: Throwable) {
                e.printStackTrace()
                error = true
            } finally {
                if (error) {
                    try {
                        cpuReader?.close()
                        pidReader?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // On a read error the system line is empty and the process line holds whatever
                    // was read.
                    return transform(CpuInfo("", pidCpuInfo))
                }
            }
            try {
                cpuReader!!.close()
                pidReader!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return transform(CpuInfo(cpuInfo, pidCpuInfo))
        }

        /**
         * Turns two samples into percentages. For example, deltas total 200, idle 150 and app 20
         * give "app:10%total:25%" by integer division. The first call only stores a baseline, and
         * a zero total delta is skipped so there is no division by zero.
         */
        private fun transform(info: CpuInfo): CpuInfo {
            val last = lastCpuInfo
            if (last != null) {
                if (_performanceMonitorEnable) {
                    val total = info.total - last.total
                    val idle = info.idle - last.idle
                    val app = info.appCpuTime - last.appCpuTime
                    if (total != 0L) {
                        val cpuInfo = "app:" + app * 100 / total + "%" + "total:" + (total - idle) * 100 / total + "%"
                        cpuUsageInfo = cpuInfo
                    }
                }
            }
            // The baseline is updated even when the monitor flag is off.
            lastCpuInfo = info
            return info
        }

        private fun sampleMemory() {
            val app = LocalInfo.getInstance().application
            val activityManager = app!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = activityManager.getProcessMemoryInfo(intArrayOf(Process.myPid()))
            // totalPss is in KB, so dividing by 1024 gives MB.
            val appMemory = memoryInfo[0].totalPss / 1024
            val systemInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(systemInfo)
            // totalMem and availMem are bytes. For example, 4294967296 / 1048576 gives 4096 MB.
            val usedMemory = (systemInfo.totalMem - systemInfo.availMem) / (1024 * 1024)
            val totalMemory = (systemInfo.totalMem) / (1024 * 1024)
            val result = "app:" + appMemory + "total:" + usedMemory + "ram:" + totalMemory
            memoryUsageInfo = result
        }
    }

    companion object {
        //流畅度取样频率
        const val SAMPLE_INTERVAL = 15

        //最大容纳堵塞队列大小
        const val BLOCK_QUEUE_MAX_SIZE = 10
        const val BUFFER_SIZE = 1000
        /**
         * CHANGED opens a new frame, BLOCKED asks for a report, RESET means sampling is in
         * progress, and ANR marks an ANR that is already reported.
         */
        const val FRAME_CHANGED = 1
        const val FRAME_BLOCKED = 2
        const val FRAME_RESET = 3
        const val FRAME_ANR = 4
    }

    init {
        this.watchThread = watchThread
        cpuSample = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            true
        } else {
            false
        }
    }

    /**
     * Both live reporting and memory/CPU string updates follow the same Config.LOGGING flag.
     */
    private val _liveReport = Config.LOGGING
    private val _performanceMonitorEnable = Config.LOGGING
}
