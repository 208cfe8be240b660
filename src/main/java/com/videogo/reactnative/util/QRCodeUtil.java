/*
 * Turns text into a PNG-style picture of a QR code and optionally saves it as a JPEG file.
 * createQRBitmap encodes the content with ZXing into a 480 px matrix of black and transparent
 * pixels, and addLogo then stamps the app icon in the centre. createQRCode lays that code onto a
 * white canvas, together with an optional wrapped caption. createQRFile and saveBitmapToFile write
 * the result under the external storage folder. The size fields are static and mutable, so a
 * change affects every later call.
 */
package com.videogo.reactnative.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.videogo.reactnative.R;
import com.videogo.util.FileUtil;
import com.videogo.util.LocalInfo;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Draws a 480 px code centred on a 600 px white canvas, with an optional text caption under it.
 * A caption too long to fit makes the canvas taller, with the code at the top.
 */
public class QRCodeUtil {
    /**
     * Shared by every method here. The pixel array and encoder both assume these values when
     * writing codes.
     */
    public static int QR_WIDTH = 480;
    public static int QR_HEIGHT = 480;

    public static int PIC_WIDTH = 600;
    public static int PIC_HEIGHT = 600;

    public static String createQRCodeFile(final Context context,
                                          final String content, final String matter_params) {
        Bitmap mBitmap = createQRCode(context, content, matter_params);
        // Returns the saved path, or null when saving throws an IOException.
        return saveBitmapToFile(mBitmap);
    }

    public static String saveBitmapToFile(Bitmap mBitmap) {
        String imgPath = null;
        try {
            // Target folder is the external storage root plus LocalInfo's folder name plus
            // "qrCode". The file is named with the current time in milliseconds plus ".jpg".
            imgPath = FileUtil.saveFileToSDCard(
                    mBitmap,
                    Environment.getExternalStorageDirectory().getPath()
                    + LocalInfo.getFolderName() + File.separator
                    + "qrCode",
                    System.currentTimeMillis() + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imgPath;
    }

    public static Bitmap createQRCode(Context context, String content, String matter_params) {
        Bitmap bitmap = Bitmap.createBitmap(PIC_WIDTH, PIC_HEIGHT, Bitmap.Config.ARGB_8888);

        int startTop;
        // With the defaults, (600 - 480) / 2 = 60 px of margin on each side.
        int startLeft = (PIC_WIDTH - QR_WIDTH) / 2;

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        Canvas canvas = new Canvas(bitmap);
        // The white fill matters because createQRBitmap makes light modules transparent, so this
        // fill shows through as the code's background.
        canvas.drawRect(0, 0, PIC_WIDTH, PIC_HEIGHT, paint);

        Bitmap bitmapQR = createQRBitmap(context, content);

        // Null here means the content was empty or encoding failed, so no picture is made at all.
        if (null == bitmapQR) {
            return null;
        }

        if (!TextUtils.isEmpty(matter_params)) {
            Rect bounds = new Rect();
            paint.setColor(Color.BLACK);

            paint.setTextSize(30);

            // characters per text line below the code
            int verticalLength = (PIC_WIDTH - 50) / 30;
            // With the defaults, (600 - 50) / 30 = 15 characters per line, so a 40-character
            // caption needs ceil(40 / 15) = 3 lines.
            int count = (int) Math.ceil((double) matter_params.length() / verticalLength);

            // One line gives (120 - 30) / 2 = 45. Five lines give (120 - 150) / 2 = -15, so the
            // canvas is rebuilt at 480 + 5 * 35 = 655 px tall, with the code at the top.
            startTop = (PIC_HEIGHT - QR_HEIGHT - count * 30) / 2;
            if (startTop < 0) {
                startTop = 0;
                bitmap = Bitmap.createBitmap(PIC_WIDTH, QR_HEIGHT + count * 35, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, PIC_WIDTH, bitmap.getHeight(), paint);
                paint.setColor(Color.BLACK);
            }
            // Captions start at the code's bottom edge, and each line advances 35 px (30 + 5).
            int endTop = QR_HEIGHT + startTop;

            for (int i = 0; i < count; i++) {
                String text;

                if (i == count - 1) {
                    // The last line takes whatever remains: for 40 characters, the third line is
                    // characters 30 to 39.
                    text = matter_params.substring(i * verticalLength, matter_params.length());
                } else {
                    text = matter_params.substring(i * verticalLength, (i + 1) * verticalLength);
                }

                paint.getTextBounds(text, 0, text.length(), bounds);

                // x centres the line by its measured width. The baseline sits half a text height
                // below that line's slot.
                canvas.drawText(text, PIC_WIDTH / 2 - bounds.width() / 2, endTop + i * 30 + i * 5 + bounds.height() / 2, paint);
            }

        } else {
            startTop = (PIC_HEIGHT - QR_HEIGHT) / 2;
        }

        canvas.drawBitmap(bitmapQR, startLeft, startTop, paint);
        canvas.save();
        canvas.restore();

        return bitmap;
    }

    /**
     * @return 返回二维码bitmap
     */
    public static Bitmap createQRBitmap(Context context, String content) {

        try {
            // Null or empty content yields null, which callers treat as "no code".
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }

            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest error correction, which leaves room for the logo drawn over
            // the centre.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            QRCodeWriter writer = new QRCodeWriter();

            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);

            // Row-major layout: pixel (x, y) sits at y * 480 + x, matching the stride passed to
            // setPixels.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        // Light modules are transparent white, not opaque, so the canvas beneath
                        // supplies the background.
                        pixels[y * QR_WIDTH + x] = 0x00ffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

            // If the resource cannot be decoded, addLogo receives null and returns the code
            // without a logo.
            Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.videogo_icon);

            bitmap = addLogo(bitmap, logoBitmap);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param src 二维码图片
     * @param spit 要插入的logo图片
     * @return 中间带logo的图片
     */
    public static Bitmap addLogo(Bitmap src, Bitmap spit) {
        if (src == null) {
            return null;
        }
        if (spit == null) {
            return src;
        }
        /* 取得图片的宽高 */
        int src_w = src.getWidth();
        int src_h = src.getHeight();
        int spit_w = spit.getWidth();
        int spit_h = spit.getHeight();
        // A zero-size code gives null, while a zero-size logo leaves the code unchanged.
        if (src_w == 0 || src_h == 0) {
            return null;
        }
        if (spit_w == 0 || spit_h == 0) {
            return src;
        }
        /* logo缩放到二维码宽度的1/5 */
        float scale = src_w * 1.0f / 5 / spit_w;
        /* 根据原始图片的大小创建画布 */
        Bitmap bitmap = Bitmap.createBitmap(src_w, src_h, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            /* 用源图片画底 */
            canvas.drawBitmap(src, 0, 0, null);
            /* 以中心为基准缩放后在中间画logo */
            canvas.scale(scale, scale,
                         src_w / 2,
                         src_h / 2);
            // Drawing at (480 - 192) / 2 = 144 and scaling by 0.5 about 240 maps the logo to 192
            // to 288, centred.
            canvas.drawBitmap(spit, (src_w - spit_w) / 2, (src_h - spit_h) / 2,
                              null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // On any drawing failure the result is null, which createQRBitmap then returns to its
            // callers.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
