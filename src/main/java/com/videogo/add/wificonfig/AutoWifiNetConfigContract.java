/*
 * Pairs a view that receives Wi-Fi join and device configuration results with a presenter whose
 * one entry, connectWifi, starts the work; the presenter calls onChangingWifi first and
 * onChangeingWifiEnd when a join fails or device configuration finishes.
 */
package com.videogo.add.wificonfig;

import com.videogo.ui.BaseContract;

public class AutoWifiNetConfigContract {
    public interface View extends BaseContract.View<Presenter> {
        void onConnectWifiSuccess(boolean hasFoundTargetWifi);

        void onConnectWifiFailed(int errorCode, String errorDetail,boolean hasFoundTargetWifi);

        void onChangingWifi();

        void onChangeingWifiEnd();

        void onConfigDeviceWifiSuccess();

        void onConfigDeviceWifiFailed(int errorCode, String message);
    }

    public interface Presenter extends BaseContract.Presenter {
        void connectWifi(String deviceSSID, String deviceWifiPwd, String sn, String ssid, String password, String verifyCode, boolean isHapAp);
    }
}
