/*
 * Sends explicit broadcasts. Every overload ends in the Intent-and-class-name one, which targets a
 * receiver class in the calling context's package, sends the intent and logs the action.
 */
package com.videogo.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BroadcastUtil {
    public static String TAG = "BroadcastUtil";

    public static void sendBroadcast(Context context, String action, Class<?> cls) {
        sendBroadcast(context, new Intent(action), cls);
    }

    public static void sendBroadcast(Context context, String action, String clsName) {
        sendBroadcast(context, new Intent(action), clsName);
    }

    public static void sendBroadcast(Context context, Intent intent, Class<?> cls) {
        String name = cls.getName();
        sendBroadcast(context, intent, name);
    }

    public static void sendBroadcast(Context context, Intent intent, String clsName) {
        // Replaces any component already set on the intent, so only the named receiver class gets
        // it.
        intent.setComponent(new ComponentName(context, clsName));
        context.sendBroadcast(intent);
        LogUtil.d(TAG, "sendBroadcast action: " + intent.getAction() + " cls: " + clsName);
    }
}
