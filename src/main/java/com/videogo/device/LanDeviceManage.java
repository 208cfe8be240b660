/*
 * Keeps the in-memory registry of devices found on the local network and the camera channels built
 * from them. Devices enter through addDevice or addDeviceManual, which keep lanDeviceInfoList and
 * deviceInfoExList in matching order. updateDevice later matches a login result back to a
 * registered device by serial and rebuilds that device's channels in cameraInfoExList.
 * getLanDevice and getLanCamera fill in model objects on first lookup and cache the result in the
 * two ArrayMaps, so clear resets the lists and the maps together. One shared instance comes from
 * getInstance, and the list getters hand out the live lists.
 */
package com.videogo.device;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.camera.CameraInfoEx;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.VideoQualityInfo;
import com.videogo.util.LocalInfo;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class LanDeviceManage {
    /**
     * Device wrappers in discovery order; a manually added device goes to index 0.
     */
    public List<DeviceInfoEx> deviceInfoExList;
    public List<CameraInfoEx> cameraInfoExList;
    /**
     * Raw discovery records, which addDevice keeps in the same order as deviceInfoExList.
     */
    public List<LanDeviceInfo> lanDeviceInfoList;
    public static LanDeviceManage lanDeviceManage;
    /**
     * Cache filled by getLanCamera, keyed by device ID joined with the channel number, e.g. "ABC"
     * and 1 give "ABC1"; updateDevice drops the entries of the cameras it rebuilds.
     */
    public ArrayMap<String, CameraInfoEx> cameraInfoArrayMap;
    /**
     * Cache filled by getLanDevice and keyed by serial; a manual add drops the entry of the device
     * it replaces.
     */
    public ArrayMap<String, DeviceInfoEx> deviceInfoExArrayMap;

    /**
     * With isFirst true, an existing entry with the same serial is removed from both lists and
     * from the device cache, and the new one goes to index 0. With isFirst false, a serial already
     * in deviceInfoExList leaves everything unchanged. Each loop breaks right after its remove,
     * because continuing a for-each after remove would throw ConcurrentModificationException.
     */
    private void addDevice(LanDeviceInfo lanDeviceInfo, boolean isFirst) {
        DeviceInfoEx deviceInfoEx;
        if (isFirst) {
            for (DeviceInfoEx deviceInfoEx1 : deviceInfoExList) {
                if (deviceInfoEx1.getLandevice().getSzSerialNO()
                        .equals(lanDeviceInfo.getSzSerialNO())) {
                    deviceInfoExList.remove(deviceInfoEx1);
                    deviceInfoExArrayMap.remove(lanDeviceInfo.getSzSerialNO());
                    break;
                }
            }
            for (LanDeviceInfo lanDeviceInfo1 : lanDeviceInfoList) {
                if (lanDeviceInfo1.getSzSerialNO().equals(lanDeviceInfo.getSzSerialNO())) {
                    lanDeviceInfoList.remove(lanDeviceInfo1);
                    break;
                }
            }
        } else {
            for (DeviceInfoEx deviceInfoEx1 : deviceInfoExList) {
                if (deviceInfoEx1.getLandevice().getSzSerialNO()
                        .equals(lanDeviceInfo.getSzSerialNO())) {
                    return;
                }
            }
        }

        if (isFirst) {
            lanDeviceInfoList.add(0, lanDeviceInfo);
        } else {
            lanDeviceInfoList.add(lanDeviceInfo);
        }
        // The wrapper uses the serial as both name and ID, the device description as model, status
        // 1 and an empty DeviceAbility.
        deviceInfoEx = new DeviceInfoEx();
        deviceInfoEx.setDeviceName(lanDeviceInfo.getSzSerialNO());
        deviceInfoEx.setDeviceID(lanDeviceInfo.getSzSerialNO());
        deviceInfoEx.setModel(lanDeviceInfo.getSzDevDesc());
        deviceInfoEx.setDeviceStatus(1);
        deviceInfoEx.setVersion(lanDeviceInfo.getSzDeviceSoftwareVersion());
        deviceInfoEx.setLandevice(lanDeviceInfo);
        DeviceAbility ability = new DeviceAbility();
        deviceInfoEx.setDeviceAbility(ability);
        if (isFirst) {
            deviceInfoExList.add(0, deviceInfoEx);
        } else {
            deviceInfoExList.add(deviceInfoEx);
        }
    }

    public LanDeviceManage() {
        deviceInfoExList = new ArrayList<>();
        cameraInfoExList = new ArrayList<>();
        lanDeviceInfoList = new ArrayList<>();
        cameraInfoArrayMap = new ArrayMap<>();
        deviceInfoExArrayMap = new ArrayMap<>();
    }

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static LanDeviceManage getInstance() {
        if (lanDeviceManage == null) {
            lanDeviceManage = new LanDeviceManage();
        }
        return lanDeviceManage;
    }

    /**
     * Discovered entries are appended; a serial that is already registered is ignored.
     */
    public void addDevice(LanDeviceInfo lanDeviceInfo) {
        addDevice(lanDeviceInfo, false);
    }

    /**
     * A manual entry replaces any earlier entry with the same serial and moves to the front of
     * both lists.
     */
    public void addDeviceManual(LanDeviceInfo lanDeviceInfo) {
        addDevice(lanDeviceInfo, true);
    }

    public void clear() {
        deviceInfoExList.clear();
        lanDeviceInfoList.clear();
        cameraInfoExList.clear();
        cameraInfoArrayMap.clear();
        deviceInfoExArrayMap.clear();
    }

    /**
     * Returns the live list, so changes made by the caller affect this registry.
     */
    public List<CameraInfoEx> getCameraList() {
        return cameraInfoExList;
    }

    public List<DeviceInfoEx> getDeviceList() {
        return deviceInfoExList;
    }

    /**
     * Returns the cached wrapper if there is one. Otherwise it scans cameraInfoExList, where the
     * last match for device and channel wins because the loop has no break, then attaches a newly
     * built CameraInfo and caches the wrapper. Returns null for an empty deviceId or when nothing
     * matches.
     */
    public CameraInfoEx getLanCamera(String deviceId, int channelNo) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        CameraInfoEx c = this.cameraInfoArrayMap.get(deviceId + channelNo);
        if (c != null) {
            return c;
        }
        for (CameraInfoEx cameraInfoEx : cameraInfoExList) {
            if (deviceId.equals(cameraInfoEx.getDeviceID()) && channelNo == cameraInfoEx.getChannelNo()) {
                c = cameraInfoEx;
            }
        }
        if (c == null) {
            return null;
        } else {
            CameraInfo cameraInfo = new CameraInfo();
            cameraInfo.setDeviceSerial(c.getDeviceID());
            cameraInfo.setChannelNo(c.getChannelNo());
            // The "@serial" suffix is added when the device's analog plus IP channel count is
            // above one, e.g. 1 + 1 = 2 gives "name@serial", while 1 + 0 or a device that isn't
            // found keeps the plain name.
            DeviceInfoEx deviceInfoEx = getLanDevice(deviceId);
            if (deviceInfoEx != null && deviceInfoEx.getLandevice()
                    .getByChanNum() + deviceInfoEx.getLandevice().getByIPChanNum() > 1) {
                cameraInfo.setCameraName(c.getCameraName() + "@"
                        + cameraInfo.getDeviceSerial());

            } else {
                cameraInfo.setCameraName(c.getCameraName());
            }
            cameraInfo.setCameraId(c.getCameraID());
            // The wrapper and the CameraInfo both start at video level 2, the level of the second
            // quality entry below.
            c.setVideoLevel(2);
            cameraInfo.setVideoLevel(2);
            RealmList<VideoQualityInfo> videoQualityInfos = new RealmList<>();
            Context context = LocalInfo.getInstance().getApplication();
            String quality_flunet = context.getString(R.string.quality_flunet);
            String quality_hd = context.getString(R.string.quality_hd);
            // Two quality options are offered: level 0 with stream type 2 and level 2 with stream
            // type 1, named from application string resources.
            VideoQualityInfo videoQualityInfo = new VideoQualityInfo();
            videoQualityInfo.setVideoLevel(0);
            videoQualityInfo.setStreamType(2);
            videoQualityInfo.setVideoQualityName(quality_flunet);

            VideoQualityInfo videoQualityInfo1 = new VideoQualityInfo();
            videoQualityInfo1.setVideoLevel(2);
            videoQualityInfo1.setStreamType(1);
            videoQualityInfo1.setVideoQualityName(quality_hd);

            videoQualityInfos.add(videoQualityInfo);
            videoQualityInfos.add(videoQualityInfo1);
            cameraInfo.setVideoQualityInfos(videoQualityInfos);
            c.setCameraInfo(cameraInfo);
            cameraInfoArrayMap.put(deviceId + channelNo, c);
        }
        return c;
    }

    public CameraInfo getLanCameraInfo(String deviceId, int channelNo) {
        // The second call is served from the cache filled by the first.
        if (getLanCamera(deviceId, channelNo) != null) {
            return getLanCamera(deviceId, channelNo).getCameraInfo();
        }
        return null;
    }

    /**
     * Returns a new filtered list, which is empty when nothing matches, or null for an empty
     * deviceId.
     */
    public List<CameraInfoEx> getLanCameras(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        List<CameraInfoEx> cameraInfoExList = new ArrayList<>();
        for (CameraInfoEx cameraInfo : this.cameraInfoExList) {
            if (deviceId.equals(cameraInfo.getDeviceID())) {
                cameraInfoExList.add(cameraInfo);
            }
        }
        return cameraInfoExList;
    }

    /**
     * Checks the cache first, then takes the first wrapper whose discovery record carries this
     * serial. On a hit it attaches a newly built v3 DeviceInfo with status 1 and an empty
     * DeviceStatusInfo, then caches the wrapper so later calls skip the rebuild.
     */
    public DeviceInfoEx getLanDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        DeviceInfoEx d = this.deviceInfoExArrayMap.get(deviceId);
        if (d != null) {
            return d;
        }
        for (DeviceInfoEx deviceInfoEx : this.deviceInfoExList) {
            if (deviceInfoEx.getLandevice() != null && deviceId.equals(deviceInfoEx.getLandevice()
                    .getSzSerialNO())) {
                d = deviceInfoEx;
                break;
            }
        }
        if (d == null) {
            return null;
        }
        com.videogo.model.v3.device.DeviceInfo device = new com.videogo.model.v3.device.DeviceInfo();
        device.setName(d.getDeviceName());
        device.setDeviceSerial(d.getDeviceID());
        device.setStatus(1);
        device.setVersion(d.getVersion());
        device.setDeviceType(d.getModel());
        device.setStatusInfo(new DeviceStatusInfo());
        DeviceInfoEx.getInstance(device);
        d.setDeviceInfo(device);
        deviceInfoExArrayMap.put(deviceId, d);
        return d;
    }

    public com.videogo.model.v3.device.DeviceInfo getLanDeviceInfo(String deviceId) {
        DeviceInfoEx d = getLanDevice(deviceId);
        if (d == null) {
            return null;
        }
        return d.getDeviceInfo();
    }

    public List<LanDeviceInfo> getLandeviceList() {
        return lanDeviceInfoList;
    }

    /**
     * Upper-cases the serial and strips its trailing letters.
     */
    public String removelastABC(String str) {
        // An all-letter input ends as an empty string: once the length drops below 2, the loop
        // still strips that last letter and then stops. Example: "ab12cd" becomes "AB12CD" and
        // then "AB12".
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        str = str.toUpperCase();
        boolean needRemove = true;
        while (needRemove) {
            if (str.length() < 2) {
                needRemove = false;
            }
            if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(str.substring(str.length() - 1))) {
                str = str.substring(0, str.length() - 1);
            } else {
                needRemove = false;
            }
        }
        return str;
    }

    /**
     * Matches the login result to a registered device by serial, ignoring trailing letters on both
     * sides, so "ABC123" matches a record "ABC123D". It then updates that record's login data,
     * discards its old camera channels and rebuilds them from the channel counts. Returns null and
     * changes nothing if no device matches.
     */
    public LanDeviceInfo updateDevice(NET_DVR_DEVICEINFO_V30 device, int nLoginID) {
        LanDeviceInfo lanDeviceInfo = null;
        // The serial bytes are decoded with the platform default charset, and trim also strips NUL
        // padding, since it removes every character up to U+0020.
        String deviceId = (new String(device.sSerialNumber)).trim();
        for (DeviceInfoEx d : deviceInfoExList) {
            LanDeviceInfo l = d.getLandevice();
            if (removelastABC(deviceId).equals(removelastABC(l.getSzSerialNO()))) {
                lanDeviceInfo = l;
                lanDeviceInfo.updateLoginData(device, nLoginID);
                break;
            }
        }
        if (lanDeviceInfo == null) {
            return null;
        }

        int size = cameraInfoExList.size();
        // Removing at i shifts later items left, so i and size are both decremented to recheck the
        // same index; the matching cache entry is dropped as well.
        for (int i = 0; i < size; i++) {
            if (lanDeviceInfo.getSzSerialNO().equals(cameraInfoExList.get(i).getDeviceID())) {
                cameraInfoArrayMap.remove(cameraInfoExList.get(i).getDeviceID() + cameraInfoExList.get(i).getChannelNo());
                cameraInfoExList.remove(i);
                i--;
                size--;
            }
        }
        byte byChanNum = device.byChanNum;
        byte byStartChan = device.byStartChan;
        // Analog channels are numbered from byStartChan, e.g. 4 channels starting at 1 give 1 to
        // 4. A single-channel device is named after its serial; the others get the formatted
        // resource name with the channel number.
        for (int i = 0; i < byChanNum; i++) {
            CameraInfoEx c = new CameraInfoEx();
            c.setDeviceSN(lanDeviceInfo.getSzSerialNO());
            c.setChannelNo(i + byStartChan);
            if (byChanNum == 1) {
                c.setCameraName(deviceId);
            } else {
                c.setCameraName(LocalInfo.getInstance().getContext().getString(R.string.lan_camera_name, String.valueOf(i + byStartChan)));
            }
            cameraInfoExList.add(c);
        }
        // IP channels follow, numbered from byStartDChan and always named with the formatted
        // resource.
        for (int i = 0; i < device.byIPChanNum; i++) {
            CameraInfoEx c = new CameraInfoEx();
            c.setDeviceSN(lanDeviceInfo.getSzSerialNO());
            c.setChannelNo(i +
                    device.byStartDChan);
            c.setCameraName(LocalInfo.getInstance().getContext().getString(R.string.lan_camera_name, String.valueOf(i +
                    device.byStartDChan)));
            cameraInfoExList.add(c);
        }
        return lanDeviceInfo;
    }
}
