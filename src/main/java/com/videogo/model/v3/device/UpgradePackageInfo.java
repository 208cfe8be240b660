/*
 * Holds one upgrade package record, which Realm stores with firmwareCode as its primary key and
 * Parceler moves through its bean getters and setters. Every public getter and setter goes through
 * the matching realmGet$ or realmSet$ method instead of touching fields. A subclass that overrides
 * those accessors therefore decides where values are read and written. getDevType is the only
 * accessor with extra logic: it returns the firmware code when no device type is set.
 */
package com.videogo.model.v3.device;

import android.text.TextUtils;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_UpgradePackageInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(value = Parcel.Serialization.BEAN)
public class UpgradePackageInfo implements RealmModel, com_videogo_model_v3_device_UpgradePackageInfoRealmProxyInterface {
    public String desc;
    public String devType;
    /**
     * As the Realm primary key, no two stored records can share a firmwareCode. The DAO also
     * registers this column as its key field.
     */
    @PrimaryKey
    public String firmwareCode;
    public String gmtCreate;
    /**
     * isGray() and setGray() read and write this gray field. The separate isGray field below is
     * reached only through realmGet$isGray and realmSet$isGray.
     */
    public boolean gray;
    public boolean isGray;
    public String language;
    public String md5;
    public int packageSize;
    public String packageUrl;
    public String platform;
    public String title;
    public int type;
    public String version;

    /**
     * When the instance is a Realm proxy subclass, this injects its Realm object context. A plain
     * instance skips the injection and keeps its values in its own fields.
     */
    public UpgradePackageInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDesc() {
        return realmGet$desc();
    }

    // Falls back to the firmware code when no device type is set
    public String getDevType() {
        // TextUtils.isEmpty treats null and "" alike. For example, devType "" with firmwareCode
        // "F1" returns "F1", and the stored devType stays "".
        return TextUtils.isEmpty(realmGet$devType()) ? realmGet$firmwareCode() : realmGet$devType();
    }

    public String getFirmwareCode() {
        return realmGet$firmwareCode();
    }

    public String getGmtCreate() {
        return realmGet$gmtCreate();
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public String getMd5() {
        return realmGet$md5();
    }

    public int getPackageSize() {
        return realmGet$packageSize();
    }

    public String getPackageUrl() {
        return realmGet$packageUrl();
    }

    public String getPlatform() {
        return realmGet$platform();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public int getType() {
        return realmGet$type();
    }

    public String getVersion() {
        return realmGet$version();
    }

    /**
     * Reads the gray field, not the isGray field.
     */
    public boolean isGray() {
        return realmGet$gray();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public void setDevType(String devType) {
        realmSet$devType(devType);
    }

    public void setFirmwareCode(String firmwareCode) {
        realmSet$firmwareCode(firmwareCode);
    }

    public void setGmtCreate(String gmtCreate) {
        realmSet$gmtCreate(gmtCreate);
    }

    /**
     * Writes the same gray field that isGray() returns, so setGray(true) makes isGray() true.
     */
    public void setGray(boolean gray) {
        realmSet$gray(gray);
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public void setMd5(String md5) {
        realmSet$md5(md5);
    }

    public void setPackageSize(int packageSize) {
        realmSet$packageSize(packageSize);
    }

    public void setPackageUrl(String packageUrl) {
        realmSet$packageUrl(packageUrl);
    }

    public void setPlatform(String platform) {
        realmSet$platform(platform);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    /**
     * These overrides of the proxy interface are plain field reads and writes, one pair per
     * persisted field, including isGray.
     */
    @Override
    public String realmGet$desc() {
        return this.desc;
    }

    @Override
    public String realmGet$devType() {
        return this.devType;
    }

    @Override
    public String realmGet$firmwareCode() {
        return this.firmwareCode;
    }

    @Override
    public String realmGet$gmtCreate() {
        return this.gmtCreate;
    }

    @Override
    public boolean realmGet$gray() {
        return this.gray;
    }

    @Override
    public boolean realmGet$isGray() {
        return this.isGray;
    }

    @Override
    public String realmGet$language() {
        return this.language;
    }

    @Override
    public String realmGet$md5() {
        return this.md5;
    }

    @Override
    public int realmGet$packageSize() {
        return this.packageSize;
    }

    @Override
    public String realmGet$packageUrl() {
        return this.packageUrl;
    }

    @Override
    public String realmGet$platform() {
        return this.platform;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public String realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$devType(String devType) {
        this.devType = devType;
    }

    @Override
    public void realmSet$firmwareCode(String firmwareCode) {
        this.firmwareCode = firmwareCode;
    }

    @Override
    public void realmSet$gmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    @Override
    public void realmSet$gray(boolean gray) {
        this.gray = gray;
    }

    @Override
    public void realmSet$isGray(boolean isGray) {
        this.isGray = isGray;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$md5(String md5) {
        this.md5 = md5;
    }

    @Override
    public void realmSet$packageSize(int packageSize) {
        this.packageSize = packageSize;
    }

    @Override
    public void realmSet$packageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    @Override
    public void realmSet$platform(String platform) {
        this.platform = platform;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
