/*
 * Runs the phone side of setting up a device reached through its own wifi access point. It binds
 * the app process to that wifi network, logs in to the device through HCNetSDK, reads the device's
 * AP list, pushes the target wifi credentials, rewrites a domain setting and pulls device logs
 * through ISAPI-style requests. hcnetLogin binds the network and stores the handle in the static
 * mLoginId, which reportDeviceLog, getDeviceApList, logout and the four-argument sendWifiInfo then
 * read, so a login has to come first. simpleLoginDevice and the AP-name sendWifiInfo overload wrap
 * these calls in retry loops that watch the current SSID. The remaining helpers log the local IP,
 * mobile data state and ping results.
 */
package com.videogo.add;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.hikvision.wifi.configuration.BaseUtil;
import com.neutral.netsdk.HCNetSDK;
import com.neutral.netsdk.INT_PTR;
import com.neutral.netsdk.NET_DVR_AP_INFO_LIST;
import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.neutral.netsdk.NET_DVR_WIFI_CFG;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;
import com.videogo.add.apconfig.ApReportUtil;
import com.videogo.add.hcnetsdk.jna.HCNetSDKByJNA;
import com.videogo.add.hcnetsdk.jna.HCNetSDKJNAInstance;
import com.videogo.add.http.bean.DeviceApInfo;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.log.SDLogUtil;
import com.videogo.constant.Config;
import com.videogo.exception.BaseException;
import com.videogo.player.StreamClientManager;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.ByteUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, so no instance is ever needed; the only mutable state is mLoginId, which
 * is shared by every caller.
 */
public class HCNETUtil {
    public static final String TAG = HCNETUtil.class.getName();
    // Total time allowed for logging in to the device, in milliseconds
    public static final int TIMEOUT_TOTAL = 20 * 1000;

    /**
     * Holds -1 until the first login attempt; hcnetLogin overwrites it on every attempt with the
     * SDK's raw return, so a failed attempt leaves a negative value here.
     */
    public static int mLoginId = -1;

