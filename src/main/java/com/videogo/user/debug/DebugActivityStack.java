/*
 * Single shared holder of the current activity that notifies every registered
 * ActivityStackListener each time the activity is set. The instance is created on the first
 * getInstance call.
 */
package com.videogo.user.debug;

import android.app.Activity;

import com.videogo.common.ActivityStackListener;

import java.util.ArrayList;
import java.util.List;

public class DebugActivityStack {
    private Activity currentActivity;
    private List<ActivityStackListener> activityStackListeners = new ArrayList<>();

    private DebugActivityStack() {

    }

    private static DebugActivityStack mInstance = null;

    public static DebugActivityStack getInstance() {
        // The check and the creation are not synchronized.
        if (mInstance == null) {
            mInstance = new DebugActivityStack();
        }
        return mInstance;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
        // Listeners are called in the order they were added; adding or removing one from inside
        // onActivityChange would make the ArrayList iterator throw
        // ConcurrentModificationException.
        for (ActivityStackListener l:activityStackListeners) {
            l.onActivityChange(currentActivity);
        }
    }

    public void addStackListener(ActivityStackListener activityStackListener) {
        // Duplicates are kept, so a listener added twice is called twice and needs two removals.
        activityStackListeners.add(activityStackListener);
    }

    public void removeStackListener(ActivityStackListener activityStackListener) {
        activityStackListeners.remove(activityStackListener);
    }
}
