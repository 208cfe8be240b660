package com.videogo.profiler

import java.util.concurrent.ConcurrentHashMap

/**
 * Collects the data for one frame period: stack samples keyed by capture time, a CPU usage summary
 * built from CpuInfo snapshots, and the period's start time. reportBlock merges neighbouring
 * matching stacks into BlockLogInfo groups and reports the ones with the most samples. reset
 * begins a new period. The trace map is concurrent and the start time volatile.
 */
internal class FrameInfo() {

    companion object {
        /**
         * Milliseconds elapsed since the last reset before isAnr returns true.
         */
        const val ANR_TIME = 3000
        const val MAX_MAP_SIZE = 500
    }

    private var lastCpuInfo: CpuInfo? = null
    private var cpuAverageInfo = ""
    private val traceElementMap: MutableMap<Long, Array<StackTraceElement>> = ConcurrentHashMap()
    @Volatile
    private var frameTime: Long = System.currentTimeMillis()

    fun addBlockTrace(stackTraceElements: Array<StackTraceElement>) {
        // The check is strictly greater, so the map can hold 501 entries; after that, new samples
        // are dropped until reset.
        if (traceElementMap.size > MAX_MAP_SIZE) {
            return
        }
        // Keys are millisecond times, so two samples in the same millisecond keep only the later
        // stack.
        traceElementMap[System.currentTimeMillis()] = stackTraceElements
    }

    fun addCpuRate(cpuInfo: CpuInfo) {
        // The first snapshot is only stored and is never replaced until reset, so every later
        // snapshot is measured against it.
        lastCpuInfo?.let {
            val sb = StringBuilder()
            val idleTime = cpuInfo.idle - it.idle
            val totalTime = cpuInfo.total - it.total
            // A zero total delta would divide by zero, so the previous summary is kept.
            if (totalTime == 0L) {
                return
            }
            sb.apply {
                // With an idle delta of 60 and a total delta of 200, CPU is (200-60)*100/200 =
                // 70%; integer division truncates each percentage.
                append("cpu:")
                    .append((totalTime - idleTime) * 100 / totalTime)
                    .append("% ")
                    .append("app:")
                    .append((cpuInfo.appCpuTime - it.appCpuTime) * 100 / totalTime)
                    .append("% ")
                    .append("[")
                    .append("user:").append((cpuInfo.user - it.user) * 100 / totalTime)
                    .append("% ")
                    .append("system:").append((cpuInfo.system - it.system) * 100 / totalTime)
                    .append("% ")
                    .append("ioWait:").append((cpuInfo.ioWait - it.ioWait) * 100 / totalTime)
                    .append("% ]")
                cpuAverageInfo = toString()
            }
        } ?: let {
            lastCpuInfo = cpuInfo
        }
    }

    fun isAnr(): Boolean =
        (System.currentTimeMillis() - frameTime) > ANR_TIME

    fun reportBlock(anr: Boolean) {
        val blockInfos: MutableList<BlockLogInfo> = ArrayList()
        var lastBlockInfo: BlockLogInfo? = null
        // Merges neighbouring entries with matching stacks, in capture time order.
        for ((key, value) in traceElementMap.toSortedMap()) {
            val traceStartTime = key
            val traceElements = value
            if (lastBlockInfo == null) {
                lastBlockInfo = BlockLogInfo(traceStartTime, traceElements)
                blockInfos.add(lastBlockInfo)
                continue
            }
            // Only the previous group is compared, so stacks A, B, A produce three groups.
            if (lastBlockInfo.isDuplicated(traceElements)) {
                lastBlockInfo.addTrace(traceStartTime)
            } else {
                lastBlockInfo = BlockLogInfo(traceStartTime, traceElements)
                blockInfos.add(lastBlockInfo)
            }
        }
        // Sorting puts the groups with the most samples first.
        blockInfos.sort()
        if (anr && blockInfos.size > 0) {
            // For an ANR, only the top group is reported, even when it holds a single sample.
            blockInfos[0].report(anr, cpuAverageInfo)
            return;
        }
        // Otherwise at most the top two groups are considered, and each is reported only if more
        // than one sample merged into it.
        val count: Int = blockInfos.size.coerceAtMost(2)
        for (i in 0 until count) {
            val methodTraceInfo = blockInfos[i]
            if (methodTraceInfo.traceCount > 1) {
                methodTraceInfo.report(anr, cpuAverageInfo)
            }
        }
    }

    fun reset() {
        lastCpuInfo = null
        cpuAverageInfo = ""
        traceElementMap.clear()
        // Restarts the period that isAnr measures.
        frameTime = System.currentTimeMillis()
    }
}
