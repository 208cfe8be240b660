package com.videogo.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.util.CommonUtils;

/**
 * FrameLayout whose children are drawn inside a rounded rectangle with an 8dp corner radius.
 */
public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip path is rebuilt on every draw from the measured size, so it follows size
        // changes. It is intersected with any clip already on the canvas.
        Path path = new Path();
        RectF r = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float radius = CommonUtils.dip2px(getContext(), 8);
        path.addRoundRect(r, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
