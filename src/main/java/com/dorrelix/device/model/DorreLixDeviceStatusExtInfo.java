/*
 * Realm model and Parceler model (BEAN serialization) holding a device serial as its primary key
 * plus three int status values. The fields are private, so every access, including Parcel
 * conversion, goes through the public getters and setters. These delegate to the
 * realmGet$/realmSet$ accessors, which a Realm proxy subclass can redirect to the database. The
 * three ints default to 0 until set.
 */
package com.dorrelix.device.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixDeviceStatusExtInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN mode makes Parceler use the getters and setters rather than the fields, which is why the
 * wrapper calls getX and setX.
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DorreLixDeviceStatusExtInfo implements RealmModel,
        com_dorrelix_device_model_DorreLixDeviceStatusExtInfoRealmProxyInterface {

    /**
     * Injects the Realm object context only when the instance is a proxy. Parceler's read uses
     * this no-argument form.
     */
    public DorreLixDeviceStatusExtInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Does the same proxy check as the no-argument constructor before setting the serial, so the
     * realm accessor runs after any context is injected. The three ints stay 0.
     */
    public DorreLixDeviceStatusExtInfo(String deviceSerial) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial(deviceSerial);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public int getUnnormalStatus() {
        return realmGet$unnormalStatus();
    }

    public int getOfflineNotify() {
        return realmGet$offlineNotify();
    }

    public int getUpgradeAvailable() {
        return realmGet$upgradeAvailable();
    }

    /**
     * Primary key of this Realm type. The serial can be set through the second constructor or
     * through setDeviceSerial.
     */
    @PrimaryKey
    private String deviceSerial;
    /**
     * The three status values are plain ints with no range check in this class; whatever the
     * setters receive is stored as is.
     */
    private int unnormalStatus;
    private int offlineNotify;
    private int upgradeAvailable;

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

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setUnnormalStatus(int unnormalStatus) {
        realmSet$unnormalStatus(unnormalStatus);
    }

    public void setOfflineNotify(int offlineNotify) {
        realmSet$offlineNotify(offlineNotify);
    }

    public void setUpgradeAvailable(int upgradeAvailable) {
        realmSet$upgradeAvailable(upgradeAvailable);
    }

}
