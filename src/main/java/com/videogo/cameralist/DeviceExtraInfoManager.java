/*
 * Single process-wide store of extra device data: per-group failure maps, cloud info, detector
 * lists, sub-device info and alarm value-added info. Most of it lives in ConcurrentHashMap, so
 * null serials or values throw on put and get. Alarm entries are found by a key built from serial,
 * channel and type code, so setters and getters must pass the same three parts.
 */
package com.videogo.cameralist;

import android.util.SparseArray;

import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备附加信息的内存缓存
 */
public enum DeviceExtraInfoManager {
    INSTANCE;

    /**
     * Group id to a map of device id to error code. The whole inner map is replaced per group by
     * addFailureDeviceByGroup.
     */
    public SparseArray<Map<String/* deviceId */, Integer/* errorCode */>> failureDevices = new SparseArray<>();

    public Map<String/*SerialNo*/, DeviceCloudInfo> deviceCloudInfoMap = new ConcurrentHashMap<>();

    public Map<String/*SerialNo*/, List<DetectorInfo>> detectorListMap = new ConcurrentHashMap<>();

    public Map<String/*SerialNo*/, DeviceInfo> subDeviceInfoMap = new ConcurrentHashMap<>();

    /**
     * Key is built by generateAlarmValueKey.
     */
    public Map<String/*SerialNo + channelNo + valueAddedTypeCode*/, AlarmValueAddedInfo> alarmValueAddedInfoMap = new ConcurrentHashMap<>();

    private String generateAlarmValueKey(String deviceSerial, int channelNo, String valueAddedTypeCode) {
        // Plain concatenation without a separator: serial "AB1", channel 2 and code "X" give
        // "AB12X".
        return deviceSerial + channelNo + valueAddedTypeCode;
    }

    DeviceExtraInfoManager() {
    }

    /**
     * Stores the caller's map by reference and replaces any earlier map for this group. A null map
     * leaves the old one in place.
     */
    public void addFailureDeviceByGroup(int groupId, Map<String, Integer> failureMap) {
        if (failureMap == null) {
            return;
        }

        failureDevices.put(groupId, failureMap);
    }

    public AlarmValueAddedInfo getAlarmValueAddInfo(String deviceSerial, int channelNo, String valueAddedTypeCode) {
        return alarmValueAddedInfoMap.get(generateAlarmValueKey(deviceSerial, channelNo, valueAddedTypeCode));
    }

    public List<DetectorInfo> getDetectorList(String deviceSerial) {
        return detectorListMap.get(deviceSerial);
    }

    public DeviceCloudInfo getDeviceCloudInfo(String deviceSerial) {
        return deviceCloudInfoMap.get(deviceSerial);
    }

    public Map<String, Integer> getFailureDeviceMapById(int groupId) {
        return failureDevices.get(groupId);
    }

    public DeviceInfo getSubDeviceInfo(String subDeviceSerial) {
        return subDeviceInfoMap.get(subDeviceSerial);
    }

    public boolean isDeviceFailure(int groupId, String deviceSerial) {
        // The local variable shadows the field, so the lookup below uses this group's inner map.
        Map<String, Integer> failureDevices = this.failureDevices.get(groupId);
        if (failureDevices == null) {
            return false;
        } else {
            // A device counts as failed when its serial has a non-null error code in the group's
            // map.
            return failureDevices.get(deviceSerial) != null;
        }
    }

    public void removeGroup(int groupId) {
        // Clears only the failure map for this group. The other caches are keyed by serial and are
        // left untouched.
        this.failureDevices.remove(groupId);
    }

    public void setAlarmValueAddedInfo(AlarmValueAddedInfo alarmValueAddedInfo) {
        // Null is ignored. The entry's own serial, channel and type code form the key, so a second
        // entry with the same three parts replaces the first.
        if (alarmValueAddedInfo == null) {
            return;
        }

        String deviceSerial = alarmValueAddedInfo.getDeviceSerial();
        int channelNo = alarmValueAddedInfo.getChannelNo();
        String key = generateAlarmValueKey(deviceSerial, channelNo, alarmValueAddedInfo.getValueAddedTypeCode());
        alarmValueAddedInfoMap.put(key, alarmValueAddedInfo);
    }

    public void setAlarmValueAddedInfoList(List<AlarmValueAddedInfo> alarmValueAddedInfoList) {
        if (alarmValueAddedInfoList == null) {
            return;
        }

        // The list replaces the whole cache. A null list keeps the old entries, but an empty list
        // leaves the cache empty.
        alarmValueAddedInfoMap.clear();

        for (AlarmValueAddedInfo alarmValueAddedInfo : alarmValueAddedInfoList) {
            String deviceSerial = alarmValueAddedInfo.getDeviceSerial();
            int channelNo = alarmValueAddedInfo.getChannelNo();
            String key = generateAlarmValueKey(deviceSerial, channelNo, alarmValueAddedInfo.getValueAddedTypeCode());
            alarmValueAddedInfoMap.put(key, alarmValueAddedInfo);
        }
    }

    public void setDetectorList(String deviceSerial, List<DetectorInfo> detectorList) {
        // A null list is ignored and does not remove the stored list, unlike setSubDeviceInfo.
        if (detectorList != null) {
            detectorListMap.put(deviceSerial, detectorList);
        }
    }

    public void setDeviceCloudInfo(Map<String, DeviceCloudInfo> deviceCloudInfoMap) {
        // Merges into the cache. Serials missing from the argument keep their earlier entry.
        this.deviceCloudInfoMap.putAll(deviceCloudInfoMap);
    }

    public void setSubDeviceInfo(String deviceSerial, DeviceInfo subDeviceInfo) {
        // Passing null removes the sub-device, so a later getSubDeviceInfo returns null.
        if (subDeviceInfo != null) {
            subDeviceInfoMap.put(deviceSerial, subDeviceInfo);

        } else {
            subDeviceInfoMap.remove(deviceSerial);
        }
    }
}
