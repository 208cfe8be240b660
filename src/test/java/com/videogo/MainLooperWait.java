package com.videogo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** For the page tests: work done on other threads posts back to the main looper. */
public final class MainLooperWait {
    private MainLooperWait() {
    }

    /** Runs the main looper until the condition holds or 5 s are up. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the main looper, its clock going with the time, until the condition holds or the time (ms) is
     * up: with AppRun's paused Choreographer, frames (and the messages a window's layout holds back until
     * its frame) come only as the clock goes.
     */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long i = 0; i < millis / 20 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
