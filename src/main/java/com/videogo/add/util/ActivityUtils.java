/*
 * Starts an activity of the given class, passing the DeviceConfigPrama wrapped by Parceler under a
 * fixed extra key.
 */
package com.videogo.add.util;

import android.content.Context;
import android.content.Intent;

import com.videogo.add.DeviceConfigPrama;
import com.videogo.util.ActivityUtil;

import org.parceler.Parcels;

public class ActivityUtils extends ActivityUtil{
    public static void gotoTagetActivity(Context context, Class targetClass,
                                         DeviceConfigPrama deviceConfigPrama) {
        Intent intent = new Intent(context, targetClass);
        // The target activity must unwrap this extra with Parcels.unwrap under the same key
        // string.
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA", Parcels.wrap(deviceConfigPrama));
        context.startActivity(intent);
    }

}
