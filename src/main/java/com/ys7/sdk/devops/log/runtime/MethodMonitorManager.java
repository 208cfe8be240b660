/*
 * Lazily created singleton that reads the method monitor settings from a private SharedPreferences
 * file. These are an enabled flag and two JSON maps from class name to method names, the black
 * list and the white list. Each call re-reads preferences, and the list getters re-parse the JSON
 * with Gson, so callers get a fresh map every time. Without a context, the flag reads false and
 * both lists read empty.
 */
package com.ys7.sdk.devops.log.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.sdk.devops.DevOps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The method monitor's settings, kept in the app's preferences: whether it runs, and the black
 * and white lists (class name -> method names; an empty list stands for every method).
 */
public class MethodMonitorManager {

    private static final String PREFS = "devops_method_monitor";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_BLACK = "black_methods";
    private static final String KEY_WHITE = "white_methods";

    private static volatile MethodMonitorManager instance;

    public static MethodMonitorManager getInstance() {
        if (instance == null) {
            synchronized (MethodMonitorManager.class) {
                if (instance == null) {
                    instance = new MethodMonitorManager();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(KEY_ENABLED, false);
    }

    public Map<String, List<String>> getBlackMethodMap() {
        return readMap(KEY_BLACK);
    }

    public Map<String, List<String>> getWhiteMethodMap() {
        return readMap(KEY_WHITE);
    }

    private Map<String, List<String>> readMap(String key) {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(key, null);
        Map<String, List<String>> map = null;
        if (json != null) {
            try {
                // The TypeToken keeps the generic type, so Gson builds a Map of String to List of
                // String, e.g. {"com.a.B":["foo"]} gives one class with one method.
                map = new Gson().fromJson(json, new TypeToken<Map<String, List<String>>>() {
                }.getType());
            } catch (Exception e) {
                map = null;
            }
        }
        // Never returns null. A missing key, a parse failure, or stored JSON "null" (which
        // fromJson returns as null) all give an empty map.
        return map == null ? new HashMap<String, List<String>>() : map;
    }

    private SharedPreferences prefs() {
        Context context = DevOps.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
