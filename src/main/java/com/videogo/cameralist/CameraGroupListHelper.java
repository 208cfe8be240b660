/*
 * Reads, sets and switches a camera group's defence mode through the network SDK, then mirrors the
 * outcome into the group wrapper's cached state and into local device records. Each SDK call is
 * made first, and local state is updated only if that call returns without throwing. The query and
 * switch operations set a flag on the wrapper around the call and clear it on both success and
 * failure. SDK exceptions are rethrown to the caller.
 */
package com.videogo.cameralist;

import android.text.TextUtils;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.CameraGroupDefenceMode;
import com.videogo.util.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CameraGroupListHelper {
    public static final String TAG = "CameraGroupListHelper";

    /**
     * The cached defence mode is updated only after the SDK call returns, so a thrown exception
     * skips that update. A null wrapper or a null map makes this a no-op.
     */
    public static void configCameraGroupDefenceMode(CameraGroupWrapper cameraGroupWrapper, Map<DeviceInfoEx, Integer> configs, int type) throws VideoGoNetSDKException {
        if (cameraGroupWrapper == null || configs == null) {
            return;
        }
        VideoGoNetSDK.getInstance().configCameraGroupDefenceMode(cameraGroupWrapper.getId(), getGroupConfigInfo(configs), type);
        setGroupConfigInfo(cameraGroupWrapper.getDefenceMode(), configs, type);
    }

    /**
     * Builds "deviceId:mode" pairs joined by commas in the map's iteration order; for example, two
     * entries give "dev1:1,dev2:0". An empty map yields an empty string.
     */
    public static String getGroupConfigInfo(Map<DeviceInfoEx, Integer> configs) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<DeviceInfoEx, Integer> entry : configs.entrySet()) {
            DeviceInfoEx deviceInfoEx = entry.getKey();
            int mode = entry.getValue();
            // The separator goes before every entry except the first, which is detected by the
            // buffer still being empty.
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(deviceInfoEx.getDeviceID()).append(":").append(mode);
        }
        return sb.toString();
    }

    public static CameraGroupDefenceMode getGroupDefenceMode(CameraGroupWrapper cameraGroup) throws VideoGoNetSDKException {
        if (cameraGroup == null) {
            return null;
        }
        // The experiment group is never queried and yields null, as does a null group.
        if (cameraGroup.getId() == CameraGroupWrapper.EXPERIMENT_GROUP_ID) {
            return null;
        }
        CameraGroupDefenceMode cameraGroupDefenceMode = null;
        try {
            cameraGroup.setLoadingDefenceMode(true);
            LogUtil.debugLog(TAG, "getCameraGroupDefenceMode:" + cameraGroup.getId());
            cameraGroupDefenceMode = VideoGoNetSDK.getInstance().queryCameraGroupDefenceMode(cameraGroup.getId());
            cameraGroup.setDefenceMode(cameraGroupDefenceMode);
            cameraGroup.setLoadingDefenceMode(false);
            // Error code 0 marks the last load as successful; the catch block stores the SDK's
            // code instead before rethrowing.
            cameraGroup.setLoadingDefenceModeErrorCode(0);
            return cameraGroupDefenceMode;
        } catch (VideoGoNetSDKException e) {
            cameraGroup.setLoadingDefenceMode(false);
            cameraGroup.setLoadingDefenceModeErrorCode(e.getErrorCode());
            throw e;
        }
    }

    /**
     * Writes each device's mode into the cached defence mode under the given type; no network call
     * is made.
     */
    public static void setGroupConfigInfo(CameraGroupDefenceMode cameraGroupDefenceMode, Map<DeviceInfoEx, Integer> configs, int type) {
        if (cameraGroupDefenceMode == null || configs == null) {
            return;
        }
        for (Map.Entry<DeviceInfoEx, Integer> entry : configs.entrySet()) {
            DeviceInfoEx deviceInfoEx = entry.getKey();
            int mode = entry.getValue();
            cameraGroupDefenceMode.setDefenceStatus(type, deviceInfoEx.getDeviceID(), mode);
        }
    }

    /**
     * Returns the devices whose result code was not 100000, mapped to their codes, or null when
     * the response map was null or empty. For accepted devices, the status is copied from the
     * group's cached defence mode.
     */
    public static Map<String, Integer> switchCameraGroupDefenceMode(CameraGroupWrapper cameraGroup, int type) throws VideoGoNetSDKException {
        if (cameraGroup == null) {
            return null;
        }
        Map<String, Integer> result = null;
        try {
            cameraGroup.setSwitchingDefenceMode(true);
            Map<String, Integer> resultMap = VideoGoNetSDK.getInstance().switchCameraGroupDefenceMode(cameraGroup.getId(), type);
            // The group's own status is set and saved locally before per-device results are read,
            // so it changes even when some devices reject the switch.
            cameraGroup.getCameraGroup().setDefenceStatus(type);
            CameraGroupRepository.saveCameraGroup(cameraGroup.getCameraGroup()).local();
            if (resultMap != null && resultMap.size() > 0) {
                result = new HashMap<>();
                Iterator<Map.Entry<String, Integer>> entries = resultMap.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, Integer> entry = entries.next();
                    String key = entry.getKey();
                    int value = entry.getValue();
                    // 100000: the device accepted the switch, update its local defence status
                    if (value != 100000) {
                        result.put(key, value);
                    } else {
                        // The device lookup uses local data only, and a device missing locally is
                        // skipped without error.
                        com.videogo.model.v3.device.DeviceInfo deviceInfoTmp = DeviceRepository.getDevice(key, DeviceDataSource.ALL_FILTER).local();
                        DeviceInfoEx deviceInfo = null;
                        if (deviceInfoTmp != null) {
                            deviceInfo = DeviceInfoEx.getInstance(deviceInfoTmp);
                        }
                        CameraGroupDefenceMode cameraGroupDefenceMode = cameraGroup.getDefenceMode();
                        if (deviceInfo != null && cameraGroupDefenceMode != null) {
                            deviceInfo.setDefenceByGroup(type, cameraGroupDefenceMode.getDefenceStatus(type,key));
                        }
                    }
                }
            }
            // Both paths clear the switching flag, so it cannot stay set after a failure.
            cameraGroup.setSwitchingDefenceMode(false);
            return result;
        } catch (VideoGoNetSDKException e) {
            cameraGroup.setSwitchingDefenceMode(false);
            throw e;
        }
    }
}
