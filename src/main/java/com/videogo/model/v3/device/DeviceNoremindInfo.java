/*
 * A Realm-stored, Parceler-serializable record holding a device serial, its list of
 * DeviceDefenceBasic entries and an int enable value. The public getters and setters forward to
 * realmGet$/realmSet$ methods, which here just read and write the public fields. Because every
 * access goes through those methods, a Realm proxy subclass that overrides them can serve the
 * values from the database instead.
 */
package com.videogo.model.v3.device;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class DeviceNoremindInfo implements RealmModel,
        com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface {
    /**
     * As the Realm primary key, each serial value can belong to at most one stored object.
     */
    @PrimaryKey
    public String deviceSerial;// 设备序列号
    /**
     * Parceler writes and reads this list through the named converter, and the parcel wrapper
     * calls the same converter class directly.
     */
    @ParcelPropertyConverter(DeviceDefenceBasicRealmListParcelConverter.class)
    public RealmList<DeviceDefenceBasic> deviceDefenceBasicInfos; // 设备信息
    public int enable;

    public DeviceNoremindInfo() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$ rather than the field keeps the getter correct on a proxy whose
     * override fetches from Realm.
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public RealmList<DeviceDefenceBasic> getDeviceDefenceBasicInfos() {
        return realmGet$deviceDefenceBasicInfos();
    }

    public void setDeviceDefenceBasicInfos(RealmList<DeviceDefenceBasic> deviceDefenceBasicInfos) {
        realmSet$deviceDefenceBasicInfos(deviceDefenceBasicInfos);
    }

    public int getEnable() {
        return realmGet$enable();
    }

    public void setEnable(int enable) {
        realmSet$enable(enable);
    }

    /**
     * The raw RealmList returned here flows into the typed getter above through an unchecked
     * conversion.
     */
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
