/*
 * Crops a bitmap to a detected face region, optionally widened to a requested width-to-height
 * ratio, then optionally clips it to a circle or rounded corners. The face rect comes from the
 * constructor or, when absent, from the first detection cached under msgId. Face coordinates are
 * fractions of the image size and are scaled to pixels before cropping; without a face rect the
 * bitmap is passed on uncropped.
 */
package com.videogo.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.videogo.glide.DetectionInfoCache;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.util.LogUtil;

import java.security.MessageDigest;
import java.util.List;

public class DynamicImagTransform extends BitmapTransformation {

    /**
     * Replaced by the cached detection on the first transform that finds one, and later transforms
     * reuse it.
     */
    public FaceRect faceRect;
    public String url;
    /**
     * Zero keeps the face rect's own shape; only the second constructor sets another value.
     */
    public float ratio;
    public String msgId;
    public boolean isCircle;
    /**
     * Used only when isCircle is false and the value is positive.
     */
    public int cornerRadius;

    public DynamicImagTransform(Context context, FaceRect faceRect, String url) {
        this.faceRect = faceRect;
        this.url = url;
    }

    public DynamicImagTransform(Context context, FaceRect faceRect, String url, float ratio) {
        this.faceRect = faceRect;
        this.url = url;
        this.ratio = ratio;
    }

    public DynamicImagTransform(Context context, FaceRect faceRect, String url, boolean isCircle, int cornerRadius) {
        this.faceRect = faceRect;
        this.url = url;
        this.isCircle = isCircle;
        this.cornerRadius = cornerRadius;
    }

    public DynamicImagTransform(Context context, String msgId, String url, boolean isCircle, int cornerRadius) {
        this.msgId = msgId;
        this.url = url;
        this.isCircle = isCircle;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        LogUtil.d("dw", "transform");
        long startTime = System.currentTimeMillis();
        Bitmap temp = toTransform;

        if (faceRect == null) {
            List<FaceRect> list = DetectionInfoCache.getDetection(msgId);
            if (list != null && list.size() > 0) {
                faceRect = list.get(0);
            }
        }

        if (temp != null && faceRect != null) {
            Rect rect = new Rect();
            int width = temp.getWidth();
            int height = temp.getHeight();
            // Face fractions scaled to pixels. Example: a 1000x800 bitmap with x 0.4, y 0.25,
            // width 0.1, height 0.25 gives a 100x200 box at (400, 200) with right 500 and bottom
            // 400.
            double detectionWidth = width * faceRect.getWidth();
            double detectionHeight = height * faceRect.getHeight();
            double dstX = width * faceRect.getX();
            double dstY = height * faceRect.getY();
            double right = dstX + detectionWidth;
            double bottom = dstY + detectionHeight;
            rect.set((int) dstX, (int) dstY, (int) (right), (int) (bottom));
            if (ratio != 0) {
                double faceRatio = detectionWidth / detectionHeight;
                // The face is narrower than wanted, so the width grows to height times ratio while
                // the height stays the face height.
                if (faceRatio < ratio) {    //如果当前的比例小于指定的比例，则调整dst的范围
                    double result = detectionHeight * ratio;
                    // The wanted width does not fit, so the crop spans the full bitmap width.
                    if (result >= width) {
                        rect.set(0, (int) dstY, width, (int) (bottom));
                    } else {
                        // Half of the extra width goes on each side. In the example with ratio 1,
                        // the wanted width is 200 and 50 is added per side.
                        double shiftWidth = (result - detectionWidth) / 2d;
                        // The crop would pass the left edge, so it starts at 0 and the shortfall
                        // moves to the right. Example: dstX 20 and shift 50 give right 120 + 50 +
                        // 30 = 200, keeping the wanted width.
                        if (dstX - shiftWidth <= 0) {    //左侧不平移的情况下二边的宽度
                            rect.set(0, (int) dstY, (int) (right + shiftWidth + (int) (shiftWidth - dstX)), (int) (bottom));
                        } else {
                            // How far the widened crop would pass the right edge; the crop is
                            // moved left by that much. In the example it is 400 + 150 - 1000 =
                            // -450, clamped to 0, giving crop (350, 200, 550, 400).
                            double shiftStart = (dstX + ((result + detectionWidth) / 2)) - width;
                            if (shiftStart <= 0) {
                                shiftStart = 0;
                            }
                            int shift = (int) (result - detectionWidth) / 2;
                            rect.set((int) dstX - shift - (int) shiftStart, (int) dstY, (int) right + shift - (int) shiftStart, (int) (bottom));
                        }
                    }
                } else {
                    // The face is at least as wide as wanted, so the height grows to width divided
                    // by ratio, mirroring the width branch: full height if it does not fit, pinned
                    // to the top edge, or moved up by any overflow past the bottom.
                    double result = detectionWidth / ratio;
                    if (result >= height) {
                        rect.set((int) (dstX), 0, (int) (right), height);
                    } else {
                        double shiftHeight = (result - detectionHeight) / 2d;
                        if (dstY - shiftHeight <= 0) {
                            int bottomBorder = (int) (shiftHeight - dstY);
                            rect.set((int) dstX, 0, (int) (right), (int) ((int) bottom + shiftHeight + bottomBorder));
                        } else {
                            double shiftBottom = (bottom + shiftHeight) - height;
                            if (shiftBottom <= 0) {
                                shiftBottom = 0;
                            }
                            rect.set((int) (dstX), (int) ((int) dstY - shiftHeight) - (int) shiftBottom, (int) (right), (int) ((int) bottom + shiftHeight - (int) shiftBottom));
                        }
                    }
                }
            }
            // A new ARGB_8888 bitmap of exactly the crop size; the source region is copied into it
            // unscaled.
            temp = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(temp);
            Paint paint = new Paint();
            canvas.drawBitmap(toTransform, rect, new Rect(0, 0, rect.width(), rect.height()), paint);
            long endTime = System.currentTimeMillis();
            LogUtil.d("dw", "cost time " + String.valueOf(endTime - startTime));
        }
        // Circle takes precedence over rounded corners, and both apply to the cropped result or to
        // the original when nothing was cropped.
        if (isCircle) {
            temp = GlideCircleTransformation.circleCrop(pool, temp);
        } else if (cornerRadius > 0) {
            temp = GlideRoundTransformation.roundCrop(pool, temp, cornerRadius);
        }
        return temp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key depends on url, msgId, face rect, ratio and shape, so instances that differ in
        // any of these do not share cached results. A face rect looked up by msgId in transform
        // is left out, so the key stays the same before and after the lookup.
        String key = "DynamicImagTransform_" + url + "_" + msgId + "_" + ratio + "_" + isCircle + "_" + cornerRadius;
        // Only a face rect from the constructor is added, as msgId is null in that case.
        if (msgId == null && faceRect != null) {
            key += "_" + faceRect.getX() + "_" + faceRect.getY() + "_" + faceRect.getWidth() + "_" + faceRect.getHeight();
        }
        messageDigest.update(key.getBytes());
    }


}
