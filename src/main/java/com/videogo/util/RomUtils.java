package com.videogo.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The phone maker's system (ROM), for the places where it behaves differently: overlay and
 * permission pages, toasts.
 */
public class RomUtils {

    private static String maker() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return maker.toLowerCase(Locale.ROOT);
    }

    /** A Xiaomi phone (MIUI). */
    public static boolean checkXMDevice(Context context) {
        return maker().contains("xiaomi");
    }

    /** Smartisan OS. */
    public static boolean isSmartisanRom() {
        return maker().contains("smartisan");
    }

    /**
     * The makers' systems with their own permission managers (MIUI, EMUI/Magic UI, ColorOS,
     * Funtouch OS, Flyme, Smartisan OS): their permission pages replace Android's settings.
     */
    public static boolean isDomesticSpecialRom() {
        String maker = maker();
        for (String special : new String[]{"xiaomi", "huawei", "honor", "oppo", "vivo", "meizu", "smartisan"}) {
            if (maker.contains(special)) {
                return true;
            }
        }
        return false;
    }
}
