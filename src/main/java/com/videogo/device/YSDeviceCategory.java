/*
 * Names device categories and maps each one to the code string that getCategory matches against.
 * Several codes differ from the constant names, such as DoorBell with "BDoorBell", Chime with
 * "DBChime" and WirelessDoorbell with a space. An empty or unmatched code resolves to UnKnown,
 * which the camera and hard-disk checks below treat specially.
 */
package com.videogo.device;

import android.text.TextUtils;

public enum  YSDeviceCategory {
    IPC("IPC"),
    Detector("Detector"),
    DVR("DVR"),
    AlarmBox("AlarmBox"),
    VideoBox("VideoBox"),
    NVR("NVR"),
    DVRWifi("DVRWifi"),
    Router("Router"),
    RouterW3("RouterW3"),
    RouterW5("RouterW5"),
    RouterW5C("RouterW5C"),
    Socket("Socket"),
    DoorLock("DoorLock"),
    BatteryCamera("BatteryCamera"),
    CatEye("CatEye"),
    ChildRobot("ChildRobot"),
    AirDetector("AirDetector"),
    ICurtain("ICurtain"),
    PhoneDetector("PhoneDetector"),
    DoorBell("BDoorBell"),
    IGateway("IGateWay"),
    SecurityLamp("SecurityLamp"),
    Chime("DBChime"),
    Switch("Switch"),
    Watch("Watch"),
    Sport("Sport"),

    UnKnown("UnKnown"),

    WirelessDoorbell("Wireless Doorbell"),
    ScenePanel("ScenePanel"),
    PetFeeder("PetFeeder"),
    CarDvr("CarDvr"),
    Wristband("Wristband"),
    VideoLock("VideoLock"),
    Infrared("Infrared"),
    V2Chime("V2Chime");

    public String category;


    YSDeviceCategory(String category) {
        this.category = category;
    }


    /**
     * IPC and BatteryCamera always count as cameras. UnKnown counts only when channelType is below
     * 1, so 0 gives true and 1 gives false. Every other category gives false.
     */
    public static boolean checkDeviceIsCamera(int channelType, YSDeviceCategory YSDeviceCategory) {
        switch (YSDeviceCategory) {
            case IPC:
            case BatteryCamera:
                return true;
            default:
                break;
        }
        if (channelType < 1 && YSDeviceCategory == YSDeviceCategory.UnKnown) {
            return true;
        }
        return false;
    }

    /**
     * Matching is exact and case-sensitive, so "ipc" gives UnKnown rather than IPC.
     */
    public static YSDeviceCategory getCategory(String category) {
        if (TextUtils.isEmpty(category)) {
            return UnKnown;
        }
        for (YSDeviceCategory e : YSDeviceCategory.values()) {
            if (category.equals(e.category)) {
                return e;
            }
        }
        return UnKnown;
    }

    /**
     * An UnKnown device qualifies when its related-device support value is 1 or 4, whatever
     * supportDisk says. Otherwise supportDisk must be 1 and the category one of NVR, VideoBox,
     * DVR, Router, RouterW3, RouterW5 or DVRWifi.
     */
    public static boolean isSupportHardDisk(com.videogo.model.v3.device.DeviceInfo deviceInfo) {
        int supportDisk = deviceInfo.getSupports().getSupportDisk();
        com.videogo.device.YSDeviceCategory YSDeviceCategory = deviceInfo.getYsDeviceCategory();
        if (YSDeviceCategory == UnKnown&&(deviceInfo.getSupports().getSupportRelatedDevice()==1||deviceInfo.getSupports().getSupportRelatedDevice()==4)) {
            return true;
        } else if (supportDisk == 1 && (YSDeviceCategory == NVR || YSDeviceCategory == VideoBox
                || YSDeviceCategory == DVR || YSDeviceCategory == Router || YSDeviceCategory == RouterW3
                || YSDeviceCategory == RouterW5 || YSDeviceCategory == DVRWifi)) {
            return true;
        }
        return false;
    }
}
