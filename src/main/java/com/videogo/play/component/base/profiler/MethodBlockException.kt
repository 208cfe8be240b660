/*
 * Builds a message from the blocked duration and CPU summary, then swaps in the sampled stack so
 * that printStackTrace shows the blocked code.
 */
package com.videogo.play.component.base.profiler

class MethodBlockException(elements: Array<StackTraceElement>, timeCost: Int, cpuInfo: String) :
    Exception(String.format("method blocked for %d ms , current cpu usage info is %s", timeCost, cpuInfo)) {

    init {
        this.stackTrace = elements
    }
}
