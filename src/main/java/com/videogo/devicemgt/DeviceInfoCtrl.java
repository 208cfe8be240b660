package com.videogo.devicemgt;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.SwitchStatusRepository;
import com.videogo.data.detector.DetectorRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DetectorApi;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Device settings that go to the server (name, video encryption, device switches, defence,
 * deletion); a setting that succeeded is also kept on the stored device.
 */
public class DeviceInfoCtrl {
    private static final String TAG = "DeviceInfoCtrl";

    private static volatile DeviceInfoCtrl sInstance;

    public static DeviceInfoCtrl getInstance() {
        if (sInstance == null) {
            synchronized (DeviceInfoCtrl.class) {
                if (sInstance == null) {
                    sInstance = new DeviceInfoCtrl();
                }
            }
        }
        return sInstance;
    }

    private static DeviceApi deviceApi() {
        return RetrofitFactory.createV3().create(DeviceApi.class);
    }

    private static DeviceInfo localDevice(String deviceSerial) {
        try {
            return DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        } catch (Exception e) {
            return null;
        }
    }

    /** Renames the device (a detector of a hub: isChild) and the stored device. */
    public void updateDeviceName(String deviceSerial, String name, boolean isChild) throws VideoGoNetSDKException {
        if (isChild) {
            VideoGoNetSDK.getInstance().updateHubDeviceName(deviceSerial, name);
        } else {
            VideoGoNetSDK.getInstance().updateDeviceName(deviceSerial, name);
        }
        DeviceInfo deviceInfo = localDevice(deviceSerial);
        if (deviceInfo != null) {
            deviceInfo.setName(name);
            DeviceRepository.saveDevice(deviceInfo).local();
        }
    }

    /**
     * Turns the device's video encryption on (isEncrypt 1) or off (0); oldPassword is the verify
     * code (or the current encryption password), password the new one (null keeps it).
     */
    public void updateDevicePassword(String deviceSerial, int isEncrypt, String oldPassword, String password)
            throws VideoGoNetSDKException {
        deviceApi().updateEncryptInfo(deviceSerial, isEncrypt, oldPassword, password,
                LocalInfo.getInstance().getHardwareCode(), null).execute();
        DeviceInfo deviceInfo = localDevice(deviceSerial);
        if (deviceInfo != null && deviceInfo.getStatusInfo() != null) {
            deviceInfo.getStatusInfo().setIsEncrypt(isEncrypt);
            DeviceRepository.saveDevice(deviceInfo).local();
        }
    }

    /** Turns a switch of the device itself (channel 0) on (enable 1) or off (0). */
    public void switchStatus(String deviceSerial, int enable, int type) throws VideoGoNetSDKException {
        SwitchStatusRepository.switchStatus(deviceSerial, 0, enable, type).remote();
    }

    /** Sets the defence of a channel in a scene (type: "Global", "AtHome", "OutDoor", ...) to status. */
    public void setAlarmSettingStatus(String deviceSerial, int channelNo, String type, int status)
            throws CASClientSDKException, InnerException, VideoGoNetSDKException {
        deviceApi().setDefence(deviceSerial, channelNo, type, status).execute();
    }

    /** Logs the result of a device operation (defence switch and such) made from a page. */
    public void reportDeviceOperationInfo(DeviceInfoEx deviceInfoEx, int operateType, int errorCode) {
        LogUtil.infoLog(TAG, "device operation " + (deviceInfoEx == null ? null : deviceInfoEx.getDeviceSerial())
                + " type:" + operateType + " errorCode:" + errorCode);
    }

    /** Deletes the device from the account, on the server and then locally. */
    public void deleteDevice(DeviceInfo deviceInfo) throws VideoGoNetSDKException {
        DeviceRepository.deleteDevice(deviceInfo.getDeviceSerial()).remote();
    }

    /**
     * Deletes a detector from its hub; returns 0, or the error code (a refusal of the hub is
     * 380000 + its DEVICE_EXCEPTION, e.g. 380121 when the hub is offline).
     */
    public int delDetector(DeviceInfoEx deviceInfoEx, String detectorSerial, String detectorType, String enumType) {
        try {
            RetrofitFactory.createV3().create(DetectorApi.class)
                    .deleteDetector(deviceInfoEx.getDeviceSerial(), detectorSerial, detectorType, enumType).execute();
            return 0;
        } catch (VideoGoNetSDKException e) {
            int errorCode = e.getErrorCode();
            if (errorCode == 102004 && e.getObject() instanceof BaseRespV3) {
                int detail = ((BaseRespV3) e.getObject()).meta.getMoreInfoInt("DEVICE_EXCEPTION");
                if (detail != 0) {
                    errorCode = 380000 + detail;
                }
            }
            return errorCode;
        }
    }

    /** Drops a detector that was deleted from the stored detectors of its device. */
    public static void deleteDetectorInfo(String deviceSerial, DetectorInfo detectorInfo) {
        try {
            List<DetectorInfo> detectors = DetectorRepository.getDetector(deviceSerial).local();
            if (detectors == null || detectorInfo == null) {
                return;
            }
            List<DetectorInfo> kept = new ArrayList<>();
            for (DetectorInfo detector : detectors) {
                if (detector.getDetectorSubSerial() == null
                        || !detector.getDetectorSubSerial().equals(detectorInfo.getDetectorSubSerial())) {
                    kept.add(detector);
                }
            }
            DetectorRepository.saveDetector(deviceSerial, kept).local();
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "deleteDetectorInfo " + e.getMessage());
        }
    }
}
