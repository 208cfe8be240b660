/*
 * Runs the given lambda on ThreadManager's short pool and returns at once.
 */
@file:JvmName("PlayExtendKt")

package com.videogo.playerdata.base

import com.videogo.util.ThreadManager

fun executeTask(runnable: () -> Unit = {}) {
    ThreadManager.getShortPool().execute {
        runnable.invoke()
    }
}
