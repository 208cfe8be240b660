/*
 * Base for OS-specific Wi-Fi connectors: setParam stores the activity, SSID and password,
 * setListener stores the result callback, and subclasses implement start, stop and onResume.
 * WiFiConnectorManager reads the public isConnecting flag to refuse overlapping attempts.
 */
package com.dorrelix.wificonfig.wificontroller;

import android.app.Activity;

public abstract class WiFiConnectorAbstract {

    public Activity mContext;

    public String mSsid;
    public String mPassword;

    public WiFiConnectResultListener mListener;

    public boolean isConnecting = false;

    public void setParam(Activity context, String ssid, String password) {
        this.mContext = context;
        this.mSsid = ssid;
        this.mPassword = password;
    }

    public abstract void onResume();

    public abstract void start();

    public abstract void stop();

    public void setListener(WiFiConnectResultListener listener) {
        this.mListener = listener;
    }
}
