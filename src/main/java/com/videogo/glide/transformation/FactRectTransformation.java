/*
 * Draws corner markers around every face cached for a message onto a copy of the bitmap, then
 * optionally clips the result to a circle or rounded corners. Each face rect gives four corners,
 * and drawMark places one shared marker image at each, rotated to fit that corner. Face
 * coordinates are fractions of the bitmap size.
 */
package com.videogo.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.videogo.common.R;
import com.videogo.glide.DetectionInfoCache;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.util.LocalInfo;

import java.security.MessageDigest;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FactRectTransformation extends BitmapTransformation {
    public Context mContext;
    /**
     * Decoded once from the face_rect drawable on first use and shared by every instance.
     */
    public static Bitmap makerLeft;
    public boolean isCircle;
    public int cornerRadius;
    public String mMsgId;

    public FactRectTransformation(Context context, String msgId) {
        mContext = context;
        mMsgId = msgId;
    }

    public FactRectTransformation(Context context, String msgId, boolean isCircle, int cornerRadius) {
        mContext = context;
        mMsgId = msgId;
        this.isCircle = isCircle;
        this.cornerRadius = cornerRadius;
    }

    /**
     * Adds msgId and shape settings to the disk cache key, so they separate cached
     * results.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Detections read from the cache are not part of the key, so they must not change for a
        // given msgId once results are cached.
        messageDigest.update((getClass().getName() + mMsgId + isCircle + cornerRadius).getBytes(CHARSET));
    }

    @Override
    public Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        // With no detections the input bitmap passes on undrawn.
        List<FaceRect> list = DetectionInfoCache.getDetection(mMsgId);
        Bitmap bitmap = toTransform;
        if (list != null && list.size() > 0) {
            // Drawing goes onto a mutable copy, since a Canvas needs a mutable bitmap and the
            // input is left untouched.
            bitmap = toTransform.copy(toTransform.getConfig(), true);
            drawDetectionFaceRect(new Canvas(bitmap), list);
        }
        // Circle takes precedence over rounded corners.
        if (isCircle) {
            bitmap = GlideCircleTransformation.circleCrop(pool, bitmap);
        } else if (cornerRadius > 0) {
            bitmap = GlideRoundTransformation.roundCrop(pool, bitmap, cornerRadius);
        }
        return bitmap;
    }

    /**
     * 绘制识别到的人脸框
     *
     * @param canvas
     * @param rectList
     */
    private void drawDetectionFaceRect(Canvas canvas, List<FaceRect> rectList) {
        float[] values = new float[9];
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (rectList != null) {
            for (FaceRect rect : rectList) {
                // Corners are fractions of the canvas size; example: x 0.25 on a 400-pixel-wide
                // canvas places the left edge at 100.
                float leftTopX = (float) (rect.getX() * width * 1) + values[2];
                float leftTopY = (float) (rect.getY() * height * 1) + values[5];
                drawMark(canvas, leftTopX, leftTopY, 0);

                float rightTopX = (float) ((rect.getX() + rect.getWidth()) * width * 1) + values[2];
                float rightTopY = (float) (rect.getY() * height * 1) + values[5];
                // Rotations 0, 90, 180 and 270 turn the one marker image to face the top-left,
                // top-right, bottom-right and bottom-left corners.
                drawMark(canvas, rightTopX, rightTopY, 90);

                leftTopX = (float) (rect.getX() * width * 1) + values[2];
                leftTopY = (float) (rect.getY() + rect.getHeight()) * height * 1 + values[5];
                drawMark(canvas, leftTopX, leftTopY, 270);

                rightTopX = (float) (rect.getX() + rect.getWidth()) * width * 1 + values[2];
                rightTopY = (float) (rect.getY() + rect.getHeight()) * height * 1 + values[5];
                drawMark(canvas, rightTopX, rightTopY, 180);
            }
        }
    }

    /**
     * 绘制单个标记
     *
     * @param canvas:  画布
     * @param x:       标记左上角绘制的X坐标
     * @param y:       标记左上角绘制的Y坐标
     * @param degrees: 标记显示的角度
     */
    private void drawMark(Canvas canvas, float x, float y, int degrees) {
        Matrix matrix = new Matrix();
        // Translation puts the marker's top-left at the corner, and later scaling and rotation
        // pivot on that same point so the corner stays fixed.
        matrix.setTranslate(x, y);

        int screenWidth = LocalInfo.getInstance().getScreenWidth();
        int width = canvas.getWidth();
        // Bitmaps narrower than half the screen get half-size markers; example: a 1080 screen
        // width and a 400-wide canvas give half scale.
        if (width < screenWidth / 2) {
            matrix.postScale(0.5f, 0.5f, x, y);
        }
        matrix.postRotate(degrees, x, y);
        if (makerLeft == null) {
            makerLeft = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.face_rect);
        }
        canvas.drawBitmap(makerLeft, matrix, null);
    }


}
