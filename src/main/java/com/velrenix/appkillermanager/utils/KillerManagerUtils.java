/*
 * Stores a per-action "don't show again" flag in one private shared-preferences file, keying each
 * flag by the DONT_SHOW_AGAIN prefix joined to the action's string form; the getter and setter
 * both go through getSharedPreferences, so they read and write the same store.
 */
package com.velrenix.appkillermanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.velrenix.appkillermanager.managers.KillerManager;

public class KillerManagerUtils {

    //SP Keys
    public static final String DONT_SHOW_AGAIN = "DONT_SHOW_AGAIN";

    /**
     * Get shared preferences
     *
     * @return Shared preferences
     */
    public static SharedPreferences getSharedPreferences(@NonNull Context context) {
        return context.getSharedPreferences("KillerManager", Context.MODE_PRIVATE);
    }

    /**
     * Return dontShowAgain value of a {@link com.velrenix.appkillermanager.managers.KillerManager.Actions}
     */
    public static boolean isDontShowAgain(@NonNull Context context, @NonNull KillerManager.Actions actions) {
        // An action whose flag was never set reads as false, so suppression is off by default.
        return getSharedPreferences(context).getBoolean(DONT_SHOW_AGAIN + actions.toString(), false);
    }

    /**
     * Set dontShowAgain value of a {@link com.velrenix.appkillermanager.managers.KillerManager.Actions}
     */
    public static void setDontShowAgain(@NonNull Context context, @NonNull KillerManager.Actions actions, boolean dontShowAgain) {
        SharedPreferences.Editor edit = getSharedPreferences(context).edit();
        edit.putBoolean(DONT_SHOW_AGAIN + actions.toString(), dontShowAgain);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a following isDontShowAgain already sees the new value.
        edit.apply();
    }
}
