/*
 * Defines the contract for adding a LAN device by hand. The presenter logs in to the device and
 * then fetches its camera abilities, and each outcome comes back through the view's paired success
 * and failure callbacks.
 */
package com.videogo.add.personal.landevice;

import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.LanDeviceInfo;
import com.videogo.ui.BaseContract;

public class LanDeviceListContract {

    public interface View extends BaseContract.View<Presenter> {

        void onGetDeviceAbilityFailed(int errorCode, String msg);

        void onGetDeviceAbilitySuccess(LanDeviceInfo info);

        void onLoaginFailed(int errorCode, String msg);

        void onLoginSuccess(NET_DVR_DEVICEINFO_V30 deviceInfoV30, int wLoginUserID, String pwd);

    }

    public interface Presenter extends BaseContract.Presenter {

        void login(LanDeviceInfo mCameraInfo, String loginName, String loginPwd);

        void getAvility(DeviceInfoEx deviceInfoEx);
    }
}
