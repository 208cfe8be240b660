/*
 * Reads and writes whole text files as UTF-8 for the config cache. Reading returns the file
 * content, or null when anything fails. Writing goes through a uniquely named temporary file that
 * is then renamed into place, and an existing target is never replaced.
 */
package com.videogo.ysmp.data.http.config;

import android.text.TextUtils;

import com.videogo.ysmp.core.ExceptionHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class CacheFileUtil {

    /**
     * 从文件中获取字符串数据
     * @param file {@link File}
     * @return {@link String}
     */
    public static String getStringFromFile (File file) {
        String ret = null;
        try (FileInputStream fin = new FileInputStream(file);
             InputStreamReader in = new InputStreamReader(fin, Charset.forName("UTF-8"));
             BufferedReader bufferedReader = new BufferedReader(in)) {
            char[] chars = new char[1024];
            StringBuilder stringBuilder = new StringBuilder();
            // Reads in 1024-char chunks until read returns -1, appending only the len chars
            // actually filled each time.
            int len = bufferedReader.read(chars);
            while (len != -1) {
                stringBuilder.append(chars, 0, len);
                len = bufferedReader.read(chars);
            }
            ret = stringBuilder.toString();
        } catch (Exception e) {
            // Any failure, including a missing file, goes to ExceptionHandler and leaves the
            // result null.
            ExceptionHandler.handleException(e);
        }
        return ret;
    }

    public static boolean saveStringToFile(String string, File file) {
        boolean ret = false;
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // An existing file counts as success without being rewritten or compared.
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // The nanoTime suffix keeps temporary names apart between writers. The target name only
        // appears once the full content has been written.
        File tmpFile = new File(file.getPath() + ".tmp." + System.nanoTime());
        try (FileOutputStream out = new FileOutputStream(tmpFile)) {
            out.write(string.getBytes(Charset.forName("UTF-8")));
            out.flush();
            out.close();
            // Checked again because another writer may have created the target in the meantime.
            // That case still counts as success.
            if (file.exists()) {
                ret = true;
            } else {
                // renameTo returns false on failure, which becomes the method's result.
                ret = tmpFile.renameTo(file);
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
        return ret;
    }
}
