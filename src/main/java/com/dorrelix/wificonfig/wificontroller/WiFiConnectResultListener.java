/*
 * Callbacks reporting whether a Wi-Fi connection attempt succeeded or failed with an int code.
 */
package com.dorrelix.wificonfig.wificontroller;

/**
 * @Description: 监听wifi连接的结果
 */
public abstract class WiFiConnectResultListener {

    public abstract void onSuccess();

    public abstract void onFailure(int errorCode);
}
