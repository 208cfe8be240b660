/*
 * Flattens devices and their cameras into row lists for list adapters, with each row holding up to
 * two cameras. Two of the builders also record, in the group wrapper's position map, the row at
 * which each device's rows start. When channel 0 is present, it is sorted to the front and given a
 * row of its own. The remaining cameras go into one row when there are at most two; otherwise they
 * are split into pairs, with a possible single-camera last row.
 */
package com.videogo.cameralist;

import android.util.SparseArray;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraAdapterItemPackUtil {

    public static final String TAG = "CameraAdapterItemPackUtil";

    /**
     * A null list counts as having no channel 0, and the scan stops at the first match.
     */
    public static boolean hasChannel0(List<CameraInfoEx> cameras) {
        if (cameras != null) {
            for (CameraInfoEx camera : cameras) {
                if (camera.getChannelNo() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean listHasChannel0(List<CameraInfo> cameraList) {
        if (cameraList != null) {
            for (CameraInfo camera : cameraList) {
                if (camera.getChannelNo() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * positions maps a device index to the index of its first row in deviceCameraItemInfos,
     * recorded before that device's rows are added. For example, if device 0 yields three rows,
     * device 1 maps to 3.
     */
    public static void updateDeviceCameraShowData(CameraGroupWrapper cameraGroupWrapper, List<DeviceCameraAdapterItemInfo> deviceCameraItemInfos, List<DeviceInfo> deviceInfos) {
        SparseArray<Integer> positions = cameraGroupWrapper.getBigModeRealPosition();
        positions.clear();
        deviceCameraItemInfos.clear();
        for (int i = 0; i < deviceInfos.size(); i++) {
            DeviceInfo deviceInfo = deviceInfos.get(i);
            positions.put(i, deviceCameraItemInfos.size());
            List<CameraInfo> cameraInfos = deviceInfo.getCameraInfos();
            boolean hasChannel0 = listHasChannel0(cameraInfos);
            //第一个显示0通道
            if (hasChannel0) {
                // Sorts ascending by channel number among cameras sharing a serial, so channel 0
                // moves ahead of the others and becomes element 0; cameras with different serials
                // compare equal.
                Collections.sort(cameraInfos, new Comparator<CameraInfo>() {
                    @Override
                    public int compare(CameraInfo a, CameraInfo b) {
                        // 只对同一设备序列号的通道按通道号排序
                        if (a.getDeviceSerial().equals(b.getDeviceSerial())) {
                            if (a.getChannelNo() != b.getChannelNo()) {
                                return a.getChannelNo() > b.getChannelNo() ? 1 : -1;
                            }
                            return 0;
                        }
                        return 0;
                    }
                });
                List<CameraInfo> oneList = new ArrayList<>();
                oneList.add(cameraInfos.get(0));
                deviceCameraItemInfos.add(new DeviceCameraAdapterItemInfo(deviceInfo, oneList));
                // Removing the channel-0 camera from the fetched list keeps it out of the rows
                // built below.
                cameraInfos.remove(0);
            }
            //不包括0通道
            if (cameraInfos != null && cameraInfos.size() > 2) {
                List<CameraInfo> cis = null;
                for (int j = 0; j < cameraInfos.size(); j++) {
                    if (j % 2 == 0) {
                        cis = new ArrayList<>();
                        cis.add(cameraInfos.get(j));
                    } else {
                        cis.add(cameraInfos.get(j));
                    }
                    // A row is emitted after every odd index or at the last camera, which flushes
                    // an unpaired final camera as a row of one.
                    if ((j + 1) % 2 == 0 || j == cameraInfos.size() - 1) {
                        deviceCameraItemInfos.add(new DeviceCameraAdapterItemInfo(deviceInfo, cis));
                    }
                }
            } else {
                deviceCameraItemInfos.add(new DeviceCameraAdapterItemInfo(deviceInfo, cameraInfos));
            }
        }
    }

    public static void updateDeviceShowData(CameraGroupWrapper cameraGroupWrapper, List<CameraAdapterItemInfo> cameraAdapterItemInfos, List<DeviceInfoEx> deviceInfoExs) {
        SparseArray<Integer> positions = cameraGroupWrapper.getBigModeRealPosition();
        positions.clear();
        cameraAdapterItemInfos.clear();
        for (int i = 0; i < deviceInfoExs.size(); i++) {
            DeviceInfoEx deviceInfoEx = deviceInfoExs.get(i);
            int order = CameraUtil.getOrder(deviceInfoEx);
            positions.put(i, cameraAdapterItemInfos.size());
            List<CameraInfoEx> cameras = cameraGroupWrapper.getCameraListByDeviceId(deviceInfoEx.getDeviceID());
            // Channel 0 is left out of the count, so three cameras including channel 0 count as
            // two.
            int cameraCount;
            if (cameras == null) {
                cameraCount = 0;
            } else {
                if (hasChannel0(cameras)) {
                    cameraCount = cameras.size() - 1;
                } else {
                    cameraCount = cameras.size();
                }
            }
            // Because the inner check demands cameraCount above 1, a header row with a null camera
            // list is added only when the device has no channel 0 and at least two cameras,
            // whatever the other conditions give.
            if ((order == 2 || deviceInfoEx.getSupportRelatedDevice() == 4 || cameraCount >= 2) && !hasChannel0(cameras)) {
                List<CameraInfoEx> infos = new ArrayList<>();
                if (cameraCount > 1) {
                    cameraAdapterItemInfos.add(new CameraAdapterItemInfo(null, deviceInfoEx));
                }
            }
            // The sort and the removal below change the list returned by getCameraListByDeviceId
            // itself.
            if (hasChannel0(cameras)) {
                Collections.sort(cameras, new Comparator<CameraInfoEx>() {
                    @Override
                    public int compare(CameraInfoEx a, CameraInfoEx b) {
                        // 只对同一设备的通道按通道号排序
                        if (a.getDeviceID().equals(b.getDeviceID())) {
                            if (a.getChannelNo() != b.getChannelNo()) {
                                return a.getChannelNo() > b.getChannelNo() ? 1 : -1;
                            }
                            return 0;
                        }
                        return 0;
                    }
                });
                List<CameraInfoEx> cois = new ArrayList<>();
                cois.add(cameras.get(0));
                cameraAdapterItemInfos.add(new CameraAdapterItemInfo(cois, deviceInfoEx));
                cameras.remove(0);
            }
            // Pairing applies only to online devices with more than two remaining cameras; an
            // offline device's cameras all share one row, however many there are.
            if (cameras != null && cameras.size() > 2 && deviceInfoEx.isOnline()) {
                List<CameraInfoEx> cois = null;
                for (int j = 0; j < cameras.size(); j++) {
                    if (j % 2 == 0) {
                        cois = new ArrayList<>();
                        cois.add(cameras.get(j));
                    } else {
                        cois.add(cameras.get(j));
                    }
                    if ((j + 1) % 2 == 0 || j == cameras.size() - 1) {
                        cameraAdapterItemInfos.add(new CameraAdapterItemInfo(cois, deviceInfoEx));
                    }
                }
            } else {
                cameraAdapterItemInfos.add(new CameraAdapterItemInfo(cameras, deviceInfoEx));
            }
            if (deviceInfoEx.getDeviceID().equals("A00000008")) {
                LogUtil.d(TAG, "data size: " + cameraAdapterItemInfos.size());
            }
        }
    }

    /**
     * Unlike the other builders, this one reads devices from the wrapper, records no positions and
     * flags each device's first and last row.
     */
    public static void updateExperienceShowData(CameraGroupWrapper cameraGroupWrapper, List<DeviceCameraAdapterItemInfo> deviceCameraItemInfos) {
        List<DeviceInfo> deviceInfos = cameraGroupWrapper.getDeviceInfoList();
        // Returns before clearing, so a null device list leaves the previous rows in place.
        if (deviceInfos == null) {
            return;
        }
        if (deviceCameraItemInfos != null) {
            deviceCameraItemInfos.clear();
        }

        for (DeviceInfo deviceInfo : deviceInfos) {
            List<CameraInfo> cameraInfos = deviceInfo.getCameraInfos();
            // Devices with at most two cameras, or with none, get a single row flagged as both
            // first and last.
            if (cameraInfos == null || cameraInfos.size() <= 2 || cameraInfos.size() == 0) {
                DeviceCameraAdapterItemInfo itemInfo = new DeviceCameraAdapterItemInfo(deviceInfo, cameraInfos);
                deviceCameraItemInfos.add(itemInfo);
                itemInfo.setFirst(true);
                itemInfo.setLast(true);
                continue;
            }

            List<CameraInfo> cis = null;
            for (int j = 0; j < cameraInfos.size(); j++) {
                if (j % 2 == 0) {
                    cis = new ArrayList<>(2);
                    cis.add(cameraInfos.get(j));
                } else {
                    cis.add(cameraInfos.get(j));
                }
                if ((j + 1) % 2 == 0 || j == cameraInfos.size() - 1) {
                    DeviceCameraAdapterItemInfo itemInfo = new DeviceCameraAdapterItemInfo(deviceInfo, cis);
                    deviceCameraItemInfos.add(itemInfo);
                    // With more than two cameras, the first row completes at j 1. For example,
                    // three cameras give [0,1] flagged first and [2] flagged last.
                    if (j == 0 || j == 1) {
                        itemInfo.setFirst(true);
                    }
                    if (j == cameraInfos.size() - 1) {
                        itemInfo.setLast(true);
                    }
                }
            }
        }

    }
}
