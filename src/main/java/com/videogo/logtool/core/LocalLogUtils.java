/*
 * Static helpers: d forwards to Android's Log.d, and writerlog appends one line to a log file,
 * creating its folder and file first when they are absent.
 */
package com.videogo.logtool.core;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LocalLogUtils {
    public final static int LEV_D = 0X0001;
    public final static int LEV_W = 0X0002;

    public static void d(String tag, String msg) {
        Log.d(tag, msg);

    }

    public static void writerlog(String filePath, String fileName, String happenTime, String
            tag, String logInfo) {
        BufferedWriter bw = null;
        try {
            File logPath = new File(filePath);
            if (!logPath.exists()) {
                // mkdir creates only the last folder level, so the parent of filePath must already
                // exist.
                logPath.mkdir();
            }
            File logFile = new File(logPath, fileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Append mode keeps earlier entries. Each call adds the time, tag and message
            // separated by three spaces, then a newline.
            FileWriter fo = new FileWriter(logFile, true);
            bw = new BufferedWriter(fo);
            bw.write(happenTime + "   " + tag + "   " + logInfo + "\n");
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
