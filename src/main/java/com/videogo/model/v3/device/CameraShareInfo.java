/*
 * Holds share settings for one device channel, stored as a Realm row and serialized by Parceler
 * field by field. Its primary key is built from the device serial and the channel number. The
 * public getters and setters go through the realmGet$ and realmSet$ accessors, so a
 * RealmObjectProxy subclass can supply or store the values. The serial and channel setters also
 * rebuild the key.
 */
package com.videogo.model.v3.device;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_CameraShareInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class CameraShareInfo implements RealmModel, com_videogo_model_v3_device_CameraShareInfoRealmProxyInterface {
    /**
     * Primary key in the form deviceSerial-channelNo, kept up to date by generateKey. setKey can
     * store any other value directly.
     */
    @PrimaryKey
    public String key;
    /**
     * Gson reads and writes this field under the JSON name subSerial, while Realm and the
     * accessors use deviceSerial.
     */
    @SerializedName("subSerial") public String deviceSerial;
    public int channelNo;

    public boolean owner;
    public int shareFriendCount;
    public int shareFriendLimit;
    public int limitCount;
    public int serviceCount;
    public long weixinShareBeginTime;
    public long weixinShareEndTime;
    public String ciphertext;

    /**
     * No key is built here, so an instance made this way has a null key until setDeviceSerial,
     * setChannelNo or setKey is called.
     */
    public CameraShareInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets both parts before a single generateKey call, so the key is complete at once; for
     * example, serial D1 and channel 2 give D1-2.
     */
    public CameraShareInfo(String deviceSerial, int channelNo) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$deviceSerial(deviceSerial);
        this.realmSet$channelNo(channelNo);
        this.generateKey();
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public String getCiphertext() {
        return realmGet$ciphertext();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public String getKey() {
        return realmGet$key();
    }

    public int getLimitCount() {
        return realmGet$limitCount();
    }

    public int getServiceCount() {
        return realmGet$serviceCount();
    }

    public int getShareFriendCount() {
        return realmGet$shareFriendCount();
    }

    public int getShareFriendLimit() {
        return realmGet$shareFriendLimit();
    }

    public long getWeixinShareBeginTime() {
        return realmGet$weixinShareBeginTime();
    }

    public long getWeixinShareEndTime() {
        return realmGet$weixinShareEndTime();
    }

    public boolean isOwner() {
        return realmGet$owner();
    }

    /**
     * Each change to channelNo or deviceSerial rebuilds key from the current pair. Setting serial
     * D1 first, while channel is still 0, gives an interim key of D1-0, which is replaced once
     * setChannelNo runs.
     */
    public void setChannelNo(int channelNo) {
        this.realmSet$channelNo(channelNo);
        this.generateKey();
    }

    public void setCiphertext(String ciphertext) {
        realmSet$ciphertext(ciphertext);
    }

    public void setDeviceSerial(String deviceSerial) {
        this.realmSet$deviceSerial(deviceSerial);
        this.generateKey();
    }

    /**
     * Stores key without checking it against deviceSerial and channelNo. The next serial or
     * channel change overwrites it.
     */
    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setLimitCount(int limitCount) {
        realmSet$limitCount(limitCount);
    }

    public void setOwner(boolean owner) {
        realmSet$owner(owner);
    }

    public void setServiceCount(int serviceCount) {
        realmSet$serviceCount(serviceCount);
    }

    public void setShareFriendCount(int shareFriendCount) {
        realmSet$shareFriendCount(shareFriendCount);
    }

    public void setShareFriendLimit(int shareFriendLimit) {
        realmSet$shareFriendLimit(shareFriendLimit);
    }

    public void setWeixinShareBeginTime(long weixinShareBeginTime) {
        realmSet$weixinShareBeginTime(weixinShareBeginTime);
    }

    public void setWeixinShareEndTime(long weixinShareEndTime) {
        realmSet$weixinShareEndTime(weixinShareEndTime);
    }

    /**
     * Uses string concatenation, so a null serial yields a key such as null-2 rather than an
     * exception.
     */
    private void generateKey() {
        this.realmSet$key(this.realmGet$deviceSerial() + "-" + this.realmGet$channelNo());
    }

    /**
     * Reads the field directly. The public getters call these methods instead of reading the
     * fields, which lets a RealmObjectProxy return values from the database.
     */
    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$ciphertext() {
        return ciphertext;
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
    public int realmGet$limitCount() {
        return limitCount;
    }

    @Override
    public boolean realmGet$owner() {
        return owner;
    }

    @Override
    public int realmGet$serviceCount() {
        return serviceCount;
    }

    @Override
    public int realmGet$shareFriendCount() {
        return shareFriendCount;
    }

    @Override
    public int realmGet$shareFriendLimit() {
        return shareFriendLimit;
    }

    @Override
    public long realmGet$weixinShareBeginTime() {
        return weixinShareBeginTime;
    }

    @Override
    public long realmGet$weixinShareEndTime() {
        return weixinShareEndTime;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$ciphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    /**
     * Like the other realmSet$ methods, this only assigns the field and does not rebuild key. Code
     * that must keep key in step with the serial and channel uses the public setters instead.
     */
    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$limitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    @Override
    public void realmSet$owner(boolean owner) {
        this.owner = owner;
    }

    @Override
    public void realmSet$serviceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    @Override
    public void realmSet$shareFriendCount(int shareFriendCount) {
        this.shareFriendCount = shareFriendCount;
    }

    @Override
    public void realmSet$shareFriendLimit(int shareFriendLimit) {
        this.shareFriendLimit = shareFriendLimit;
    }

    @Override
    public void realmSet$weixinShareBeginTime(long weixinShareBeginTime) {
        this.weixinShareBeginTime = weixinShareBeginTime;
    }

    /**
     * The share start and end times are plain longs with no unit or range check in this class.
     */
    @Override
    public void realmSet$weixinShareEndTime(long weixinShareEndTime) {
        this.weixinShareEndTime = weixinShareEndTime;
    }
}
