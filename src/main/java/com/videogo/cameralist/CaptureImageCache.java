/*
 * A single in-memory LRU cache of device-list cover bitmaps, sized from the JVM heap limit and
 * measured in kilobytes. Entries are keyed by the capture path string. The CameraInfo overloads
 * derive that path through CaptureManagerV3.getCapturePath, so they share entries with the String
 * overloads whenever the paths are equal.
 */
package com.videogo.cameralist;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.videogo.model.v3.device.CameraInfo;

/**
 * <p>
 * Description：设备列表封面缓存
 * </p>
 */
public enum CaptureImageCache {
    INSTANCE;

    /**
     * Cover cache 自定义缓存最大为应用可用内存的1/16
     */
    public LruCache<String, Bitmap> coverCache;

    CaptureImageCache() {
        // Heap limit converted to KB. For example, a 256 MB maxMemory gives 262144 KB, so maxSize
        // is 16384 KB.
        int memory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int maxSize = memory / 16;
        coverCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                // The size is in KB to match maxSize's unit. Integer division means a bitmap under
                // 1024 bytes counts as 0.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * @param cameraInfo
     * @param bitmap
     */
    public void cacheCoverBitmap(CameraInfo cameraInfo, Bitmap bitmap) {
        if (null == cameraInfo || null == bitmap) {
            return;
        }

        // The path doubles as the cache key. Another camera that maps to the same path replaces
        // this entry.
        String imageName = CaptureManagerV3.getCapturePath(cameraInfo);

        cacheCoverBitmap(imageName, bitmap);
    }

    /**
     * 获取封面缓存
     */
    public Bitmap getCoverCache(CameraInfo cameraInfo) {
        if (null != cameraInfo) {
            String imageName = CaptureManagerV3.getCapturePath(cameraInfo);
            return coverCache.get(imageName);
        }
        return null;
    }

    /**
     * 释放缓存
     */
    public void releaseCache() {
        // Drops every cover at once. Later lookups return null until covers are cached again.
        coverCache.evictAll();
    }

    /**
     * 按指定name存储特定bitmap
     *
     * @param pathName
     * @param bitmap
     */
    public void cacheCoverBitmap(String pathName, Bitmap bitmap) {
        // A null bitmap or an empty name is ignored silently, and any existing entry stays.
        if (null != bitmap && !TextUtils.isEmpty(pathName)) {
            coverCache.put(pathName, bitmap);
        }
    }


    /**
     * 按指定name获取封面缓存
     */
    public Bitmap getCoverCache(String pathName) {
        // Only null is guarded here. An empty name is simply looked up and misses, because puts
        // never store an empty key.
        if (null != pathName) {
            return coverCache.get(pathName);
        }
        return null;
    }
}
