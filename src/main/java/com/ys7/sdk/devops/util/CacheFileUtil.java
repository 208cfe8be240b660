/*
 * Two static helpers that write into a file. Each first creates missing parent folders and
 * replaces any existing content. Each reports the outcome as a boolean and prints, rather than
 * throws, any failure.
 */
package com.ys7.sdk.devops.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Writes the temporary files that the log tools share (replacing what was there).
 */
public class CacheFileUtil {

    public static boolean saveStringToFile(String content, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            // The mkdirs result is not checked. If the folder is still missing, opening the stream
            // fails and the method returns false.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Null content writes an empty file. Text is encoded as UTF-8.
            out.write((content == null ? "" : content).getBytes(Charset.forName("UTF-8")));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(File src, File dst) {
        File parent = dst.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // try-with-resources closes both streams even on failure. The loop copies 8 KB at a time
        // until read returns -1.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
