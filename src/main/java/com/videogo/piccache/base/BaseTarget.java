package com.videogo.piccache.base;

import android.graphics.Bitmap;

import com.videogo.piccache.common.DiskCacheWrapper;
import com.videogo.piccache.common.MemoryCacheWrapper;

/**
 * Runs one request against the memory cache and the disk cache of the request's file.
 */
public abstract class BaseTarget {
    public GeneralBuilder request;
    public MemoryCacheWrapper memoryWrapper = MemoryCacheWrapper.INSTANCE;
    public DiskCacheWrapper diskWrapper;

    public BaseTarget(GeneralBuilder request) {
        this.request = request;
        this.diskWrapper = new DiskCacheWrapper(request.getContext(), request.getFilePath());
    }

    /**
     * Whether the picture of the key is cached, in memory or (unless the strategy is MEMORY) on
     * disk. Reads nothing into memory.
     */
    public boolean isExist() {
        if (memoryWrapper.get(request.getKey()) != null) {
            return true;
        }
        return request.getCacheStrategy() != Strategy.MEMORY && diskWrapper.exists(request.getKey());
    }

    public abstract Bitmap commit();

    public abstract void into();

    public abstract void apply();
}
