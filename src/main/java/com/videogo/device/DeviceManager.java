package com.videogo.device;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;

import java.util.List;

/**
 * The devices the player knows in this run: the {@link DeviceInfoEx} views made so far, by serial; a
 * device not viewed yet is the stored one, with the status and cameras the device list stored for it.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public List<DeviceInfoEx> getDeviceList() {
        return DeviceInfoEx.getCachedList();
    }

    public DeviceInfoEx getDeviceInfoExById(String deviceSerial) {
        DeviceInfoEx cached = DeviceInfoEx.getCached(deviceSerial);
        return cached != null ? cached
                : DeviceInfoEx.getInstance(DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local());
    }

    /** Forgets how each device was last played, so the next play starts without pre-play state. */
    public void clearDevicePlayType() {
        for (DeviceInfoEx deviceInfoEx : getDeviceList()) {
            deviceInfoEx.setRealPlayType(0);
            deviceInfoEx.setPreRealPlayed(false);
            deviceInfoEx.setP2pPreConnected(false);
        }
    }

    public void logoutAllDevice() {
        logoutAllOldDevice(getDeviceList());
    }

    public void logoutAllOldDevice(List<DeviceInfoEx> deviceList) {
        if (deviceList == null) {
            return;
        }
        for (DeviceInfoEx deviceInfoEx : deviceList) {
            deviceInfoEx.logoutDevice();
        }
    }
}
