package com.videogo.piccache.base;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Parameters shared by every image cache request: its key, the context, the cache strategy
 * (ALL unless set) and an optional file path for the disk copy. commit() runs the request on the
 * caller's thread and gives its bitmap.
 */
public abstract class GeneralBuilder {
    public String key;
    public Context context;
    public Strategy strategy = Strategy.ALL;
    public String filePath;

    public GeneralBuilder(String key, Context context) {
        this.key = key;
        this.context = context;
    }

    public GeneralBuilder strategy(Strategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public GeneralBuilder filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getKey() {
        return key;
    }

    public Context getContext() {
        return context;
    }

    public Strategy getCacheStrategy() {
        return strategy;
    }

    public String getFilePath() {
        return filePath;
    }

    public abstract Bitmap commit();

    public abstract void apply();
}
