/*
 * Groups repeated samples of one stack trace, counting how many samples matched and tracking the
 * span of their capture times. The group is then reported as an ANR or block exception. Instances
 * order by descending sample count.
 */
package com.videogo.profiler

import android.text.TextUtils
import com.videogo.thirdparty.statistics.SmartStatisticsUtils
import com.videogo.util.LogUtil

internal class BlockLogInfo(
    private var methodTraceStart: Long,
    private val traceElements: Array<StackTraceElement>
) : Comparable<BlockLogInfo> {
    var traceCount = 1
    private var methodTraceStop: Long = methodTraceStart

    /**
     * Widens the start to stop window so it covers the new sample time.
     */
    fun addTrace(traceTime: Long) {
        traceCount++
        if (traceTime > methodTraceStop) {
            methodTraceStop = traceTime
        } else if (traceTime < methodTraceStart) {
            methodTraceStart = traceTime
        }
    }

    /**
     * Stacks count as equal when their lengths match and the first and middle frames are equal, so
     * with 10 frames it compares indices 0 and 5. An empty stack never matches.
     */
    fun isDuplicated(elements: Array<StackTraceElement>): Boolean {
        if (traceElements.size != elements.size || traceElements.isEmpty()) {
            return false
        }
        val length = traceElements.size
        return traceElements[0] == elements[0] && traceElements[length / 2] == elements[length / 2]
    }

    fun report(anr: Boolean, cpuInfo: String) {
        val realCpuinfo = if (TextUtils.isEmpty(cpuInfo)) "Not Available" else cpuInfo
        val exception: Exception = if (anr) {
            MethodAnrException(traceElements, realCpuinfo, traceCount)
        } else {
            // The duration is stop minus start of the merged samples, so a single sample reports 0
            // ms.
            MethodBlockException(
                traceElements,
                (methodTraceStop - methodTraceStart).toInt(),
                realCpuinfo
            )
        }
        LogUtil.debugLog("MethodPerformanceLog", exception.stackTrace.joinToString("\n"))
        SmartStatisticsUtils.postCatchedException(exception)
        exception.printStackTrace()
    }

    override fun compareTo(other: BlockLogInfo): Int {
        // Reversed subtraction puts the group with the most samples first after sorting.
        return other.traceCount - traceCount
    }
}
