package com.ys7.sdk.devops.log.http.mock;

import android.content.Context;
import android.content.SharedPreferences;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.http.XHttpInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The saved mock answers of the HTTP log, kept in the app's preferences: one recorded exchange
 * (XHttpInfo JSON) per "METHOD url", and whether that mock is on.
 */
public class HttpMockDataManager {

    private static final String PREFS = "devops_http_mock";
    private static final String ENABLED_PREFIX = "enabled:";
    private static final String INFO_PREFIX = "info:";

    private static volatile HttpMockDataManager instance;

    public static HttpMockDataManager get() {
        if (instance == null) {
            synchronized (HttpMockDataManager.class) {
                if (instance == null) {
                    instance = new HttpMockDataManager();
                }
            }
        }
        return instance;
    }

    private static String key(String method, String url) {
        return (method == null ? "" : method.toUpperCase()) + " " + url;
    }

    /** True when a mock is saved for this request and switched on. */
    public boolean mockEnable(String method, String url) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return false;
        }
        String key = key(method, url);
        return prefs.getBoolean(ENABLED_PREFIX + key, false) && prefs.contains(INFO_PREFIX + key);
    }

    /** The saved exchange of this request, or null. */
    public XHttpInfo queryXHttpInfo(String method, String url) {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(INFO_PREFIX + key(method, url), null);
        if (json == null) {
            return null;
        }
        try {
            return XHttpInfo.parse(json);
        } catch (Exception e) {
            return null;
        }
    }

    /** The saved mocks, as "METHOD url". */
    public List<String> getMockKeys() {
        List<String> keys = new ArrayList<>();
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith(INFO_PREFIX)) {
                    keys.add(key.substring(INFO_PREFIX.length()));
                }
            }
        }
        Collections.sort(keys);
        return keys;
    }

    /** Saves the exchange as the mock of its request ("METHOD url") and switches it on. */
    public void saveMock(XHttpInfo info) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            String key = key(info.request.method, info.request.url);
            prefs.edit().putString(INFO_PREFIX + key, info.toJson()).putBoolean(ENABLED_PREFIX + key, true).apply();
        }
    }

    public boolean isMockEnabled(String mockKey) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(ENABLED_PREFIX + mockKey, false);
    }

    public void setMockEnabled(String mockKey, boolean enabled) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(ENABLED_PREFIX + mockKey, enabled).apply();
        }
    }

    private SharedPreferences prefs() {
        Context context = DevOps.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
