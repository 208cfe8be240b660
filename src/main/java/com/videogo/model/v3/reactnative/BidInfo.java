/*
 * Holds the record for one downloadable file keyed by its bid: version, download address, file
 * name, hash, description, expiry time and an int flag. It is stored in Realm and carried through
 * Parcels in bean style through its getters and setters. Each public getter and setter goes
 * through the matching realmGet$ or realmSet$ accessor, which here simply reads or writes the
 * field. A Realm-managed proxy can override those accessors, so callers should use the getters and
 * setters rather than the public fields.
 */
package com.videogo.model.v3.reactnative;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_reactnative_BidInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
@RealmClass
public class BidInfo implements RealmModel, com_videogo_model_v3_reactnative_BidInfoRealmProxyInterface {

    public BidInfo() {
        // managed proxies need their Realm context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Primary key in Realm; BidInfoDao also registers it as the key field, so two records with the
     * same bid name the same stored row.
     */
    @PrimaryKey
    public String bid;
    /**
     * Plain int, default 0; its values carry no meaning in this class.
     */
    public int flag;
    /**
     * 版本号
     */
    public String version;
    /**
     * 下载地址
     */
    public String downloadUrl;
    /**
     * 文件名
     */
    public String fileName;

    /**
     * 文件hash值
     */
    public String fileHash;

    /**
     * 描述
     */
    public String desc;
    /**
     * 文件过期时间
     */
    public long expireTime;

    /**
     * Getters return realmGet$ rather than the field, so a managed proxy's override takes effect.
     */
    public String getBid() {
        return realmGet$bid();
    }

    /**
     * Setters go through realmSet$ for the same reason: on an unmanaged instance the value only
     * lands in the field.
     */
    public void setBid(String bid) {
        realmSet$bid(bid);
    }

    public int getFlag() {
        return realmGet$flag();
    }

    public void setFlag(int flag) {
        realmSet$flag(flag);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public String getDownloadUrl() {
        return realmGet$downloadUrl();
    }

    public void setDownloadUrl(String downloadUrl) {
        realmSet$downloadUrl(downloadUrl);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public String getFileHash() {
        return realmGet$fileHash();
    }

    public void setFileHash(String fileHash) {
        realmSet$fileHash(fileHash);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public long getExpireTime() {
        return realmGet$expireTime();
    }

    public void setExpireTime(long expireTime) {
        realmSet$expireTime(expireTime);
    }

    /**
     * On an unmanaged object these accessors are plain field reads and writes; BidInfoDao's copy
     * and ModelField entries call them directly.
     */
    @Override
    public String realmGet$bid() {
        return bid;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public long realmGet$expireTime() {
        return expireTime;
    }

    @Override
    public String realmGet$fileHash() {
        return fileHash;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$bid(String bid) {
        this.bid = bid;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void realmSet$fileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$flag(int flag) {
        this.flag = flag;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
