package com.videogo.piccache.common;

import android.os.Looper;

/**
 * Helpers of the image cache.
 */
public class EzvizImageCacheUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
