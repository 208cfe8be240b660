/*
 * Callback reporting a Wi-Fi switch as an error code with a message, or the resulting WifiInfo.
 */
package com.videogo.widget;

import android.net.wifi.WifiInfo;

public interface SwitchWifiListener
{
    public void onChangeWifiFailed(int errCode, String msg);
    
    public void onChangeWifiSuccess(final WifiInfo wifiInfo);
}
