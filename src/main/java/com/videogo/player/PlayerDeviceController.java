/*
 * Sends pan-tilt-zoom and related device commands either through the cloud REST API or directly to
 * the device over the LAN SDK, and turns each outcome into an integer error code. Cloud calls
 * build a DeviceApi from RetrofitFactory on every call and map a VideoGoNetSDKException to a code.
 * A 102004 error carrying a BaseRespV3 becomes 380000 plus its device-exception detail when that
 * detail is non-zero. The LAN path logs in to the device, issues one SDK call and logs out, and
 * one shared instance is reached through getInstance.
 */
package com.videogo.player;

import com.neutral.netsdk.HCNetSDK;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.HCNetSDKException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.ptz.PtzControlResult;
import com.videogo.util.LogUtil;
import com.videogo.util.PlayUtils;

/**
 * @desc 云台控制器
 */
public class PlayerDeviceController {

    public static final String TAG = "PlayerDeviceController";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    public static volatile PlayerDeviceController mInstance;

    /**
     * Read once when the singleton is built. If it is null at that moment, ptzControlLan returns
     * 400001 on every call.
     */
    public HCNetSDK mNetSDK = StreamClientManager.getInstance().getHcNetSDK();

    public static PlayerDeviceController getInstance() {
        if (mInstance == null) {
            synchronized (PlayerDeviceController.class) {
                if (mInstance == null) {
                    mInstance = new PlayerDeviceController();
                }
            }
        }

        return mInstance;
    }

    /**
     * Returns 400001 for a null camera and otherwise 0 on success. httpCode stays 200 unless the
     * exception carries a BaseRespV3, and resultCode always equals errorCode. The request passes
     * both the camera's own channel number and the channelNo argument.
     */
    public PtzControlResult ptzControl(CameraInfoEx cameraInfo, int command, int action, int speed, String channelNo) {
        PtzControlResult ptzControlResult = new PtzControlResult();
        if (cameraInfo == null) {
            ptzControlResult.errorCode = 400001;
            return ptzControlResult;
        }
        int errorCode = 0;
        int httpCode = 200;

        DeviceApi deviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        try {
            deviceApi.ptzControl(cameraInfo.getDeviceID(), cameraInfo.getChannelNo(), PlayUtils.getCasCommand(command),
                    PlayUtils.getCasCommand(action), speed, channelNo).execute();
        } catch (VideoGoNetSDKException e) {
            if (e.getObject() != null && e.getObject() instanceof BaseRespV3) {
                httpCode = ((BaseRespV3) e.getObject()).httpCode;
            }
            if (e.getErrorCode() == 102004 && e.getObject() instanceof BaseRespV3) {
                // Example: a DEVICE_EXCEPTION of 12 gives 380012. A value of 0 gives exactly
                // 380000, which falls back to the exception's own code.
                errorCode = ((BaseRespV3) e.getObject()).meta.getMoreInfoInt("DEVICE_EXCEPTION")
                        + 380000;
                if (errorCode == 380000) {
                    errorCode = e.getErrorCode();
                }
            } else {
                errorCode = e.getErrorCode();
            }

            ptzControlResult.errorCode = e.getErrorCode();
        }

        ptzControlResult.errorCode = errorCode;
        ptzControlResult.httpCode = httpCode;
        ptzControlResult.resultCode = errorCode;
        return ptzControlResult;
    }

    /**
     * Returns 0 on success and 400001 on null input or a missing SDK. If login fails it returns
     * the login exception's code, and if the command fails it returns 330000 plus the SDK's last
     * error, so error 23 gives 330023.
     */
    public int ptzControlLan(DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx, int command, int action, int speed, int presetIndex) {
        LogUtil.infoLog(TAG, "ptzControlLan:command=" + command + ", action=" + action + ", speed=" + speed + ", presetIndex=" + presetIndex);
        if (deviceInfoEx == null || cameraInfoEx == null || mNetSDK == null) {
            return 400001;
        }

        int userId = 0;
        try {
            userId = deviceInfoEx.loginDevice();
        } catch (HCNetSDKException e) {
            e.printStackTrace();
            return e.getErrorCode();
        }

        boolean result;
        // Preset commands use presetIndex and ignore action and speed. Every other command uses
        // action and speed and ignores presetIndex.
        if (command == PlayerConstants.PRESET_SET || command == PlayerConstants.PRESET_CLEAN || command == PlayerConstants.PRESET_GOTO) {
            result = mNetSDK.NET_DVR_PTZPreset_Other(userId, cameraInfoEx.getChannelNo(),
                    PlayUtils.getLanCommand(command), presetIndex);
        } else {
            result = mNetSDK.NET_DVR_PTZControlWithSpeed_Other(userId, cameraInfoEx.getChannelNo(),
                    PlayUtils.getLanCommand(command), PlayUtils.getLanCommand(action), speed);
        }
        // NET_DVR_GetLastError is read before logout so it reflects the command.
        int lastError = result ? 0 : mNetSDK.NET_DVR_GetLastError();
        // Logout follows every attempted command, so each call opens and closes its own device
        // session.
        deviceInfoEx.logoutDevice();
        return result ? 0 : 330000 + lastError;
    }

    /**
     * Uses the same mapping as ptzControl, but a non-zero device-exception detail is returned at
     * once. Otherwise the exception's own code is returned, and 0 means success.
     */
    public int setMicroscopeConfig(CameraInfoEx cameraInfoEx, int devIndex, int gear, int stage, int displayMode) {
        if (cameraInfoEx == null) {
            return 400001;
        }
        int errorCode = 0;

        DeviceApi deviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        try {
            deviceApi.setMicroscope(cameraInfoEx.getDeviceID(), devIndex, gear, stage, displayMode).execute();
        } catch (VideoGoNetSDKException e) {
            if (e.getErrorCode() == 102004 && e.getObject() instanceof BaseRespV3) {
                errorCode = ((BaseRespV3) e.getObject()).meta.getMoreInfoInt("DEVICE_EXCEPTION")
                        + 380000;
                if (errorCode != 380000) {
                    return errorCode;
                }
            }

            errorCode = e.getErrorCode();
        }

        return errorCode;
    }

    /**
     * Mirrors setMicroscopeConfig for a switch type and enable value on the camera's channel, with
     * the same return codes.
     */
    public int setSwitchEnable(CameraInfoEx cameraInfoEx, int switchType, int enable) {
        if (cameraInfoEx == null) {
            return 400001;
        }
        int errorCode = 0;

        DeviceApi deviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        try {
            deviceApi.switchStatus(cameraInfoEx.getDeviceID(), cameraInfoEx.getChannelNo(), switchType, enable).execute();
        } catch (VideoGoNetSDKException e) {
            if (e.getErrorCode() == 102004 && e.getObject() instanceof BaseRespV3) {
                errorCode = ((BaseRespV3) e.getObject()).meta.getMoreInfoInt("DEVICE_EXCEPTION")
                        + 380000;
                if (errorCode != 380000) {
                    return errorCode;
                }
            }
            errorCode = e.getErrorCode();
        }

        return errorCode;
    }
}
