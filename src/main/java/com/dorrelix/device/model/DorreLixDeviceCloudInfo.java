/*
 * Models a device's cloud storage record as a Realm object that Parceler can also carry. Every
 * getter and setter goes through the realmGet$ and realmSet$ accessors of the Realm proxy
 * interface, which read and write the plain fields here. A Realm proxy subclass can override those
 * accessors so that a managed instance reads and writes the database instead. The parcel wrapper
 * uses the same accessors.
 */
package com.dorrelix.device.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixDeviceCloudInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * <li>设备云存储信息模型</li>
 */
@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class DorreLixDeviceCloudInfo implements RealmModel, com_dorrelix_device_model_DorreLixDeviceCloudInfoRealmProxyInterface {
    /**
     * Primary key: Realm keeps at most one stored object per cameraId. Writing another object with
     * an existing cameraId either updates the stored one or fails, depending on which insert call
     * is used.
     */
    @PrimaryKey
    public String cameraId;
    /**
     * Int fields start at 0 and string fields at null on a new object.
     */
    public int channelNo;
    public String cloudClickUrl;
    public String deviceSerial;
    public String expiredLogo;
    public String promotionLogo;
    public int status;
    public String timerLogo;
    public int totalDays;
    public int validDays;

    /**
     * Realm creates managed instances through proxy subclasses, and for those the object context
     * is injected here so the accessors can reach their Realm. A plain new object skips this step.
     */
    public DorreLixDeviceCloudInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters call realmGet$ rather than reading the field, so a proxy override supplies
     * the stored value.
     */
    public String getCameraId() {
        return realmGet$cameraId();
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public String getCloudClickUrl() {
        return realmGet$cloudClickUrl();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public String getExpiredLogo() {
        return realmGet$expiredLogo();
    }

    public String getPromotionLogo() {
        return realmGet$promotionLogo();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public String getTimerLogo() {
        return realmGet$timerLogo();
    }

    public int getTotalDays() {
        return realmGet$totalDays();
    }

    public int getValidDays() {
        return realmGet$validDays();
    }

    /**
     * On an unmanaged object these accessors simply return the fields.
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

    /**
     * These assign the fields directly. On a managed proxy they are overridden and must run inside
     * a Realm write transaction.
     */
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

    /**
     * Public setters call realmSet$, so changes reach the database when the object is managed.
     */
    public void setCameraId(String cameraId) {
        realmSet$cameraId(cameraId);
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public void setCloudClickUrl(String cloudClickUrl) {
        realmSet$cloudClickUrl(cloudClickUrl);
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setExpiredLogo(String expiredLogo) {
        realmSet$expiredLogo(expiredLogo);
    }

    public void setPromotionLogo(String promotionLogo) {
        realmSet$promotionLogo(promotionLogo);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setTimerLogo(String timerLogo) {
        realmSet$timerLogo(timerLogo);
    }

    public void setTotalDays(int totalDays) {
        realmSet$totalDays(totalDays);
    }

    public void setValidDays(int validDays) {
        realmSet$validDays(validDays);
    }
}
