/*
 * Realm accessors for a deviceSerial and the RealmList of P2PServerInfo entries stored with it.
 */
package io.realm;

import com.videogo.model.v3.device.P2PServerInfo;

public interface com_videogo_model_v3_device_DeviceP2PInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public RealmList<P2PServerInfo> realmGet$serverInfos();
    public void realmSet$serverInfos(RealmList<P2PServerInfo> value);
}
