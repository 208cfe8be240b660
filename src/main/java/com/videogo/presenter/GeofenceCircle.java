package com.videogo.presenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle of the security area page, fixed on screen while the map moves under it:
 * the area's edge: a ring over the map's centre.
 * The area's radius is set by zooming the map, not by this view.
 */
public class GeofenceCircle extends View {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GeofenceCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF6495ED);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth() / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
