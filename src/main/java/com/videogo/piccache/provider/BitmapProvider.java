/*
 * Lets a module supply a bitmap its own way; getPicture may throw any Exception.
 */
package com.videogo.piccache.provider;

import android.graphics.Bitmap;

/**
 * 图片缓存提供者，通过实现该接口，可以实现某个模块自定义的获取图片http/file逻辑
 */
public interface BitmapProvider {
    Bitmap getPicture() throws Exception;
}
