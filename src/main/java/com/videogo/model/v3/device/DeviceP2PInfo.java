/*
 * Realm model with a device serial as primary key and a list of P2PServerInfo entries. Parceler
 * writes it field by field, with a converter for the Realm list. The public getters and setters
 * route through the realmGet$/realmSet$ methods, which here read and write the fields directly.
 */
package com.videogo.model.v3.device;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceP2PInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DeviceP2PInfo implements RealmModel, com_videogo_model_v3_device_DeviceP2PInfoRealmProxyInterface {

    @PrimaryKey
    public String deviceSerial;

    @ParcelPropertyConverter(P2PServerInfoRealmListParcelConverter.class)
    public RealmList<P2PServerInfo> serverInfos;

    public DeviceP2PInfo() {
        // Only a Realm proxy subclass passes this check and gets its object context injected; a
        // plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public List<P2PServerInfo> getServerInfos() {
        return realmGet$serverInfos();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setServerInfos(List<P2PServerInfo> serverInfos) {
        // A null list leaves the current value untouched. Otherwise the entries are added to a
        // newly created RealmList, so later adds or removes on the caller's list are not seen
        // here.
        if (serverInfos == null) {
            return;
        }
        realmSet$serverInfos(new RealmList<P2PServerInfo>());
        realmGet$serverInfos().addAll(serverInfos);
    }

    /**
     * Unlike the List overload, this stores the given list object itself and accepts null, which
     * clears the field.
     */
    public void setServerInfos(RealmList<P2PServerInfo> serverInfos) {
        realmSet$serverInfos(serverInfos);
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public RealmList<P2PServerInfo> realmGet$serverInfos() {
        return serverInfos;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$serverInfos(RealmList<P2PServerInfo> serverInfos) {
        this.serverInfos = serverInfos;
    }
}
