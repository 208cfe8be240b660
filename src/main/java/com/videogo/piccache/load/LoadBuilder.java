/*
 * Collects the options for loading a cached bitmap into an ImageView: the target view, placeholder
 * and error drawable resource ids, and the size passed to the disk read. Each setter returns this
 * so calls chain. strategy and filePath are overridden only to narrow the return type to
 * LoadBuilder, so chaining still works after them.
 */
package com.videogo.piccache.load;

import android.content.Context;
import android.widget.ImageView;

import com.videogo.piccache.base.GeneralBuilder;
import com.videogo.piccache.base.Strategy;

public abstract class LoadBuilder extends GeneralBuilder{
    /**
     * 加载的目标
     */
    public ImageView imageView;
    /**
     * 加载时的占位图
     */
    public int placeHolder;
    /**
     * 加载错误的占位图
     */
    public int errorHolder;
    public int targetWidth;
    public int targetHeight;

    /**
     * 只从缓存中加载最终图片，不希望回调，不用开线程池
     */
    public abstract boolean isExist();

    public LoadBuilder(String key, Context context) {
        super(key, context);
    }

    public LoadBuilder placeHolder(int placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public LoadBuilder errorHolder(int errorHolder) {
        this.errorHolder = errorHolder;
        return this;
    }

    public void into(ImageView target) {
        this.imageView = target;
        // The key tag lets a later async result check whether the view still belongs to this
        // request.
        this.imageView.setTag(key);
    }

    public LoadBuilder measure(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
        return this;
    }

    @Override
    public LoadBuilder strategy(Strategy strategy) {
        super.strategy(strategy);
        return this;
    }

    @Override
    public LoadBuilder filePath(String filePath) {
        super.filePath(filePath);
        return this;
    }
}
