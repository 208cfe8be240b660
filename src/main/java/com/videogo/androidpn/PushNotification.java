/*
 * Builds and posts alarm and push notifications. notifyNotification picks the text, tap behaviour
 * and defaults from the intent's NOTIFICATION_TYPE and the alarm. It then calls showNotification,
 * which sets up the notification channel on Android O and later and posts the notification. The
 * channel is cached in the static LocalInfo.notificationChannel, so later calls reuse it.
 */
package com.videogo.androidpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.videogo.R;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.message.MessageUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

public class PushNotification {
    public static final String TAG = "PushNotification";

    /**
     * Posts builder under notifyId. On Android O and later it first applies the ringtone or
     * silence to the channel and registers the channel. Below O the channel stays null, and only
     * the builder's own defaults control sound.
     */
    public static void showNotification(Context context, Notification.Builder builder, Uri ringUri, int notifyId) {
        NotificationChannel notificationChannel = LocalInfo.notificationChannel;

        // A channel is created only when none is cached. Once cached, its id, including the voice
        // mode in it, is reused on later calls.
        if (notificationChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id embeds the voice mode, e.g. mode 0 gives "com.oblatix.smart0"; on O and later
            // sound belongs to the channel.
            String channelId = "com.oblatix.smart" + LocalInfo.getInstance().getNoticeVoiceMode();
            String channelName = context.getString(R.string.app_name);
            int importance= NotificationManager.IMPORTANCE_HIGH;
            notificationChannel = new NotificationChannel(channelId,channelName,importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        }

        // Get the notification manager instance.
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && null != notificationManager) {
             // Voice mode 0 means silent. The channel's sound is cleared; any other mode plays
             // ringUri.
             if (LocalInfo.getInstance().getNoticeVoiceMode() == 0) {//静音
                 notificationChannel.setSound(null, null);
             }else{
                 notificationChannel.setSound(ringUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
             }
             builder.setChannelId(notificationChannel.getId());
             // Registering the channel again with an existing id does not replace it; Android
             // applies later sound changes only to new channels.
             notificationManager.createNotificationChannel(notificationChannel);
         }
        // Send the notification.
        notificationManager.notify(notifyId, builder.build());
        // Cached after use, so the next call skips creating the channel.
        LocalInfo.notificationChannel = notificationChannel;
    }
    /**
     * Creates a notification.
     */
    public static void notifyNotification(Context aContext, Intent aIntent, AlarmLogInfoEx alarmLogInfo) {
        if (aIntent == null) {
            return;
        }
        aIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        aIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        aIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        aIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The type defaults to 0 when the extra is missing, which sends the notification down the
        // alarm branch below.
        int notifyType = aIntent.getIntExtra("NOTIFICATION_TYPE", 0);
        String title = aIntent.getStringExtra("NOTIFICATION_MESSAGE");

        if (alarmLogInfo!= null && alarmLogInfo.getAlarmMessage()!= null && alarmLogInfo.getAlarmMessage().getAnalysisData() != null) {
            // When the alarm carries analysis data, the cat-eye title replaces the intent's
            // message. It is used only as content text for the listed types.
            title = MessageUtils.getCatEyeTitle(aContext, alarmLogInfo.getAlarmMessage().getAnalysisData());
            aContext.getString(R.string.from_cat_eye);
        } else if(alarmLogInfo!= null && alarmLogInfo.getAlarmMessage()!= null && !TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getAlarmName())) {
            aContext.getString(R.string.from_alarm_name, alarmLogInfo.getAlarmMessage().getAlarmName());
        }

        // OnePlus devices get the white logo for the small icon.
        int smallIcon = Utils.isOnePlus() ? R.drawable.logo_white : R.drawable.logo;

        Notification.Builder builder = new Notification.Builder(aContext);
        builder.setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(aContext.getResources(),
                        R.drawable.logo))
                .setContentTitle(aContext.getString(R.string.app_name))
                .setOngoing(false)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true);

        Uri ringUri = Settings.System.DEFAULT_NOTIFICATION_URI;

        // Uptime in milliseconds serves as both the PendingIntent request code and the
        // notification id, so separate notifications do not replace each other. The int cast
        // truncates the long value.
        int requestCode =  (int) SystemClock.uptimeMillis();
        // For these five types the tap intent is one-shot, the text is the title, and all
        // defaults, including sound, apply even in silent mode.
        if (4 == notifyType ||
                3 == notifyType ||
                10 == notifyType  ||
                11 == notifyType ||
                22 == notifyType) {
            PendingIntent contentIntent = PendingIntent.getActivity(aContext,
                    requestCode,
                    aIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentText(title);
            builder.setContentIntent(contentIntent);
            builder.setDefaults(Notification.DEFAULT_ALL);
            showNotification(aContext, builder, ringUri, requestCode);
        } else {

            // For every other type, FLAG_UPDATE_CURRENT lets a later notification reuse and
            // refresh a matching PendingIntent.
            PendingIntent contentIntent = PendingIntent.getActivity(aContext,
                    requestCode,
                    aIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            LogUtil.debugLog(TAG, "getAllOutsideAlarmSize:"+ AlarmLogInfoManager.getInstance().getAllOutsideAlarmSize());
            // This path dereferences alarmLogInfo without a null check, so any type not listed
            // above needs a non-null alarm.
            if (alarmLogInfo.getAlarmMessage() != null && alarmLogInfo.getAlarmMessage().getAlarmMessage()!= null ) {

                builder.setContentText(alarmLogInfo.getAlarmMessage().getAlarmMessage());
            } else {
                // Without a message text, the fallback reads as a received count fixed at 1.
                builder.setContentText(aContext.getString(R.string.push_event_get) + " " + 1 + " " +
                        aContext.getString(R.string.push_event_get_count));
            }

            builder.setContentIntent(contentIntent);

            if (LocalInfo.getInstance().getNoticeVoiceMode() == 0) {
                //静音：仅振动
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            } else {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
            showNotification(aContext, builder, ringUri, requestCode);
        }
    }
}
