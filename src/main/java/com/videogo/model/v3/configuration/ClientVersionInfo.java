/*
 * Stores one client version record as a Realm model keyed by an int, and exposes it through the
 * IClientVersionInfo getters and setters. Every public getter and setter routes through the
 * matching realmGet$/realmSet$ accessor, which on this class just reads or writes the plain field.
 * On a managed Realm proxy those accessors are overridden to reach the database, so callers must
 * go through them rather than the fields. The same accessors are used by the Parcelable wrapper
 * and the DAO.
 */
package com.videogo.model.v3.configuration;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/*
  客户端版本信息
 */
@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class ClientVersionInfo implements RealmModel, IClientVersionInfo,
        com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface {

    /**
     * Primary key: Realm keeps at most one stored record per value, so saving a second object with
     * the same key targets the same row.
     */
    @PrimaryKey
    public int key;
    public String changeLog;
    public int slienceUpdate;
    public String latestVersion;
    public String updatePackageMd5;
    /**
     * Held as a long, unlike the int package size in DeviceUpgradeConfig, and parceled with
     * writeLong.
     */
    public long updatePackageSize;
    public String updatePackageUrl;
    public int updateType;

    /**
     * Realm needs a public no-arg constructor. For a plain instance the check is false and nothing
     * happens, while a proxy subclass gets its Realm context attached before any accessor runs.
     */
    public ClientVersionInfo() {
        // managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Interface getters delegate to the accessors so a managed instance returns database values
     * instead of its unused Java fields.
     */
    @Override
    public String getChangeLog() {
        return realmGet$changeLog();
    }

    @Override
    public int getKey() {
        return realmGet$key();
    }

    @Override
    public String getLatestVersion() {
        return realmGet$latestVersion();
    }

    @Override
    public int getSlienceUpdate() {
        return realmGet$slienceUpdate();
    }

    @Override
    public String getUpdatePackageMd5() {
        return realmGet$updatePackageMd5();
    }

    @Override
    public long getUpdatePackageSize() {
        return realmGet$updatePackageSize();
    }

    @Override
    public String getUpdatePackageUrl() {
        return realmGet$updatePackageUrl();
    }

    @Override
    public int getUpdateType() {
        return realmGet$updateType();
    }

    @Override
    public void setChangeLog(String changeLog) {
        realmSet$changeLog(changeLog);
    }

    @Override
    public void setKey(int key) {
        realmSet$key(key);
    }

    @Override
    public void setLatestVersion(String latestVersion) {
        realmSet$latestVersion(latestVersion);
    }

    @Override
    public void setSlienceUpdate(int slienceUpdate) {
        realmSet$slienceUpdate(slienceUpdate);
    }

    @Override
    public void setUpdatePackageMd5(String updatePackageMd5) {
        realmSet$updatePackageMd5(updatePackageMd5);
    }

    @Override
    public void setUpdatePackageSize(long updatePackageSize) {
        realmSet$updatePackageSize(updatePackageSize);
    }

    @Override
    public void setUpdatePackageUrl(String updatePackageUrl) {
        realmSet$updatePackageUrl(updatePackageUrl);
    }

    @Override
    public void setUpdateType(int updateType) {
        realmSet$updateType(updateType);
    }

    /**
     * Raw field accessors that Realm's proxy overrides, so they must do nothing beyond reading or
     * writing the field.
     */
    @Override
    public String realmGet$changeLog() {
        return changeLog;
    }

    @Override
    public int realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$latestVersion() {
        return latestVersion;
    }

    @Override
    public int realmGet$slienceUpdate() {
        return slienceUpdate;
    }

    @Override
    public String realmGet$updatePackageMd5() {
        return updatePackageMd5;
    }

    @Override
    public long realmGet$updatePackageSize() {
        return updatePackageSize;
    }

    @Override
    public String realmGet$updatePackageUrl() {
        return updatePackageUrl;
    }

    @Override
    public int realmGet$updateType() {
        return updateType;
    }

    /**
     * Setters store the value unchecked; null strings are accepted, and a new key is not compared
     * with other records.
     */
    @Override
    public void realmSet$changeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    @Override
    public void realmSet$key(int key) {
        this.key = key;
    }

    @Override
    public void realmSet$latestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    @Override
    public void realmSet$slienceUpdate(int slienceUpdate) {
        this.slienceUpdate = slienceUpdate;
    }

    @Override
    public void realmSet$updatePackageMd5(String updatePackageMd5) {
        this.updatePackageMd5 = updatePackageMd5;
    }

    @Override
    public void realmSet$updatePackageSize(long updatePackageSize) {
        this.updatePackageSize = updatePackageSize;
    }

    @Override
    public void realmSet$updatePackageUrl(String updatePackageUrl) {
        this.updatePackageUrl = updatePackageUrl;
    }

    @Override
    public void realmSet$updateType(int updateType) {
        this.updateType = updateType;
    }
}
