/*
 * Records the steps of the device-add flow as scene operation logs under the business type
 * "device_add". Static state is shared by all callers. createBid sets the bid that is stamped on
 * each later entry. The device serial, model and version come from setDeviceConfigPrama, or from
 * the DeviceConfigPrama given to sceneError, and they stay until replaced. Every logging overload
 * ends in sceneLog(String, int, String), which also writes the line to LogUtil.
 */
package com.videogo.add.log;

import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.add.DeviceConfigPrama;
import com.videogo.log.scene.OblatixSceneLog;
import com.videogo.log.scene.SceneErrorLogInfo;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.util.LogUtil;

import java.util.UUID;

public class AddOblatixSceneLog {
    public final static String TAG = AddOblatixSceneLog.class.getName();
    public static String deviceId;
    public static String deviceType;
    public static String deviceVersion;

    /**
     * Entries logged before this runs carry whatever bid holds, which is null at start.
     */
    public static void createBid() {
        bid = getUuid();
    }

    public static String bid;

    public static String getBid() {
        return bid;
    }

    /**
     * A UUID's 36-character text holds four hyphens, so removing them leaves its 32 hex digits.
     */
    public static String getUuid() {
        String uuid = UUID.randomUUID().toString();
        if (uuid != null) {
            uuid = uuid.replace("-", "");

            if (uuid.length() > 32) {
                uuid = uuid.substring(0, 32);
            }
        }
        return uuid;
    }


    public static void sceneComplete() {
        OblatixSceneLog.sceneComplete("device_add");
    }


    public static void sceneError(SceneErrorLogInfo info) {
        sceneError(info, null);
    }


    public static void sceneLog(SceneOperationLogInfo info) {
        sceneLog(info.operationType);
    }


    public static void setDeviceConfigPrama(DeviceConfigPrama deviceConfigPrama) {
        if (deviceConfigPrama != null) {
            deviceId = deviceConfigPrama.getDeviceId();
            deviceType = deviceConfigPrama.getDeviceType();
            deviceVersion = deviceConfigPrama.getDeviceVersion();
        }
    }

    /**
     * A non-null configPrama replaces the shared device fields for this log and every later one. A
     * missing or non-numeric errorCode stays 0, so no code is appended.
     */
    public static void sceneError(SceneErrorLogInfo info, DeviceConfigPrama configPrama) {
        if (configPrama != null) {
            deviceId = configPrama.getDeviceId();
            deviceType = configPrama.getDeviceType();
            deviceVersion = configPrama.getDeviceVersion();
        }
        int errorCode = 0;
        if (!TextUtils.isEmpty(info.errorCode)) {
            try {
                errorCode = Integer.valueOf(info.errorCode);
            } catch (Exception ignored) {

            }
        }
        sceneLog(info.operateType, errorCode, info.errorDesc);
    }


    public static void sceneLog(String sceneName) {
        sceneLog(sceneName, -1);
    }

    public static void sceneLog(String sceneName, int errorCode) {
        sceneLog(sceneName, errorCode, "");
    }

    public static void sceneLog(String sceneName, String desc) {
        sceneLog(sceneName, -1, desc);
    }


    /**
     * An empty or null sceneName logs nothing. Only a positive errorCode is appended:
     * "prepare-next" with 207 becomes "prepare-next:207", while -1 or 0 leave the name as given.
     * An empty desc leaves log.desc unset.
     */
    public static void sceneLog(String sceneName, int errorCode, String desc) {
        if (TextUtils.isEmpty(sceneName)) {
            return;
        }

        LogUtil.errorLog(TAG, sceneName + ":" + errorCode + ":" + desc);
        SceneOperationLogInfo log = SceneOperationLogInfo.builder()
                .build();

        log.businessId = bid;
        log.businessType = "device_add";
        log.operationType = sceneName;

        if (!TextUtils.isEmpty(desc)) {
            log.desc = desc;
        }

        if (errorCode > 0) {
            log.operationType = sceneName + ":" + errorCode;
        } else {
            log.operationType = sceneName;
        }
        log.deviceSerial = deviceId;
        log.deviceModel = deviceType;
        log.deviceVersion = deviceVersion;
        OblatixLog.log(log);
    }
}
