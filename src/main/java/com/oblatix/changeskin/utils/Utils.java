package com.oblatix.changeskin.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Utils {

    /**
     * Only the app's own resources (package id 0x7f) can be skinned; framework ids and 0 give 0.
     */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x7f ? resId : 0;
    }

    /**
     * Keeps text at the normal size whatever the system font scale is.
     */
    public static void setFontScale(Resources resources, DisplayMetrics metrics) {
        if (resources == null) {
            return;
        }
        Configuration config = resources.getConfiguration();
        if (config.fontScale != 1) {
            config.fontScale = 1;
            resources.updateConfiguration(config, metrics);
        }
    }

    /**
     * Reads the activity's label again, so that the skin's text for it is shown.
     */
    public static void setActivityTitle(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            if (info.labelRes != 0) {
                activity.setTitle(activity.getResources().getString(info.labelRes));
            }
        } catch (PackageManager.NameNotFoundException e) {
            L.e("activity not found: " + e.getMessage());
        } catch (Resources.NotFoundException e) {
            L.e("activity label not found: " + e.getMessage());
        }
    }
}
