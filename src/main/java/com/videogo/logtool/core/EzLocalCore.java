/*
 * Writes tagged lines to named files in a log folder under the app's external files directory,
 * reads a file back as text, and offers a file to other apps through a share chooser. log stamps
 * the time on the caller's thread and queues the write on LogSchedule's single worker, so lines
 * land in call order. readFile and share run on the calling thread.
 */
package com.videogo.logtool.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.videogo.logtool.logInfo.DefaultEzLocalLogInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class EzLocalCore {
    public Context context;

    public LogSchedule sechdule;

    public String logFilePath;

    public SimpleDateFormat format;
    public boolean isDebug;
    public EzLocalCore(Application application){
        this.context = application.getApplicationContext();
        sechdule = new LogSchedule();
        format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        logFilePath = context.getExternalFilesDir("") + "/log";
    }
    public void debug(boolean isInnerDebug){
        this.isDebug = isInnerDebug;
    }

    public void log(DefaultEzLocalLogInfo ezLocalLogInfo){
        // The time is stamped here rather than in the worker, so it records when log was called
        // even if queued writes delay the file update.
        String happenTime = format.format(System.currentTimeMillis());

        LogSaveRunnable runnable = new LogSaveRunnable(ezLocalLogInfo.getTag(), ezLocalLogInfo
                .getLogInfo(), ezLocalLogInfo.getFileName(), logFilePath, happenTime);
        sechdule.sechdule(runnable);
    }

    /**
     * Each line is re-appended with "\n", so a file holding lines a and b yields "a\nb\n". A
     * missing file only prints a stack trace and yields an empty string.
     */
    public String readFile(String fileName){
        StringBuffer sb = new StringBuffer();
        File file = new File(
                logFilePath + "/" + fileName);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                sb.append(tempString).append("\n");
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public void share(Activity activity, String fileName){
        File file = new File(logFilePath + "/" + fileName);
        if (file.exists()){
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared in the manifest, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName()+".fileprovider",
                    file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            shareIntent.setType("text/plain");
            activity.startActivity(Intent.createChooser(shareIntent, "分享文件"));
        }else{
            // When the file is missing, the user sees only a toast and no chooser opens.
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    public void clear(){

    }
}
