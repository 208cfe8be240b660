package com.oblatix.ezvizlog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;

/**
 * 日志库用到的设备、网络信息及上报数据的拼装
 */
class Utils {

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** wifi、mobile 或 none */
    static String getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /**
     * 运营商：1 移动，2 联通，3 电信，0 未知（按 SIM 卡的 MCC+MNC）
     */
    static int getIspType(Context context) {
        String operator = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = tm == null ? null : tm.getSimOperator();
        } catch (Exception e) {
            // no permission or no telephony
        }
        if (TextUtils.isEmpty(operator)) {
            return 0;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }

    static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 多条事件（各自已是 JSON 对象）拼成一个 JSON 数组 */
    static String toGroupJson(List<String> eventJsons) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < eventJsons.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(eventJsons.get(i));
        }
        return sb.append(']').toString();
    }
}
