package com.videogo.piccache;

import android.content.Context;
import android.graphics.Bitmap;

import com.videogo.piccache.cache.CacheRequest;
import com.videogo.piccache.load.LoadRequest;

/**
 * Entry of the app's picture cache (device covers): with(context).load(key) reads a picture,
 * with(context).cache(key, bitmap) stores one; each request runs on commit().
 */
public class EzvizImageCache {
    private final Context context;

    private EzvizImageCache(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static EzvizImageCache with(Context context) {
        return new EzvizImageCache(context);
    }

    public LoadRequest load(String key) {
        return new LoadRequest(key, context);
    }

    public CacheRequest cache(String key, Bitmap bitmap) {
        return new CacheRequest(key, bitmap, context);
    }
}
