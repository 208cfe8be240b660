/*
 * Connects through a system network request instead of adding a network. start builds a specifier
 * from mSsid and mPassword and registers a callback that reports through mListener. The inherited
 * isConnecting flag lets only the first system answer through, and stop uses it to silence any
 * later answer; the request is released only by a stop that follows start.
 */
package com.dorrelix.wificonfig.wificontroller.QAbove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.text.TextUtils;
import android.util.Log;

import com.dorrelix.wificonfig.wificontroller.WiFiConnectorAbstract;

/**
 * Joins the device hotspot on Android 10 and later, where apps can no longer add networks: the
 * system is asked for a Wi-Fi network matching the SSID (and WPA2 password when there is one).
 * The system's answer ends the connect: available is success, unavailable fails with 140000.
 */
@SuppressLint("NewApi")
public class WiFiConnectorFor29AndAbove extends WiFiConnectorAbstract {

    private static final String TAG = "WiFiConnectorFor29AndAbove";

    private ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    @Override
    public void start() {
        // Set before the request is made, so an answer that arrives at once is still reported.
        isConnecting = true;
        mConnectivityManager = (ConnectivityManager) mContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(mSsid);
        // A null or empty password leaves the specifier without a passphrase, so it describes an
        // open network.
        if (!TextUtils.isEmpty(mPassword)) {
            builder.setWpa2Passphrase(mPassword);
        }
        // The default INTERNET capability is removed, so a hotspot with no internet access can
        // still satisfy the request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(builder.build())
                .build();
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Log.i(TAG, "onAvailable: " + mSsid);
                // Clearing the flag first means a repeated onAvailable, or an onUnavailable after
                // it, reports nothing.
                if (isConnecting) {
                    isConnecting = false;
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                }
            }

            @Override
            public void onUnavailable() {
                Log.i(TAG, "onUnavailable: " + mSsid);
                if (isConnecting) {
                    isConnecting = false;
                    if (mListener != null) {
                        mListener.onFailure(140000);
                    }
                }
            }
        };
        mConnectivityManager.requestNetwork(request, mNetworkCallback);
    }

    @Override
    public void stop() {
        isConnecting = false;
        // Both are null when start never ran; unregistering also releases the network the request
        // obtained.
        if (mConnectivityManager != null && mNetworkCallback != null) {
            try {
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            } catch (IllegalArgumentException e) {
                // the request was already released
            }
        }
        // Cleared so that a repeated stop does not unregister the same callback again.
        mNetworkCallback = null;
    }

    @Override
    public void onResume() {
    }
}
