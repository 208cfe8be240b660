package com.videogo.piccache.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.videogo.piccache.base.GeneralBuilder;
import com.videogo.piccache.base.Strategy;
import com.videogo.piccache.common.CacheThreadInstance;
import com.videogo.piccache.common.DiskCacheWrapper;
import com.videogo.piccache.common.MemoryCacheWrapper;

/**
 * Stores a bitmap under its key: in memory and/or on disk as the strategy says. commit() writes
 * on the caller's thread, apply() writes the disk copy on the short thread pool.
 */
public class CacheRequest extends GeneralBuilder {
    public Bitmap bitmap;

    public CacheRequest(String key, Bitmap bitmap, Context context) {
        super(key, context);
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap commit() {
        if (getCacheStrategy() != Strategy.DISK) {
            MemoryCacheWrapper.INSTANCE.put(key, bitmap);
        }
        if (getCacheStrategy() != Strategy.MEMORY) {
            new DiskCacheWrapper(context, filePath).put(key, bitmap);
        }
        return bitmap;
    }

    @Override
    public void apply() {
        if (getCacheStrategy() != Strategy.DISK) {
            MemoryCacheWrapper.INSTANCE.put(key, bitmap);
        }
        if (getCacheStrategy() != Strategy.MEMORY) {
            final DiskCacheWrapper disk = new DiskCacheWrapper(context, filePath);
            CacheThreadInstance.INSTANCE.getShortThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    disk.put(key, bitmap);
                }
            });
        }
    }
}
