/*
 * Request layer: each commit, into or isExist call wraps this builder in a new LoadTarget and
 * delegates to it.
 */
package com.videogo.piccache.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.videogo.piccache.common.EzvizImageCacheUtils;

/**
 * 请求层，继承请求参数后，交给 LoadTarget 执行
 */
public class LoadRequest extends LoadBuilder {

    public LoadRequest(String key, Context context) {
        super(key, context);
    }

    @Override
    public Bitmap commit() {
        return new LoadTarget(this).commit();
    }

    @Override
    public void into(ImageView target) {
        super.into(target);
        // Views may only be touched on the UI thread, so a call from any other thread fails fast.
        if (!EzvizImageCacheUtils.isMainThread()) {
            throw new IllegalStateException("must be in ui Thread");
        }
        // A resource id of 0 means no placeholder; otherwise the placeholder shows until
        // LoadTarget delivers a bitmap or an error drawable.
        if (placeHolder != 0) {
            imageView.setImageDrawable(context.getResources().getDrawable(placeHolder));
        }
        new LoadTarget(this).into();
    }

    @Override
    public boolean isExist() {
        return new LoadTarget(this).isExist();
    }

    @Override
    public void apply() {

    }

}
