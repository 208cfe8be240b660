/*
 * Serves a text file too large to hold in memory as log lines, reading them from disk on demand.
 * loadData counts the lines on a worker thread, then posts the ready callback to the main thread;
 * size is 0 until the count is set. Each getRawLine call reopens the file and scans forward to the
 * requested line, so its cost grows with position.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.util.CacheFileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

/**
 * The stream methods used on BufferedReader require API level N.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class LargeTextFileLog extends StreamlizeLineLog {
    public File file;
    public int lineCount;

    public LargeTextFileLog(File sourceFile) {
        this.file = sourceFile;
    }

    @Override
    public int size() {
        return lineCount;
    }

    @Override
    public String getRawLine(int position) {
        // Reads with the platform default charset. An IOException turns into stack trace text,
        // which is shown as that line.
        try (FileInputStream inputStream = new FileInputStream(file);
             InputStreamReader isr = new InputStreamReader(inputStream);
             BufferedReader reader = new BufferedReader(isr);) {

            // skip drops the first position lines, so position 0 is the first line; lines are
            // split on \n, \r or \r\n.
            return reader.lines().skip(position).findFirst().get();
        } catch (IOException e) {
            return Log.getStackTraceString(e);
        }
    }

    @Override
    public File getSharedFile() {
        String fileString = "MDP-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis()) + ".txt";
        File f = new File(DevOps.getContext().getExternalCacheDir() + "/external-cache-ylog/" + fileString);
        f.delete();
        CacheFileUtil.copyFile(file, f);
        return f;
    }

    @Override
    public void loadData(Callback clickListener) {
        new Thread(() -> countLines(clickListener)).start();
    }

    /**
     * A failed read is only printed; lineCount keeps its previous value and the callback still
     * fires.
     */
    private void countLines(Callback clickListener) {
        try (FileInputStream inputStream = new FileInputStream(file);
             InputStreamReader isr = new InputStreamReader(inputStream);
             BufferedReader reader = new BufferedReader(isr)) {
            lineCount = (int) reader.lines().count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(() -> notifyReady(clickListener));
    }

    public static void notifyReady(Callback clickListener) {
        clickListener.onReady(Boolean.TRUE);
    }
}
