/*
 * Wraps device-repository calls for adding, fetching and searching devices by serial number,
 * checking the serial first and raising ExtraException codes for empty input. Adding a device
 * binds it to the current family's default group and returns a DeviceInfoEx that carries the
 * validation code as its password. Fetching refreshes the camera groups afterwards, and searching
 * queues a download of the model picture, even when the search fails with an error that still
 * carries a result.
 */
package com.videogo.cameralist;

import android.text.TextUtils;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DevicePicManager;
import com.videogo.exception.ExtraException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.util.LogUtil;

public class CameraMgtCtrl {
    public static final String TAG = "CameraMgtCtrl";

    /**
     * 添加设备
     *
     * @param deviceSerial 参数deviceSerial：设备序列号，必须
     * @param validateCode 参数validateCode：验证码
     * @throws VideoGoNetSDKException
     */
    public static DeviceInfoEx addCamera(String deviceSerial, String validateCode) throws VideoGoNetSDKException, ExtraException {
        return addDevice(deviceSerial, validateCode);
    }

    /**
     * 添加设备
     *
     * @param deviceSerial 参数deviceSerial：设备序列号，必须
     * @param validateCode 参数validateCode：验证码
     * @throws VideoGoNetSDKException
     */
    public static DeviceInfoEx addDevice(String deviceSerial, String validateCode) throws VideoGoNetSDKException, ExtraException {
        // A null or empty serial is rejected before any network call, with code 410027.
        if (deviceSerial == null || deviceSerial.equals("")) {
            LogUtil.errorLog(TAG, "addQueryCamera-> camera is null");
            throw new ExtraException("camera is null", 410027);
        }

        try {
            // The device is added under the current family's id and the default camera group, both
            // passed as strings.
            DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(DeviceRepository.addDevice(deviceSerial, validateCode, String.valueOf(FamilyRepository.getCurrentFamilyVo().local().getId()), CameraGroup.DEFAULT_GROUP + "").remote());
            // The validation code used for adding is kept on the returned object as its password.
            deviceInfoEx.setPassword(validateCode);
            return deviceInfoEx;
        } catch (Exception e) {
            // Declared exception types are rethrown unchanged, runtime exceptions pass through,
            // and any other checked exception is wrapped in a RuntimeException.
            if (e instanceof VideoGoNetSDKException) {
                throw (VideoGoNetSDKException) e;
            }
            if (e instanceof ExtraException) {
                throw (ExtraException) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        }
    }

    public static void getDeviceInfo(String deviceSerial) throws VideoGoNetSDKException, ExtraException {
        if (TextUtils.isEmpty(deviceSerial)) {
            // An empty serial is reported with code 410026, unlike addDevice's 410027.
            throw new ExtraException("serial number is null", 410026);
        }

        // The fetched result is not returned; refreshAllGroup runs only after the remote fetch
        // succeeds, since any exception skips it.
        DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).remote();
        CameraGroupHelper.INSTANCE.refreshAllGroup();
    }

    public static SearchDeviceInfo searchBySerial(String deviceSerial) throws ExtraException, VideoGoNetSDKException {
        if (TextUtils.isEmpty(deviceSerial)) {
            LogUtil.errorLog(TAG, "searchBySerial-> serial number is null");
            throw new ExtraException("serial number is null", 410026);
        }
        try {
            SearchDeviceInfo searchDeviceInfo = DeviceRepository.searchDevice(deviceSerial).remote();
            // Queues the model picture download so the picture is ready when the search result is
            // shown.
            DevicePicManager.getInstance().submitDownloadTask(searchDeviceInfo.getModel(), searchDeviceInfo.getDevicePicPrefix());
            return searchDeviceInfo;
        } catch (VideoGoNetSDKException e) {
            // Error 105001 may still carry a SearchDeviceInfo; its picture is queued too, and the
            // exception is then rethrown to the caller.
            if (e.getErrorCode() == 105001 && e.getObject() != null) {
                SearchDeviceInfo searchDeviceInfo = (SearchDeviceInfo) e.getObject();
                DevicePicManager.getInstance().submitDownloadTask(searchDeviceInfo.getModel(), searchDeviceInfo.getDevicePicPrefix());
            }
            throw e;
        }
    }

    /**
     * Both getCameraInfo overloads end in getDeviceInfo, which always fetches with
     * DeviceDataSource.ALL_FILTER.
     */
    public static void getCameraInfo(String cameraSn, int filter) throws VideoGoNetSDKException, ExtraException {
        getDeviceInfo(cameraSn);
    }

    public static void getCameraInfo(String deviceSerial) throws VideoGoNetSDKException, ExtraException {
        getCameraInfo(deviceSerial, -2);
    }
}
