/*
 * Turns a home-card click on a device into a HomeCardLogEvent and logs it immediately. Gson parses
 * a JSON device string into DeviceInfo. The DeviceInfo overload then copies the device fields and
 * picks an error code. When that code is nonzero, it also attaches the feature string and runs the
 * automatic debug-upload check before logging.
 */
package com.videogo.log.home;

import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.ezvizlog.LogType;
import com.google.gson.Gson;
import com.videogo.logtool.EzLocalLogWrapper;
import com.videogo.logtool.bean.DebugUploadEnum;
import com.videogo.model.v3.device.DeviceInfo;

public class HomeCardLogManager {

    /**
     * Passes false, so the errorCode argument is ignored and the code is derived from the device.
     */
    public static void report(String deviceInfoStr, int errorCode) {
        report(deviceInfoStr, errorCode, false);
    }

    public static void report(String deviceInfoStr, int errorCode, boolean useCustomErrorCode) {
        // Null or empty JSON is dropped without logging anything.
        if (TextUtils.isEmpty(deviceInfoStr)) {
            return;
        }
        DeviceInfo deviceInfo = new Gson().fromJson(deviceInfoStr, DeviceInfo.class);
        report(deviceInfo, errorCode, useCustomErrorCode);
    }


    public static void report(DeviceInfo deviceInfo, int errorCode, boolean useCustomErrorCode) {
        if (deviceInfo == null) {
            return;
        }
        HomeCardLogEvent logEvent = new HomeCardLogEvent();
        logEvent.setDeviceCategory(deviceInfo.getDeviceCategory());
        logEvent.setRnPackage(deviceInfo.getRnPackage());
        if (deviceInfo.getProductInfo() != null) {
            logEvent.setEibMd5(deviceInfo.getProductInfo().getEibMd5());
            logEvent.setPid(deviceInfo.getProductInfo().getProductId());
        }
        String deviceCategory = logEvent.getDeviceCategory();
        // Without a custom code, IPC, light-rgb-wifi and socket devices get -3 for an empty
        // feature, -4 for an empty rn package, and otherwise stay 0. Any other category, including
        // null, gets -2. For example, a socket with features but no rn package yields -4.
        if (useCustomErrorCode) {
            logEvent.setErrorCode(errorCode);
        } else if ("IPC".equals(deviceCategory)
                || "light-rgb-wifi".equals(deviceCategory)
                || "socket".equals(deviceCategory)) {
            if (TextUtils.isEmpty(deviceInfo.getFeature())) {
                // 能力集为空
                logEvent.setErrorCode(-3);
            } else if (TextUtils.isEmpty(logEvent.getRnPackage())) {
                // rn离线包为空
                logEvent.setErrorCode(-4);
            }
        } else {
            // 不支持的设备类型
            logEvent.setErrorCode(-2);
        }
        // Only a nonzero code attaches the feature text and triggers the upload check. A custom
        // code of 0 counts as success.
        if (logEvent.getErrorCode() != 0) {
            logEvent.setFeature(deviceInfo.getFeature());
            EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.HomeCardClick);
        }
        OblatixLog.log(logEvent, LogType.INSTANT);
    }
}
