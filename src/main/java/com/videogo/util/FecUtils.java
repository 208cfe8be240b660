/*
 * Stores and reads fisheye display settings per camera in the shared map
 * GlobalVariable.FEC_PLAY_MODE. Keys have the form "deviceSerial:channelNo" and values the form
 * "placeMode:correctMode". saveFecMode writes that pair. getFecPlaceMode parses its first half and
 * getFecCorrectMode its second half. Both getters let the device's panoramic support flags
 * override or replace the saved record, and fall back to a fixed default when nothing usable is
 * found.
 */
package com.videogo.util;

import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.HashMap;

/**
 * 过鱼眼工具类
 */
public class FecUtils {

    /**
     * 获取过鱼眼模式
     */
    public static int getFecCorrectMode(DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        if (cameraInfo == null || deviceInfo == null) {
            return -1;
        }
        int ret = -1;
        // Vertical panoramic support wins outright, so the saved record is not even read in this
        // case.
        if (deviceInfo.getSupports().getSupportVerticalPanoramic() == 1) { //有垂直全景能力
            ret = 9;
        } else {
            boolean hasRecord = false;
            String playMode = GlobalVariable.FEC_PLAY_MODE.get().get(cameraInfo.getDeviceSerial() + ":" + cameraInfo.getChannelNo());
            if (playMode != null) {
                // A record "2:5" splits into ["2","5"] and yields 5. A record with any other part
                // count, such as "2", is skipped.
                String[] modes = playMode.split(":");
                if (modes.length == 2) {
                    try {
                        ret = Integer.parseInt(modes[1]);
                        hasRecord = true;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The horizontal fallback applies only when no record parsed; an unparsable record
            // such as "2:x" also ends up here. If neither case applies, -1 is returned.
            if (!hasRecord) {
                if (deviceInfo.getSupports().getSupportHorizontalPanoramic() == 1) { //有水平全景能力
                    ret = 8;
                }
            }
        }
        return ret;
    }

    /**
     * 获取安装方式
     */
    public static int getFecPlaceMode(DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        if (cameraInfo == null || deviceInfo == null) {
            return 1;
        }
        // With either panoramic flag set, any saved place mode is ignored.
        if (deviceInfo.getSupports().getSupportHorizontalPanoramic() == 1 || deviceInfo.getSupports().getSupportVerticalPanoramic() == 1) { //有全景能力
            return 1;
        }
        String playMode = GlobalVariable.FEC_PLAY_MODE.get().get(cameraInfo.getDeviceSerial() + ":" + cameraInfo.getChannelNo());
        if (playMode != null) {
            String[] modes = playMode.split(":");
            if (modes.length == 2) {
                try {
                    // The record "2:5" yields 2. Malformed or unparsable records fall through to
                    // the default of 1.
                    return Integer.parseInt(modes[0]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return 1;
    }


    /**
     * 记录保存鱼眼模式
     * @param cameraInfo 相机信息
     * @param placeMode 安装方式
     * @param correctMode 矫正模式
     */
    public static void saveFecMode(CameraInfo cameraInfo, int placeMode, int correctMode) {
        if (cameraInfo != null) {
            HashMap<String, String> fecPlayMode = GlobalVariable.FEC_PLAY_MODE.get();
            if (fecPlayMode == null) {
                fecPlayMode = GlobalVariable.FEC_PLAY_MODE.get();
            }
            // The key and value formats must match the splits in both getters. Saving again for
            // the same serial and channel replaces the earlier pair. A null cameraInfo makes the
            // method do nothing.
            fecPlayMode.put(cameraInfo.getDeviceSerial() + ":" + cameraInfo.getChannelNo(), placeMode + ":" + correctMode);
            GlobalVariable.FEC_PLAY_MODE.set(fecPlayMode);
        }
    }
}
