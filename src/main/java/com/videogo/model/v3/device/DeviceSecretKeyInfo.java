/*
 * Realm model keyed by device serial that stores a secret key string and a version string;
 * Parceler writes it field by field. The getters and setters pass through the realmGet$/realmSet$
 * methods, which read and write the fields directly. Two methods convert to and from
 * DorreLixDeviceSecretKeyInfo by copying the three values one by one, so a field added here needs
 * matching lines in both.
 */
package com.videogo.model.v3.device;

import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DeviceSecretKeyInfo implements RealmModel,
        com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxyInterface {

    public DeviceSecretKeyInfo() {
        // Only a Realm proxy subclass enters this branch and gets its object context injected; a
        // plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @PrimaryKey
    public String deviceSerial;

    public String secretKey;

    public String version;

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public String getSecretKey() {
        return realmGet$secretKey();
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setDeviceSerial(String deviceSerial) {
        this.realmSet$deviceSerial(deviceSerial);
    }

    public void setSecretKey(String secretKey) {
        this.realmSet$secretKey(secretKey);
    }

    public void setVersion(String version) {
        this.realmSet$version(version);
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

    /**
     * Copies the fields of the device-SDK form into this object; a null source is ignored.
     */
    public void toDeviceSecretKeyInfo(DorreLixDeviceSecretKeyInfo info) {
        if (info == null) {
            return;
        }
        // All three fields, the serial included, are replaced by the source's values, null values
        // too.
        setDeviceSerial(info.getDeviceSerial());
        setSecretKey(info.getSecretKey());
        setVersion(info.getVersion());
    }

    /**
     * This object in the device-SDK form, field by field.
     */
    public DorreLixDeviceSecretKeyInfo toDorreLixDeviceSecretKeyInfo() {
        // Each call returns a new object. Only String references are copied, and Strings cannot
        // change, so later setter calls on either side do not affect the other.
        DorreLixDeviceSecretKeyInfo info = new DorreLixDeviceSecretKeyInfo();
        info.setDeviceSerial(getDeviceSerial());
        info.setSecretKey(getSecretKey());
        info.setVersion(getVersion());
        return info;
    }
}
