/*
 * Keeps the xlog folder under the app's file path in check. It deletes log files older than a
 * retention window counted in days, reports the total size of the files that remain, and uploads
 * each file, deleting those the server confirms. The retention days come from a gray config value,
 * with 10 as the fallback. A file's date is read from the eight characters just before the last
 * dot in its name, parsed as yyyyMMdd. Deletion runs on a background pool, while uploading runs on
 * the caller's thread through LogUpload.uploadDump.
 */
package com.videogo.log.xlog;

import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.log.event.LogSizeEvent;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.util.FileUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LogFileUtil {
    public static final String TAG = "LogFileUtil";

    /**
     * 默认缓存时间，可通过配置更改
     */
    public  static final int DEFAULT_LOG_CACHE_DAYS = 10;


    /**
     * 判断日志文件是否过期
     *
     * @param date          文件日期
     * @param localCacheDay 缓存时间，天
     * @return 是否可以删除
     */
    public static boolean canDeleteLogFile(String date, int localCacheDay) {
        // A zero or negative retention, or a date that fails to parse, returns true, so the caller
        // deletes the file.
        if (localCacheDay > 0) {
            try {
                Calendar calendar = Calendar.getInstance();
                // The cutoff keeps the current time of day. With 10 days, a file dated exactly 10
                // days back parses to midnight and is already before the cutoff. A file dated 9
                // days back is not.
                calendar.add(Calendar.DAY_OF_MONTH, -localCacheDay);
                Date diffDate = calendar.getTime();
                Date thisFileDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date);
                return thisFileDate.before(diffDate);
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
            return true;
        }
        return true;
    }

    /**
     * 删除过期的日志
     *
     * @param cacheDays 缓存时间
     */
    public static void deleteExpiredLogFile(int cacheDays) {
        LogUtil.d(TAG, "deleteExpiredLogFile:" + cacheDays);
        ThreadManager.getLongPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    int logSize = 0;
                    File dir = new File(LocalInfo.getFilePath() + "/xlog");
                    if (dir.isDirectory()) {
                        File[] files = dir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                String date = getFileDate(file.getName());
                                LogUtil.d(TAG, "check expired:" + date);
                                // getFileDate yields null when a name has no dot or fewer than
                                // eight characters before it. Such files count as deletable.
                                if (TextUtils.isEmpty(date) || canDeleteLogFile(date, cacheDays)) {
                                    LogUtil.d(TAG, "deleteExpiredLogFile:" + file.getName());
                                    FileUtil.deleteFile(file);
                                } else {
                                    // Only files that are kept add to the size sent as a
                                    // LogSizeEvent after the scan.
                                    logSize += file.length();
                                }
                            }
                        }
                    }
                    LogUtil.d(TAG, "logSize:" + logSize);
                    OblatixLog.log(new LogSizeEvent(logSize));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void deleteExpiredLogFile() {
        int days = DEFAULT_LOG_CACHE_DAYS;
        try {
            // A missing or non-numeric config value throws here and leaves the default of 10 days.
            days = Integer.valueOf(GrayConfigType.LOG_CACHE.getStringConfig());
        } catch (Exception e) {
            e.printStackTrace();
        }
        deleteExpiredLogFile(days);

    }

    /**
     * 从文件名中取出日期，位于扩展名之前的8位
     *
     * @param fileName
     * @return 返回yyyyMMdd
     */
    public static String getFileDate(String fileName) {
        try {
            // For a name whose last dot is at index 12, this returns characters 4 to 11. With no
            // dot, the index is -1, substring throws, and the method returns null.
            int dIndex = fileName.lastIndexOf(".");
            return fileName.substring(dIndex - 8, dIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 上传log
     */
    public static void uploadLogFile() {
        try {
            // When the gray config switches uploading off, no file is read or sent.
            boolean upload = GrayConfigType.LOG_UPLOAD.getBooleanConfig();
            LogUtil.d(TAG,"uploadLogFile:"+upload);
            if (!upload){
                return;
            }
            File dir = new File(LocalInfo.getFilePath() + "/xlog");
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String phone = LocalInfo.getInstance().getUserPhone();
                        // The remote name is the user's phone, or the user name when the phone is
                        // empty, then an underscore and the local file name.
                        String fileName = (TextUtils.isEmpty(phone)?LocalInfo.getInstance().getUserName():phone)+"_"+file.getName();
                        String result = LogUpload.uploadDump(fileName,"text/plain",file,"videogoandroid");
                        LogUtil.d(TAG,fileName+" uploadLogFile:"+result);
                        // uploadDump returns a status code, "failed" or "file not found" instead
                        // of a body on failure. Those results leave the file in place, and only a
                        // reply containing the success text deletes it.
                        if (result.contains("upload file success")){
                            FileUtil.deleteFile(file);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
