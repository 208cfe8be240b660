/*
 * Reports are plain text files named by the crash time in milliseconds plus ".cr"; saveCrashReport
 * builds that name and sendPreviousReportsToServer parses it back into the event's time, so the
 * two must change together. init must run first: it sets mContext, which both saving and sending
 * need, and it installs the singleton.
 */
package com.videogo.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.log.biz.AppCrashEvent;
import com.videogo.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches the exceptions no thread handles: writes a report (time, app and device, stack trace)
 * under files/crash, then lets the previous handler end the process. The reports left by earlier
 * runs are sent as crash events by sendPreviousReportsToServer.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final String CRASH_DIR = "crash";
    private static final String REPORT_SUFFIX = ".cr";

    private static volatile CrashHandler sInstance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (CrashHandler.class) {
                if (sInstance == null) {
                    sInstance = new CrashHandler();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skips a repeated init, which would otherwise store this handler as its own previous one
        // and make uncaughtException forward to itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // A failure while writing is only logged, so the exception still goes on to the
            // previous handler.
            saveCrashReport(thread, ex);
        } catch (Exception e) {
            LogUtil.e(TAG, "save crash report fail: " + e.getMessage());
        }
        // Null when no default handler existed at init; then nothing more is done here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private File getCrashDir() {
        return new File(mContext.getFilesDir(), CRASH_DIR);
    }

    /**
     * The report file of the crash; its name is the crash time.
     */
    public File saveCrashReport(Thread thread, Throwable ex) throws Exception {
        File dir = getCrashDir();
        // Gives null without writing when the folder is missing and cannot be made.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // One timestamp feeds both the time line and the file name, so they always agree.
        long now = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        printer.println("time=" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(now)));
        printer.println("thread=" + thread.getName());
        printer.println("type=" + ex.getClass().getName());
        printer.println("model=" + Build.MODEL);
        printer.println("sdk=" + Build.VERSION.SDK_INT);
        printer.println();
        ex.printStackTrace(printer);
        printer.flush();
        // A crash at millisecond 1234 writes 1234.cr.
        File report = new File(dir, now + REPORT_SUFFIX);
        FileOutputStream out = new FileOutputStream(report);
        try {
            out.write(writer.toString().getBytes("UTF-8"));
        } finally {
            // Closed even when the write fails; that failure still reaches the caller.
            out.close();
        }
        return report;
    }

    /**
     * Sends one crash event per report left by earlier runs, then deletes the reports.
     */
    public void sendPreviousReportsToServer() {
        if (mContext == null) {
            return;
        }
        File[] reports = getCrashDir().listFiles();
        // Null when the folder does not exist yet, as before any crash was saved.
        if (reports == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        for (File report : reports) {
            if (!report.getName().endsWith(REPORT_SUFFIX)) {
                continue;
            }
            try {
                // Strips the suffix and reads the rest as milliseconds: 1234.cr gives 1234, which
                // is then formatted to whole seconds.
                long time = Long.parseLong(report.getName().substring(0, report.getName().length() - REPORT_SUFFIX.length()));
                OblatixLog.log(new AppCrashEvent("java", format.format(new Date(time)), isWifi(),
                        mContext.getPackageName()));
            } catch (NumberFormatException e) {
                // A report whose name is not a number sends no event but is still deleted below.
                LogUtil.e(TAG, "bad crash report name: " + report.getName());
            }
            // A report that cannot be deleted stays and is sent again on a later call.
            if (!report.delete()) {
                LogUtil.e(TAG, "delete crash report fail: " + report.getName());
            }
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only Wi-Fi counts; Ethernet or no network gives false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
