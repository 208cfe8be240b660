/*
 * Lazily created singleton over a private SharedPreferences file holding three values: active,
 * timeout and delay_ms. Getters re-read preferences on every call, so a change made on the
 * settings screen applies to the next read. When DevOps has no context, getters return false or 0.
 * Setters write asynchronously with apply.
 */
package com.ys7.sdk.devops.log.http.okhttp.WeakNetwork;

import android.content.Context;
import android.content.SharedPreferences;

import com.ys7.sdk.devops.DevOps;

/**
 * The weak network simulation's settings, kept in the app's preferences: whether it is on, and
 * how long each request is held back (ms) or, with timeout on, that requests fail as timed out.
 */
public class WeakNetworkManager {

    private static final String PREFS = "devops_weak_network";

    private static volatile WeakNetworkManager instance;

    public static WeakNetworkManager get() {
        // Double-checked locking on a volatile field, so threads racing here create only one
        // manager.
        if (instance == null) {
            synchronized (WeakNetworkManager.class) {
                if (instance == null) {
                    instance = new WeakNetworkManager();
                }
            }
        }
        return instance;
    }

    public boolean isActive() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean("active", false);
    }

    public boolean isTimeout() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean("timeout", false);
    }

    public long getDelayMs() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getLong("delay_ms", 0);
    }

    public void setActive(boolean active) {
        edit().putBoolean("active", active).apply();
    }

    public void setTimeout(boolean timeout) {
        edit().putBoolean("timeout", timeout).apply();
    }

    public void setDelayMs(long delayMs) {
        // Negative delays are stored as 0, e.g. -500 becomes 0.
        edit().putLong("delay_ms", Math.max(0, delayMs)).apply();
    }

    /**
     * Unlike prefs(), this has no null check, so setters need DevOps.getContext() to be available.
     */
    private SharedPreferences.Editor edit() {
        return DevOps.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
    }

    private SharedPreferences prefs() {
        Context context = DevOps.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
