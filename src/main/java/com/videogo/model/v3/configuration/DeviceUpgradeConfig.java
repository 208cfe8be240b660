/*
 * Holds one device's upgrade configuration as a Realm model keyed by the device serial. It covers
 * device type, an upgrade-support flag, tip type, package size, URL, MD5, version, and tip and
 * description text. Persisted values are read and written only through the realmGet$/realmSet$
 * accessors, which a managed Realm proxy overrides to reach the database, so the public getters
 * and setters call those rather than the fields. The two flags isLan and fileExist are marked
 * @Ignore: Realm does not store them, and their getters and setters touch the fields directly.
 */
package com.videogo.model.v3.configuration;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 设备升级策略 实体
 */
@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DeviceUpgradeConfig implements RealmModel,
        com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxyInterface {

    /**
     * Not stored by Realm, so an object read back from the database starts with the Java default
     * of false. It does pass through the Parcelable wrapper.
     */
    @Ignore
    public boolean isLan; //局域网

    /**
     * Primary key: Realm holds at most one stored config per serial.
     */
    @PrimaryKey
    public String deviceSerial;//设备序列号

    public String deviceType;//设备类型

    /**
     * Kept as an int and passed through unchanged; nothing limits it to 0 or 1.
     */
    public int supportYsUpgrade; //是否支持螢石升级

    @Ignore
    public boolean fileExist;

    public int tipType;
    /**
     * Stored as an int, so a size above Integer.MAX_VALUE cannot be held.
     */
    public int fullPackSize;
    public String packageUrl;
    public String packageMd5;
    public String upgadeTip;
    public String packageVersion;
    public String upgadeDesc;

    /**
     * No-arg constructor required by Realm; only a managed proxy subclass passes the check and
     * gets its Realm context injected.
     */
    public DeviceUpgradeConfig() {
        // managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public String getDeviceType() {
        return realmGet$deviceType();
    }

    public int getFullPackSize() {
        return realmGet$fullPackSize();
    }

    public String getPackageMd5() {
        return realmGet$packageMd5();
    }

    public String getPackageUrl() {
        return realmGet$packageUrl();
    }

    public String getPackageVersion() {
        return realmGet$packageVersion();
    }

    public int getSupportYsUpgrade() {
        return realmGet$supportYsUpgrade();
    }

    public int getTipType() {
        return realmGet$tipType();
    }

    public String getUpgadeDesc() {
        return realmGet$upgadeDesc();
    }

    public String getUpgadeTip() {
        return realmGet$upgadeTip();
    }

    /**
     * Reads the field directly because Realm ignores it; on a managed object this is the proxy's
     * own Java field, not database data.
     */
    public boolean isFileExist() {
        return fileExist;
    }

    public boolean isLan() {
        return isLan;
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setDeviceType(String deviceType) {
        realmSet$deviceType(deviceType);
    }

    /**
     * Ignored by Realm, so setting it on a managed object is a plain field write that is never
     * persisted.
     */
    public void setFileExist(boolean fileExist) {
        this.fileExist = fileExist;
    }

    public void setFullPackSize(int fullPackSize) {
        realmSet$fullPackSize(fullPackSize);
    }

    public void setLan(boolean lan) {
        isLan = lan;
    }

    public void setPackageMd5(String packageMd5) {
        realmSet$packageMd5(packageMd5);
    }

    public void setPackageUrl(String packageUrl) {
        realmSet$packageUrl(packageUrl);
    }

    public void setPackageVersion(String packageVersion) {
        realmSet$packageVersion(packageVersion);
    }

    public void setSupportYsUpgrade(int supportYsUpgrade) {
        realmSet$supportYsUpgrade(supportYsUpgrade);
    }

    public void setTipType(int tipType) {
        realmSet$tipType(tipType);
    }

    public void setUpgadeDesc(String upgadeDesc) {
        realmSet$upgadeDesc(upgadeDesc);
    }

    public void setUpgadeTip(String upgadeTip) {
        realmSet$upgadeTip(upgadeTip);
    }

    /**
     * Plain field accessors that the managed proxy overrides, so they should do no more than read
     * or write the field.
     */
    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public int realmGet$fullPackSize() {
        return fullPackSize;
    }

    @Override
    public String realmGet$packageMd5() {
        return packageMd5;
    }

    @Override
    public String realmGet$packageUrl() {
        return packageUrl;
    }

    @Override
    public String realmGet$packageVersion() {
        return packageVersion;
    }

    @Override
    public int realmGet$supportYsUpgrade() {
        return supportYsUpgrade;
    }

    @Override
    public int realmGet$tipType() {
        return tipType;
    }

    @Override
    public String realmGet$upgadeDesc() {
        return upgadeDesc;
    }

    @Override
    public String realmGet$upgadeTip() {
        return upgadeTip;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$deviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void realmSet$fullPackSize(int fullPackSize) {
        this.fullPackSize = fullPackSize;
    }

    @Override
    public void realmSet$packageMd5(String packageMd5) {
        this.packageMd5 = packageMd5;
    }

    @Override
    public void realmSet$packageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    @Override
    public void realmSet$packageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    @Override
    public void realmSet$supportYsUpgrade(int supportYsUpgrade) {
        this.supportYsUpgrade = supportYsUpgrade;
    }

    @Override
    public void realmSet$tipType(int tipType) {
        this.tipType = tipType;
    }

    @Override
    public void realmSet$upgadeDesc(String upgadeDesc) {
        this.upgadeDesc = upgadeDesc;
    }

    @Override
    public void realmSet$upgadeTip(String upgadeTip) {
        this.upgadeTip = upgadeTip;
    }
}
