package com.videogo.message.gif;

import android.content.Context;
import android.graphics.Bitmap;

import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the animated GIF that an alarm's pictures are shared as: the frames (null ones skipped,
 * each scaled to the first frame's size) shown half a second each, looping, in a fixed palette of
 * 6 x 7 x 6 colours, written to the app's cache directory.
 */
public class GifUtil {
    private static final String TAG = "GifUtil";
    /** Frame time in 1/100 s. */
    private static final int FRAME_DELAY = 50;

    private GifUtil() {
    }

    /**
     * @return the GIF file's path, or null when there is no frame or it cannot be written
     */
    public static String createGif(String fileName, Bitmap[] bitmaps) {
        Bitmap first = null;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                first = bitmap;
                break;
            }
        }
        Context context = LocalInfo.getInstance().getContext();
        if (first == null || context == null) {
            return null;
        }
        int width = first.getWidth();
        int height = first.getHeight();
        File file = new File(context.getCacheDir(), fileName + ".gif");
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            writeHeader(out, width, height);
            int[] pixels = new int[width * height];
            for (Bitmap bitmap : bitmaps) {
                if (bitmap == null) {
                    continue;
                }
                Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                        ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                writeFrame(out, width, height, pixels);
            }
            out.write(0x3B);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e(TAG, "createGif failed: " + e.getMessage());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            }
        }
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private static void writeHeader(OutputStream out, int width, int height) throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(out, width);
        writeShort(out, height);
        // global colour table of 256 entries, 8 bits a primary
        out.write(0xF7);
        out.write(0);
        out.write(0);
        for (int i = 0; i < 256; i++) {
            if (i < 252) {
                out.write((i / 42) * 255 / 5);
                out.write(((i / 6) % 7) * 255 / 6);
                out.write((i % 6) * 255 / 5);
            } else {
                out.write(0);
                out.write(0);
                out.write(0);
            }
        }
        // loop for ever
        out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});
    }

    private static int paletteIndex(int color) {
        int r = ((color >> 16) & 0xFF) * 6 / 256;
        int g = ((color >> 8) & 0xFF) * 7 / 256;
        int b = (color & 0xFF) * 6 / 256;
        return r * 42 + g * 6 + b;
    }

    private static void writeFrame(OutputStream out, int width, int height, int[] pixels) throws IOException {
        out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x00});
        writeShort(out, FRAME_DELAY);
        out.write(0);
        out.write(0);
        out.write(0x2C);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, width);
        writeShort(out, height);
        out.write(0);
        out.write(8);
        new LzwWriter(out).write(pixels);
    }

    /** GIF's variable-length LZW over 8-bit indexes, in data sub-blocks of at most 255 bytes. */
    private static class LzwWriter {
        private static final int CLEAR = 256;
        private static final int END = 257;
        private static final int MAX_CODES = 4096;

        private final OutputStream out;
        private final byte[] block = new byte[255];
        private int blockSize;
        private int accumulator;
        private int accumulatedBits;
        private int codeSize = 9;
        private int nextCode = END + 1;
        private boolean clearing;
        private final Map<Integer, Integer> table = new HashMap<Integer, Integer>();

        LzwWriter(OutputStream out) {
            this.out = out;
        }

        void write(int[] pixels) throws IOException {
            output(CLEAR);
            int prefix = paletteIndex(pixels[0]);
            for (int i = 1; i < pixels.length; i++) {
                int c = paletteIndex(pixels[i]);
                int key = (prefix << 8) | c;
                Integer code = table.get(key);
                if (code != null) {
                    prefix = code;
                    continue;
                }
                output(prefix);
                prefix = c;
                if (nextCode < MAX_CODES) {
                    table.put(key, nextCode++);
                } else {
                    table.clear();
                    nextCode = END + 1;
                    clearing = true;
                    output(CLEAR);
                }
            }
            output(prefix);
            output(END);
            if (accumulatedBits > 0) {
                addByte(accumulator & 0xFF);
            }
            flushBlock();
            out.write(0);
        }

        private void output(int code) throws IOException {
            accumulator |= code << accumulatedBits;
            accumulatedBits += codeSize;
            while (accumulatedBits >= 8) {
                addByte(accumulator & 0xFF);
                accumulator >>= 8;
                accumulatedBits -= 8;
            }
            if (clearing) {
                codeSize = 9;
                clearing = false;
            } else if (nextCode > (1 << codeSize) - 1 && codeSize < 12) {
                codeSize++;
            }
        }

        private void addByte(int value) throws IOException {
            block[blockSize++] = (byte) value;
            if (blockSize == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            if (blockSize > 0) {
                out.write(blockSize);
                out.write(block, 0, blockSize);
                blockSize = 0;
            }
        }
    }
}
