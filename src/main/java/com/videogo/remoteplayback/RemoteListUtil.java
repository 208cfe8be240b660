package com.videogo.remoteplayback;

import android.text.TextUtils;

import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.util.MD5Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helpers of the recording lists: the time form that the stream client and the record search
 * take, and the passwords of encrypted recordings and covers. An encrypted file carries a
 * checksum, the twice-MD5 of the password it was encrypted with; a password is the file's one
 * when its twice-MD5 equals that checksum.
 */
public class RemoteListUtil {

    private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /** Passwords the user gave for the cloud files of a device while the app runs, per serial. */
    private static final Map<String, String> TEMP_CLOUD_PASSWORDS = new ConcurrentHashMap<>();

    public static String converTime(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /** Reads a time written by {@link #converTime}; null when it is not one. */
    static Calendar parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(time));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The password of the device's file with this checksum, if the app knows it; else null. */
    public static String getEncryptRemoteListPicPasswd(String deviceSerial, String checkSum) {
        return getEncryptRemoteListPicPasswd(DeviceManager.getInstance().getDeviceInfoExById(deviceSerial), checkSum);
    }

    /**
     * The password of the device's file with this checksum: the device password the user entered,
     * or its cloud safe-mode password; null when neither matches (or the file has no checksum).
     */
    public static String getEncryptRemoteListPicPasswd(DeviceInfoEx deviceInfoEx, String checkSum) {
        if (deviceInfoEx == null || TextUtils.isEmpty(checkSum)) {
            return null;
        }
        if (matches(deviceInfoEx.getPassword(), checkSum)) {
            return deviceInfoEx.getPassword();
        }
        String safeModePasswd = deviceInfoEx.getCloudSafeModePasswd(checkSum);
        return matches(safeModePasswd, checkSum) ? safeModePasswd : null;
    }

    /** Keeps a password the user gave for the device's cloud files (until the app ends). */
    public static void saveTempCloudVideoPassword(String deviceSerial, String password) {
        if (!TextUtils.isEmpty(deviceSerial) && !TextUtils.isEmpty(password)) {
            TEMP_CLOUD_PASSWORDS.put(deviceSerial, password);
        }
    }

    /** The kept password of the device if it opens the file with this checksum; else null. */
    public static String getTempCloudVideoPassword(String deviceSerial, String checkSum) {
        if (TextUtils.isEmpty(deviceSerial)) {
            return null;
        }
        String password = TEMP_CLOUD_PASSWORDS.get(deviceSerial);
        return matches(password, checkSum) ? password : null;
    }

    /**
     * The address of a cover picture; an encrypted one (with a checksum) carries the key to decode
     * it, the MD5 of its password, as the decodekey parameter.
     */
    public static String getCloudListItemPicUrl(String coverPic, String checkSum, String password) {
        if (TextUtils.isEmpty(coverPic) || TextUtils.isEmpty(checkSum) || TextUtils.isEmpty(password)) {
            return coverPic;
        }
        return coverPic + (coverPic.contains("?") ? "&" : "?") + "decodekey=" + MD5Util.getMD5String(password);
    }

    private static boolean matches(String password, String checkSum) {
        return !TextUtils.isEmpty(password) && !TextUtils.isEmpty(checkSum)
                && MD5Util.getTwiceMD5String(password).equalsIgnoreCase(checkSum);
    }
}
