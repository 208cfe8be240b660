/*
 * Realm-persisted dormancy settings for one device, keyed by serial, with a RealmList of
 * DeviceDefenceBasic entries and an int enable value; Parceler serializes it by field. The public
 * accessors delegate to realmGet$/realmSet$ so a Realm proxy can supply stored values. Unlike
 * DeviceDefenceScheduleV2, these accessors add no null handling.
 */
package com.videogo.model.v3.device;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceDormancyInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class DeviceDormancyInfo implements RealmModel,
        com_videogo_model_v3_device_DeviceDormancyInfoRealmProxyInterface {
    @PrimaryKey
    public String deviceSerial;

    /**
     * Routes the RealmList through the DeviceDefenceBasic converter, since Parceler has no
     * built-in handling for it.
     */
    @ParcelPropertyConverter(DeviceDefenceBasicRealmListParcelConverter.class)
    public RealmList<DeviceDefenceBasic> deviceDefenceBasicInfos;

    public int enable;

    /**
     * The object context is injected only for a Realm proxy instance; a plain new object skips it.
     */
    public DeviceDormancyInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * May return null when no list was ever set; no empty list is substituted.
     */
    public RealmList<DeviceDefenceBasic> getDeviceDefenceBasicInfos() {
        return realmGet$deviceDefenceBasicInfos();
    }

    /**
     * Null is accepted and clears the list.
     */
    public void setDeviceDefenceBasicInfos(RealmList<DeviceDefenceBasic> deviceDefenceBasicInfos) {
        realmSet$deviceDefenceBasicInfos(deviceDefenceBasicInfos);
    }

    public int getEnable() {
        return realmGet$enable();
    }

    public void setEnable(int enable) {
        realmSet$enable(enable);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    @Override
    public RealmList realmGet$deviceDefenceBasicInfos() {
        return deviceDefenceBasicInfos;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public int realmGet$enable() {
        return enable;
    }

    @Override
    public void realmSet$deviceDefenceBasicInfos(RealmList deviceDefenceBasicInfos) {
        this.deviceDefenceBasicInfos = deviceDefenceBasicInfos;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$enable(int enable) {
        this.enable = enable;
    }
}
