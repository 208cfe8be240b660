/*
 * Answers questions about the device's network using Android system services and java.net
 * interfaces: the connection kind, local IP and MAC addresses, Wi-Fi SSID and BSSID, and whether a
 * network is up. All members are static and keep no state between calls. Methods that touch system
 * services catch exceptions, print the stack trace and return a fallback such as NO_NETWORK, null,
 * an empty string or a placeholder address. The address getters branch on getConnectionType: on
 * Wi-Fi they convert the WifiManager's integer address, otherwise they scan the interfaces for the
 * first address that IPAddressUtil.isReservedAddr does not reject. getNetworkIp instead asks a
 * remote URL and pulls a dotted IPv4 address out of the reply.
 */
package com.videogo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.ByteOrder;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtil {
    /**
     * Returned by getConnectionType when there is no context, no active network, a mobile network
     * without extra info, a network type other than mobile or Wi-Fi, or a failure.
     */
    public static final int NO_NETWORK = -1;

    /**
     * Connection kinds reported by getConnectionType; the mobile kinds are told apart only by the
     * APN name in the network's extra info.
     */
    public static final int CMNET = 1;
    public static final int CMWAP = 2;
    public static final int WIFI = 3;

    /*下面几个是客户端与STUN服务器测试NAT类型的各种类型*/
    public static final int GET_MAT_TYPE_FAIL = -1;
    public static final int FULL_CONE_NAT = 1;//完全圆锥型
    public static final int RESTRICTED_CONE_NAT = 2;//限制圆锥型
    public static final int RESTRICTED_PORT_NAT = 3;//端口限制型
    public static final int SYMMETRIC_NAT = 4;//对称型
    public static final int OPEN_INTERNET = 5;//通
    public static final int SYMMETRIC_FIREWALL = 6;//防火墙
    public static final int UDP_BLOCKED = 7;//被封锁
    public static final int UNKNOWN_NAT = 8;//未知类型


    /**
     * Return the connection type, see CMNET CMWAP WIFI NO_NETWORK.
     *
     * @param context context
     * @return the connection type, -1 if failed.
     */
    public static int getConnectionType(Context context) {
        if (context == null) {
            return NO_NETWORK;
        }

        // Starts at NO_NETWORK so that every branch that sets nothing, and the exception path,
        // report no network.
        int connection_type = NO_NETWORK;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {

                    int networkType = networkInfo.getType();

                    if (networkType == ConnectivityManager.TYPE_MOBILE) {
                        // A mobile network whose extra info is null falls through and is reported
                        // as NO_NETWORK, not as a wap connection.
                        if (networkInfo.getExtraInfo() != null) {
                            String extraInfo = networkInfo.getExtraInfo();
                            // Lower-casing first lets "CMNET" or "CmNet" match, so only the exact
                            // name in any letter case gives CMNET.
                            String extra_info = extraInfo.toLowerCase(Locale.getDefault());
                            if (extra_info.equals("cmnet")) {
                                connection_type = CMNET;
                            } else {
                                // any other APN is reported as wap
                                connection_type = CMWAP;
                            }
                        }

                    } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                        connection_type = WIFI;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return connection_type;
    }

    /**
     * Return mac address.
     */
    public static String getMacAddress(Context context) {
        // Below API 23 the MAC comes straight from WifiInfo, which needs Wi-Fi to be enabled; from
        // API 23 on, it is read from the network interface that owns the local address.
        if (Build.VERSION.SDK_INT < 23) {
            WifiInfo info = getWifiInfo(context);
            return info == null ? null : info.getMacAddress();
        } else {
            InetAddress local_inet_address = null;
            // Uses the same address choice as getLocalIpAddress, so the MAC belongs to the
            // interface whose IP that method would report.
            if (getConnectionType(context) == NetworkUtil.WIFI) {
                local_inet_address = getWifiInetAddress(context);
            } else {
                local_inet_address = getLocalInetAddress();
            }
            try {
                if (local_inet_address != null) {
                    // If no interface owns the address, getByInetAddress gives null and the
                    // resulting exception is caught, so the method returns null.
                    byte[] mac = NetworkInterface.getByInetAddress(local_inet_address).getHardwareAddress();
                    if (mac != null) {
                        StringBuffer mac_address_str = new StringBuffer();
                        for (int i = 0; i < mac.length; i++) {
                            if (i != 0) {
                                mac_address_str.append(':');
                            }
                            // Masking with 0xFF turns a signed byte into 0 to 255 before hex
                            // formatting; for example byte -1 becomes 255, giving "ff", and byte 5
                            // gives "5", which is padded to "05".
                            String str = Integer.toHexString(mac[i] & 0xFF);
                            mac_address_str.append(str.length() == 1 ? "0" + str : str);
                        }

                        // Octets are joined with colons and upper-cased, so the bytes 5 and -1
                        // give "05:FF".
                        return mac_address_str.toString().toUpperCase();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Return local ip address.
     *
     * @return the first non-reserved address, or null.
     */
    public static InetAddress getLocalInetAddress() {
        try {
            // Walks interfaces and their addresses in enumeration order and stops at the first
            // hit, so the result may be IPv6 and depends on the order the platform reports
            // interfaces.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();

                    if (!IPAddressUtil.isReservedAddr(inetAddress)) {
                        return inetAddress;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Return local ip address.
     *
     * @return wifi or mobile ip, or 127.0.0.1 if none is found.
     */
    public static String getLocalIpAddress(Context context) {
        InetAddress local_inet_address = null;
        if (getConnectionType(context) == NetworkUtil.WIFI) {
            local_inet_address = getWifiInetAddress(context);
        } else {
            local_inet_address = getLocalInetAddress();
        }

        String ip = null;
        if (local_inet_address != null) {
            ip = local_inet_address.getHostAddress();
        }

        // Cuts an IPv6 scope suffix, for example "fe80::1%wlan0" becomes "fe80::1"; index must be
        // above zero so a string starting with '%' is left whole.
        if (!TextUtils.isEmpty(ip)) {
            int index = ip.indexOf('%');
            if (index > 0) {
                ip = ip.substring(0, index);
            }
        } else {
            // The loopback text is the fallback when no address was found or it had no host text,
            // so callers always get a non-null string.
            ip = "127.0.0.1";
        }
        return ip;
    }

    /**
     * Return local v4 ip address.
     *
     * @return the first non-reserved v4 address, or null.
     */
    public static InetAddress getLocalInetV4Address() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();

                    // Same scan as getLocalInetAddress, but IPv6 addresses are skipped as well as
                    // reserved ones.
                    if (!IPAddressUtil.isReservedAddr(inetAddress) && inetAddress instanceof Inet4Address) {
                        return inetAddress;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getLocalIpV4Address(Context context) {
        InetAddress local_inet_address = null;
        if (getConnectionType(context) == NetworkUtil.WIFI) {
            local_inet_address = getWifiInetAddress(context);
        } else {
            local_inet_address = getLocalInetV4Address();
        }

        String ip = null;
        if (local_inet_address != null) {
            ip = local_inet_address.getHostAddress();
        }

        if (!TextUtils.isEmpty(ip)) {
            int index = ip.indexOf('%');
            if (index > 0) {
                ip = ip.substring(0, index);
            }
        } else {
            ip = "0.0.0.0";
        }
        return ip;
    }

    /**
     * Returns connection info only while Wi-Fi is enabled, and returns null otherwise, when
     * context is null or on failure; the SSID and BSSID are logged on each successful call.
     */
    public static WifiInfo getWifiInfo(Context context) {
        if (context == null) return null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String netName = wifiInfo.getSSID();
                String netMac = wifiInfo.getBSSID();
                Log.d("getWifiMacAddress", "---netName:" + netName);
                Log.d("getWifiMacAddress", "---netMac:" + netMac);
                return wifiInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static InetAddress getWifiInetAddress(Context context) {
        InetAddress inetAddress = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // WifiInfo packs the IPv4 address into an int with the first octet in the lowest byte.
            int i = wifiInfo.getIpAddress();
            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                i = Integer.reverseBytes(i);
            }
            // toByteArray gives the big-endian bytes, so 0xC0A80105, negative as an int, yields
            // the four bytes C0 A8 01 05, that is 192.168.1.5.
            inetAddress = InetAddress.getByAddress(BigInteger.valueOf(i).toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inetAddress;
    }

    /**
     * Performs a blocking HTTP request, so it must not run on the main thread; it returns "" when
     * the status is not 200 or the request fails.
     */
    public static String getNetworkIp(String url) {
        String str = "";
        HttpURLConnection httpUrl = null;
        InputStream inputStream = null;
        try {
            URL u = new URL(url);
            httpUrl = (HttpURLConnection) u.openConnection();
            // 获取相应
            if (httpUrl.getResponseCode() == 200) {
                inputStream = httpUrl.getInputStream();
                // The reply is decoded as GBK, and lines are rejoined with "\n" so the regex sees
                // the whole body.
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "gbk"));
                String response = "";
                StringBuilder sb = new StringBuilder();
                while ((response = br.readLine()) != null) {
                    sb.append(response + "\n");
                }
                //利用正则找到字符串中的ip
                Pattern pattern = Pattern.compile("(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}");
                Matcher matcher = pattern.matcher(sb.toString());
                if (matcher.find()) {
                    str = matcher.group();
                } else {
                    // With no dotted address, takes the text between the first '[' and the first
                    // ']'; when either bracket is missing, substring throws, the catch runs and
                    // the method returns "".
                    int start = sb.indexOf("[");
                    int end = sb.indexOf("]");
                    str = sb.substring(start + 1, end);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e1) {
            e1.printStackTrace();
        } finally {
            // The stream is closed before the connection is released, whether the request
            // succeeded or not.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (httpUrl != null) {
                    httpUrl.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * Return string SSID.
     *
     * @param context context
     * @return SSID name without surrounding quotes, or "" if unknown.
     */
    public static String getWifiSSID(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);

        String net_ssid = "";
        if (wifiInfo != null) {
            String ssid = wifiInfo.getSSID();
            if (ssid != null) {
                net_ssid = ssid;
                // Android wraps a known SSID in double quotes, which are removed here; the length
                // check leaves a lone quote or an empty pair "" unchanged, because substring would
                // throw on the first.
                if (net_ssid.length() > 2 && net_ssid.startsWith("\"") && net_ssid.endsWith("\"")) {
                    net_ssid = net_ssid.substring(1, net_ssid.length() - 1);
                }
            }
        }

        return net_ssid;
    }

    /**
     * Return BSSID of the connected wifi.
     *
     * @param context context
     * @return BSSID, or "" if wifi info is unavailable.
     */
    public static String getWifiMacAddress(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        String string = "";
        if (wifiInfo != null) {
            // The BSSID is the access point's MAC address, not this device's; it can be null even
            // though the fallback is "".
            string = wifiInfo.getBSSID();
        }
        return string;
    }

    /**
     * Check if the network is available.
     *
     * @param context context
     * @return true if available, false if not available.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context, a missing ConnectivityManager, or an exception while querying all count
        // as available, so only an active network that is absent or not connected gives false.
        if (context == null) {
            return true;
        }

        boolean isAvailable = true;
        try {
            ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connect == null) {
                return true;
            }
            NetworkInfo netInfo = connect.getActiveNetworkInfo();
            isAvailable = netInfo != null ? netInfo.isConnected() : false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAvailable;
    }

    /**
     * Inherits the same default, so a null context gives false here.
     */
    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        boolean isWifi = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Wi-Fi counts only when it is the active network and is connected, not while it is
            // still connecting.
            if (networkInfo != null && networkInfo.isConnected()) {
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    isWifi = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isWifi;
    }

    /**
     * Open wifi network.
     *
     * @param context context
     */
    public static void openWifi(Context context) {
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            // Only turns Wi-Fi on and never off; the call returns before the radio is actually up.
            if (!wifiMgr.isWifiEnabled()) {
                wifiMgr.setWifiEnabled(true); //wifi is off, turn it on
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Check the network state.
     *
     * @param context context
     * @return true if the mobile network is connected or connecting while wifi is neither, otherwise false.
     */
    public static boolean checkNetworkState(Context context) {
        // True means mobile data is the path in use: mobile is connected or connecting while Wi-Fi
        // is neither.
        if (context == null) {
            return false;
        }

        boolean mobile_state = false;
        try {
            ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conManager == null) {
                return false;
            }

            NetworkInfo mobileNetInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetInfo == null) {
                return false;
            }

            NetworkInfo.State mobile = mobileNetInfo.getState();
            // If the Wi-Fi info is null, this line throws before mobile_state is set, so the catch
            // path returns false.
            NetworkInfo.State wifi = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

            mobile_state = (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING);

            // Wi-Fi that is connected or connecting overrides the mobile state, since the system
            // would route traffic over it.
            if (wifi == NetworkInfo.State.CONNECTED) {
                return false;
            } else if (wifi == NetworkInfo.State.CONNECTING) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mobile_state;
    }

    public static String getNetTypeName(Context context) {
        String net = "";

        try {
            ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conManager == null) {
                return "UNKNOWN";
            }
            NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "UNKNOWN";
            }
            int type = networkInfo.getType();
            // Wi-Fi reports the type name, while mobile reports the subtype name such as the radio
            // technology; any other type, no active network or a failure gives "UNKNOWN".
            if (ConnectivityManager.TYPE_WIFI == type) {
                net = networkInfo.getTypeName();
            } else if (ConnectivityManager.TYPE_MOBILE == type) {
                net = networkInfo.getSubtypeName();
            } else {
                return "UNKNOWN";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "UNKNOWN";
        }
        return net;
    }

    public static void recordWifiInfo(Context context) {
        if (context == null) return;
        try {
            WifiInfo wifiInfo = null;
            long mUtcTime = System.currentTimeMillis();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                wifiInfo = wifiManager.getConnectionInfo();
                String netName = wifiInfo.getSSID();
                String netMac = wifiInfo.getBSSID();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
