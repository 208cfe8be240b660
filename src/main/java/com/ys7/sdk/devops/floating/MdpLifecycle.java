/*
 * Tracks the page in front for the floating windows. register hooks the one shared instance into
 * an Application's activity callbacks, and listener adds Callbacks. Each resume or pause is then
 * passed to every Callback in the order they were added. The front page is held only through a
 * WeakReference, so once that page is gone getCurrentActivity returns null.
 */
package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells the floating windows which page is in front: a page is attached when it resumes and
 * detached when it pauses.
 */
public class MdpLifecycle implements Application.ActivityLifecycleCallbacks {
    public static MdpLifecycle instance;

    public static synchronized MdpLifecycle get() {
        if (instance == null) {
            instance = new MdpLifecycle();
        }
        return instance;
    }

    public interface Callback {
        void activityAttach(Activity activity);

        void activityDetach(Activity activity);
    }

    public final List<Callback> callbacks = new ArrayList<>();
    public Application registeredApplication;
    public WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /** Follows the application's pages (once per application). */
    public void register(Application application) {
        // Registering the same Application again does nothing, so events are not delivered twice;
        // moving to another Application first unregisters from the old one.
        if (registeredApplication != application) {
            if (registeredApplication != null) {
                registeredApplication.unregisterActivityLifecycleCallbacks(this);
            }
            registeredApplication = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Duplicates are not checked, so a callback added twice runs twice for each event.
     */
    public void listener(Callback callback) {
        callbacks.add(callback);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        // Iterates over a copy, so a callback that adds a listener during dispatch does not cause
        // a ConcurrentModificationException.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.activityAttach(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Detach is sent before the reference is cleared, so callbacks can still compare against
        // the current page.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.activityDetach(activity);
        }
        // Cleared only when the paused page is still the recorded one; if another page has already
        // resumed, its reference stays.
        if (currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
