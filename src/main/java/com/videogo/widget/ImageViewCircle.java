/*
 * Draws its image clipped to the largest circle centred in the view, with centre-crop scaling so
 * the image fills that circle.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image cut to the largest circle that fits (avatars).
 */
public class ImageViewCircle extends AppCompatImageView {
    private final Path mClipPath = new Path();

    public ImageViewCircle(Context context) {
        this(context, null);
    }

    public ImageViewCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on each draw, so a size change needs no extra hook; a 200 by 120 view gets
        // radius 60.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // The clip is undone after the image is drawn, so later drawing on this canvas is not cut
        // to the circle.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
