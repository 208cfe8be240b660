/*
 * Posts local notifications about whether the phone has joined a given Wi-Fi network while the app
 * may be in the background. notification() stores the context and texts in static fields that
 * every method here reads. It then clears any earlier run and starts two paths: a connectivity
 * receiver that watches for the target SSID, and a delayed handler message that reports the
 * network as not found. On a match the receiver cancels the pending timeout and the not-found
 * notice and posts a success notice instead. showMsg posts only when the app is not in the
 * foreground.
 */
package com.videogo.add;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.videogo.reactnative.activity.EZReactADDBizActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

/**
 * @Description AP方式配置时，本地通知类
 */
public class APLocalNotification {
    /**
     * The two ids keep the not-found and connected notices as separate entries, so each can be
     * cancelled or replaced without touching the other.
     */
    public static final int NOTF_ID_NOT_FOUNE_WIFI = 100;
    public static final int NOTF_ID_CONNECTED = 101;
    public static final String TAG = APLocalNotification.class.getName();

    /**
     * Static state written by notification() and read by the handler, the receiver and the cancel
     * helpers; it stays null until notification() runs with a non-null context.
     */
    public static Context mContext;
    public static WifiManager mWifiManager;

    public static String mNotFountTipTitle;
    public static String mNotFountMsg;
    public static String mSuccessTip;
    /**
     * 清除通知
     */
    public static void clearAllLocalNotification() {
        // While mContext is still null, both cancels return at once and nothing is cleared.
        cancelNotification(mContext, NOTF_ID_NOT_FOUNE_WIFI);
        cancelNotification(mContext, NOTF_ID_CONNECTED);
    }

    /**
     * 发起本地通知
     *
     * @param context 上下文
     * @param ssid    wifi名称
     * @param time    多长时间发起通知
     * @param tile    标题
     * @param msg     消息内容
     * @param msgOK   成功配置消息提示
     */
    public static void notification(Context context, final String ssid, int time,
                                    String tile, String msg, String msgOK) {

        if (context == null || TextUtils.isEmpty(ssid)) {
            return;
        }
        mContext = context;
        mNotFountTipTitle = tile;
        mNotFountMsg = msg;
        mSuccessTip = msgOK;

        // Clearing the pending timeout, the old receiver and both notices first makes a repeated
        // call start a fresh run instead of stacking timers or receivers left from a previous
        // SSID.
        handler.removeMessages(0);
        unregisterRevicever();
        cancelNotification(mContext, NOTF_ID_NOT_FOUNE_WIFI);
        cancelNotification(mContext, NOTF_ID_CONNECTED);

        registNetChangeListener(ssid);
        // The delay is given in seconds: time 30 schedules the not-found notice 30000 ms later,
        // unless the receiver removes message 0 first.
        handler.sendEmptyMessageDelayed(0, time * 1000);
    }

    /**
     * 初始换Handler，用来做广播超时提示
     */
    public static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The message content is ignored, so every message on this handler shows the not-found
            // notice; showMsg drops it when the app is in the foreground.
            showMsg(mContext, mNotFountTipTitle, mNotFountMsg, NOTF_ID_NOT_FOUNE_WIFI);
            return false;
        }
    });

    /**
     * 注册监听WiFi网络变化的广播
     */
    public static BroadcastReceiver mReceiver;

    public static void registNetChangeListener(final String ssid) {
        // The application context's WifiManager is cached for the receiver, which reads the
        // current connection on each broadcast.
        mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                LogUtil.debugLog(TAG, "BroadcastReceiver action：" + action);
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                LogUtil.debugLog(TAG, wifiInfo != null ? wifiInfo.getSSID() : "");
                // getSSID usually returns the name wrapped in double quotes, so a substring test
                // is used; it also matches any longer SSID that contains ssid.
                if (wifiInfo != null && wifiInfo.getSSID().contains(ssid)) {
                    // While the app is in the foreground nothing happens here: the receiver stays
                    // registered and the timeout keeps running.
                    if (!CommonUtils.isForegroundRunning(mContext)) { //App 不在前台运行
                        handler.removeMessages(0);
                        cancelNotification(mContext, NOTF_ID_NOT_FOUNE_WIFI);
                        showMsg(mContext, mSuccessTip, "", NOTF_ID_CONNECTED);
                        // Unregistering after the first match stops later connectivity broadcasts
                        // from posting the success notice again.
                        unregisterRevicever();
                    }
                }
            }
        };
        try {
            mContext.registerReceiver(mReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出通知
     */
    public static void showMsg(Context context, String notificationTitle, String message, int id) {
        LogUtil.debugLog(TAG, "showMSG," + id);

        // The foreground check uses the stored mContext rather than the context argument.
        if (CommonUtils.isForegroundRunning(mContext)) {
            return;
        }
        LogUtil.debugLog(TAG, "showMSG,......................" + id);

        Notification.Builder builder = new Notification.Builder(context);
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setComponent(new ComponentName(context.getPackageName(), EZReactADDBizActivity.class.getName()));
        // Request code 0 and the same intent are used for both ids, so tapping either notice opens
        // the same activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.videogo_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.videogo_icon));
        builder.setAutoCancel(true);
        builder.setContentTitle(notificationTitle);
        builder.setContentText(message);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setDefaults(Notification.FLAG_AUTO_CANCEL | Notification.DEFAULT_ALL);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is cached in LocalInfo so later calls skip creating it; below Android O it
        // stays null and no channel is built.
        NotificationChannel channel = LocalInfo.notificationChannel;
        if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel_id = context.getPackageName();
            LogUtil.debugLog(TAG, channel_id);
            channel = new NotificationChannel(channel_id, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);

            //是否在桌面icon右上角展示小圆点，角标功能
            channel.setShowBadge(true);

            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(channel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id set on the builder is the package name, the same id given to the
            // channel created above, so the two must stay in step.
            builder.setChannelId(context.getPackageName());
        }
        notificationManager.notify(id, builder.build());
        // The channel is stored only after notify, so one created in this call is reused on the
        // next.
        LocalInfo.notificationChannel = channel;
    }

    /**
     * 消除通知
     */
    public static void cancelNotification(Context context, int id) {
        // A null context, as before notification() has run, makes this a no-op.
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    /**
     * Returns null when the package lookup throws; the exception is only printed.
     */
    public static synchronized String getPackageName(Context context) {
        String packageName = null;
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * 解注册
     */
    public static void unregisterRevicever() {
        // Every exception is swallowed, including the one unregisterReceiver throws for a receiver
        // that is not registered, so notification() can call this before any receiver exists.
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }

    }

}
