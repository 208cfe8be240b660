/*
 * Chooses a LogDetailDataSource for a text file, a plain string, an encrypted xlog file or a
 * LogItem. Text files up to 1 MiB are read fully into a CommonTextLogItem, and larger ones are
 * streamed by LargeTextFileLog. Xlog files are decrypted into a cached text file, which then goes
 * through the same size check.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.util.FileUtil;
import com.ys7.sdk.devops.util.xlog.DecryptException;
import com.ys7.sdk.devops.util.xlog.DecryptUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class LogDetailDataSourceFactory {

    /**
     * Reads the whole file as UTF-8 in 1024-char chunks. A read failure returns the stack trace,
     * and running out of memory returns a fixed message, so callers always get displayable text
     * rather than an exception.
     */
    public static String readFileToString(File file) {
        try (FileInputStream stream = new FileInputStream(file);
             InputStreamReader isr = new InputStreamReader(stream, Charset.forName("UTF-8"));
             BufferedReader reader = new BufferedReader(isr)) {
            char[] buffer = new char[1024];
            StringBuilder builder = new StringBuilder();
            for (int read = reader.read(buffer); read != -1; read = reader.read(buffer)) {
                builder.append(buffer, 0, read);
            }
            return builder.toString();
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            YLog.w("CODE", FileUtil.class.getSimpleName(), e);
            return stackTrace;
        } catch (OutOfMemoryError e) {
            return "文件太大，内存溢出";
        }
    }

    public static LogDetailDataSource fromTextFile(File file) {
        // The test is strictly greater, so a file of exactly 1048576 bytes still takes the
        // in-memory path.
        final long LARGE_LIMIT = 1024 * 1024;
        if (file.length() > LARGE_LIMIT) {
            return new LargeTextFileLog(file);
        } else {
            return fromText(readFileToString(file));
        }
    }

    public static LogDetailDataSource fromText(String text) {
        return new CommonTextLogItem(text);
    }

    public static LogDetailDataSource fromXlogFile(File source) throws DecryptException {
        // The decoded copy is keyed only by the source file name, and an existing one is reused
        // without decrypting again.
        File decodeFile = new File(DevOps.getContext().getExternalCacheDir(), source.getName() + ".decode.txt");
        if (decodeFile.exists()) {
            return LogDetailDataSourceFactory.fromTextFile(decodeFile);
        } else {
            try {
                DecryptUtil.decrypt(source, decodeFile);
            } catch (Exception e) {
                // Either way the partial output is deleted. A DecryptException goes to the caller.
                // Any other failure shows a toast on the main thread and becomes a text source
                // holding the stack trace.
                if (e instanceof DecryptException) {
                    FileUtil.deleteFile(decodeFile);
                    throw (DecryptException) e;
                } else {
                    FileUtil.deleteFile(decodeFile);
                    YLog.w("CODE", FileUtil.class.getSimpleName(), e);
                    new Handler(Looper.getMainLooper()).post(() -> showDecryptErrorToast(source));
                    return LogDetailDataSourceFactory.fromText("解析异常:\n" + Log.getStackTraceString(e));
                }
            }
            return LogDetailDataSourceFactory.fromTextFile(decodeFile);
        }
    }


    public static LogDetailDataSource fromLogItem(LogItem logItem) {
        return new LogItemLog(logItem);
    }

    public static void showDecryptErrorToast(File file) {
        Toast.makeText(DevOps.getContext(), file.getName() + "解析异常，联系开发人员", Toast.LENGTH_LONG).show();
    }
}
