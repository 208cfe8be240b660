/*
 * Reports whether external storage is mounted and how many bytes are free on the storage that
 * holds LocalInfo.getFilePath(). Any failure while reading the free space, such as a bad path,
 * gives 0.
 */
package com.videogo.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * 存储卡状态
 */
public class SDCardUtil {

    /** 存储卡已挂载且可写 */
    public static boolean isSDCardUseable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 应用目录所在存储的剩余字节数；不可用时为 0 */
    public static long getSDCardRemainSize() {
        try {
            StatFs statFs = new StatFs(LocalInfo.getFilePath());
            return statFs.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }
}
