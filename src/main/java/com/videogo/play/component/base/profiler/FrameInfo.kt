/*
 * Collects sampled stack traces keyed by capture time, along with CPU counter snapshots. On
 * reportBlock it merges identical traces sampled back to back and reports the two most repeated as
 * exceptions carrying a CPU usage summary. reset clears all state between runs. The trace map is
 * concurrent, while the CPU fields are plain vars.
 */
package com.videogo.play.component.base.profiler

import java.util.concurrent.ConcurrentHashMap

class FrameInfo {

    companion object {
        const val MAX_MAP_SIZE = 500
    }

    private var lastCpuInfo: CpuInfo? = null
    private var cpuAverageInfo: String = ""

    /**
     * Keys are millisecond timestamps, so of two traces added in the same millisecond only the
     * later one is kept.
     */
    private val traceElementMap: MutableMap<Long, Array<StackTraceElement>> = ConcurrentHashMap()

    fun addBlockTrace(elements: Array<StackTraceElement>) {
        // The size is checked before inserting, so the map can reach 501 entries.
        if (traceElementMap.size > MAX_MAP_SIZE) {
            return
        }
        traceElementMap[System.currentTimeMillis()] = elements
    }

    fun addCpuRate(cpuInfo: CpuInfo) {
        // The first call only stores the baseline. Later calls diff against that same baseline,
        // because lastCpuInfo is never replaced here.
        lastCpuInfo?.let {
            val sb = StringBuilder()
            val cpuRate: Long
            val idleCounts: Long

            val totalCounts = cpuInfo.total - it.total
            if (totalCounts == 0L) return //在极其短暂的时间内发生两次调用，当前这次可以直接抛弃
            idleCounts = cpuInfo.idle - it.idle
            // This is the percentage of non-idle ticks, truncated: a total delta of 200 and an
            // idle delta of 150 give 25.
            cpuRate = (totalCounts - idleCounts) * 100 / totalCounts
            sb.append("cpu:").append(cpuRate).append("%")
                .append(" ").append("app:")
                .append((cpuInfo.appCpuTime - it.appCpuTime) * 100 / totalCounts)
                .append("%")
                .append(" ")
                .append("[").append("user:")
                .append((cpuInfo.user - it.user) * 100 / totalCounts)
                .append("%")
                .append(" ").append("system:")
                .append((cpuInfo.system - it.system) * 100 / totalCounts)
                .append("%")
                .append(" ").append("ioWait:")
                .append((cpuInfo.ioWait - it.ioWait) * 100 / totalCounts)
                .append("%")
                .append(" ]")
            cpuAverageInfo = sb.toString()
        } ?: kotlin.run {
            lastCpuInfo = cpuInfo
        }
    }

    fun reportBlock() {
        val reportList = mutableListOf<BlockLogInfo>()
        var blockLogInfo: BlockLogInfo? = null
        // Traces are visited in time order, so duplicates sampled back to back are merged.
        traceElementMap.toSortedMap().forEach {
            val startVal: Long = it.key
            val traceElements = it.value
            if (null == blockLogInfo) {
                blockLogInfo = BlockLogInfo(startVal, traceElements)
                reportList.add(blockLogInfo!!)
            } else {
                if (blockLogInfo!!.isDuplicated(traceElements)) {
                    blockLogInfo!!.addTrace(startVal)
                } else {
                    blockLogInfo = BlockLogInfo(startVal, traceElements)
                    reportList.add(blockLogInfo!!)
                }
            }

        }
        //取最卡的前两个上报
        reportList.sort()
        // compareTo sorts by traceCount in descending order, so the first two entries are the most
        // repeated. Entries with a single sample are skipped below.
        val size = reportList.size.coerceAtMost(2)

        for (i in 0 until size) {
            val blockLogInfo = reportList[i]
            if (blockLogInfo.traceCount > 1) {
                blockLogInfo.report(cpuAverageInfo)
            }
        }
    }

    fun reset() {
        lastCpuInfo = null
        cpuAverageInfo = ""
        traceElementMap.clear()
    }
}
