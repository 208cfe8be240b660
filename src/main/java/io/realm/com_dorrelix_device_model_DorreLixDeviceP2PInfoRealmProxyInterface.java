/*
 * Declares the realmGet$/realmSet$ pairs that Realm uses to read and write a stored device serial
 * and its list of server entries.
 */
package io.realm;

import com.dorrelix.device.model.EZIoTP2PServerInfo;

public interface com_dorrelix_device_model_DorreLixDeviceP2PInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    /**
     * The list is typed to EZIoTP2PServerInfo, and its setter takes the same RealmList type.
     */
    public RealmList<EZIoTP2PServerInfo> realmGet$serverInfos();
    public void realmSet$deviceSerial(String value);
    public void realmSet$serverInfos(RealmList<EZIoTP2PServerInfo> value);
}
