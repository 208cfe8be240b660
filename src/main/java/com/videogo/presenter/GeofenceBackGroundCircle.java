package com.videogo.presenter;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A circle of the security area page, fixed on screen while the map moves under it:
 * a pale halo under the area's edge, so it reads on any map. Drawn as GeofenceCircle's ring.
 */
public class GeofenceBackGroundCircle extends GeofenceCircle {

    public GeofenceBackGroundCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x66FFFFFF);
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }
}
