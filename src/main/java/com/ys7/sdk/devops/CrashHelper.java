package com.ys7.sdk.devops;

import com.ys7.sdk.devops.log.YLog;

/**
 * Crash capture of the DevOps tools: while active, an uncaught exception is written to the
 * xlog as a "CRASH" line (tag: the thread's name) before the app's own handler gets it.
 */
public class CrashHelper {

    private static Thread.UncaughtExceptionHandler previous;
    private static Thread.UncaughtExceptionHandler handler;

    public static synchronized boolean isActive() {
        return handler != null && Thread.getDefaultUncaughtExceptionHandler() == handler;
    }

    public static synchronized void enable(boolean enable) {
        if (enable == isActive()) {
            return;
        }
        if (enable) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            handler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    try {
                        YLog.e("CRASH", thread.getName(), throwable);
                    } catch (Throwable ignore) {
                    }
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                }
            };
            Thread.setDefaultUncaughtExceptionHandler(handler);
        } else {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            handler = null;
            previous = null;
        }
    }
}
