package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.videogo.widget.zoomgallery.ZoomImageView;

/**
 * The zoomable picture of PreviewGallery: a ZoomImageView that also tells its whole scale, the
 * scale at which the picture just fits, and the size of the area it is shown in.
 */
public class PreviewImageView extends ZoomImageView {

    public PreviewImageView(Context context) {
        super(context);
    }

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The picture's scale on screen (fit scale times the user's zoom).
     */
    public float getScale() {
        return getScale(getImageViewMatrix());
    }

    /**
     * The scale at which the whole picture fits the view.
     */
    public float getScaleRate() {
        if (mImageWidth <= 0 || mImageHeight <= 0 || getScreenWidth() <= 0 || getScreenHeight() <= 0) {
            return 1f;
        }
        return Math.min(getScreenWidth() / (float) mImageWidth, getScreenHeight() / (float) mImageHeight);
    }

    public int getScreenWidth() {
        return getWidth() > 0 ? getWidth() : mMeasuredWidth;
    }

    public int getScreenHeight() {
        return getHeight() > 0 ? getHeight() : mMeasuredHeight;
    }
}
