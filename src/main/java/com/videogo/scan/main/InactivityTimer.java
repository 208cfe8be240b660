package com.videogo.scan.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan page after INACTIVITY_DELAY_MS without a scan, so the camera does not run on
 * unattended. The countdown restarts on every scan (onActivity) and on resume; it stops while the
 * page is paused.
 */
public final class InactivityTimer {

    static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public synchronized void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public synchronized void onPause() {
        handler.removeCallbacks(finishTask);
    }

    public synchronized void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
