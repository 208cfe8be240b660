/*
 * Realm model and Parceler model (FIELD serialization) holding a device serial, its primary key,
 * and a list of P2P server entries. The public getters and setters do not touch the fields
 * directly; they go through the realmGet$/realmSet$ accessors, which a Realm proxy subclass can
 * override to read and write the database instead. The list field names its own Parcel converter,
 * which the wrapper class uses on both write and read.
 */
package com.dorrelix.device.model;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixDeviceP2PInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * Description :设备p2p信息
 */

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DorreLixDeviceP2PInfo implements RealmModel, com_dorrelix_device_model_DorreLixDeviceP2PInfoRealmProxyInterface {
    /**
     * Only a Realm proxy instance injects its object context. A plain unmanaged object built with
     * new skips this step.
     */
    public DorreLixDeviceP2PInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public List<EZIoTP2PServerInfo> getServerInfos() {
        return realmGet$serverInfos();
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public RealmList<EZIoTP2PServerInfo> realmGet$serverInfos() {
        return serverInfos;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$serverInfos(RealmList<EZIoTP2PServerInfo> serverInfos) {
        this.serverInfos = serverInfos;
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setServerInfos(RealmList<EZIoTP2PServerInfo> serverInfos) {
        realmSet$serverInfos(serverInfos);
    }

    /**
     * A null argument returns early and leaves the current list as it is. Otherwise the field is
     * replaced by a new RealmList holding the same elements. For example, an ArrayList of two
     * entries becomes a two-entry RealmList, and an empty list clears the field to an empty
     * RealmList.
     */
    public void setServerInfos(List<EZIoTP2PServerInfo> serverInfos) {
        if (serverInfos == null)
            return;

        realmSet$serverInfos(new RealmList<>());
        realmGet$serverInfos().addAll(serverInfos);
    }

    /**
     * Primary key; the DAO's keyField and String id type refer to this value.
     */
    @PrimaryKey
    public String deviceSerial;

    /**
     * Parceler serializes this field with the named converter instead of its default list
     * handling.
     */
    @ParcelPropertyConverter(P2PServerInfoRealmListParcelConverter.class)
    public RealmList<EZIoTP2PServerInfo> serverInfos;
}
