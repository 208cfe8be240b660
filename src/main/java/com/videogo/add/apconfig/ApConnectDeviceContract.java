/*
 * Pairs a presenter with a view. The presenter checks the phone's link to the device and pushes
 * router Wi-Fi settings to it, and the view receives the outcome of each step as a success or
 * failure callback.
 */
package com.videogo.add.apconfig;

import com.videogo.ui.BaseContract;

public class ApConnectDeviceContract {
    public interface Presenter extends BaseContract.Presenter {
        void checkWifiConnected(String mac, boolean skipCheck);

        void loginDevice(String deviceWifiName, String mac, byte[] ssid, String routerPwd, String verifyCode);

        void hapConfig(String deviceSerial, String ssid, String routePwd);
    }

    public interface View extends BaseContract.View<Presenter> {

        void onConfigDeviceWifiFailed(int error, String errorDesc);

        void onConfigDeviceWifiSuccess();

        void onIpchekFailed(int errorCode, String des);

        void onIpCheckSuccess();
    }

}
