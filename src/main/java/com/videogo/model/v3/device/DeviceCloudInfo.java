/*
 * Realm-persisted, Parceler-serializable record of one camera's cloud details: serial and channel,
 * a status, two day counters, three logo strings and a click URL. Unlike DeviceChannelStatus, its
 * primary key cameraId is stored as given and is not derived from serial or channel, so changing
 * those leaves the key untouched. Every public getter and setter goes through the matching
 * realmGet$ or realmSet$ method rather than the field, and in this class those methods are plain
 * field reads and writes.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceCloudInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DeviceCloudInfo implements RealmModel, com_videogo_model_v3_device_DeviceCloudInfoRealmProxyInterface {

    /**
     * For an instance made with new DeviceCloudInfo() the instanceof test is false and the
     * constructor does nothing. Only a subclass that implements RealmObjectProxy takes the branch.
     */
    public DeviceCloudInfo() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Realm treats the primary key as unique, so cameraId alone identifies the record, whatever
     * its serial or channel.
     */
    @PrimaryKey
    public String cameraId;

    public String deviceSerial;

    public int channelNo;

    /**
     * status, totalDays and validDays start at 0 until set. The setters enforce no range, so
     * negative or inconsistent values, such as validDays above totalDays, are stored as given.
     */
    public int status;

    public int totalDays;

    public int validDays;  // 有效期

    /**
     * The four string fields start as null and may stay null; the Parcelable wrapper writes and
     * reads them as nullable strings.
     */
    public String promotionLogo;

    public String timerLogo;

    public String expiredLogo;

    public String cloudClickUrl;

    public String getCameraId() {
        return realmGet$cameraId();
    }

    public void setCameraId(String cameraId) {
        realmSet$cameraId(cameraId);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public int getTotalDays() {
        return realmGet$totalDays();
    }

    public void setTotalDays(int totalDays) {
        realmSet$totalDays(totalDays);
    }

    public int getValidDays() {
        return realmGet$validDays();
    }

    public void setValidDays(int validDays) {
        realmSet$validDays(validDays);
    }

    public String getPromotionLogo() {
        return realmGet$promotionLogo();
    }

    public void setPromotionLogo(String promotionLogo) {
        realmSet$promotionLogo(promotionLogo);
    }

    public String getTimerLogo() {
        return realmGet$timerLogo();
    }

    public void setTimerLogo(String timerLogo) {
        realmSet$timerLogo(timerLogo);
    }

    public String getExpiredLogo() {
        return realmGet$expiredLogo();
    }

    public void setExpiredLogo(String expiredLogo) {
        realmSet$expiredLogo(expiredLogo);
    }

    public String getCloudClickUrl() {
        return realmGet$cloudClickUrl();
    }

    public void setCloudClickUrl(String cloudClickUrl) {
        realmSet$cloudClickUrl(cloudClickUrl);
    }

    /**
     * Within this class these are the only methods that touch the fields, and the Parcelable
     * wrapper and the DAO also call them directly.
     */
    @Override
    public String realmGet$cameraId() {
        return cameraId;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$cloudClickUrl() {
        return cloudClickUrl;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$expiredLogo() {
        return expiredLogo;
    }

    @Override
    public String realmGet$promotionLogo() {
        return promotionLogo;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$timerLogo() {
        return timerLogo;
    }

    @Override
    public int realmGet$totalDays() {
        return totalDays;
    }

    @Override
    public int realmGet$validDays() {
        return validDays;
    }

    @Override
    public void realmSet$cameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$cloudClickUrl(String cloudClickUrl) {
        this.cloudClickUrl = cloudClickUrl;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$expiredLogo(String expiredLogo) {
        this.expiredLogo = expiredLogo;
    }

    @Override
    public void realmSet$promotionLogo(String promotionLogo) {
        this.promotionLogo = promotionLogo;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$timerLogo(String timerLogo) {
        this.timerLogo = timerLogo;
    }

    @Override
    public void realmSet$totalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    @Override
    public void realmSet$validDays(int validDays) {
        this.validDays = validDays;
    }
}
