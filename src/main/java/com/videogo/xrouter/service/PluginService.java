/*
 * ARouter provider that launches three plugin pages from a Context and stores or reads a Wi-Fi
 * password per device serial.
 */
package com.videogo.xrouter.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PluginService extends IProvider {

    void startHSMainActivity(Context context);

    void startAutoMobileActivity(Context context);

    void startMobileSensorActivity(Context context);

    String getAutoMobileWifiPassword(String deviceSerial);

    void setAutoMobileWifiPassword(String deviceSerial, String password);

}
