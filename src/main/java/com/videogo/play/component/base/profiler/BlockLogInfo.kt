/*
 * Groups back-to-back samples of one stack trace. It counts how many samples were merged and keeps
 * the earliest and latest sample times. Instances sort by count, largest first, and report the
 * time span as an exception.
 */
package com.videogo.play.component.base.profiler

class BlockLogInfo(private var methodTraceStart: Long, private val traceElements: Array<StackTraceElement>) :
    Comparable<BlockLogInfo> {

    var traceCount = 1
    private var methodTraceStop = methodTraceStart

    /**
     * Each merged sample stretches the window: a start of 100 followed by samples at 150 and 200
     * gives a 100 ms span.
     */
    fun addTrace(traceTime: Long) {
        traceCount++
        when {
            traceTime > methodTraceStop -> methodTraceStop = traceTime
            traceTime < methodTraceStart -> methodTraceStart = traceTime
        }
    }

    /**
     * Only the size, the first element and the middle element are compared, so frames that differ
     * elsewhere still count as duplicates; empty arrays never match.
     */
    fun isDuplicated(elements: Array<StackTraceElement>): Boolean {
        return traceElements.size == elements.size &&
                traceElements.isNotEmpty() &&
                traceElements[0] == elements[0] &&
                traceElements[traceElements.size / 2] == elements[elements.size / 2]
    }

    fun report(cpuInfo: String) {
        MethodBlockException(traceElements, (methodTraceStop - methodTraceStart).toInt(), cpuInfo)
            .printStackTrace()
    }

    override fun compareTo(other: BlockLogInfo): Int {
        return other.traceCount - this.traceCount
    }
}
