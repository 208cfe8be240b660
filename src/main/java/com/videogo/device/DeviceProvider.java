/*
 * Returns the stored credentials for a device serial as a four-slot string array. Device info is
 * looked up first through CameraGroupHelper and then in DeviceRepository's local result. Only when
 * both give nothing is a single password read through DevPwdUtil.
 */
package com.videogo.device;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.service.CommonProvider;

@Route(path = "/common/CommonProvider", extras = 9)
public class DeviceProvider implements CommonProvider {

    /**
     * There is nothing to set up, so the Context is ignored.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String[] getSafePassword(String deviceSerial, String cloudName) {
        com.videogo.model.v3.device.DeviceInfo deviceInfo = CameraGroupHelper.INSTANCE.getDeviceInfo(deviceSerial);
        if (deviceInfo == null) {
            // This runs only when the helper has no entry for the serial. A null here sends
            // control to the DevPwdUtil branch below.
            deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        }

        String password = null;
        String cloudSafeModePasswd = null;
        String smsCode = null;
        String safelyPassword = null;
        if (deviceInfo != null) {
            DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
            password = deviceInfoEx.getPassword();
            cloudSafeModePasswd = deviceInfoEx.getCloudSafeModePasswd(cloudName);
            smsCode = deviceInfoEx.getEncryptPwd();
            safelyPassword = deviceInfoEx.getImagePwd();
        } else {
            LocalInfo localInfo = LocalInfo.getInstance();
            if (localInfo != null) {
                password = DevPwdUtil.getPwd(localInfo.getApplication(), deviceSerial, 0);
            }
        }

        // Slot order is password, cloud safe-mode password, encrypt password, image password. Only
        // the last slot is turned into "" when null. Without device info, the second and third
        // slots are null and the fourth is "".
        return new String[]{password, cloudSafeModePasswd, smsCode, safelyPassword == null ? "" : safelyPassword};
    }
}
