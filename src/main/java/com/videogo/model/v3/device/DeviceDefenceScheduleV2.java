/*
 * Realm-persisted defence schedule for one device, keyed by serial, holding a RealmList of
 * DeviceDefenceBasic entries and an int enable value; Parceler serializes it field by field. The
 * public getters and setters go through the realmGet$/realmSet$ accessors. On a plain instance
 * those accessors just touch the fields; a Realm proxy subclass can override them to reach stored
 * data.
 */
package com.videogo.model.v3.device;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class DeviceDefenceScheduleV2 implements RealmModel,
        com_videogo_model_v3_device_DeviceDefenceScheduleV2RealmProxyInterface {
    @PrimaryKey
    public String deviceSerial;

    /**
     * Parceler cannot write a RealmList directly, so this converter handles the list in both
     * directions.
     */
    @ParcelPropertyConverter(DeviceDefenceBasicRealmListParcelConverter.class)
    public RealmList<DeviceDefenceBasic> deviceDefenceBasicInfos;

    public int enable;

    /**
     * Only a Realm proxy instance gets an object context injected; a plain instance created with
     * new skips this.
     */
    public DeviceDefenceScheduleV2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Never returns null. A missing list is replaced by a new empty RealmList, stored through
     * realmSet$ so later reads see that same list.
     */
    public List<DeviceDefenceBasic> getDeviceDefenceBasicInfos() {
        if (realmGet$deviceDefenceBasicInfos() == null) {
            realmSet$deviceDefenceBasicInfos(new RealmList<>());
        }
        return realmGet$deviceDefenceBasicInfos();
    }

    public void setDeviceDefenceBasicInfos(RealmList<DeviceDefenceBasic> deviceDefenceBasicInfos) {
        // A null argument is ignored and the current list is kept, so this setter cannot clear the
        // field; realmSet$deviceDefenceBasicInfos can.
        if (deviceDefenceBasicInfos != null) {
            realmSet$deviceDefenceBasicInfos(deviceDefenceBasicInfos);
        }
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
