/*
 * Reports free space on the primary external storage, in bytes or as 1024-based gigabytes rounded
 * down to one decimal.
 */
package com.videogo.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class MemoryUtil {
    public static final long MB = 1024 * 1024;
    public static final long GB = MB * 1024;

    /**
     * 获取外部存储的可用空间 单位为GB，保留一位小数
     */
    public static String getUnusedMemory() {
        String numberStr = "";
        try {
            File file = Environment.getExternalStorageDirectory();
            StatFs fileStats = new StatFs(file.getPath());
            // 4096-byte blocks times 1,000,000 free gives 4,096,000,000 bytes, about 3.81 GB;
            // times 10 floors to 38, over 10 gives "3.8". Any error returns "".
            numberStr += String.valueOf(Math.floor((long) fileStats.getBlockSize() * (long) fileStats.getAvailableBlocks() * 1.0f / GB * 10.0) / 10);
        } catch (Exception e) {
        }
        return numberStr;
    }

    /** 获取外部存储的可用空间 单位为byte */
    public static long getUnusedMemoryByte() {
        File file = Environment.getExternalStorageDirectory();
        StatFs fileStats = new StatFs(file.getPath());
        return (long) fileStats.getBlockSize() * (long) fileStats.getAvailableBlocks();
    }

}
