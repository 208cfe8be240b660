/*
 * Handles DownloadManager broadcasts. When a finished download's id matches
 * GlobalVariable.UPDATE_DOWNLOAD_ID, it clears that id and starts the install through UpdateUtils.
 * A click on the download notification opens the system downloads screen.
 */
package com.videogo.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.videogo.util.GlobalVariable;
import com.videogo.util.LogUtil;

/**
 * APK下载完成后安装
 */
public class ApkInstallReceiver extends BroadcastReceiver {
    public static final String TAG = "ApkInstallReceiver";

    public ApkInstallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d(TAG, "onReceive:" + intent.getAction());
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            //下载完成后处理
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            long id = GlobalVariable.UPDATE_DOWNLOAD_ID.get();
            // -1 means no update download is pending, and the extra also defaults to -1, so both
            // checks are needed to ignore unrelated or id-less broadcasts.
            if (id != -1 && downId == id) {
                LogUtil.d(TAG, "download complete. downloadId is " + downId);
                // The id is reset before installing, so a repeated completion broadcast for the
                // same id will not start a second install.
                GlobalVariable.UPDATE_DOWNLOAD_ID.set(-1l);
                UpdateUtils.startInstall(context);
            }

        } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            Intent pushIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // NEW_TASK is required because the activity is started from a receiver context rather
            // than from an activity.
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(pushIntent);
        }
    }

}
