/*
 * Encodes a string into a QR code bitmap using ZXing with UTF-8 text. Dark modules become opaque
 * black pixels and light modules become fully transparent pixels. It returns null for null or
 * empty input and when encoding fails.
 */
package com.videogo.add.confwifi;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRutil {
    /* 定义二维码的长宽 */
    public static int QR_WIDTH = 480;

    public static int QR_HEIGHT = 480;

    public static Bitmap createQRBitmap(String content) {
        try {
            // Null or empty input returns null before ZXing is called.
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // UTF-8 lets names and passwords outside ASCII survive encoding.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter qRCodeWriter = new QRCodeWriter();
            // The matrix is sized to QR_WIDTH by QR_HEIGHT, so the loops below cover every cell.
            BitMatrix matrix = qRCodeWriter.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index: x=5, y=2 gives 2*480+5 = 965.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        // Alpha 0 makes light modules transparent, so whatever is behind the image
                        // view shows through.
                        pixels[y * QR_WIDTH + x] = 0x00ffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
