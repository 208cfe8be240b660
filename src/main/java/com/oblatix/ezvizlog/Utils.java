/*
 * Gathers device facts for log events and packs event strings into one group row. Both network
 * helpers read the active network info, which comes back null when the context is null, the
 * service is missing or the lookup throws. getNetType maps that info and its mobile subtype to a
 * short label. getIspType matches the SIM operator code against fixed lists, and getVersionName
 * reads the package's version name. Each of these helpers turns a failure into a default value
 * instead of throwing.
 */
package com.oblatix.ezvizlog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONArray;

import java.util.List;

/**
 * Helpers of the log library: network state, carrier, app version and the JSON of a group row.
 */
public class Utils {

    /** Carrier codes reported in "carrier". */
    public static final int ISP_UNKNOWN = 0;
    public static final int ISP_CHINA_MOBILE = 1;
    public static final int ISP_CHINA_UNICOM = 2;
    public static final int ISP_CHINA_TELECOM = 3;

    /**
     * Callers treat a null here the same as having no connection.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "2g", "3g", "4g", "mobile" for another mobile network, "none" without a connection.
     */
    public static String getNetType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not connected yet also counts as "none", matching
        // isNetworkAvailable returning false.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            // Any type other than Wi-Fi and mobile reports its own type name in lower case, or
            // "unknown" when it has none.
            return info.getTypeName() == null ? "unknown" : info.getTypeName().toLowerCase();
        }
        // Only mobile networks reach this point; a subtype missing from these lists falls through
        // to "mobile", so LTE gives "4g" while any newer or unlisted subtype gives "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            default:
                return "mobile";
        }
    }

    /**
     * Carrier of the SIM from its operator code (MCC+MNC); ISP_UNKNOWN when there is none.
     */
    public static int getIspType(Context context) {
        String operator = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                operator = tm.getSimOperator();
            }
        } catch (Exception e) {
            operator = null;
        }
        // A null code, an empty one or any code shorter than five characters gives ISP_UNKNOWN
        // before any list is checked.
        if (operator == null || operator.length() < 5) {
            return ISP_UNKNOWN;
        }
        // Codes are compared as whole strings, so a code with extra digits matches none of the
        // lists and ends as ISP_UNKNOWN.
        if (operator.equals("46000") || operator.equals("46002") || operator.equals("46004")
                || operator.equals("46007") || operator.equals("46008")) {
            return ISP_CHINA_MOBILE;
        }
        if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
            return ISP_CHINA_UNICOM;
        }
        if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
            return ISP_CHINA_TELECOM;
        }
        return ISP_UNKNOWN;
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package with no version name gives "" as well, so callers never receive null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A JSON array of the event strings (one group row); null when there is nothing to store.
     */
    public static String toGroupJson(List<String> eventJsons) {
        // A null list and an empty list both give null rather than "[]", so the caller can skip
        // storing the row.
        if (eventJsons == null || eventJsons.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String json : eventJsons) {
            // Each event is added as a string, so the row is an array of escaped JSON texts and
            // not of nested objects: the one event {"a":1} becomes ["{\"a\":1}"].
            array.put(json);
        }
        return array.toString();
    }
}
