package com.videogo.play.component.base.profiler

/**
 * 采样器: samples the watched thread between startSample and stopSample; logBlock marks the current
 * frame blocked, reset starts a new frame, reportBlock flushes the blocked frames. cpuInfo and
 * memoryInfo are the latest usage texts.
 */
internal interface Sampler {
    val cpuInfo: String
    val memoryInfo: String
    fun startSample()
    fun stopSample()
    fun reset()
    fun logBlock()
    fun reportBlock()
}
