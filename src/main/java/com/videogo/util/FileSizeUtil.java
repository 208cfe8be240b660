/*
 * Sums the bytes of a file, or recursively of everything under a directory, and formats the total
 * with a binary-unit suffix.
 */
package com.videogo.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件或目录大小的可读形式
 */
public class FileSizeUtil {

    private static long sizeOf(File file) {
        // A null or missing file counts as 0, so it formats as "0B".
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** 如 512B、1.50KB、2.00MB、1.00GB */
    public static String getAutoFileOrFilesSize(File file) {
        long size = sizeOf(file);
        // Two fixed decimals: 1536 bytes gives 1.5, formatted as "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1048576.0) + "MB";
        }
        // There is no larger unit, so 2 TiB prints as "2048.00GB".
        return df.format(size / 1073741824.0) + "GB";
    }
}
