/*
 * Runs as a foreground service whose only work is posting a minimal notification so the system
 * keeps it running, and it offers no binding. Each start command builds that notification, creates
 * a silent, hidden channel on Android 8.0 and later, and promotes the service with notification id
 * 1.
 */
package com.videogo.music.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.videogo.device.R;

/**
 * 以前台服务方式运行
 */
public class MusicRhythmService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is reached only through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent names no target activity, and it is limited to this app's package.
        Intent nfIntent = new Intent();
        nfIntent.setPackage(getPackageName());

        Notification.Builder builder = new Notification.Builder(this.getApplicationContext()); //获取构建器

        // Request code 0 with FLAG_IMMUTABLE, since Android 12 and later require a PendingIntent
        // to state its mutability.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE)) //设置PendingIntent
                .setContentText(this.getText(R.string.app_name))     //设置上下文内容
                .setSmallIcon(R.drawable.launch_icon) //设置小图标
                .setWhen(System.currentTimeMillis());
        // android 8.0 需要设置通知channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Minimum importance, no badge and secret lockscreen visibility keep the ongoing
            // notification as unobtrusive as the system allows.
            NotificationChannel channel = new NotificationChannel("CHANNEL_ONE_ID", this.getText(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            // Must match the id of the channel created above for the notification to be posted on
            // 8.0 and later.
            builder.setChannelId("CHANNEL_ONE_ID");
        }
        Notification notification = builder.build(); // 获取构建好的Notification
        // Runs on every start, and reusing id 1 makes a repeated start replace the same
        // notification rather than add one.
        startForeground(1, notification);
        return super.onStartCommand(intent, flags, startId);
    }
}
