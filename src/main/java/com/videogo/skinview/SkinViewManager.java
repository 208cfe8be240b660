/*
 * Lazily built singleton whose constructor registers a SkinViewLayoutInflater hook with
 * SkinManager. init uses double-checked locking on the volatile field, so the hook is added only
 * once. getInstance returns null until init has run.
 */
package com.videogo.skinview;

import android.content.Context;

import com.oblatix.changeskin.SkinManager;

public class SkinViewManager {
    public static volatile SkinViewManager sInstance;

    public SkinViewManager(Context context) {
        SkinManager.getInstance().addHookInflater(new SkinViewLayoutInflater());
    }

    public static SkinViewManager getInstance() {
        return sInstance;
    }

    public static SkinViewManager init(Context context) {
        if (null == sInstance) {
            synchronized (SkinViewManager.class) {
                if (null == sInstance) {
                    sInstance = new SkinViewManager(context);
                }
            }
        }
        return sInstance;
    }
}
