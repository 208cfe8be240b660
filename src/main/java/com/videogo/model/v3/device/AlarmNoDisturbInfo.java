/*
 * Realm model that holds one row per device serial, also marked for Parceler's field-based
 * serialization. The public getters and setters go through the realmGet$/realmSet$ pairs instead
 * of touching the fields directly. This lets a Realm proxy subclass that overrides those pairs
 * serve managed data, while a plain instance simply reads and writes its own fields.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * Table AlarmNoDisturbInfo
 */
@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class AlarmNoDisturbInfo implements RealmModel,
        com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxyInterface {
    /**
     * Realm primary key: the table holds at most one row per device serial.
     */
    @PrimaryKey
    public String deviceSerial;
    /**
     * 此设备是否开启免打扰
     * 0 - 关闭免打扰， 1-开启免打扰
     */
    public int enable ;
    /**
     * 此设备是否开启来电免打扰
     * 0 - 关闭来电免打扰， 1-开启来电免打扰
     */
    public int callingEnable ;

    /**
     * The instanceof check is false for plain objects created with new, so only proxy subclasses
     * run the context injection.
     */
    public AlarmNoDisturbInfo() {
        // Managed Realm proxies need their object context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegating through realmGet$ matters because on a managed proxy the Java field is not where
     * the value lives.
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getEnable() {
        return realmGet$enable();
    }

    public void setEnable(int enable) {
        realmSet$enable(enable);
    }

    public int getCallingEnable() {
        return realmGet$callingEnable();
    }

    public void setCallingEnable(int callingEnable) {
        realmSet$callingEnable(callingEnable);
    }

    /**
     * Unmanaged implementation that uses the Java field directly; the Parcelable wrapper reads and
     * writes the model through these same accessors.
     */
    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public int realmGet$enable() {
        return enable;
    }

    @Override
    public void realmSet$enable(int enable) {
        this.enable = enable;
    }

    @Override
    public int realmGet$callingEnable() {
        return callingEnable;
    }

    @Override
    public void realmSet$callingEnable(int callingEnable) {
        this.callingEnable = callingEnable;
    }

}
