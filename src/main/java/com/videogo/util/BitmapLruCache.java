package com.videogo.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 按位图占用的字节数计算容量的 LruCache
 *
 * @param <K> 键
 * @param <V> 位图
 */
public class BitmapLruCache<K, V extends Bitmap> extends LruCache<K, V> {

    /**
     * @param maxSize 最大字节数
     */
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(K key, V value) {
        return value == null ? 0 : value.getByteCount();
    }
}