    /**
     * Scans the networks in the order getAllNetworks returns them and skips any whose NetworkInfo
     * is null. The result may be a wifi network that is not yet connected; bindDeviceWifi does the
     * waiting. It returns null for an empty array or when no network is wifi.
     */
    public static Network getCurrentWifiNet(ConnectivityManager mConnectivityManager) {
        Network[] networks = mConnectivityManager.getAllNetworks();
        // Return the first wifi network
        for (Network net : networks) {
            NetworkInfo netInfo = mConnectivityManager.getNetworkInfo(net);
            if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI)
                return net;
        }
        return null;
    }


    /**
     * Binds the process to the current wifi network so that traffic goes to the device AP.
     */
    public static boolean bindDeviceWifi() {
        // bindProcessToNetwork exists only from API 23, so older systems report success without
        // binding anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        SDLogUtil.e( "bindDeviceWifi  start ...........................");
        // Stays false on every early return and on a caught exception; only the bind call sets it.
        boolean result = false;
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) LocalInfo.getInstance().getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager == null) {
                SDLogUtil.e("bindDeviceWifi mConnectivityManager \u4e3a\u7a7a");
                return false;
            }
            Network net = getCurrentWifiNet(mConnectivityManager);
            if (net == null) {
                return false;
            }
            NetworkInfo netInfo = mConnectivityManager.getNetworkInfo(net);
            if (netInfo == null) {
                SDLogUtil.e("bindProcessToNetwork :networkInfo \u4e3a\u7a7a\uff0c\u4e0d\u8fdb\u884c\u7ed1\u5b9a\u64cd\u4f5c");
                return false;
            }
            if (Config.LOGGING) {
                SDLogUtil.e("bindProcessToNetwork :" + netInfo.toString() + ",current wifi ssid:" + BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication()));
            }

            // Polls every 500 ms until the wifi network is CONNECTED. When the 8 s limit runs out,
            // the loop breaks and the bind is still attempted with the last Network found,
            // connected or not. If getNetworkInfo returns null inside the loop, the loop condition
            // ends the wait early, and the bind goes ahead the same way.
            long starttime = System.currentTimeMillis();
            while (
                    netInfo != null && !(netInfo.getState() == NetworkInfo.State.CONNECTED)) {
                // Wait at most 8 seconds for the network to connect
                if ((System.currentTimeMillis() - starttime) >= 8 * 1000) {
                    break;
                }
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                // The wifi network can vanish briefly while it reconnects. The continue keeps the
                // previous net and netInfo, so polling goes on until it connects or times out.
                net = getCurrentWifiNet(mConnectivityManager);
                if (net == null) {
                    if (Config.LOGGING) {
                        SDLogUtil.e("bindProcessToNetwork :net is null" + BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication()));
                    }
                    continue;
                }
                netInfo = mConnectivityManager.getNetworkInfo(net);
                if (Config.LOGGING) {
                    SDLogUtil.e("bindProcessToNetwork ,networkInfo:" + (netInfo != null ? netInfo.toString() : "") + ",current wifi ssid:" + BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication()));
                }
            }
            // From here on, sockets the process creates use this network, including the SDK's
            // connections to the device. The binding stays until unbindDeviceWifi passes null.
            result = mConnectivityManager.bindProcessToNetwork(net);
            if (Config.LOGGING) {
                SDLogUtil.e("bindProcessToNetwork result:" + result + ",net:" + net);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            SDLogUtil.e(e.getMessage());
        } finally {
            // Runs on every path, including the early returns and the caught exception.
            SDLogUtil.e("bindDeviceWifi  end ...........................");
        }
        return result;
    }

    /**
     * Passing null clears the process binding, so traffic goes back to the system's default
     * network; below API 23 this only logs.
     */
    public static void unbindDeviceWifi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) LocalInfo.getInstance().getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                mConnectivityManager.bindProcessToNetwork(null);
            }
        }
        SDLogUtil.e("unbindDeviceWifi  ...........................");
    }


    // Builds an exception from the last SDK error, offset by 330000
    public static BaseException getHCNetSdkException() {
        // Each call reads the current last error and logs it. For example, SDK error 1 becomes
        // code 330001, the code simpleLoginDevice checks for.
        int mErrCode = HCNetSDK.getInstance().NET_DVR_GetLastError();
        INT_PTR intPtr = new INT_PTR();
        intPtr.iValue = mErrCode;
        String mErrMsg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(intPtr);
        LogUtil.errorLog(HCNETUtil.class.getName(), "NET_DVR_Login is failed!Err:" + (330000 + mErrCode) + ",errorMsg:" + mErrMsg);
        return new BaseException(mErrMsg, (330000 + mErrCode));
    }

    /**
     * Returns null when there is no active connected network, when the network type is neither
     * mobile nor wifi, or on any exception.
     */
    public static String getIPAddress(final Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                LogUtil.errorLog(HCNETUtil.class.getName(), "\u5f53\u524d\u65e0\u7f51\u7edc\u8fde\u63a5,\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u7f51\u7edc");
                return null;
            }

            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // Return the first non-loopback IPv4 address
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                            .hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                                .hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()
                                    && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }

            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                // WifiInfo packs the IPv4 address into an int, which intIP2StringIP turns into
                // dotted text.
                return intIP2StringIP(ipAddress);
            } else {
                LogUtil.errorLog(HCNETUtil.class.getName(), "\u7f51\u7edc\u7c7b\u578b\uff1ainfo.getType()\uff1a" + info.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }

    public static void logHcnetNetIps() {
        // The SDK fills this buffer; it is read here as four 16-byte slots, each logged as text
        // with any trailing NUL bytes left in, decoded with the platform charset. The two
        // reference values are logged raw.
        byte[] ip = new byte[256];
        IntByReference soft = new IntByReference(0);
        ByteByReference pointer = new ByteByReference((byte) 1);
        HCNetSDKJNAInstance.getInstance().NET_DVR_GetLocalIP(ip, soft, pointer);
        LogUtil.errorLog(HCNETUtil.class.getName(), soft.getValue() + "," + (int) pointer.getValue() + "," + new String(ip, 0, 16));
        String ip1 = new String(ip, 0, 16);
        String ip2 = new String(ip, 16, 16);
        String ip3 = new String(ip, 32, 16);
        String ip4 = new String(ip, 48, 16);
        LogUtil.errorLog(HCNETUtil.class.getName(), "ip1:" + ip1 + ",ip2:" + ip2 + ",ip3:" + ip3 + ",ip4:" + ip4);
        LogUtil.errorLog(HCNETUtil.class.getName(), "\u5f53\u524d\u79fb\u52a8\u6570\u636e\u72b6\u6001\uff1a" + getMobileDataState(LocalInfo.getInstance().getApplication(), null));
    }


    /**
     * @return true if mobile data is enabled, false otherwise or on error
     */
    public static boolean getMobileDataState(Context context, Object[] arg) {
        try {
            ConnectivityManager cm = (ConnectivityManager) LocalInfo.getInstance().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

            Class<?> c = cm.getClass();
            Method getMobileDataEnabledMethod = c.getMethod("getMobileDataEnabled", arg == null ? null : new Class[]{arg.getClass()});
            Boolean retVal = (Boolean) getMobileDataEnabledMethod.invoke(cm, arg);
            LogUtil.errorLog(HCNETUtil.class.getName(), "\u5f97\u5230\u79fb\u52a8\u6570\u636e\u72b6\u6001\uff1a" + (retVal ? "\u5f00\u542f" : "\u5173\u95ed"));
            return retVal;
        } catch (Exception e) {
            LogUtil.errorLog(HCNETUtil.class.getName(), "\u5f97\u5230\u79fb\u52a8\u6570\u636e\u72b6\u6001\u51fa\u9519\uff1a" + e.getMessage());
        }
        return false;
    }

    /**
     * First logs every network (API 21 and up) and the process-bound network (API 23 and up). Then
     * it calls the hidden setMobileDataEnabled through reflection. Failures are logged only; the
     * caller is not told.
     */
    public static void setMobileData(Context context, boolean enable) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= 21) {
                Network[] nets = cm.getAllNetworks();
                for (Network net : nets) {
                    LogUtil.errorLog(HCNETUtil.class.getName(), "ConnectivityManager.getAllNetworks(): " + net.toString());
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    Network net = cm.getBoundNetworkForProcess();
                    LogUtil.errorLog(HCNETUtil.class.getName(),
                            "ConnectivityManager.boundNetworkProgress(): " + net);
                }
            }

            // The method takes a boolean parameter; false disables mobile data
            Class<?> cmClass = cm.getClass();
            // getMethod matches parameter types exactly, so the primitive boolean.class is needed
            // here; Boolean.class would not find the method.
            Class<?>[] argClasses = new Class[1];
            argClasses[0] = boolean.class;

            Method method = cmClass.getMethod("setMobileDataEnabled", argClasses);
            method.invoke(cm, enable);

            LogUtil.errorLog(HCNETUtil.class.getName(), enable ? "\u5f00\u542f\u79fb\u52a8\u6570\u636e\u6210\u529f" : "\u5173\u95ed\u79fb\u52a8\u6570\u636e\u6210\u529f");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorLog(HCNETUtil.class.getName(), "\u79fb\u52a8\u6570\u636e\u8bbe\u7f6e\u9519\u8bef: " + e.toString());
        }
    }


    /**
     * Returns a login handle of 0 or more, or -1. Each pass checks the SSID, tries one login and
     * sleeps 1 s. An attempt can itself take up to 8 s in bindDeviceWifi plus the SDK connect
     * time, so the number of attempts varies. Because the 20 s limit is checked only at the top of
     * the loop, the whole call can run past it. targetSSID must not be null.
     */
    public static int simpleLoginDevice(String targetSSID, String pwd) {
        // The password is upper-cased before use, for example "ab12c" becomes
        // "AB12c".toUpperCase(), which is "AB12C"; an empty or null pwd falls back to a fixed
        // default.
        String passwd = !TextUtils.isEmpty(pwd) ? pwd.toUpperCase() : "smile";
        long start = System.currentTimeMillis();
        // Keep retrying the login until the timeout expires
        while ((System.currentTimeMillis() - start) < TIMEOUT_TOTAL) {
            SDLogUtil.e("simpleLoginDevice....currentWifi\uff1a" +BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication()));
            // Give up if the phone has left the device's wifi
            String currentWifi = BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication());
            // Android reports "<unknown ssid>" when it cannot read the SSID, so only a known,
            // different SSID ends the attempts; an unreadable one lets them continue.
            if (!targetSSID.equals(currentWifi) && !"<unknown ssid>".equals(currentWifi)) {
                SDLogUtil.e("\u767b\u5f55\u8bbe\u5907\u5931\u8d25\uff1awifi\u5df2\u7ecf\u65ad\u5f00\uff0ccurrentWifi\uff1a" +BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication()));
                return -1;
            }
            int loginid = hcnetLogin(passwd);
            if (loginid >= 0) {
                return loginid;
            } else {
                // This second call reads and logs the same last error again, which is why each
                // failed attempt is logged twice.
                int errorCode = getHCNetSdkException().getErrorCode();
                // A wrong password will not succeed on retry
                if (errorCode == 330001) {
                    return -1;
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        SDLogUtil.e("login device failed within " + TIMEOUT_TOTAL + " seconds.");
        return -1;
    }

    /**
     * Binds to the device wifi before every attempt and records the raw result in mLoginId before
     * checking it. Any failure is returned as -1 rather than the SDK's own negative value.
     */
    public static int hcnetLogin(String pwd) {
        NET_DVR_DEVICEINFO_V30 netDvrDevice = new NET_DVR_DEVICEINFO_V30();
        // Route traffic through the device's wifi before logging in
        bindDeviceWifi();
        int loginid = HCNetSDK.getInstance().NET_DVR_Login_V30("192.168.8.1", 8000, "admin", pwd, netDvrDevice);
        mLoginId = loginid;
        if (loginid >= 0) {
            SDLogUtil.e("hcnetLogin  success:" + loginid + ",currentwifi:" + BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication()));
        } else {
            SDLogUtil.e("hcnetLogin   failed  , result:" + loginid + ",error:" + getHCNetSdkException().toString());
            return -1;
        }
        return loginid;
    }


    /**
     * Logs out the handle in mLoginId through the SDK held by StreamClientManager. mLoginId is
     * left unchanged afterwards.
     */
    public static boolean logout() {
        boolean loginOut = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_Logout_V30(mLoginId);
        SDLogUtil.e("NET_DVR_Logout_V30\uff1a" + loginOut);
        return loginOut;
    }

    /**
     * Fetches the device's AP log and hands each entry to the log reporter.
     */
    public static void reportDeviceLog() {
        // Needs a successful login, since it reads mLoginId. A null or empty response does
        // nothing. Otherwise the response is parsed as a JSON object holding an array; each
        // element gets two tags added and is passed on as a one-element array. A parse error, or
        // an array element that is not an object, ends the loop through the catch.
        String ret = getDeviceApLog(mLoginId);
        if (!TextUtils.isEmpty(ret)) {
            try {
                JSONObject jsonObject = new JSONObject(ret);
                final JSONArray array = jsonObject.getJSONArray("OblatixLog");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    object.put("bid", AddOblatixSceneLog.getBid());
                    object.put("systemName", "device_ap_network");
                    OblatixLog.log(new String[]{object.toString()});
                    LogUtil.debugLog(HCNETUtil.class.getName(), "\u8bbe\u5907\u65e5\u5fd7\u63d2\u5165\u6570\u636e\u5e93\uff1a" + object.toString());
                }
                // Logged only after every entry has been handed to OblatixLog. Any exception in the
                // loop skips it.
                AddOblatixSceneLog.sceneLog("config_wifi-getApLog_succ");
            } catch (Exception e) {
                LogUtil.errorLog(HCNETUtil.class.getName(), e.getMessage());
            }
        }
    }

    public static String getDeviceApLog(final int mLoginId) {
        String result = null;
        try {
            // The request is a method and path ending in CRLF with an empty body. The result is
            // null when the SDK call fails or an exception is caught; the fail scene is logged
            // only in the exception case.
            result = POST_STD_XML(mLoginId, "GET /ISAPI/OBLATIX/IPC/System/Log/oblatixLog2?format=json\r\n", "");
        } catch (Exception e) {
            AddOblatixSceneLog.sceneLog("config_wifi-getApLog_fail");
            LogUtil.errorLog(HCNETUtil.class.getName(), e.getMessage());
            SDLogUtil.e("\u83b7\u53d6\u8bbe\u5907\u65e5\u5fd7\u5931\u8d25:" + e.getMessage());
        }
        return result;
    }

    /**
     * remoteName is appended to the query string as given, with no encoding. The response is only
     * logged by POST_STD_XML and is not returned.
     */
    public static void getDeviceLogFile(int mLoginId, String remoteName) {
        StringBuilder url = new StringBuilder();
        url.append("GET /ISAPI/OBLATIX/IPC/System/Log/devLog?format=json");
        url.append("&name=").append(remoteName).append("\r\n");
        POST_STD_XML(mLoginId, url.toString(), "");
    }

    public static void getDeviceLogs(int mLoginId) {
        String logUrl = "GET /ISAPI/OBLATIX/IPC/System/Log/devLogNames?format=json\r\n";
        // As with getDeviceLogFile, the response is only logged.
        POST_STD_XML(mLoginId, logUrl, "");
    }


    // Sends an ISAPI request through NET_DVR_STDXMLConfig and returns the raw response bytes
    public static byte[] POST_STD_XML_BYTE(int userID, String lpRequestUrl, String lpInBuffer) {
        // The SDK reads its input from native memory. The URL is copied into a 1 KB native buffer,
        // so a request line longer than 1024 bytes does not fit. dwSize carries each struct's own
        // size.
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT struInput = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT();
        struInput.dwSize = struInput.size();
        HCNetSDKByJNA.BYTE_ARRAY ptrUrl = new HCNetSDKByJNA.BYTE_ARRAY(1 * 1024);  //URL
        // The copy length is the string's char count, so the URL must be single-byte text, like
        // the ASCII request lines in this file, for the bytes copied to match the length given.
        System.arraycopy(lpRequestUrl.getBytes(), 0, ptrUrl.byValue, 0, lpRequestUrl.length());
        ptrUrl.write();
        struInput.lpRequestUrl = ptrUrl.getPointer();
        struInput.dwRequestUrlLen = lpRequestUrl.length();
        if (!TextUtils.isEmpty(lpInBuffer)) {
            HCNetSDKByJNA.BYTE_ARRAY ptrInBuffer = new HCNetSDKByJNA.BYTE_ARRAY(10 * 1024);
            ptrInBuffer.byValue = lpInBuffer.getBytes();
            ptrInBuffer.write();
            struInput.lpInBuffer = ptrInBuffer.getPointer();
            struInput.dwInBufferSize = lpInBuffer.length();
        } else {
            struInput.lpInBuffer = null;
            struInput.dwInBufferSize = 0;
        }
        // write() pushes the Java field values into native memory before the call; without it the
        // SDK would read stale fields.
        struInput.write();
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT struOuput = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT();
        struOuput.dwSize = struOuput.size();
        // A 10 MB output buffer and a 16 KB status buffer are allocated on every call; a response
        // larger than the output buffer cannot be returned whole.
        HCNetSDKByJNA.BYTE_ARRAY ptrOutByte = new HCNetSDKByJNA.BYTE_ARRAY(10 * 1024 * 1024);
        struOuput.lpOutBuffer = ptrOutByte.getPointer();
        struOuput.dwOutBufferSize = 10 * 1024 * 1024;
        HCNetSDKByJNA.BYTE_ARRAY ptrStatusByte = new HCNetSDKByJNA.BYTE_ARRAY(16 * 1024);
        struOuput.lpStatusBuffer = ptrStatusByte.getPointer();
        struOuput.dwStatusSize = 16 * 1024;
        struOuput.write();
        // JNA writes a Structure argument to native memory before the call and reads it back
        // afterwards, so dwReturnedXMLSize holds the device's value once this returns. A false
        // return is logged with the SDK error and gives null.
        if (!HCNetSDKJNAInstance.getInstance().NET_DVR_STDXMLConfig(userID, struInput, struOuput)) {
            LogUtil.errorLog(TAG, "lpRequestUrl:" + lpRequestUrl);
            LogUtil.errorLog(TAG, "NET_DVR_STDXMLConfig POST failed with:" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
            return null;
        } else {
            int dwReturnedXMLSize = struOuput.dwReturnedXMLSize;
            byte[] result = new byte[dwReturnedXMLSize];
            // Copies exactly the reported length. For example, a 300-byte reply gives
            // dwReturnedXMLSize 300 and a 300-byte array, with the rest of the 10 MB buffer
            // ignored.
            System.arraycopy(struOuput.lpOutBuffer.getByteArray(0, dwReturnedXMLSize), 0, result, 0, struOuput.dwReturnedXMLSize);
            return result;
        }
    }

    // Same as POST_STD_XML_BYTE, with the response as a string
    public static String POST_STD_XML(int userID, String lpRequestUrl, String lpInBuffer) {
        byte[] result = POST_STD_XML_BYTE(userID, lpRequestUrl, lpInBuffer);
        String resultStr = null;
        if (result != null) {
            // Decodes with the platform default charset. The whole response is logged, or "null"
            // when the request failed.
            resultStr = new String(result);
        }
        LogUtil.errorLog(TAG, "result:" + resultStr);
        return resultStr;
    }

    /**
     * Uses the handle in mLoginId. On failure it reports the SDK error code to DeviceAddReport and
     * throws a BaseException with the same description and code; on success it reports 1. The
     * device's dwCount sets how many struApInfo entries are wrapped, each tagged with its index.
     */
    public static List<DeviceApInfo> getDeviceApList() throws BaseException {
        NET_DVR_AP_INFO_LIST  mAp = new NET_DVR_AP_INFO_LIST();
        if (!HCNetSDK.getInstance().NET_DVR_GetDVRConfig(mLoginId, 305, 0, mAp)) {
            BaseException exception = getHCNetSdkException();
            DeviceAddReport.getInstance().setApGetWifiInfo(exception.getErrorCode());
            throw new BaseException(exception.getResultDes(), exception.getErrorCode());
        } else {
            DeviceAddReport.getInstance().setApGetWifiInfo(1);
        }
        int count = mAp.dwCount;
        List<DeviceApInfo> apLists = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            apLists.add(new DeviceApInfo(i, mAp.struApInfo[i]));
        }
        return apLists;
    }

    /**
     * Converts a colon-separated MAC address string into bytes.
     */
    public static byte[] getMacBytes(String mac) {
        // Each colon-separated field is parsed as hex and cast to a byte, so "FF" gives 255, which
        // is stored as (byte) -1. The string may have at most six fields; fewer fields leave the
        // remaining bytes zero, and a non-hex field throws NumberFormatException.
        byte[] macBytes = new byte[6];
        String[] macs = mac.split(":");
        for (int i = 0; i < macs.length; i++) {
            macBytes[i] = (byte) Integer.parseInt(macs[i], 16);
        }
        return macBytes;
    }

    public static boolean sendWifiInfo(String mac, String ssid, String pwd, int security) {
        // Delegates using the handle in mLoginId.
        return sendWifiInfo(mLoginId, mac, ssid, pwd, security);
    }

    /**
     * Sends the target wifi SSID and password to the device.
     */
    public static boolean sendWifiInfo(int loginId, String mac, String ssid, String pwd, int security) {
        // Works as read-modify-write. The device's current wifi config is fetched first, so fields
        // this method does not touch are sent back unchanged. If the read fails, it returns false
        // before any report marks are set.
        NET_DVR_WIFI_CFG mCfg = new NET_DVR_WIFI_CFG();
        if (!StreamClientManager.getInstance().getHcNetSDK().NET_DVR_GetDVRConfig(loginId, 307, -1, mCfg)) {
            SDLogUtil.e("\u83b7\u53d6\u8bbe\u5907wifi\u914d\u7f6e\u4fe1\u606f \u5931\u8d25");
            return false;
        }

        ApReportUtil.getInstance().setR2_1(0L);
        DeviceAddReport.getInstance().setApSendWifiInfo(1);
        SDLogUtil.e("\u83b7\u53d6\u8bbe\u5907wifi\u914d\u7f6e\u4fe1\u606f \u6210\u529f");

        // Mode is forced to 0. Security is derived from pwd alone: an empty pwd means open (0),
        // otherwise WPA-PSK (4) with the key filled in.
        mCfg.dwMode = 0;

        // Zero-filling first means a shorter SSID leaves no bytes from the device's previous
        // value. A longer SSID is cut to the field length.
        Arrays.fill(mCfg.sEssid, (byte) 0);
        byte[] ssidBytes = ssid.getBytes();
        System.arraycopy(ssidBytes, 0, mCfg.sEssid, 0,
                ssidBytes.length > mCfg.sEssid.length ? mCfg.sEssid.length : ssidBytes.length);

        if (TextUtils.isEmpty(pwd)) {
            mCfg.dwSecurity = 0;// No Security
        } else {
            // WPA_PSK
            mCfg.dwSecurity = 4;
            byte[] pwdBytes = pwd.getBytes();
            Arrays.fill(mCfg.wpa_psk.sKeyInfo, (byte) 0);
            // dwKeyLength is the password's byte count in the platform charset, for example 8 for
            // an 8-character ASCII password.
            System.arraycopy(pwdBytes, 0, mCfg.wpa_psk.sKeyInfo, 0, pwdBytes.length);
            mCfg.wpa_psk.dwKeyLength = pwdBytes.length;
        }

        LogUtil.debugLog(TAG, "mac:" + mac);
        // When mac is empty, the MAC field stays all zero.
        Arrays.fill(mCfg.struEtherNet.byMACAddr, (byte) 0);
        if (!TextUtils.isEmpty(mac)) {
            byte[] macByte = getMacBytes(mac);
            System.arraycopy(macByte, 0, mCfg.struEtherNet.byMACAddr, 0, macByte.length);
        }
        // The timestamp is taken just before the set call, so it marks when the credentials were
        // sent.
        ApReportUtil.getInstance().setT2_2(System.currentTimeMillis());
        boolean result = StreamClientManager.getInstance().getHcNetSDK().NET_DVR_SetDVRConfig(loginId, 306, -1, mCfg);
        if (result) {
            SDLogUtil.e("\u53d1\u9001wifi\u4fe1\u606f\u7ed3\u679c\u6210\u529f");
        } else {
            SDLogUtil.e("\u53d1\u9001wifi\u4fe1\u606f\u7ed3\u679c\u5931\u8d25\uff1a" + getHCNetSdkException().getErrorCode());
        }
        return result;
    }

    /**
     * Replaces the device's LBS domain name with AddStaticPrama.deviceLbs.
     */
    public static boolean configLBS(int mLoginId) {
        try {
            byte[] apOutBuffer = new byte[1024 * 64];
            String in = "<AccessProtocolAbility version=\"2.0\"><channelNO>0xff</channelNO></AccessProtocolAbility>";
            byte[] inBuffer = in.getBytes();
            if (HCNetSDK.getInstance().NET_DVR_GetDeviceAbility(mLoginId, 0x11, inBuffer, inBuffer.length, apOutBuffer, 1024 * 64)) {
                LogUtil.e(TAG, "\u83b7\u53d6\u80fd\u529b\u96c6\u6210\u529f\uff01\uff01\uff01" + mLoginId + new String(ByteUtil.getValidByte(apOutBuffer)));
                HCNetSDKByJNA.NET_DVR_OBLATIX_ACCESS_CFG mLbsCfg = new HCNetSDKByJNA.NET_DVR_OBLATIX_ACCESS_CFG();
                // This call takes a raw pointer, so the SDK fills the struct's native memory
                // directly. read() must follow to copy that memory into the Java fields before
                // byDomainName is used.
                Pointer pointer = mLbsCfg.getPointer();
                IntByReference intReturns = new IntByReference(0);
                if (HCNetSDKJNAInstance.getInstance().NET_DVR_GetDVRConfig(mLoginId, 3398, 1, pointer, mLbsCfg.size(), intReturns)) {
                    mLbsCfg.read();
                    LogUtil.e(TAG, "\u83b7\u53d6\u7684\u8bbe\u7f6e\uff1a" + mLbsCfg.toString());
                } else {
                    int errorcode = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError();
                    LogUtil.e(TAG, "\u83b7\u53d6\u8bbe\u7f6e\u5931\u8d25\uff1a" + errorcode);
                    return false;
                }
                LogUtil.e(TAG, "\u539f\u6765\u7684\u57df\u540d\u7684\u5730\u5740\u4e3a\uff1a" + new String(ByteUtil.getValidByte(mLbsCfg.byDomainName)));
                byte[] newDomainName = AddStaticPrama.deviceLbs.getBytes(Charsets.UTF_8);
                // Zero-filling first clears the tail of a longer previous name.
                Arrays.fill(mLbsCfg.byDomainName, (byte) 0);
                System.arraycopy(newDomainName, 0, mLbsCfg.byDomainName, 0, newDomainName.length);
                // After the Java-side edit, write() copies it into native memory; without it, the
                // set call would send the old name back.
                mLbsCfg.write();
                LogUtil.e(TAG, "\u4fee\u6539\u540e\u7684\u57df\u540d\u7684\u5730\u5740\u4e3a\uff1a" + new String(ByteUtil.getValidByte(mLbsCfg.byDomainName)));
                boolean result = HCNetSDKJNAInstance.getInstance().NET_DVR_SetDVRConfig(mLoginId, 3399, 1, mLbsCfg.getPointer(), mLbsCfg.size());
                if (result) {
                    LogUtil.e(TAG, "\u662f\u5426\u8bbe\u7f6e\u57df\u540d\u6210\u529f\uff1a" + result);
                } else {
                    LogUtil.e(TAG, "\u8bbe\u7f6e\u57df\u540d\u5931\u8d25\uff0cerrorCode:" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
                }
                return result;
            } else {
                LogUtil.e(TAG, "\u83b7\u53d6LBS\u5207\u6362\u80fd\u529b\u5931\u8d25\uff01\uff01\uff01\u9519\u8bef\u7801\uff1a" + HCNetSDK.getInstance().NET_DVR_GetLastError());
                return false;
            }
        } catch (Exception e) {
            LogUtil.debugLog(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * Pings the given IP twice and logs the results.
     *
     * @param pingIP address to ping
     */
    public static void runPingIPprocess(final String pingIP) {

        try {
            LogUtil.errorLog(TAG, "ping start ip:" + pingIP);
            for (int i = 0; i < 2; i++) {
                // exec splits this command on whitespace, so pingIP must be a single token.
                Process process = Runtime.getRuntime().exec("ping -c 1 -w 3 " + pingIP);
                int status;
                try {
                    status = process.waitFor();
                } finally {
                    // The process streams are closed whether or not waitFor succeeds or throws.
                    process.getInputStream().close();
                    process.getOutputStream().close();
                    process.getErrorStream().close();
                }
                if (status == 0) {
                    LogUtil.errorLog(TAG, "ping success ip:" + pingIP);
                } else {
                    LogUtil.errorLog(TAG, "ping failed status:" + status + ", ip:" + pingIP);
                }
            }
            LogUtil.errorLog(TAG, "ping end ip:" + pingIP);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Sends the wifi info to the device while the phone is still on the device AP, retrying up to 3 times.
     */
    public static boolean sendWifiInfo(int loginId, String apName, String mac, String ssid, String pwd) {
        if (TextUtils.isEmpty(apName)) {
            SDLogUtil.e("sendWifiInfo \u8bbe\u5907ap\u540d\u79f0\u4e3a\u7a7a \u6570\u636e\u5f02\u5e38");
            return false;
        }
        String currentWift = BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication());
        // An exact match is required, so here an unreadable "<unknown ssid>" counts as having left
        // the AP and returns false, unlike in simpleLoginDevice.
        if (!apName.equals(currentWift)) {
            SDLogUtil.e("sendWifiInfo \u521a\u5f00\u59cb wifi \u5df2\u7ecf\u65ad\u5f00"+",target:" + apName+",currentWifi:" + currentWift);
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (sendWifiInfo(loginId, mac, ssid, pwd, -1)) {
                return true;
            }
            try {
                Thread.sleep(2 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // On the first pass the SSID is not checked, which leaves time for the device to act
            // on the credentials before a dropped AP is read as success.
            if (i < 1) {
                continue;
            } else {
                // The device dropping its AP means it received the wifi info
                currentWift = BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication());
                if (!apName.equals(currentWift)) {
                    SDLogUtil.e("wifi \u5df2\u7ecf\u65ad\u5f00"+",target:" + apName+",currentWifi:" + currentWift);
                    return true;
                }
            }
        }
        return false;
    }
}
