/*
 * Runs one Wi-Fi connection at a time through a single static connector chosen by OS version, and
 * routes app traffic according to the result. startConnectWifi creates the connector lazily and
 * wraps the caller's IResultCallback, so a success first binds the process to a Wi-Fi network and
 * a failure first unbinds it; then it starts the attempt. stopConnectWifi unbinds, stops and
 * discards the connector, so the next start builds a fresh one.
 */
package com.dorrelix.wificonfig.wificontroller;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.dorrelix.common.http.callback.IResultCallback;
import com.videogo.util.LocalInfo;
import com.dorrelix.wificonfig.wificontroller.QAbove.WiFiConnectorFor29AndAbove;
import com.dorrelix.wificonfig.wificontroller.QBelow.WiFiConnectorFor28AndBelow;

public class WiFiConnectorManager {

    /**
     * Shared across calls; null until the first startConnectWifi and again after stopConnectWifi.
     */
    private static WiFiConnectorAbstract wiFiConnectorAbstract;

    private static final String TAG = "WiFiConnectorManager";

    private static void bindAppToTargetDeviceNetwork() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager)
                    LocalInfo.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == connMgr) {
                return;
            }
            boolean isResult=false;
            Network[] networks = connMgr.getAllNetworks();
            // Each Wi-Fi network found is bound in turn, and each bindProcessToNetwork call
            // replaces the previous binding, so with several Wi-Fi networks the last one listed
            // wins. With none, nothing is bound and isResult stays false.
            for (Network network : networks) {
                NetworkInfo networkInfo = connMgr.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    connMgr.bindProcessToNetwork(network);
                    isResult = true;
                }
            }
            Log.d(TAG,"the result of binding app net traffic to wifi is: "+isResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据版本获取连接wifi类
     */
    public static WiFiConnectorAbstract getWiFiConnectorByOsVersion(Activity activity, String ssid, String psw) {
        WiFiConnectorAbstract connectorAbstract;
        // Android 10 (API 29, Q) and later get WiFiConnectorFor29AndAbove, and earlier versions
        // get WiFiConnectorFor28AndBelow. Each call returns a new instance, separate from the
        // shared one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectorAbstract = new WiFiConnectorFor29AndAbove();
        } else {
            connectorAbstract = new WiFiConnectorFor28AndBelow();

        }
        connectorAbstract.setParam(activity, ssid, psw);
        return connectorAbstract;
    }

    /**
     * 设置应用走正常网络
     */
    private static void recoveryAppToNormalNetwork() {
        try {
            ConnectivityManager manager = (ConnectivityManager) LocalInfo.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == manager) {
                return;
            }
            // Passing null clears any process binding, so sockets use the default network again.
            manager.bindProcessToNetwork(null);
            Log.d(TAG,"binding app net traffic to null (recovery normal)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始连接wifi
     */
    public static void startConnectWifi(Activity activity, String ssid, String password, final IResultCallback listener) {
        // listener must be non-null; it is called directly on rejection and from the wrapped
        // callbacks.
        if (wiFiConnectorAbstract == null) {
            wiFiConnectorAbstract = getWiFiConnectorByOsVersion(activity, ssid, password);
        }
        // A connector already mid-attempt rejects the new request with code 140004 and keeps its
        // current SSID, password and listener.
        if (wiFiConnectorAbstract.isConnecting) {
            listener.onError(140004, "");
            return;
        }

        wiFiConnectorAbstract.setParam(activity, ssid, password);

        wiFiConnectorAbstract.setListener(new WiFiConnectResultListener() {
            @Override
            public void onSuccess() {
                bindAppToTargetDeviceNetwork();
                listener.onSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                recoveryAppToNormalNetwork();
                listener.onError(errorCode, "");
            }
        });

        wiFiConnectorAbstract.start();
    }

    /**
     * 结束连接wifi
     */
    public static void stopConnectWifi() {
        if (wiFiConnectorAbstract != null) {
            recoveryAppToNormalNetwork();
            wiFiConnectorAbstract.stop();
            wiFiConnectorAbstract.setListener(null);
            wiFiConnectorAbstract = null;
        }

    }
}
