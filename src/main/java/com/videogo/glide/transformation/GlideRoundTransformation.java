/*
 * Clips bitmaps to rounded corners, either as a Glide transformation with a radius set in dp or
 * through the static roundCrop that other transformations call with a radius in pixels. The output
 * keeps the input's size; the requested output size is not used.
 */
package com.videogo.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.videogo.util.CommonUtils;

import java.security.MessageDigest;

public class GlideRoundTransformation extends BitmapTransformation {

    public int radius;

    public GlideRoundTransformation(Context context) {
        // Defaults to 5 dp.
        this(context, 5);
    }

    public GlideRoundTransformation(Context context, int px) {
        // Stored in pixels, converted once from the dp value at construction.
        this.radius = CommonUtils.dip2px(context, px);
    }

    public static Bitmap roundCrop(BitmapPool pool, Bitmap source, int radius){
        // A null source gives null instead of a pooled bitmap.
        if (source == null) return null;
        // Reuses a same-sized ARGB_8888 bitmap from the pool as the drawing surface.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        float scaleWidth = (float) 1;
        float scaleHeight = (float) 1;
        // Identity scale, so the shader maps source pixels one to one onto the result.
        matrix.setScale(scaleWidth, scaleHeight);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the rounded rectangle is painted from the shader, and anti-aliasing smooths the
        // curved edges.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform, radius);
    }

    /**
     * Adds the class name and radius to the disk cache key, so different radii are cached separately.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((GlideRoundTransformation.class.getName() + radius).getBytes(CHARSET));
    }
}
