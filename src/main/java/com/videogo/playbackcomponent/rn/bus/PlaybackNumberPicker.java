/*
 * NumberPicker subclass whose onDraw and onLayout overrides only call the superclass, so it draws
 * and lays out exactly like the platform picker. Its four constructors let it be built in code or
 * inflated from XML with style attributes.
 */
package com.videogo.playbackcomponent.rn.bus;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class PlaybackNumberPicker extends NumberPicker {
    public PlaybackNumberPicker(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public PlaybackNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaybackNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument NumberPicker constructor exists only from Android API level 21.
     */
    public PlaybackNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
