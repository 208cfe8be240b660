package com.videogo.presenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle of the security area page, fixed on screen while the map moves under it:
 * a pale halo under the area's edge, so it reads on any map.
 * The area's radius is set by zooming the map, not by this view.
 */
public class GeofenceBackGroundCircle extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GeofenceBackGroundCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0x66FFFFFF);
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth() / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
