/*
 * Shared constants for download tasks: state values, network timeouts in milliseconds, downloader
 * error codes, and the lookup of the download save folder.
 */
package com.videogo.local.download;

import android.os.Environment;

import java.io.File;

/**
 * 下载工具配置 <BR/>
 */
public class Conf {
    public static final int State_DOWNLOAD = 1;    //下载
    public static final int State_FINISH = 3;      //下载结束
    public static final int State_CANCEL = 4;      //用户取消了下载
    public static final int State_WAITTASK = 5;      //等待任务
    public static final int State_FILEERROR = 6;      //文件错误
    /**
     * Both timeouts are 10000 ms, i.e. 10 seconds.
     */
    public static final int NET_TIMEOUT_READ = 10000;  //读数据超时时间
    public static final int NET_TIMEOUT_CONNECT = 10000;  //连接超时时间

    //downloader内部错误代码
    public static final int ERROR_WRITE_FILE = 10001;
    public static final int ERROR_SD_CARD_NOT_UNMOUNTED_OR_SPACE_NOT_ENOUGH = 10002;
    public static final int ERROR_CLOUND_FILE_NOT_EXIST = 10003;
    public static final int ERROR_NETWORK_UNAVAILIBLE = 10004;

    /**
     * 获取保存下载文件的文件夹路径 <BR/>
     *
     * @return 文件夹路径
     */
    public static String getSaveDir() {
        String ret = null;
        // Returns null when external storage is not mounted, so callers must handle a missing
        // folder. Otherwise the result is the external storage root plus "test" and a trailing
        // separator.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            ret = Environment.getExternalStorageDirectory().getPath() + File.separator + "test" + File.separator;
        }
        return ret;
    }
}
