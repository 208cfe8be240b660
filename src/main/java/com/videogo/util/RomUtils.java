package com.videogo.util;

import android.content.Context;
import android.os.Build;

/**
 * 厂商系统识别
 */
public class RomUtils {

    private static boolean manufacturerIs(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    /** 小米设备 */
    public static boolean checkXMDevice(Context context) {
        return manufacturerIs("Xiaomi", "Redmi");
    }

    /** 锤子系统 */
    public static boolean isSmartisanRom() {
        return manufacturerIs("smartisan");
    }

    /** 权限管理与原生不同的国内厂商系统 */
    public static boolean isDomesticSpecialRom() {
        return manufacturerIs("Xiaomi", "Redmi", "HUAWEI", "HONOR", "OPPO", "vivo", "Meizu", "smartisan", "OnePlus");
    }
}
