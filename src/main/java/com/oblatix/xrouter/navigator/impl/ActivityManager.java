package com.oblatix.xrouter.navigator.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Follows the app's activities so that a navigation opens its page from the top activity, and keeps
 * the pages that were opened for a result until that result comes back.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();
    private final List<PendingResult> mPendingResults = new ArrayList<>();

    public synchronized Activity getTopActivity() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    synchronized void addPendingResult(Activity activity, int requestCode, String path) {
        mPendingResults.add(new PendingResult(activity, requestCode, path));
    }

    /**
     * Called by the pages' onActivityResult: ends the pending request of this activity and code.
     *
     * @return the path that had been opened for this result, or null when XRouter did not open it
     */
    public synchronized String onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Iterator<PendingResult> it = mPendingResults.iterator();
        while (it.hasNext()) {
            PendingResult pending = it.next();
            if (pending.activity.get() == activity && pending.requestCode == requestCode) {
                it.remove();
                return pending.path;
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // the resumed activity becomes the top one
        remove(activity);
        mActivities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        remove(activity);
        Iterator<PendingResult> it = mPendingResults.iterator();
        while (it.hasNext()) {
            Activity pending = it.next().activity.get();
            if (pending == null || pending == activity) {
                it.remove();
            }
        }
    }

    private void remove(Activity activity) {
        Iterator<WeakReference<Activity>> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

    private static class PendingResult {
        final WeakReference<Activity> activity;
        final int requestCode;
        final String path;

        PendingResult(Activity activity, int requestCode, String path) {
            this.activity = new WeakReference<>(activity);
            this.requestCode = requestCode;
            this.path = path;
        }
    }
}
