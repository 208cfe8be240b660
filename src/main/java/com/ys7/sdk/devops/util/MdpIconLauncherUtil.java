/*
 * Turns a launcher activity-alias of the host app on or off through PackageManager and reports
 * whether it is on, using the context that DevOps holds. None of the three public methods throws:
 * with a null context they do nothing or return false, a failed check returns false, and a failed
 * change only prints its stack trace.
 */
package com.ys7.sdk.devops.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ys7.sdk.devops.DevOps;

/**
 * Shows or hides the second launcher icon that opens the DevOps tools: an activity-alias
 * "&lt;package&gt;.MdpLauncher" that is enabled or disabled.
 */
public class MdpIconLauncherUtil {

    private static ComponentName component(Context context) {
        return new ComponentName(context.getPackageName(), context.getPackageName() + ".MdpLauncher");
    }

    public static void setMdpIconEnabled() {
        setState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void setMdpIconDisabled() {
        setState(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    public static boolean isMdpIconEnabled() {
        Context context = DevOps.getContext();
        if (context == null) {
            return false;
        }
        try {
            // Only an explicit ENABLED counts. A component that was never switched at runtime
            // reports DEFAULT, so it reads as false here even if the manifest enables it.
            return context.getPackageManager().getComponentEnabledSetting(component(context))
                    == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } catch (Exception e) {
            return false;
        }
    }

    private static void setState(int state) {
        Context context = DevOps.getContext();
        if (context == null) {
            return;
        }
        try {
            // DONT_KILL_APP keeps the running process alive while the launcher entry changes.
            context.getPackageManager().setComponentEnabledSetting(component(context), state,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
