/*
 * Measures and decodes YUV preview frames on the looper this handler is bound to, reporting each
 * outcome to the capture activity's handler. For every non-null frame, it first averages the luma
 * inside the framing rectangle and records that value. ZXing is tried only when the frame is
 * brighter than darknessThreshold. A result is sent as decode_succeeded with a JPEG thumbnail
 * bundle, and anything else as decode_failed with an is_too_dark flag taken from the brightness
 * history. A quit message stops the looper and makes the handler ignore any later message.
 */
package com.videogo.add.scan.main;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.videogo.add.R;
import com.videogo.add.scan.CaptureActivity;
import com.videogo.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * Decodes preview frames and reports the results to the capture activity.
 */
final class DecodeHandler extends Handler {

    public static final String TAG = DecodeHandler.class.getSimpleName();

    public final CaptureActivity captureActivity;
    public boolean running = true;
    public final MultiFormatReader multiFormatReader;
    /**
     * 亮度较暗阈值
     */
    public static int darknessThreshold = 50;

    /**
     * Recent per-frame brightness values, oldest first. recordDarkness writes them and isTooDark
     * reads them.
     */
    public ArrayList<Integer> darknessHistory = new ArrayList<Integer>();

    public DecodeHandler(CaptureActivity captureActivity,
                  Map<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.captureActivity = captureActivity;
    }

    /**
     * The thumbnail comes from the whole source. The scale factor is thumbnail width over source
     * width, so a 320-pixel thumbnail of a 640-pixel frame gives 0.5. Quality 100 asks JPEG for
     * its least lossy output.
     */
    public static Bundle createThumbnailBundle(PlanarYUVLuminanceSource source) {
        Bundle bundle = new Bundle();

        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height,
                Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        bundle.putByteArray("barcode_bitmap", out.toByteArray());
        bundle.putFloat("barcode_scaled_factor",
                (float) width / source.getWidth());

        return bundle;
    }

    /**
     * 计算取景框内图像数据的平均亮度
     */
    public static int calculateDarkness(byte[] data, int rowWidth, int rowHeight, Rect framingRect) {
        long time = System.currentTimeMillis();
        // Samples every second pixel of every second row inside the rectangle, so a 400x300
        // rectangle yields a 200x150 grid of 30000 values. If the rectangle is narrower or shorter
        // than 2 pixels, lenth is zero and the division below throws ArithmeticException, which
        // handleMessage catches and logs.
        int halfwidth = framingRect.width() / 2;
        int halfheight = framingRect.height() / 2;
        int lenth = halfwidth * halfheight;
        int[] gray = new int[lenth];
        int left = framingRect.left;
        int top = framingRect.top;
        int yuv;
        int i = 0;
        int index = top * rowWidth + left;
        // 直接取yuv中的y值灰度，隔行隔点取值
        for (int y = 0; y < halfheight; y++) {
            for (int x = 0; x < halfwidth; x++) {
                yuv = (data[x * 2 + index] & 0xff);
                gray[i] = yuv;
                i++;
            }
            index += rowWidth * 2;
        }
        int total = 0;
        for (int j = 0; j < lenth; j++) {
            total += gray[j];
        }
        int average = total / lenth;
        LogUtil.debugLog(TAG, "getDarkness:cost:" + (System.currentTimeMillis() - time) + "ms,," + "darkness:" + average + ",lenth:" + lenth);
        return average;
    }

    /**
     * Removes the oldest entry only when more than ten are held, so the list settles at eleven.
     * With ten entries nothing is removed and the add makes eleven; with eleven, one is dropped
     * and one added.
     */
    public final void recordDarkness(int darkness) {
        if (darknessHistory.size() > 10) {
            darknessHistory.remove(0);
        }
        darknessHistory.add(darkness);
    }

    /**
     * Decode the data within the viewfinder rectangle, and time how long it
     * took. For efficiency, reuse the same reader objects from one decode to
     * the next.
     *
     * @param data   The YUV preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    public final void decode(byte[] data, int width, int height) {
        // A null frame becomes a failure message with no bundle, so it carries no is_too_dark
        // flag.
        long start = System.currentTimeMillis();
        Result rawResult = null;
        Handler handler = captureActivity.getHandler();
        if (data == null) {
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_failed);
                message.sendToTarget();
            }
            return;
        }
        Rect rect = captureActivity.getCameraManager().getFramingRectInPreview();
        int darkness = calculateDarkness(data, width, height, rect);
        recordDarkness(darkness);
        // Frames at or below the threshold skip ZXing, leave rawResult null and fall through to
        // the failure branch.
        if (darkness > darknessThreshold) {
            PlanarYUVLuminanceSource source = captureActivity.getCameraManager()
                    .buildLuminanceSource(data, width, height);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    rawResult = multiFormatReader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // continue
                    re.printStackTrace();
                    LogUtil.errorLog(TAG, "decodeWithState fail" + re.getMessage());
                } finally {
                    // The reset runs whether or not decoding threw, because the same reader is
                    // reused for the next frame.
                    multiFormatReader.reset();
                }
            } else {
                LogUtil.debugLog(TAG, "buildLuminanceSource fail");
            }
        }
        if (rawResult != null) {
            long end = System.currentTimeMillis();
            LogUtil.debugLog(TAG, " Zxing decode success ..cost: " + (end - start)
                    + "ms,result:" + rawResult);
            if (handler != null) {
                Message message = Message.obtain(handler,
                        R.id.decode_succeeded, rawResult);
                // The thumbnail is rendered from the full, uncropped frame, not from the
                // framing-rectangle source used for decoding.
                Bundle bundle = createThumbnailBundle(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
                message.setData(bundle);
                message.sendToTarget();
            }
        } else {
            long end = System.currentTimeMillis();
            LogUtil.debugLog(TAG, "Zxing Unfound barcode in " + (end - start)
                    + " ms");
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_failed);
                Bundle bundle = new Bundle();
                // True only once at least ten readings exist and none exceeds darknessThreshold.
                // For example, eleven readings of 40 give true, and one reading of 60 among them
                // gives false.
                bundle.putBoolean("is_too_dark",isTooDark());
                message.setData(bundle);
                message.sendToTarget();
            }
        }
    }

    public final boolean isTooDark() {
        if (darknessHistory.size() < 10) {
            return false;
        }
        for (Integer darkness : darknessHistory) {
            if (darkness > darknessThreshold) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            LogUtil.debugLog(TAG, "decode width:" + message.arg1 + ", height:" + message.arg2);
            // Any exception from decode is logged and swallowed so the loop keeps running, and no
            // failure message is sent for that frame.
            try {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage());
            }

        } else if (message.what == R.id.quit) {
            // Quitting this thread's looper ends its message loop, so no further frames are
            // processed.
            running = false;
            Looper.myLooper().quit();
        }
    }

}
