/*
 * Realm and Parceler model for a downloadable resource: a download URL, an MD5 string for the
 * file, a version string and an integer update type. version is the primary key. Each public
 * getter and setter forwards to a realmGet$/realmSet$ accessor, so a RealmObjectProxy subclass
 * that overrides those accessors can serve and store the values in place of the plain fields.
 */
package com.videogo.model.v3.file;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_file_MulLanInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class MulLanInfo implements RealmModel, com_videogo_model_v3_file_MulLanInfoRealmProxyInterface {
    /**
     * A plain new MulLanInfo() skips this. Only a proxy subclass gets its Realm object context
     * injected at construction.
     */
    public MulLanInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDownloadUrl() {
        return realmGet$downloadUrl();
    }

    public void setDownloadUrl(String downloadUrl) {
        realmSet$downloadUrl(downloadUrl);
    }

    public String getFileMd5() {
        return realmGet$fileMd5();
    }

    public void setFileMd5(String fileMd5) {
        realmSet$fileMd5(fileMd5);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    /**
     * Callers outside the accessor pair should use getUpdateType and setUpdateType, which route
     * through realmGet$/realmSet$ just as a proxy expects.
     */
    public int getUpdateType() {
        return realmGet$updateType();
    }

    public void setUpdateType(int updateType) {
        realmSet$updateType(updateType);
    }

    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public String realmGet$fileMd5() {
        return fileMd5;
    }

    @Override
    public int realmGet$updateType() {
        return updateType;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void realmSet$fileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    @Override
    public void realmSet$updateType(int updateType) {
        this.updateType = updateType;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    /**
     * version is the primary key, so each stored MulLanInfo needs a distinct version string, and
     * version, not downloadUrl, identifies a record.
     */
    @PrimaryKey
    public String version;

    public String downloadUrl;

    public String fileMd5;

    /**
     * updateType is a primitive int, so it can never be null. A freshly built object reports 0
     * until the value is set.
     */
    public int updateType;

}
