/*
 * Keeps one process-wide instance. The switch is read from the DevOps configuration on each call,
 * and both url lists are read from a private preferences file each time they are asked for, giving
 * empty lists while DevOps has no context.
 */
package com.ys7.sdk.devops.log.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.ys7.sdk.devops.DevOps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Whether HTTP exchanges are logged, and the url prefixes that are never (black list) or always
 * (white list) logged. The black list is kept in the app's preferences.
 */
public class HttpLogManager {

    private static final String PREFS = "devops_http_log";
    private static final String KEY_BLACK_URLS = "black_urls";
    private static final String KEY_WHITE_URLS = "white_urls";

    private static volatile HttpLogManager instance;

    /**
     * Double-checked locking; volatile on instance makes a fully built manager visible to other
     * threads.
     */
    public static HttpLogManager getInstance() {
        if (instance == null) {
            synchronized (HttpLogManager.class) {
                if (instance == null) {
                    instance = new HttpLogManager();
                }
            }
        }
        return instance;
    }

    /** Logging follows the configuration's HTTP log switch. */
    public boolean isEnable() {
        // False while DevOps has no configuration.
        return DevOps.getConfig() != null && DevOps.getConfig().isHttpLogEnable();
    }

    public List<String> getBlackUrls() {
        return read(KEY_BLACK_URLS);
    }

    public List<String> getWhiteUrls() {
        return read(KEY_WHITE_URLS);
    }

    public void addBlackUrl(String url) {
        SharedPreferences prefs = prefs();
        if (prefs == null || url == null) {
            return;
        }
        // Copied because the set getStringSet returns must not be changed in place; the set also
        // ignores a url already listed.
        Set<String> urls = new LinkedHashSet<>(prefs.getStringSet(KEY_BLACK_URLS, Collections.<String>emptySet()));
        urls.add(url);
        prefs.edit().putStringSet(KEY_BLACK_URLS, urls).apply();
    }

    private List<String> read(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return new ArrayList<>();
        }
        // A fresh list on each call, so callers may change it; the order is whatever the stored
        // set yields.
        return new ArrayList<>(prefs.getStringSet(key, Collections.<String>emptySet()));
    }

    private SharedPreferences prefs() {
        Context context = DevOps.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
