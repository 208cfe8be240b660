/*
 * Shows a crash page and toast, then dumps recent logcat lines to a file on the short thread pool
 * and waits. After that the main-thread handler finishes the activity and kills the process. The
 * worker relies on mHandler and mContext, which onCreate sets before queuing it.
 */
package com.videogo.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.videogo.R;
import com.videogo.common.HikHandler;
import com.videogo.constant.Config;
import com.videogo.util.CommonUtils;
import com.videogo.util.IOUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class NativeCrashActivity extends Activity {
    public static final String TAG = "NativeCrashActivity";

    /**
     * Sent by the worker once the log is saved and the pause has passed.
     */
    public static final int MSG_SAVE_CRASH_INFO_FINISHED = 1000;

    public Context mContext = null;
    public Handler mHandler = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_crash_page);
        mContext = this;

        // The handler is built before the worker is queued, so mHandler is set when the worker
        // calls sendEmptyMessage.
        mHandler = new HikHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SAVE_CRASH_INFO_FINISHED:
                        // After finishing, killProcess on its own pid ends the whole app process.
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid()); //获取PID
                        break;
                }
            }
        };
        CommonUtils.showToast(this, R.string.app_crashed);

        ThreadManager.getShortPool().execute(new Runnable() {

            @Override
            public void run() {

                String logText = "";
                Process process = null;
                try {
                    // -d dumps the buffer and exits, -t 100 keeps only the last 100 lines, and
                    // threadtime prefixes each line with time, pid and tid.
                    process = Runtime.getRuntime().exec(
                            new String[]{"logcat", "-d", "-t", "100", "-v",
                                    "threadtime"});
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If logcat could not start, logText stays empty and an empty file is still
                // written.
                if (null != process) {
                    logText = IOUtil.inputStreamToChars(process
                            .getInputStream());
                    process.destroy();
                }
                LogUtil.infoLog(TAG,
                        "saveCrashInfoToFile:"
                                + saveLogTextToFile(mContext, logText));
                LogUtil.infoLog(TAG, "logText:" + logText);
                try {
                    // The 3000 ms pause keeps the toast and page visible before the process is
                    // killed; it applies even when saving failed.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    LogUtil.errorLog(TAG, "error : ", e);
                }
                mHandler.sendEmptyMessage(MSG_SAVE_CRASH_INFO_FINISHED);
            }
        });
    }

    /**
     * Returns just the file name, crash-<millis>.cr, not its full path, or null when opening or
     * writing fails.
     */
    public static String saveLogTextToFile(Context context, String logText) {
        FileOutputStream fos = null;
        String fileName = "crash-" + System.currentTimeMillis() + ".cr";
        try {
            // Under Config.MONKEY the file goes to a CrashLog folder on external storage,
            // otherwise to the app's private files. A failed mkdir is only logged, so opening the
            // stream then throws and null is returned.
            if (Config.MONKEY) {
                File baseDir = new File(Environment.getExternalStorageDirectory().getPath() +
                        LocalInfo.getFolderName() + File.separator + "CrashLog");
                if (!baseDir.exists()) {
                    if (!baseDir.mkdir()) {
                        LogUtil.errorLog(TAG, "CrashLog mkdir fail");
                    }
                }

                File mCrashIdentifyFile = new File(baseDir, fileName);
                fos = new FileOutputStream(mCrashIdentifyFile);
            } else {
                fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            }

            fos.write(logText.getBytes());
            fos.flush();
            fos.close();
            return fileName;
        } catch (FileNotFoundException e) {
            LogUtil.errorLog(TAG,
                    "an error occured while writing report file..." + fileName, e);
        } catch (IOException e) {
            LogUtil.errorLog(TAG,
                    "an error occured while writing report file..." + fileName, e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtil.errorLog(TAG, "close report file fail..." + fileName, e);
                }
            }
        }
        return null;
    }
}
