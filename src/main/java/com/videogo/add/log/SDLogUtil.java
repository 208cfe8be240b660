/*
 * Appends timestamped lines to a text file at the root of external storage and mirrors each
 * message to LogUtil, but only while Config.LOGGING is on.
 */
package com.videogo.add.log;

import android.os.Environment;
import android.util.Log;

import com.videogo.constant.Config;
import com.videogo.util.LogUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDLogUtil {
    public static final String TAG=SDLogUtil.class.getName();
    /**
     * Built once when the class loads.
     */
    public final static String path= Environment.getExternalStorageDirectory().getAbsolutePath()+"/deviceAddLog.txt";

    public static void d(String s){
        log(s,"d");
    }

    public static void e(String s){
        log(s,"e");
    }

    /**
     * Writes one line made of a timestamp, the type tag and the message, ended by CRLF. It appends
     * by seeking to the file's current length. Any failure is only logged and never thrown to the
     * caller.
     */
    public static void log(String s,String type) {
        if(!Config.LOGGING){
            return;
        }
        try {
            // LogUtil.errorLog is used for both the d and e types.
            LogUtil.errorLog(TAG,s);
            String sDateTime = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

            s =sDateTime+"    "+type+"  "+s+"\r\n"; //\r\n表示换行

            File file = new File(path);

            if(!file.exists()){
                file.createNewFile();
            }
            // Mode "rwd" makes each write of file content reach the storage device before
            // returning.
            RandomAccessFile randomFile = new RandomAccessFile(file, "rwd");

            try {
                long fileLength = file.length();

                randomFile.seek(fileLength);

                randomFile.write(s.getBytes());
            } finally {
                randomFile.close();
            }
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
        }
    }
}
