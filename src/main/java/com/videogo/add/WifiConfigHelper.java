/*
 * Packs the security type of an SSID, this phone's Wi-Fi MAC and a password into one byte array.
 */
package com.videogo.add;

import android.content.Context;
import android.text.TextUtils;

import com.videogo.util.NetworkUtil;
import com.videogo.wificonnecter.WiFi;

public class WifiConfigHelper {

    /**
     * wifi密码加密方式，开放
     */
    public static final int KEY_TYPE_OPEN = 0x00;

    /**
     * wifi密码加密方式，WEP
     */
    public static final int KEY_TYPE_WEP = 0x01;

    /**
     * wifi密码加密方式，AES加密
     */
    public static final int KEY_TYPE_AES = 0x02;

    /**
     * wifi密码加密方式，TKIP加密
     */
    public static final int KEY_TYPE_TKIP = 0x03;

    /**
     * wifi密码加密方式，无密码
     */
    public static final int KEY_TYPE_NONE = 0x80;

    /**
     * Byte 0 is the key type, bytes 1-6 the MAC and the rest the password. For example, "abc" on a
     * WPA2 network gives 10 bytes with byte 0 = 0x02; without a password the array is 7 bytes.
     */
    public static byte[] getWifiConfigPassword(Context context, String ssid, String password) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        final byte[] pwdBytes = !TextUtils.isEmpty(password) ? password.getBytes() : null;
        final byte[] bytes = new byte[(pwdBytes != null ? pwdBytes.length : 0) + 7];
        try {
            final String mode = WiFi.getSSIDSecurity(context, ssid);
            // An empty or unrecognised security string maps to KEY_TYPE_NONE, and both WPA and
            // WPA2 map to KEY_TYPE_AES.
            if (TextUtils.isEmpty(mode)) {
                bytes[0] = (byte) WifiConfigHelper.KEY_TYPE_NONE;
            } else if (mode.equals("Open")) {
                bytes[0] = (byte) WifiConfigHelper.KEY_TYPE_OPEN;
            } else if (mode.equals("WEP")) {
                bytes[0] = (byte) WifiConfigHelper.KEY_TYPE_WEP;
            } else if (mode.equals("WPA") || mode.equals("WPA2")) {
                bytes[0] = (byte) WifiConfigHelper.KEY_TYPE_AES;
            } else {
                bytes[0] = (byte) WifiConfigHelper.KEY_TYPE_NONE;
            }

            final String mac = NetworkUtil.getWifiMacAddress(context);
            if (!TextUtils.isEmpty(mac)) {
                final String[] macs = mac.split(":");
                // At most six colon-separated hex pairs are read; a shorter or missing MAC leaves
                // the remaining bytes at zero.
                for (int i = 0, len = macs.length; i < len && i < 6; ++i) {
                    bytes[1 + i] = (byte) Integer.parseInt(macs[i], 16);
                }
            }

            if (pwdBytes != null) {
                System.arraycopy(pwdBytes, 0, bytes, 7, pwdBytes.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as a non-hex MAC pair, is only printed, so the array can come back
        // partly filled.
        return bytes;

    }
}
