/*
 * Holds one per-day record for a device channel as a Realm model. Its primary key is a string
 * joined from device serial, channel number and date, and the public setters for those three parts
 * rebuild it whenever one of them changes. maxCreateTime starts as an empty string and delListHash
 * as 0, and neither takes part in the key. All getters and setters go through the
 * realmGet$/realmSet$ methods rather than the fields, so a subclass overriding those methods, as
 * Realm's proxies do, supplies and stores the values.
 */
package com.videogo.model.v3.cloud;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 云录像按天的记录
 */
@RealmClass
public class CloudVideoRecord implements RealmModel, com_videogo_model_v3_cloud_CloudVideoRecordRealmProxyInterface {

    @PrimaryKey
    public String key; // 以 设备序列号|通道号|日期 生成

    public String deviceSerial; // 设备序列号
    public int channelNo; // 通道号
    public String date; // 日期
    public String maxCreateTime; // 该天内最大的createTime
    public int delListHash;

    /**
     * Leaves key, deviceSerial and date null and channelNo 0; key stays null until a part setter
     * runs, and then includes those defaults, e.g. setDeviceSerial("S1") alone gives "S1|0|null".
     */
    public CloudVideoRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$maxCreateTime("");
    }

    /**
     * Sets all three parts before generateKey, since it reads them back; ("S1", 2, "D") yields key
     * "S1|2|D".
     */
    public CloudVideoRecord(String deviceSerial, int channelNo, String date) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$maxCreateTime("");
        realmSet$channelNo(channelNo);
        realmSet$deviceSerial(deviceSerial);
        realmSet$date(date);
        generateKey();
    }

    private void generateKey() {
        // String concatenation writes a null part as the text null instead of throwing, and
        // channelNo appears in decimal.
        realmSet$key(realmGet$deviceSerial() + "|" + realmGet$channelNo() + "|" + realmGet$date());
    }

    public String getKey() {
        return realmGet$key();
    }

    public int getDelListHash() {
        return realmGet$delListHash();
    }

    /**
     * Unlike the three part setters, setDelListHash and setMaxCreateTime leave key unchanged.
     */
    public void setDelListHash(int delListHash) {
        realmSet$delListHash(delListHash);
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

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
        generateKey();
    }

    public String getMaxCreateTime() {
        return realmGet$maxCreateTime();
    }

    public void setMaxCreateTime(String maxCreateTime) {
        realmSet$maxCreateTime(maxCreateTime);
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$delListHash() {
        return delListHash;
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
    public String realmGet$maxCreateTime() {
        return maxCreateTime;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$delListHash(int delListHash) {
        this.delListHash = delListHash;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * Stores key directly without checking it against the parts; only generateKey keeps the two in
     * step.
     */
    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$maxCreateTime(String maxCreateTime) {
        this.maxCreateTime = maxCreateTime;
    }
}
