/*
 * An ImageView that draws normally but catches any Exception thrown from onDraw. It prints the
 * stack trace and logs the failure, so the error does not reach the caller of the draw.
 */
package com.videogo.playbackcomponent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.videogo.util.LogUtil;

@SuppressLint("AppCompatCustomView")
public class CloudImageView extends ImageView {
    /**
     * The log tag is the fully qualified class name.
     */
    public static final String TAG= CloudImageView.class.getName();

    public CloudImageView(Context context) {
        this(context, null);
    }

    public CloudImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        /**
         * Guards against "Canvas: trying to use a recycled bitmap" crashes in onDraw()
         */
        try {
            // Only the ImageView drawing is wrapped, so any exception it throws stops here rather
            // than propagating.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "onDraw() Canvas: trying to use a recycled bitmap");
        }
    }
}
