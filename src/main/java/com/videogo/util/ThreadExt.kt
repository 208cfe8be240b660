/*
 * Runs blocks on the main looper after an optional delay, or on ThreadManager's shared
 * single-thread pool in submission order.
 */
package com.videogo.util

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * 在主线程执行，delayMillis 毫秒后
 */
fun mainThread(delayMillis: Long = 0L, block: () -> Unit) {
    // Even with the default delay of 0 the block is posted, so it runs later and never inline.
    mainHandler.postDelayed({ block() }, delayMillis)
}

/**
 * 在 ThreadManager 的单线程池中按顺序执行
 */
fun singlePool(block: () -> Unit) {
    ThreadManager.getSinglePool().execute { block() }
}
