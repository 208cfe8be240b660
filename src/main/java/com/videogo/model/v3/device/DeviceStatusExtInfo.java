/*
 * Realm model keyed by device serial with three int status values: unnormalStatus, offlineNotify
 * and upgradeAvailable. The getters and setters route through the realmGet$/realmSet$ methods,
 * which read and write the fields directly. Parceler uses those getters and setters to parcel it.
 * Two methods convert to and from DorreLixDeviceStatusExtInfo by copying all four values, so a new
 * field needs matching lines there and in the parcel wrapper.
 */
package com.videogo.model.v3.device;

import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler use the getters and setters instead of the fields, unlike the
 * field-based models beside it, so each parcelled value needs a public get/set pair.
 */
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class DeviceStatusExtInfo implements RealmModel,
        com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface {

    public DeviceStatusExtInfo() {
        // Only a Realm proxy subclass gets its object context injected here; a plain instance
        // skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only the serial after the same proxy check; the three ints keep Java's default of 0.
     */
    public DeviceStatusExtInfo(String deviceSerial) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial(deviceSerial);
    }

    @PrimaryKey
    public String deviceSerial;

    public int unnormalStatus;
    public int offlineNotify;
    //设备固体升级
    public int upgradeAvailable;


    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public int getOfflineNotify() {
        return realmGet$offlineNotify();
    }

    public int getUnnormalStatus() {
        return realmGet$unnormalStatus();
    }

    public int getUpgradeAvailable() {
        return realmGet$upgradeAvailable();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setOfflineNotify(int offlineNotify) {
        realmSet$offlineNotify(offlineNotify);
    }

    public void setUnnormalStatus(int unnormalStatus) {
        realmSet$unnormalStatus(unnormalStatus);
    }

    public void setUpgradeAvailable(int upgradeAvailable) {
        realmSet$upgradeAvailable(upgradeAvailable);
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public int realmGet$offlineNotify() {
        return offlineNotify;
    }

    @Override
    public int realmGet$unnormalStatus() {
        return unnormalStatus;
    }

    @Override
    public int realmGet$upgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$offlineNotify(int offlineNotify) {
        this.offlineNotify = offlineNotify;
    }

    @Override
    public void realmSet$unnormalStatus(int unnormalStatus) {
        this.unnormalStatus = unnormalStatus;
    }

    @Override
    public void realmSet$upgradeAvailable(int upgradeAvailable) {
        this.upgradeAvailable = upgradeAvailable;
    }

    /**
     * Copies the fields of the device-SDK form into this object; a null source is ignored.
     */
    public void toDeviceStatusExtInfo(DorreLixDeviceStatusExtInfo info) {
        if (info == null) {
            return;
        }
        // All four fields are overwritten from info, the serial included.
        setDeviceSerial(info.getDeviceSerial());
        setOfflineNotify(info.getOfflineNotify());
        setUnnormalStatus(info.getUnnormalStatus());
        setUpgradeAvailable(info.getUpgradeAvailable());
    }

    /**
     * This object in the device-SDK form, field by field.
     */
    public DorreLixDeviceStatusExtInfo toDorreLixDeviceStatusExtInfo() {
        // Each call returns a new object. The ints are copied by value, so later edits to either
        // object do not reach the other.
        DorreLixDeviceStatusExtInfo info = new DorreLixDeviceStatusExtInfo();
        info.setDeviceSerial(getDeviceSerial());
        info.setUnnormalStatus(getUnnormalStatus());
        info.setOfflineNotify(getOfflineNotify());
        info.setUpgradeAvailable(getUpgradeAvailable());
        return info;
    }
}
