/*
 * Stores the on/off state of one switch type on one device as a Realm object that Parceler can
 * also serialize. The primary key is derived as serial + "|" + type, for example "ABC|3", and is
 * rebuilt whenever the serial or type is set through the public setters or the two-argument
 * constructor; enable has no effect on it. The public accessors go through the realmGet$/realmSet$
 * methods, which a RealmObjectProxy subclass can override.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * 设备开关状态
 */
@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DeviceSwitchStatusInfo implements RealmModel,
        com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxyInterface {

    /**
     * Has no public setter; only generateKey and the parcel reader assign it.
     */
    @PrimaryKey
    public String key;
    public String deviceSerial;
    public boolean enable;
    public int type;



    public DeviceSwitchStatusInfo(){
        // Only a Realm proxy instance gets its object context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
        // Rebuilding the key keeps it in step with the serial; setEnable does not need to.
        generateKey();
    }

    public boolean isEnable() {
        return realmGet$enable();
    }

    public void setEnable(boolean enable) {
        realmSet$enable(enable);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
        generateKey();
    }

    private void generateKey(){
        // Plain concatenation, so a null serial produces "null|" followed by the type.
        realmSet$key(realmGet$deviceSerial() + "|" + realmGet$type());
    }


    public DeviceSwitchStatusInfo(String serial, int type) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both fields are set before generateKey so that the key reflects the new serial and type.
        realmSet$deviceSerial(serial);
        realmSet$type(type);
        generateKey();
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public boolean realmGet$enable() {
        return enable;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$enable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
