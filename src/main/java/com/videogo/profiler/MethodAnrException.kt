/*
 * An exception whose message carries the CPU usage and sample count, and whose stack trace is
 * replaced by the sampled frames.
 */
package com.videogo.profiler

internal class MethodAnrException(
    array: Array<StackTraceElement>, cpuinfo: String, callCount: Int
) : Exception(
    String.format(
        "method caused ANR , current cpu usage info is %s , trace count in this period is %d",
        cpuinfo, callCount
    )
) {
    init {
        stackTrace = array
    }
}
