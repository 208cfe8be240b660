/*
 * Compresses and decompresses data in the zlib format with java.util.zip, either between byte
 * arrays or through streams. The array methods run a Deflater or Inflater in 1024-byte chunks into
 * a ByteArrayOutputStream. On any exception they print it and return the input array unchanged.
 * The stream methods wrap the given stream in an inflating or deflating stream and print I/O
 * errors rather than throw them.
 */
package com.videogo.playbackcomponent.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * ZLib压缩与解压工具
 */
public class ZLibUtils {
    /**
     * 压缩
     *
     * @param data 待压缩数据
     * @return byte[] 压缩后的数据，失败时返回原数据
     */
    public static byte[] compress(byte[] data) {
        byte[] output = data;
        Deflater compresser = new Deflater();
        compresser.reset();
        compresser.setInput(data);
        // finish() has to come before the loop; without it finished() never turns true once the
        // input is used up, and the loop would not end.
        compresser.finish();
        // The input length is only a starting capacity; the stream grows when the output is
        // larger.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!compresser.finished()) {
                int i = compresser.deflate(buf);
                bos.write(buf, 0, i);
            }
            output = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // end() frees the native state; the Deflater cannot be used after this.
        compresser.end();
        return output;
    }

    /**
     * 解压缩
     *
     * @param data 待解压的数据
     * @return byte[] 解压缩后的数据，失败时返回原数据
     */
    public static byte[] decompress(byte[] data) {
        byte[] output = data;
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // Zero output while more input or a preset dictionary is needed means the data
                // stopped early or depends on a dictionary. Throwing ends a loop in which
                // finished() would never turn true, and the input is then returned as is.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("incomplete zlib stream");
                }
                bos.write(buf, 0, i);
            }
            output = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        decompresser.end();
        return output;
    }

    /**
     * 解压缩
     *
     * @param is 待解压的数据流
     * @return 解压缩后的数据
     */
    public static byte[] decompress(InputStream is) {
        InflaterInputStream in = new InflaterInputStream(is);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        try {
            byte[] buf = new byte[1024];
            int b = 1024;
            while ((b = in.read(buf, 0, b)) > 0) {
                bos.write(buf, 0, b);
            }
            // On an IOException, the bytes inflated up to that point are returned instead.
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    /**
     * Writes the zlib form of data to os. finish() writes the remaining compressed bytes and the
     * trailer without closing os, so the stream stays open for the caller.
     */
    public static void compress(byte[] data, OutputStream os) {
        DeflaterOutputStream dos = new DeflaterOutputStream(os);

        try {
            dos.write(data, 0, data.length);
            dos.finish();
            dos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
