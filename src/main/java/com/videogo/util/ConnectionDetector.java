/*
 * Answers connectivity questions from the active network reported by ConnectivityManager, resolves
 * host names to IP text with InetAddress, and reads a per-WiFi NAT type kept in private
 * preferences.
 */
package com.videogo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.InetAddress;

/**
 * 网络状态及域名解析
 */
public class ConnectionDetector {
    private static final String TAG = "ConnectionDetector";

    private static final String NAT_TYPE_PREFERENCE = "wifi_nat_type";

    /**
     * A null context or missing service yields null, which every caller here treats as not
     * connected.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** wifi、mobile 或 none */
    public static String getNetTypeName(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected network that is not WiFi is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /**
     * As getInetAddress(host); with preferIpv4 an IPv4 address of the host is returned when it has one.
     */
    public static String getInetAddress(String host, boolean preferIpv4) {
        // The IPv4 preference is skipped for an empty host, which the one-argument form turns into
        // null.
        if (!preferIpv4 || TextUtils.isEmpty(host)) {
            return getInetAddress(host);
        }
        try {
            // Blocking lookup of every address of the host; the first IPv4 one in the list is
            // returned.
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof java.net.Inet4Address) {
                    return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            // A failed lookup returns null here without trying the one-argument form.
            LogUtil.errorLog(TAG, "getInetAddress fail: " + host);
            return null;
        }
        // No IPv4 address was found: the host is resolved again and the first address is returned,
        // e.g. IPv6 text for an IPv6-only host.
        return getInetAddress(host);
    }

    /**
     * 解析域名得到 ip；本身是 ip 时原样返回，解析失败返回 null
     */
    public static String getInetAddress(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        try {
            // For an IP literal no DNS query is made, and the same address text comes back.
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "getInetAddress fail: " + host);
            return null;
        }
    }

    /**
     * 该 WiFi 下记下的 NAT 类型，没有记录时为 0（由调用方改用运营商的类型）
     */
    public static int getWifiNatType(Context context, String netName) {
        if (context == null || TextUtils.isEmpty(netName)) {
            return 0;
        }
        // Records are keyed by network name in the wifi_nat_type file; a null context or empty
        // name also gives 0.
        return context.getSharedPreferences(NAT_TYPE_PREFERENCE, Context.MODE_PRIVATE).getInt(netName, 0);
    }
}
