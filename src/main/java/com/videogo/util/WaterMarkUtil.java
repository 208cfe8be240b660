package com.videogo.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Stamps a watermark on a picture.
 */
public class WaterMarkUtil {

    /**
     * A copy of the picture with the watermark drawn in its lower right corner; null when either is
     * missing.
     */
    public static Bitmap createBitmap(Bitmap src, Bitmap waterMark) {
        if (src == null || waterMark == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(waterMark, src.getWidth() - waterMark.getWidth(), src.getHeight() - waterMark.getHeight(), null);
        return result;
    }
}
