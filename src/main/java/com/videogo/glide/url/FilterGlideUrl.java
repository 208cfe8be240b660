/*
 * Glide URL whose cache key has the session, ticket, token and decodekey query parameters removed,
 * so URLs that differ only in those values share one cache entry while the full URL is still the
 * one loaded.
 */
package com.videogo.glide.url;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

import java.net.URL;

public class FilterGlideUrl extends GlideUrl {

    public static final String SESSION = "session";
    public static final String TICKET = "ticket";
    public static final String DECODEKEY = "decodekey";
    public static final String TOKEN = "token";

    public FilterGlideUrl(URL url) {
        super(url);
    }
    public FilterGlideUrl(String url) {
        super(url);
    }
    public String getCacheKey() {
        return getCacheKey(super.getCacheKey());
    }

    /**
     * Removes only the first "&key=" parameter, up to the next "&" or the end; e.g. key token on
     * "a?x=1&token=t&y=2" gives "a?x=1&y=2", while a parameter placed right after "?" is left
     * alone.
     */
    public static final String filter(String url, String key) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            try {
                int end = url.indexOf("&" + key + "=");
                if (end > -1) {
                    int end2 = url.indexOf("&", end + 1);
                    return end2 == -1 ? url.substring(0, end) : (url.substring(0, end) + url.substring(end2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }
    public String toString() {
        return super.getCacheKey();
    }
    public static String getCacheKey(String url) {
        if(!TextUtils.isEmpty(url)) {
            return filter(filter(filter(filter(url, SESSION), TICKET), TOKEN), DECODEKEY);
        }
        return url;
    }
}
