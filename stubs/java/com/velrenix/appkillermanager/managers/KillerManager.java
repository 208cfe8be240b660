// Stand-in for AppKillerManager's KillerManager (not served): opens the system notification/battery screens; no maker auto-start screen is known.
package com.velrenix.appkillermanager.managers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class KillerManager {

    public enum Actions {
        ACTION_AUTOSTART,
        ACTION_NOTIFICATIONS,
        ACTION_POWERSAVING
    }

    /** What the phone allows this app. */
    public interface Device {
        boolean isNotificationEnabled(Context context);

        boolean isActionDozeModeNotNecessary(Context context);
    }

    private static final Device ANY_DEVICE = new Device() {
        @Override
        public boolean isNotificationEnabled(Context context) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        @Override
        public boolean isActionDozeModeNotNecessary(Context context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true;
            }
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return power != null && power.isIgnoringBatteryOptimizations(context.getPackageName());
        }
    };

    private static Device device;

    public static void init(Context context) {
        device = ANY_DEVICE;
    }

    public static Device getDevice() {
        return device;
    }

    private static boolean open(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean doActionNotification(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        return open(context, intent);
    }

    public static boolean doActionPowerSaving(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return open(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    /** No maker's auto-start screen is known, so nothing is opened. */
    public static boolean doActionAutoStart(Context context) {
        return false;
    }
}
