/*
 * Keeps per-device strings in four private SharedPreferences files: device passwords, LAN device
 * passwords, vtdu info and cover mode. The two password files go through encrypt and decrypt,
 * which use EncryptUtils.AES with one key computed once at class load from a SHA-256 digest. vtdu
 * and cover mode are stored as plain values. Methods without a Context get one from LocalInfo.
 */
package com.videogo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备密码（验证码）、局域网设备密码及设备取流服务信息的本地保存；密码以 AES 加密存放
 */
public class DevPwdUtil {
    private static final String TAG = "DevPwdUtil";

    private static final String PREFERENCE_DEVICE_PASSWORD = "device_password";
    private static final String PREFERENCE_LAN_DEVICE_PASSWORD = "lan_device_password";
    private static final String PREFERENCE_VTDU = "device_vtdu";
    private static final String PREFERENCE_COVER_MODE = "camera_cover_mode";

    /** 本地加密的种子 */
    private static final String SEED = EncryptUtils.SHA256.digest("device_password_seed");

    private static SharedPreferences prefs(Context context, String name) {
        // Always the application context, so callers passing an activity or a service reach the
        // same files.
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Context appContext() {
        return LocalInfo.getInstance().getContext();
    }

    private static String decrypt(String data) {
        // Null or empty values skip AES and are stored or returned as they are, so a missing entry
        // reads back as null and an empty password as "".
        return TextUtils.isEmpty(data) ? data : EncryptUtils.AES.decrypt(SEED, data);
    }

    private static String encrypt(String data) {
        return TextUtils.isEmpty(data) ? data : EncryptUtils.AES.encrypt(SEED, data);
    }

    public static void savePwd(Context context, String deviceSerial, String password) {
        if (context == null || TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        // One entry per serial; saving again overwrites the earlier password.
        prefs(context, PREFERENCE_DEVICE_PASSWORD).edit().putString(deviceSerial, encrypt(password)).apply();
    }

    /**
     * @param supportChangeSafePasswd 设备是否支持修改加密密码；保存时不区分
     */
    public static void savePwd(Context context, String deviceSerial, String password, int supportChangeSafePasswd) {
        savePwd(context, deviceSerial, password);
    }

    /**
     * 保存的设备密码，没有时为 null
     *
     * @param supportChangeSafePasswd 设备是否支持修改加密密码；读取时不区分
     */
    public static String getPwd(Context context, String deviceSerial, int supportChangeSafePasswd) {
        if (context == null || TextUtils.isEmpty(deviceSerial)) {
            return null;
        }
        // A missing entry gives null, which decrypt passes through unchanged.
        return decrypt(prefs(context, PREFERENCE_DEVICE_PASSWORD).getString(deviceSerial, null));
    }

    public static void delPwd(Context context, String deviceSerial) {
        if (context == null || TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        prefs(context, PREFERENCE_DEVICE_PASSWORD).edit().remove(deviceSerial).apply();
    }

    /** 所有保存的设备密码：序列号 -> 密码 */
    public static Map<String, String> getAllPwd(Context context) {
        Map<String, String> result = new HashMap<String, String>();
        if (context == null) {
            return result;
        }
        for (Map.Entry<String, ?> entry : prefs(context, PREFERENCE_DEVICE_PASSWORD).getAll().entrySet()) {
            // Non-string entries in the file are skipped; each string value is decrypted before it
            // goes into the map.
            if (entry.getValue() instanceof String) {
                result.put(entry.getKey(), decrypt((String) entry.getValue()));
            }
        }
        return result;
    }

    public static void saveLanDevicePassword(String deviceSerial, String password) {
        // Kept in a file of its own, so one serial can have both a device password and a LAN
        // password.
        prefs(appContext(), PREFERENCE_LAN_DEVICE_PASSWORD).edit().putString(deviceSerial, encrypt(password)).apply();
    }

    public static String getLanDevicePassword(String deviceSerial) {
        return decrypt(prefs(appContext(), PREFERENCE_LAN_DEVICE_PASSWORD).getString(deviceSerial, null));
    }

    public static void removeLanDevicePassword(String deviceSerial) {
        prefs(appContext(), PREFERENCE_LAN_DEVICE_PASSWORD).edit().remove(deviceSerial).apply();
    }

    /** 设备取流服务（vtdu）信息 */
    public static void saveVtdu(String deviceSerial, String vtdu) {
        // The vtdu text is stored as given, without encryption.
        prefs(appContext(), PREFERENCE_VTDU).edit().putString(deviceSerial, vtdu).apply();
    }

    public static String getVtdu(String deviceSerial) {
        return prefs(appContext(), PREFERENCE_VTDU).getString(deviceSerial, null);
    }

    /** 通道封面的来源：1 为服务器封面，0 为本地截图（默认） */
    public static int getCoverMode(String deviceSerial, int channelNo) {
        // The key is the serial and the channel joined by "_", e.g. serial "ABC" with channel 1
        // reads "ABC_1"; 0 when nothing is stored.
        return prefs(appContext(), PREFERENCE_COVER_MODE).getInt(deviceSerial + "_" + channelNo, 0);
    }
}
