/*
 * Contract to start, stop, flag and read a UI block sampler.
 */
package com.videogo.profiler

internal interface Sampler {
    fun startSample()
    fun stopSample()
    fun reset()
    fun logBlock()
    fun reportBlock()
    fun getCpuInfo(): String
    fun getMemoryInfo(): String
}
