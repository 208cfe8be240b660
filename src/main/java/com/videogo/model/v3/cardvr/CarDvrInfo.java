/*
 * Holds one car DVR device record, persisted by Realm with deviceSerial as primary key and marked
 * for Parceler bean serialization, so the parcel wrapper goes through its getters and setters.
 * Every public accessor routes through a realmGet$ or realmSet$ method rather than the field. Here
 * those methods read and write the plain fields, and the constructor injects the object context
 * when the instance is a RealmObjectProxy. The model string is resolved once into a DeviceModel
 * cached in enumModel. The four drawable getters pass model, picture prefix and that enum to
 * DevicePicManager.
 */
package com.videogo.model.v3.cardvr;

import android.graphics.drawable.Drawable;

import com.videogo.device.DeviceModel;
import com.videogo.device.DevicePicManager;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_cardvr_CarDvrInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/***
 * 行车设备信息
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class CarDvrInfo implements RealmModel, com_videogo_model_v3_cardvr_CarDvrInfoRealmProxyInterface {
    /**
     * The DAO registers this same property as its key field, so both views of the record are keyed
     * by serial.
     */
    @PrimaryKey
    public String deviceSerial;

    public String name;
    /***
     * WIFI名称
     */
    public String ssid;
    /***
     * 密码
     */
    public String verificationCode;
    /****
     * 机型
     */
    public String model;
    /***
     * 设备图片前缀
     */
    public String devicePicPrefix;
    /**
     * Not persisted by Realm and not written by the parcel wrapper; a copy or a freshly read
     * record starts with null here and rebuilds it from model on demand.
     */
    @Ignore
    public DeviceModel enumModel;


    /**
     * The parcel read and the DAO copy both create records through this no-argument constructor,
     * then fill them with setters.
     */
    public CarDvrInfo() {
        // Realm-managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getVerificationCode() {
        return realmGet$verificationCode();
    }

    public void setVerificationCode(String verificationCode) {
        realmSet$verificationCode(verificationCode);
    }

    /**
     * The lookup runs only while enumModel is null, passing the stored model and 0. setModel
     * leaves the cache in place, so the enum follows the model seen on the first call. A null
     * result from getDeviceModel repeats the lookup next time.
     */
    public DeviceModel getEnumModel() {
        if (enumModel == null) {
            enumModel = DeviceModel.getDeviceModel(realmGet$model(), 0);
        }
        return enumModel;
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    public String getModel() {
        return realmGet$model();
    }

    public String getDevicePicPrefix() {
        return realmGet$devicePicPrefix();
    }

    public void setDevicePicPrefix(String devicePicPrefix) {
        realmSet$devicePicPrefix(devicePicPrefix);
    }

    public String getSsid() {
        return realmGet$ssid();
    }

    public void setSsid(String ssid) {
        realmSet$ssid(ssid);
    }

    /** 得到MyDrawable 对象 */
    public Drawable getMyDrawable() {
        // Each drawable getter reads model and prefix through the realm accessors and may trigger
        // the one-time enum lookup through getEnumModel.
        return DevicePicManager.getInstance().getMyDrawable(realmGet$model(), realmGet$devicePicPrefix(), getEnumModel());
    }

    /**
     * 得到Drawable1 对象
     */
    public Drawable getDrawable1() {
        return DevicePicManager.getInstance().getDrawable1(realmGet$model(), realmGet$devicePicPrefix(), getEnumModel());
    }

    /** 得到Drawable2 对象 */
    public Drawable getDrawable2() {
        return DevicePicManager.getInstance().getDrawable2(realmGet$model(), realmGet$devicePicPrefix(), getEnumModel());
    }

    /** 得到设备详情中显示的图片 */
    public Drawable getDetailDrawable() {
        return DevicePicManager.getInstance().getDetailDrawable(realmGet$model(), realmGet$devicePicPrefix(), getEnumModel());
    }


    /**
     * The realmGet$/realmSet$ pairs below satisfy the proxy interface by reading and writing the
     * public fields directly.
     */
    @Override
    public String realmGet$devicePicPrefix() {
        return this.devicePicPrefix;
    }

    @Override
    public void realmSet$devicePicPrefix(String value) {
        this.devicePicPrefix = value;
    }

    @Override
    public String realmGet$deviceSerial() {
        return this.deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
    }

    @Override
    public String realmGet$model() {
        return this.model;
    }

    @Override
    public void realmSet$model(String value) {
        this.model = value;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$ssid() {
        return this.ssid;
    }

    @Override
    public void realmSet$ssid(String value) {
        this.ssid = value;
    }

    @Override
    public String realmGet$verificationCode() {
        return this.verificationCode;
    }

    @Override
    public void realmSet$verificationCode(String value) {
        this.verificationCode = value;
    }
}
