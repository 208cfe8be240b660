/*
 * Renders the text of the file named in the launching Intent as a vertical, scrollable list of QR
 * codes, one per slice of up to CHUNK characters, each under an "i/n" label. toQcImageActivity
 * passes only the file path, and onCreate reads the file, splits it and encodes each slice.
 * Reading stops at a byte limit and at most MAX_CODES codes are made, so only the start of a long
 * file is shown. A failure to read or encode is shown as text instead of being thrown.
 */
package com.ys7.sdk.devops.log.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.EnumMap;
import java.util.Map;

/**
 * Shows a text file as a row of QR codes (numbered "i/n"), so that another phone can scan the
 * shared logs off the screen.
 */
public class QcImageActivity extends Activity {

    private static final String EXTRA_FILE = "file";
    /** Characters per QR code. */
    private static final int CHUNK = 800;
    /** At most this many codes are made. */
    private static final int MAX_CODES = 50;

    public static void toQcImageActivity(Context context, File file) {
        Intent intent = new Intent(context, QcImageActivity.class).putExtra(EXTRA_FILE, file.getPath());
        // Starting an activity from a context that is not an Activity, such as an application or
        // service context, needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("二维码");
        ScrollView scrollView = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(list);
        setContentView(scrollView);

        // A read failure comes back as the exception's text, so that text is what gets encoded and
        // shown.
        String text = read(new File(getIntent().getStringExtra(EXTRA_FILE)));
        // The side of each code is 280 density-independent pixels converted to real pixels, and it
        // is used both for the bitmap and for the ImageView layout.
        int size = (int) (280 * getResources().getDisplayMetrics().density);
        // This is a ceiling division clamped to the range 1 to MAX_CODES: 2000 characters give
        // (2000 + 799) / 800 = 3 codes, an empty text still gives 1 code, and text beyond 50 * 800
        // characters is not shown.
        int count = Math.min(MAX_CODES, Math.max(1, (text.length() + CHUNK - 1) / CHUNK));
        for (int i = 0; i < count; i++) {
            // The end is clamped so the last slice is shorter, for example characters 1600 to 2000
            // for a 2000-character text.
            String part = text.substring(i * CHUNK, Math.min(text.length(), (i + 1) * CHUNK));
            TextView label = new TextView(this);
            label.setText((i + 1) + "/" + count);
            list.addView(label);
            ImageView image = new ImageView(this);
            // If encoding fails, the label carries the exception and the ImageView is still added,
            // without a bitmap.
            try {
                image.setImageBitmap(encode(part, size));
            } catch (Exception e) {
                label.setText((i + 1) + "/" + count + " " + e);
            }
            list.addView(image, new LinearLayout.LayoutParams(size, size));
        }
    }

    /**
     * Reads at most a fixed number of bytes and decodes them as UTF-8; any exception is returned
     * as its string rather than thrown.
     */
    private static String read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The cap is CHUNK * MAX_CODES * 4 = 160000 bytes, room for the 40000 displayable
            // characters at up to 4 UTF-8 bytes each; the long product prevents int overflow
            // before the min.
            byte[] bytes = new byte[(int) Math.min(file.length(), (long) CHUNK * MAX_CODES * 4)];
            int read = 0;
            // A single read may return fewer bytes than asked for, so the loop repeats until the
            // buffer is full or the end of the stream is reached.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, Charset.forName("UTF-8"));
        } catch (Exception e) {
            return e.toString();
        }
    }

    /**
     * Encodes the text as a size-by-size QR code with ZXing, then copies the BitMatrix into an
     * ARGB bitmap.
     */
    private static Bitmap encode(String text, int size) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of one module keeps a thin quiet border inside the square, so more of the given
        // size is used for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        // The pixels are stored row-major, so module (x, y) goes to index y * size + x, with set
        // modules black and the rest white.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
