/*
 * Realm-stored record of one value-added service on a device channel, also parcelable through
 * Parceler's bean mode. Its primary key is the text deviceSerial|channelNo|valueAddedTypeCode,
 * which the public setters for those three fields rebuild on every call. Public getters and
 * setters go through the realmGet$/realmSet$ accessors of the Realm proxy interface rather than
 * the fields, so a Realm-managed proxy can supply stored values.
 */
package com.videogo.model.v3.alarm;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class AlarmValueAddedInfo implements RealmModel,
        com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxyInterface {
    @Ignore
    public static final String VALUE_ADD_TYPE_CLOUD = "00000";


    @Ignore
    public static final String VALUE_ADD_TYPE_HUMAN = "100001";

    @Ignore
    public static final String VALUE_ADD_TYPE_FACE = "100002";

    @Ignore
    public static final String VALUE_ADD_TYPE_TELEPHONE = "200001";

    @Ignore
    public static final int VALUE_ADD_STATUE_ON = 1;

    @Ignore
    public static final int VALUE_ADD_STATUE_PAUSE = 2;

    public String deviceSerial; // 设备序列号

    public int channelNo; // 通道号

    public String valueAddedTypeCode; // 增值服务类型

    /**
     * 主键, 由deviceSerial, channelNo, valueAddedTypeCode拼接而成
     */
    @PrimaryKey
    public String key;


    public int status; // 服务状态

    public String statusDesc; // 状态描述

    public String expireDate; // 到期时间

    /**
     * When Realm builds its proxy subclass, the object context is injected here; a plain new
     * instance skips the call.
     */
    public AlarmValueAddedInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getKey() {
        return realmGet$key();
    }

    /**
     * Joins the three fields with '|' through the accessors; a null serial or type code becomes
     * the text null, so serial D1, channel 0 and no type code give D1|0|null.
     */
    public void generateKey() {
        realmSet$key(realmGet$deviceSerial() + "|" + realmGet$channelNo() + "|" + realmGet$valueAddedTypeCode());
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public String getExpireDate() {
        return realmGet$expireDate();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public String getStatusDesc() {
        return realmGet$statusDesc();
    }

    public String getValueAddedTypeCode() {
        return realmGet$valueAddedTypeCode();
    }

    /**
     * Each of the three key parts regenerates the key when set, so any setting order ends with the
     * same key; the other setters leave the key alone.
     */
    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
        generateKey();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
        generateKey();
    }

    public void setExpireDate(String expireDate) {
        realmSet$expireDate(expireDate);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setStatusDesc(String statusDesc) {
        realmSet$statusDesc(statusDesc);
    }

    public void setValueAddedTypeCode(String valueAddedTypeCode) {
        realmSet$valueAddedTypeCode(valueAddedTypeCode);
        generateKey();
    }

    /**
     * On an unmanaged instance these accessors just read and write the fields. The realmSet$
     * setters never touch the key, so callers using them directly must set the key themselves.
     */
    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$expireDate() {
        return expireDate;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$statusDesc() {
        return statusDesc;
    }

    @Override
    public String realmGet$valueAddedTypeCode() {
        return valueAddedTypeCode;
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
    public void realmSet$expireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$statusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    @Override
    public void realmSet$valueAddedTypeCode(String valueAddedTypeCode) {
        this.valueAddedTypeCode = valueAddedTypeCode;
    }
}
