/*
 * Static helpers read the phone's Wi-Fi state through the system WifiManager. The access-point
 * state and configuration are fetched by reflection. Scan results are filtered, merged by SSID and
 * ordered by signal strength. Connected peers are read from the kernel ARP table. Methods that
 * take no Context get the WifiManager from the application held by LocalInfo, so that singleton
 * must already hold an application. getScanWifiList and is5GHz feed the scanner and the list
 * adapter in this package.
 */
package com.videogo.add.apconfig;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.videogo.util.IOUtil;
import com.videogo.util.LocalInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WiFiUtil {
    public static final String TAG = WiFiUtil.class.getName();

    /**
     * 热点状态.
     * 
     */
    public enum HOTSPOT {
        /**
         * Codes 10 to 14 are the integers that the reflective getWifiApState call returns, and
         * getType maps them back to constants.
         */
        WIFI_AP_STATE_DISABLING(10), WIFI_AP_STATE_DISABLED(11), WIFI_AP_STATE_ENABLING(12), WIFI_AP_STATE_ENABLED(13), WIFI_AP_STATE_FAILED(14);

        public int value;

        HOTSPOT(int value) {
            this.value = value;
        }

        /**
         * 通过value找type.
         * 
         */
        public static HOTSPOT getType(int value) {
            for (HOTSPOT h : HOTSPOT.values()) {
                if (h.getValue() == value) {
                    return h;
                }
            }
            // Any code outside 10..14 yields null rather than a constant, so callers of
            // getWifiApState can receive null.
            return null;
        }

        public int getValue() {
            return value;
        }

        @SuppressWarnings("unused")
        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * 热点是否可用.
     * 
     */
    public static boolean HotApOk() {
        boolean ret = false;
        // Returns true only when getWifiApConfiguration is declared on the runtime WifiManager
        // class and can be invoked without throwing. The configuration it returns is not examined.
        try {
            WifiManager wifi_service = (WifiManager) LocalInfo.getInstance()
                    .getApplication().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiConfiguration config = (WifiConfiguration) wifi_service
                    .getClass().getDeclaredMethod("getWifiApConfiguration")
                    .invoke(wifi_service);
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getApSsid() {
        String ssidName = null;
        try {
            WifiManager wifi_service = (WifiManager) LocalInfo.getInstance()
                    .getApplication().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiConfiguration config = (WifiConfiguration) wifi_service
                    .getClass().getDeclaredMethod("getWifiApConfiguration")
                    .invoke(wifi_service);
            // A null configuration throws here, and the catch turns that into a null result, as it
            // does any reflection failure.
            ssidName = config.SSID;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssidName;
    }


    /**
     * 获取wifi扫描结果，结果根据wifi的level降序排列
     *
     * @param ctx
     * @return
     */
    public static List<ScanResult> getScanWifiList(Context ctx) {
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);

        // The platform's list is edited in place by the removal loop below.
        List<ScanResult> ret = wifiManager.getScanResults();
        List<ScanResult> resultList = new ArrayList<ScanResult>();
        if (ret != null) {
            //删除SSID为空的wifi
            for (int i = 0, size = ret.size(); i < size; i++) {
                if (TextUtils.isEmpty(ret.get(i).SSID)) {
                    ret.remove(i);
                    i--;
                    size--;
                }
            }


            //合并同名wifi，同名wifi优先保留非5G的。
            for (ScanResult scanResult : ret) {
                boolean hasSame = false;
                for (int j = 0; j < resultList.size(); j++) {
                    ScanResult reposite = resultList.get(j);
                    if (reposite.SSID.equals(scanResult.SSID)) {
                        hasSame = true;
                        if (!is5GHz(scanResult.frequency)) {
                            resultList.set(j, scanResult);
                        }
                        break;
                    }
                }
                if (!hasSame) {
                    resultList.add(scanResult);
                }
            }

            //排序
            Collections.sort(resultList, new Comparator<ScanResult>() {
                @Override
                public int compare(ScanResult sri1, ScanResult sri2) {
                    // level is a negative dBm value, so -40 sorts ahead of -70 and the strongest
                    // network comes first.
                    if (sri1.level > sri2.level) {
                        return -1;
                    } else if (sri1.level < sri2.level) {
                        return 1;
                    } else {
                        return 0;
                    }
                }

            });
        }
        // Returns an empty list, not null, when the platform gives no results.
        return resultList;
    }

    /**
     * wifi信号是否为5G信号
     *
     * @param frequency wifi信号频率
     * @return true, 5G  false， 2.4G
     */
    public static boolean is5GHz(int frequency) {
        // Both bounds are inclusive: 5180 counts as 5 GHz and 2437 does not.
        return frequency >= 4900 && frequency <= 5900;
    }
    /**
     * 查询wifi热点状态. 对应值： 10 wifi in Disabling 11 wifi in Disabled 12 wifi in Enabling 13 wifi in
     * Enabled 14 wifi in Failed
     *
     */
    public static HOTSPOT getWifiApState() {
        WifiManager wifi_service = (WifiManager) LocalInfo.getInstance()
                .getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        try {
            // A failed lookup or invocation reports FAILED, while an unrecognised code reports
            // null through getType.
            Method method = wifi_service.getClass().getMethod(
                    "getWifiApState");
            int tmp = ((Integer) method.invoke(wifi_service)).intValue();
            return HOTSPOT.getType(tmp);
        } catch (Exception ignored) {
            return HOTSPOT.WIFI_AP_STATE_FAILED;
        }
    }

    public static boolean isApEnabled() {
        return getWifiApState() == HOTSPOT.WIFI_AP_STATE_ENABLED;
    }

    /**
     * This is an instance method, unlike the rest of the class. It returns the IP column of every
     * ARP table row.
     */
    public ArrayList<String> getConnectedHotIP() {
        ArrayList<String> connectedIP = new ArrayList<String>();
        BufferedReader br = null;
        try {
            // After the header, each line of /proc/net/arp holds IP address, HW type, flags, HW
            // address, mask and device, separated by runs of spaces.
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null) {
                String[] splitted = line.split(" +");
                if (splitted != null && splitted.length >= 4) {
                    // Basic sanity check
                    String ip = splitted[0];
                    connectedIP.add(ip);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeQuietly(br);
        }
        //第一个删除掉
        if (!connectedIP.isEmpty()) {
            connectedIP.remove(0);
        }
        return connectedIP;
    }

}
