/*
 * An exception carrying the block duration in milliseconds and the CPU usage, with its stack set
 * to the sampled frames.
 */
package com.videogo.profiler

internal class MethodBlockException(
    array: Array<StackTraceElement>,
    blockTime: Int,
    cpuinfo: String
) : Exception(
    String.format(
        "method blocked for %d ms , current cpu usage info is %s", blockTime, cpuinfo
    )
) {
    init {
        stackTrace = array
    }
}
