/*
 * Realm accessors for a record holding a deviceSerial, an int enable value and a RealmList of
 * DeviceDefenceBasic entries, which is a live list when the object is managed.
 */
package io.realm;

import com.videogo.model.v3.device.DeviceDefenceBasic;

public interface com_videogo_model_v3_device_DeviceNoremindInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public int realmGet$enable();
    public void realmSet$enable(int value);
    public RealmList<DeviceDefenceBasic> realmGet$deviceDefenceBasicInfos();
    public void realmSet$deviceDefenceBasicInfos(RealmList<DeviceDefenceBasic> value);
}
