/*
 * Holds the metadata of one cloud-space file: device and channel, names, URLs, type codes, size,
 * checksum and time values. It is both a Realm model keyed on cloudSpaceFileId and a Parceler
 * bean. Every public getter and setter delegates to the matching realmGet$ or realmSet$ method of
 * the Realm proxy interface, and on a plain instance those methods simply read or write the public
 * field of the same name. Parceler's BEAN mode and the DAO's copy both go through the getters and
 * setters, so a subclass that overrides a realmGet$/realmSet$ pair receives those calls too.
 */
package com.videogo.model.v3.cloudspace;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class CloudFileInfo implements RealmModel, com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface {

    /**
     * Realm primary key, so two objects with the same id map to one stored record. An id that was
     * never set is 0, which is itself a key value.
     */
    @PrimaryKey
    public long cloudSpaceFileId;
    /**
     * Numeric properties are primitives, so they start at 0 and can never be null; the String
     * properties start as null.
     */
    public String fileName;
    public String devId;
    public int channelNo;
    public int crypt;
    public String checkSum;
    public int fileSize;
    /**
     * Start and stop times are independent longs, and no ordering between them is enforced here.
     */
    public long videoStartTime;
    public long videoStopTime;
    public String videoCoverPicUrl;
    public int fileType;
    public int fileChildType;
    public int sourceType;
    public long fileStorageTime;
    public String fileUrl;
    public String sourceDescription;
    public String userName;

    /**
     * On a plain instance the check fails and construction does nothing. Only when the object is
     * itself a RealmObjectProxy is its Realm context injected, and that happens before any field
     * is touched.
     */
    public CloudFileInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors call realmGet$/realmSet$ instead of the field, so the same call works on a
     * plain instance or on a subclass overriding those methods. Reading the public field directly
     * skips any such override.
     */
    public int getFileChildType() {
        return realmGet$fileChildType();
    }

    public void setFileChildType(int fileChildType) {
        realmSet$fileChildType(fileChildType);
    }

    public int getFileType() {
        return realmGet$fileType();
    }

    public void setFileType(int fileType) {
        realmSet$fileType(fileType);
    }

    public long getCloudSpaceFileId() {
        return realmGet$cloudSpaceFileId();
    }

    public void setCloudSpaceFileId(long cloudSpaceFileId) {
        realmSet$cloudSpaceFileId(cloudSpaceFileId);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public int getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(int fileSize) {
        realmSet$fileSize(fileSize);
    }

    public long getVideoStartTime() {
        return realmGet$videoStartTime();
    }

    public void setVideoStartTime(long videoStartTime) {
        realmSet$videoStartTime(videoStartTime);
    }

    public long getVideoStopTime() {
        return realmGet$videoStopTime();
    }

    public void setVideoStopTime(long videoStopTime) {
        realmSet$videoStopTime(videoStopTime);
    }

    public String getVideoCoverPicUrl() {
        return realmGet$videoCoverPicUrl();
    }

    public void setVideoCoverPicUrl(String videoCoverPicUrl) {
        realmSet$videoCoverPicUrl(videoCoverPicUrl);
    }

    public String getDevId() {
        return realmGet$devId();
    }

    public void setDevId(String devId) {
        realmSet$devId(devId);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public int getCrypt() {
        return realmGet$crypt();
    }

    public void setCrypt(int crypt) {
        realmSet$crypt(crypt);
    }

    public String getCheckSum() {
        return realmGet$checkSum();
    }

    public void setCheckSum(String checkSum) {
        realmSet$checkSum(checkSum);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }


    public int getSourceType() {
        return realmGet$sourceType();
    }

    public void setSourceType(int sourceType) {
        realmSet$sourceType(sourceType);
    }

    public long getFileStorageTime() {
        return realmGet$fileStorageTime();
    }

    public void setFileStorageTime(long fileStorageTime) {
        realmSet$fileStorageTime(fileStorageTime);
    }

    public String getFileUrl() {
        return realmGet$fileUrl();
    }

    public void setFileUrl(String fileUrl) {
        realmSet$fileUrl(fileUrl);
    }

    public String getSourceDescription() {
        return realmGet$sourceDescription();
    }

    public void setSourceDescription(String sourceDescription) {
        realmSet$sourceDescription(sourceDescription);
    }

    /**
     * On a plain instance each realmGet$ returns the field of the same name with no conversion.
     */
    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$checkSum() {
        return checkSum;
    }

    @Override
    public long realmGet$cloudSpaceFileId() {
        return cloudSpaceFileId;
    }

    @Override
    public int realmGet$crypt() {
        return crypt;
    }

    @Override
    public String realmGet$devId() {
        return devId;
    }

    @Override
    public int realmGet$fileChildType() {
        return fileChildType;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public int realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public long realmGet$fileStorageTime() {
        return fileStorageTime;
    }

    @Override
    public int realmGet$fileType() {
        return fileType;
    }

    @Override
    public String realmGet$fileUrl() {
        return fileUrl;
    }

    @Override
    public String realmGet$sourceDescription() {
        return sourceDescription;
    }

    @Override
    public int realmGet$sourceType() {
        return sourceType;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public String realmGet$videoCoverPicUrl() {
        return videoCoverPicUrl;
    }

    @Override
    public long realmGet$videoStartTime() {
        return videoStartTime;
    }

    @Override
    public long realmGet$videoStopTime() {
        return videoStopTime;
    }

    /**
     * Each realmSet$ stores the value as given. No null, range or format check is made, so an
     * empty fileName or a negative fileSize is accepted.
     */
    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$checkSum(String checkSum) {
        this.checkSum = checkSum;
    }

    @Override
    public void realmSet$cloudSpaceFileId(long cloudSpaceFileId) {
        this.cloudSpaceFileId = cloudSpaceFileId;
    }

    @Override
    public void realmSet$crypt(int crypt) {
        this.crypt = crypt;
    }

    @Override
    public void realmSet$devId(String devId) {
        this.devId = devId;
    }

    @Override
    public void realmSet$fileChildType(int fileChildType) {
        this.fileChildType = fileChildType;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$fileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$fileStorageTime(long fileStorageTime) {
        this.fileStorageTime = fileStorageTime;
    }

    @Override
    public void realmSet$fileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public void realmSet$fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public void realmSet$sourceDescription(String sourceDescription) {
        this.sourceDescription = sourceDescription;
    }

    @Override
    public void realmSet$sourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public void realmSet$videoCoverPicUrl(String videoCoverPicUrl) {
        this.videoCoverPicUrl = videoCoverPicUrl;
    }

    @Override
    public void realmSet$videoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    @Override
    public void realmSet$videoStopTime(long videoStopTime) {
        this.videoStopTime = videoStopTime;
    }

}
