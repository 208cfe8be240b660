package com.videogo.piccache.common;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The memory cache of the image cache: bitmaps by key, up to an eighth of the heap.
 */
public class MemoryCacheWrapper {
    public static final MemoryCacheWrapper INSTANCE = new MemoryCacheWrapper();

    private final LruCache<String, Bitmap> cache =
        new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    /** A null key or bitmap is not stored. */
    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
