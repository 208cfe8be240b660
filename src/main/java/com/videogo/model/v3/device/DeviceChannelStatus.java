/*
 * Realm-persisted, Parceler-serializable record holding one device channel's status list, keyed by
 * a string built from serial and channel number. The public setters for serial and channel rebuild
 * the key through generateKey, while the realmSet$ methods only assign. Code that fills the fields
 * through realmSet$, as the parcel reader and the DAO do, must therefore supply the key itself.
 */
package com.videogo.model.v3.device;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceChannelStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DeviceChannelStatus implements RealmModel,
        com_videogo_model_v3_device_DeviceChannelStatusRealmProxyInterface {

    public DeviceChannelStatus() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @PrimaryKey
    public String key; // $deviceSerial|$channelNo

    public String deviceSerial;
    public int channelNo;

    @ParcelPropertyConverter(ChannelStatusRealmListParcelConverter.class)
    public RealmList<ChannelStatus> status;

    /**
     * Joins serial and channel with a pipe: serial "A1" with channel 2 gives "A1|2", and a null
     * serial gives "null|2". Setting the serial first and the channel second passes through "A1|0"
     * before settling, because channelNo starts at 0.
     */
    private void generateKey() {
        realmSet$key(realmGet$deviceSerial() + "|" + realmGet$channelNo());
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
        generateKey();
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
        generateKey();
    }

    /**
     * Returns the stored RealmList itself, not a copy, so edits made through the returned List
     * change this record.
     */
    public List<ChannelStatus> getStatus() {
        return realmGet$status();
    }

    public void setStatus(RealmList<ChannelStatus> status) {
        realmSet$status(status);
    }

    public String getKey() {
        return realmGet$key();
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public RealmList realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$status(RealmList status) {
        this.status = status;
    }

}
