/*
 * Draws the source through a clamped bitmap shader into a square bitmap taken from Glide's pool,
 * so only pixels inside the circle are painted; the requested outWidth and outHeight play no part
 * in the result.
 */
package com.videogo.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Crops the bitmap to the largest centred circle, in a square bitmap of the shorter side.
 */
public class GlideCircleTransformation extends BitmapTransformation {

    public GlideCircleTransformation(Context context) {
    }

    public static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The source's centre goes to the centre of the square.
        Matrix matrix = new Matrix();
        // Example: a 200x100 source gives size 100 and a shift of -50 on x and 0 on y, so the
        // middle 100x100 block lands in the square.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // A circle of radius size/2 centred at (r, r) touches all four sides of the square.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key is the class name alone, so every instance counts as the same
        // transformation.
        messageDigest.update(GlideCircleTransformation.class.getName().getBytes());
    }
}
