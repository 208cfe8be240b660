/*
 * Runs the full-package download as a started service: the first start command takes a
 * ClientVersionInfo from the intent extra "client_version_info" (unwrapped with Parceler) and runs
 * UpdateAsyncTask. The task streams the package to UpdateUtils.getApkFilePath(), reports progress
 * through notifyMsg, which always replaces notification 1, and verifies the MD5 at the end.
 * onPostExecute then either starts installation or deletes the files and reports an error, and
 * stops the service either way. On Android 8.0 and later the service creates a notification
 * channel and enters the foreground as soon as it is created.
 */
package com.videogo.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.videogo.common.HikAsyncTask;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.util.Utils;
import com.videogo.widget.oblatix.EZToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.parceler.Parcels;

/**
 * 更新服务
 */
public class UpdateService extends Service {

    /**
     * Set by the first start command that carries version info; while it is non-null, later start
     * commands only show an "already downloading" toast.
     */
    public ClientVersionInfo mClientVersion = null;
    /**
     * Static and created only on Android 8.0 or later; it stays null on older versions, where
     * notifyMsg sets no channel.
     */
    public static NotificationChannel mNotificationChannel;
    public NotificationManager mNotificationManager ;
    public Notification mNotification;

    /**
     * 下载状态标识: 3 空闲, 4 下载中, 5 下载完成, 6 下载失败
     */
    public volatile int mDownLoadStatus = 3;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * A null intent or missing extras leave mClientVersion unchanged, which the start command then
     * treats as an error.
     */
    private void getData(Intent intent) {
        if (intent == null) {
            return;
        }

        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mClientVersion = Parcels.unwrap(bundle.getParcelable("client_version_info"));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationChannel = new NotificationChannel("com.videogo.update", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            mNotificationChannel.enableLights(true);
            mNotificationChannel.setLightColor(Color.GREEN);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setShowBadge(true);
            mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        }

        // Android 8.0以上平台，服务启动后需尽快调用startForeground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                mNotificationManager.createNotificationChannel(mNotificationChannel);
                startForeground((int) (System.currentTimeMillis() % 10000),
                        new Notification.Builder(this, "com.videogo.update")
                                .setSmallIcon(R.drawable.push_small)
                                .setContentTitle(getString(R.string.app_name))
                                .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mClientVersion != null) {
            EZToast.make(this, R.string.download_already).show();
        } else {
            getData(intent);
            if (mClientVersion == null) {
                notifyMsg(getString(R.string.download_error), 0);
                stopSelf();
            } else {
                EZToast.make(this, R.string.download_start).show();
                mDownLoadStatus = 4;
                updateTask = new UpdateAsyncTask();
                updateTask.execute();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void notifyMsg(String msg, int progress) {
        notifyMsg(msg, progress, null);
    }


    /**
     * Draws a progress bar only for 1 to 99 percent. At 100 or more the notification stays ongoing
     * and tapping it opens the install intent as an immutable PendingIntent; below that it can be
     * dismissed and cancels on tap. Every call posts under id 1, replacing the previous
     * notification.
     */
    private void notifyMsg(String msg, int progress, File file) {

        Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(R.drawable.push_small)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.push))
                .setContentTitle(getResources().getString(R.string.app_name));

        if (progress > 0 && progress < 100) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, false);
        }

        builder.setWhen(System.currentTimeMillis());
        builder.setContentText(msg);

        if (progress >= 100) {
            builder.setOngoing(true);
            builder.setAutoCancel(false);
            Intent installIntent = UpdateUtils.getInstallIntent();
            builder.setContentIntent(PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        } else {
            builder.setOngoing(false);
            builder.setAutoCancel(true);
        }

        //android8.0 + channel
        if (mNotificationChannel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("com.videogo.update");
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }

        mNotification = builder.build();

        mNotificationManager.notify(1, mNotification);
    }

    /**
     * Holds the running task so its download can be stopped through setInterceptDownload.
     */
    public UpdateAsyncTask updateTask;

    /**
     * Downloads on a background task and publishes byte counts as progress; the volatile flag lets
     * another thread stop the loop after the current chunk.
     */
    public class UpdateAsyncTask extends HikAsyncTask<String, Long, File> {

        public volatile boolean isInterceptDownload = false;

        public void setInterceptDownload(boolean isInterceptDownload) {
            this.isInterceptDownload = isInterceptDownload;
        }

        @Override
        public File doInBackground(String... args) {
            InputStream is = null;
            FileOutputStream os = null;
            File file = null;
            try {
                mDownLoadStatus = 4;
                URL url = new URL(mClientVersion.getUpdatePackageUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                is = conn.getInputStream();
                file = new File(UpdateUtils.getApkFilePath());
                os = new FileOutputStream(file);

                byte data[] = new byte[1024];
                long total = 0;
                int count = 0;
                long timer = System.currentTimeMillis();
                // When read returns 0 or less the status becomes 5 and a final progress value is
                // published before leaving the loop; otherwise the chunk is written.
                while (true) {
                    count = is.read(data);
                    total += count;
                    long timer2 = System.currentTimeMillis();
                    if (timer2 - timer > 10) {
                        publishProgress(total);
                        timer = timer2;
                    }
                    if (count <= 0) {
                        mDownLoadStatus = 5;
                        publishProgress(total);
                        break;
                    }
                    os.write(data, 0, count);
                    // Breaking here leaves the status at 4, so onPostExecute treats a cancelled
                    // download as a failure and deletes the files.
                    if (isInterceptDownload) { // 取消下载
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                mDownLoadStatus = 6;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The MD5 is checked only after a complete read; a mismatch turns status 5 into 6.
            if (mDownLoadStatus == 5) {
                if (!UpdateUtils.checkApkMd5(file, mClientVersion.getUpdatePackageMd5())) {
                    mDownLoadStatus = 6;
                }
            }
            // The file is returned even on failure; it may be partial, or null if the exception
            // came before it was created.
            return file;
        }

        @Override
        public void onPostExecute(File result) {
            // Success needs an existing file and status 5; otherwise files are deleted and an
            // error is shown. The service stops itself in both cases.
            if (result == null || !result.exists() || mDownLoadStatus != 5) {
                UpdateUtils.delHistoryFile();
                notifyMsg(getString(R.string.download_error), 0);
                EZToast.make(UpdateService.this, R.string.download_error).show();
            } else {
                notifyMsg(getString(R.string.download_completed), 100, result);
                UpdateUtils.startInstall(UpdateService.this);
            }
            stopSelf();
        }

        @Override
        public void onProgressUpdate(Long... progress) {
            // The percent is bytes times 100 divided by the package size, e.g. 3145728 * 100 /
            // 10485760 = 30. Above 100 the notification is capped at "100%", which also makes it
            // ongoing with the install action; a size of 0 posts no update.
            String totalStr = Utils.calcPercent(progress[0], mClientVersion.getUpdatePackageSize());
            if (mClientVersion.getUpdatePackageSize() != 0) {
                int progress2 = (int) (progress[0] * 100 / mClientVersion.getUpdatePackageSize());
                if (progress2 > 100) {
                    notifyMsg(getString(R.string.download_in_progress, "100%"), 100);
                } else {
                    notifyMsg(getString(R.string.download_in_progress, totalStr), progress2);
                }
            }
        }
    }

}
