/*
 * Realm-persisted, parcelable record of a cloud storage promotion for one camera, keyed by camera
 * id. Each public getter and setter goes through the matching realmGet$/realmSet$ accessor rather
 * than the field. A Realm proxy subclass that overrides those accessors can then serve values from
 * the database, while a plain instance simply uses its own fields. The parcel wrapper and the DAO
 * both read and write through these getters and setters.
 */
package com.videogo.model.v3.cloud;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * 云存储活动相关信息
 */
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class CloudActivityInfo implements RealmModel, com_videogo_model_v3_cloud_CloudActivityInfoRealmProxyInterface {

    /**
     * Primary key in Realm; the DAO also uses it as the model's key field.
     */
    @PrimaryKey
    public String cameraId;
    /** 指定的deviceSerial */
    public String deviceSerial;
    /** 指定的通道号 */
    public int channelNo;
    /** 活动类型 */
    public int activityType;
    /** 活动周期内的总天数 */
    public int totalDay;
    /** 开通方式 */
    public int openType;

    /**
     * Only an instance of a proxy subclass passes this check; a plain new CloudActivityInfo skips
     * context injection.
     */
    public CloudActivityInfo() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through the accessor, not the field, so a proxy's override takes effect.
     */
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

    public int getActivityType() {
        return realmGet$activityType();
    }

    public void setActivityType(int activityType) {
        realmSet$activityType(activityType);
    }

    public int getTotalDay() {
        return realmGet$totalDay();
    }

    public void setTotalDay(int totalDay) {
        realmSet$totalDay(totalDay);
    }

    public int getOpenType() {
        return realmGet$openType();
    }

    public void setOpenType(int openType) {
        realmSet$openType(openType);
    }

    /**
     * On a plain instance these accessors just read or write the public field, so callers should
     * still go through the getters and setters above.
     */
    @Override
    public String realmGet$cameraId() {
        return cameraId;
    }

    @Override
    public void realmSet$cameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public int realmGet$activityType() {
        return activityType;
    }

    @Override
    public void realmSet$activityType(int activityType) {
        this.activityType = activityType;
    }

    @Override
    public int realmGet$totalDay() {
        return totalDay;
    }

    @Override
    public void realmSet$totalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    @Override
    public int realmGet$openType() {
        return openType;
    }

    @Override
    public void realmSet$openType(int openType) {
        this.openType = openType;
    }
}
