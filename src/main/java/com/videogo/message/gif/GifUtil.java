/*
 * Encodes bitmaps into a GIF89a file by hand. createGif writes the header, a fixed 256-entry
 * palette and a looping extension, then a control block, a descriptor and LZW data for each frame.
 * indices maps pixels into the palette, writeImage compresses them, and BlockWriter packs the
 * codes into the 255-byte sub-blocks that GIF needs.
 */
package com.videogo.message.gif;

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
 * Makes an animated GIF of a message's pictures (for sharing): the frames in order, 500 ms each,
 * looping, at the size of the first frame, in a fixed 252-colour palette (6 red x 7 green x 6 blue
 * levels).
 */
public class GifUtil {

    private static final String TAG = "GifUtil";
    /**
     * Frame delay in hundredths of a second, so 50 means half a second.
     */
    private static final int DELAY_CS = 50;

    /**
     * Writes the frames (null ones skipped) to NAME.gif in the app's cache folder; returns its path,
     * or null when there is no frame or the file cannot be written.
     */
    public static String createGif(String name, Bitmap[] bitmaps) {
        Bitmap first = null;
        // The first non-null bitmap sets the canvas size; an empty array, or one holding only
        // nulls, returns null before any file is made.
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                first = bitmap;
                break;
            }
        }
        if (first == null) {
            return null;
        }
        int width = first.getWidth();
        int height = first.getHeight();
        File file = new File(LocalInfo.getInstance().getContext().getCacheDir(), name + ".gif");
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            out.write("GIF89a".getBytes("US-ASCII"));
            writeShort(out, width);
            writeShort(out, height);
            out.write(0xF7); // global colour table of 256 entries, 8 bits a colour
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                // Index i splits as r*42 + g*6 + b; for example i = 100 gives levels 2, 2, 4,
                // written as (102, 85, 204). Entries 252 to 255 are black filler.
                int r = i < 252 ? i / 42 : 0;
                int g = i < 252 ? (i / 6) % 7 : 0;
                int b = i < 252 ? i % 6 : 0;
                out.write(r * 255 / 5);
                out.write(g * 255 / 6);
                out.write(b * 255 / 5);
            }
            // NETSCAPE2.0: loop forever
            out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            // Sub-block of 3 bytes: id 1, a loop count of 0 as a little-endian short, then the
            // terminator.
            out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});
            for (Bitmap bitmap : bitmaps) {
                if (bitmap == null) {
                    continue;
                }
                // Every frame is written at canvas size, so frames of another size are scaled with
                // filtering.
                Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                        ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
                // Graphic control extension: 4 data bytes and a packed field of 0 (no
                // transparency, no disposal method), followed by the delay.
                out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x00});
                writeShort(out, DELAY_CS);
                out.write(new byte[]{0x00, 0x00});
                // Image descriptor at (0, 0) covering the full canvas; the final 0 means no local
                // table and no interlace.
                out.write(0x2C);
                writeShort(out, 0);
                writeShort(out, 0);
                writeShort(out, width);
                writeShort(out, height);
                out.write(0);
                writeImage(out, indices(frame, width, height));
            }
            out.write(0x3B);
        } catch (IOException e) {
            LogUtil.errorLog(TAG, "createGif " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }

    private static byte[] indices(Bitmap frame, int width, int height) {
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] indices = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Each channel is cut into equal bands. For 0x80C040: r = 128*6/256 = 3, g = 192*7/256
            // = 5, b = 64*6/256 = 1, giving index 157, the palette entry with the same levels.
            // Alpha is ignored.
            int r = ((p >> 16) & 0xff) * 6 / 256;
            int g = ((p >> 8) & 0xff) * 7 / 256;
            int b = (p & 0xff) * 6 / 256;
            indices[i] = (byte) (r * 42 + g * 6 + b);
        }
        return indices;
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    /** LZW-compressed image data (minimum code size 8) in sub-blocks of at most 255 bytes. */
    private static void writeImage(OutputStream out, byte[] indices) throws IOException {
        final int clear = 256;
        final int end = 257;
        // A minimum code size of 8 covers the 256 indices, so codes start at 9 bits, with 256 as
        // clear and 257 as end.
        out.write(8);
        BlockWriter writer = new BlockWriter(out);
        Map<Integer, Integer> table = new HashMap<>();
        int codeSize = 9;
        int next = 258;
        writer.write(clear, codeSize);
        int prefix = indices.length == 0 ? 0 : indices[0] & 0xff;
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i] & 0xff;
            // The prefix code (at most 4095) is shifted past the 8-bit index, so each string gets
            // a distinct key.
            int key = (prefix << 8) | k;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            writer.write(prefix, codeSize);
            if (next < 4096) {
                table.put(key, next++);
                // The code width grows once next passes 2^codeSize, for example from 9 to 10 bits
                // when next reaches 513, and stops at 12.
                if (next > (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            } else {
                // The table is full: start over.
                writer.write(clear, codeSize);
                table.clear();
                codeSize = 9;
                next = 258;
            }
            prefix = k;
        }
        writer.write(prefix, codeSize);
        writer.write(end, codeSize);
        writer.flush();
        out.write(0);
    }

    private static class BlockWriter {
        private final OutputStream out;
        private final byte[] block = new byte[255];
        private int length;
        private int bits;
        private int bitCount;

        BlockWriter(OutputStream out) {
            this.out = out;
        }

        void write(int code, int size) throws IOException {
            // Codes are packed least significant bit first; at most 7 bits are left over, so a
            // 12-bit code still fits.
            bits |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                put(bits & 0xff);
                bits >>>= 8;
                bitCount -= 8;
            }
        }

        private void put(int b) throws IOException {
            block[length++] = (byte) b;
            // A full sub-block is written at once, behind its length byte of 255.
            if (length == 255) {
                out.write(255);
                out.write(block, 0, 255);
                length = 0;
            }
        }

        void flush() throws IOException {
            // Pads the last byte with zero bits, then writes any short sub-block with its own
            // length.
            if (bitCount > 0) {
                put(bits & 0xff);
                bits = 0;
                bitCount = 0;
            }
            if (length > 0) {
                out.write(length);
                out.write(block, 0, length);
                length = 0;
            }
        }
    }
}
