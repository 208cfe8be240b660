/*
 * Realm and Parceler (FIELD serialization) model storing a device serial as its primary key, with
 * a secret key string and a version string. The public getters and setters delegate to the
 * realmGet$/realmSet$ accessors, so a Realm proxy subclass can route them to the database. All
 * three fields are Strings and may be null.
 */
package com.dorrelix.device.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixDeviceSecretKeyInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * Description :设备秘钥信息
 */

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DorreLixDeviceSecretKeyInfo implements RealmModel,
        com_dorrelix_device_model_DorreLixDeviceSecretKeyInfoRealmProxyInterface {
    /**
     * Injects the Realm object context only for proxy instances; a plain object created with new
     * keeps its values in its own fields.
     */
    public DorreLixDeviceSecretKeyInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public String getSecretKey() {
        return realmGet$secretKey();
    }

    public String getVersion() {
        return realmGet$version();
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$secretKey() {
        return secretKey;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$secretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setSecretKey(String secretKey) {
        realmSet$secretKey(secretKey);
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    /**
     * Primary key of this Realm type, and the key field in DorreLixDeviceSecretKeyInfoDao.
     */
    @PrimaryKey
    public String deviceSerial;
    /**
     * Neither secretKey nor version is checked or required by this class; either may be left null.
     */
    public String secretKey;
    public String version;
}
