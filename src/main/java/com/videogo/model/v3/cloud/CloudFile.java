/*
 * Holds one cloud-stored recording as a record with three roles: a Realm row keyed by key, a Gson
 * target, and a Parceler source handled by the companion wrapper. For Gson, checksum, deviceSerial
 * and the two time strings use different JSON names. The public getters and setters go through
 * realmGet$/realmSet$ methods rather than touching fields. startTimeLong, stopTimeLong, aiInfo and
 * labelList are marked Ignore and are not stored in Realm. The two long times drive getStartTime,
 * getStopTime and compareTo, so sorting depends on them being set apart from the strings. copy and
 * copyWithLabel overwrite this record from another one.
 */
package com.videogo.model.v3.cloud;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.videogo.model.ai.DeviceRecordAIInfo;
import com.videogo.util.EZDateFormat;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class CloudFile implements RealmModel, Comparable<CloudFile>,
        com_videogo_model_v3_cloud_CloudFileRealmProxyInterface {

    /**
     * Primary key of the Realm table; generateKey builds it from seqId and startTimeStr, so
     * records with the same pair get the same key.
     */
    @PrimaryKey
    public String key;

    /**
     * Filled from the JSON name keyChecksum.
     */
    @SerializedName("keyChecksum")
    public String checksum;

    public long seqId;

    public String fileName;

    public int channelNo;

    public int fileType;

    public int cloudType;

    public String streamUrl;

    public int locked;

    public boolean isCloud;

    public String coverPic;

    public String createTime;

    public long fileSize;

    @SerializedName("devSerial")
    public String deviceSerial;

    /**
     * The JSON startTime and stopTime map to these strings; the long counterparts below are
     * separate fields that nothing here fills from them.
     */
    @SerializedName("startTime")
    public String startTimeStr;

    @SerializedName("stopTime")
    public String stopTimeStr;

    public long videoLong;   //视频时长

    public String ownerId;

    public String fileIndex;

    /**
     * Not stored in Realm. It is set through setStartTime, copy or unparceling, and read by
     * getStartTime and compareTo.
     */
    @Ignore
    public long startTimeLong;

    @Ignore
    public long stopTimeLong;

    public boolean isLoad;
    public int crypt;
    public int videoType;    //录制片段类型
    /**
     * transient keeps it out of Gson and the parcel wrapper, and Ignore keeps it out of Realm, so
     * it lives only in memory on this instance.
     */
    @Ignore
    public transient DeviceRecordAIInfo aiInfo;  //视频回放检索的AI信息
    @Ignore
    public transient List<CloudLabel> labelList;

    public int playCount; //播放次数

    public int storageVersion;

    public String mCloudDateString; //云录像日期

    /**
     * A Realm proxy gets its object context injected before any setter runs, because the setters
     * below go through realmSet$ methods that a proxy overrides.
     */
    public CloudFile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Set through the accessor so a proxy records it as well.
        realmSet$crypt(0);
        aiInfo = null;
        // Starting with an empty list lets addCloudLabel append without a null check; setLabelList
        // can later replace it, even with null.
        labelList = new ArrayList<>();
    }

    /**
     * Appends to whatever list labelList currently refers to. After copyWithLabel or setLabelList,
     * that list may be shared with another object.
     */
    public void addCloudLabel(CloudLabel cloudLabel) {
        labelList.add(cloudLabel);
    }

    /**
     * Overwrites this record's stored fields and both long times from file, leaving labelList and
     * aiInfo as they were. A null file throws NullPointerException on the first access.
     */
    public void copy(CloudFile file) {
        realmSet$key(file.realmGet$key());
        realmSet$checksum(file.realmGet$checksum());
        realmSet$seqId(file.realmGet$seqId());
        realmSet$channelNo(file.realmGet$channelNo());
        realmSet$cloudType(file.realmGet$cloudType());
        realmSet$coverPic(file.realmGet$coverPic());
        realmSet$createTime(file.realmGet$createTime());
        realmSet$crypt(file.realmGet$crypt());
        this.startTimeLong = file.startTimeLong;
        this.stopTimeLong = file.stopTimeLong;
        realmSet$startTimeStr(file.realmGet$startTimeStr());
        realmSet$stopTimeStr(file.realmGet$stopTimeStr());
        realmSet$deviceSerial(file.realmGet$deviceSerial());
        realmSet$fileType(file.realmGet$fileType());
        realmSet$fileName(file.realmGet$fileName());
        realmSet$fileSize(file.realmGet$fileSize());
        realmSet$fileIndex(file.realmGet$fileIndex());
        realmSet$ownerId(file.realmGet$ownerId());
        realmSet$locked(file.realmGet$locked());
        realmSet$videoLong(file.realmGet$videoLong());
        realmSet$isCloud(file.realmGet$isCloud());
        realmSet$streamUrl(file.realmGet$streamUrl());
        realmSet$isLoad(file.realmGet$isLoad());
        realmSet$storageVersion(file.realmGet$storageVersion());
        realmSet$videoType(file.realmGet$videoType());
        realmSet$playCount(file.realmGet$playCount());
    }

    /**
     * Does what copy does, then also takes the label list and AI info from file.
     */
    public void copyWithLabel(CloudFile file) {
        realmSet$key(file.realmGet$key());
        realmSet$checksum(file.realmGet$checksum());
        realmSet$seqId(file.realmGet$seqId());
        realmSet$channelNo(file.realmGet$channelNo());
        realmSet$cloudType(file.realmGet$cloudType());
        realmSet$coverPic(file.realmGet$coverPic());
        realmSet$createTime(file.realmGet$createTime());
        realmSet$crypt(file.realmGet$crypt());
        this.startTimeLong = file.startTimeLong;
        this.stopTimeLong = file.stopTimeLong;
        realmSet$startTimeStr(file.realmGet$startTimeStr());
        realmSet$stopTimeStr(file.realmGet$stopTimeStr());
        realmSet$deviceSerial(file.realmGet$deviceSerial());
        realmSet$fileType(file.realmGet$fileType());
        realmSet$fileName(file.realmGet$fileName());
        realmSet$fileSize(file.realmGet$fileSize());
        realmSet$fileIndex(file.realmGet$fileIndex());
        realmSet$ownerId(file.realmGet$ownerId());
        realmSet$locked(file.realmGet$locked());
        realmSet$videoLong(file.realmGet$videoLong());
        realmSet$isCloud(file.realmGet$isCloud());
        realmSet$streamUrl(file.realmGet$streamUrl());
        realmSet$isLoad(file.realmGet$isLoad());
        realmSet$storageVersion(file.realmGet$storageVersion());
        realmSet$videoType(file.realmGet$videoType());
        realmSet$playCount(file.realmGet$playCount());
        // The label list is shared, not copied, so a label added through either object shows in
        // both; the AI info is rebuilt by setAIInfos instead.
        this.labelList = file.labelList;
        setAIInfos(file.aiInfo);
    }

    public void generateKey() {
        // Joins seqId and startTimeStr with a bar: seqId 42 and startTimeStr "S" give "42|S", and
        // a null startTimeStr gives "42|null".
        realmSet$key(String.valueOf(realmGet$seqId() + "|" + realmGet$startTimeStr()));
    }

    public DeviceRecordAIInfo getAIInfos() {
        return aiInfo;
    }

    public int getChannelNo() { return realmGet$channelNo(); }

    public String getChecksum() {
        return realmGet$checksum();
    }

    public String getCloudDateString() {
        return realmGet$mCloudDateString();
    }

    public int getCloudType() {
        return realmGet$cloudType();
    }

    public String getCoverPic() { return realmGet$coverPic(); }

    public long getCreateTime() {
        // A null or empty createTime returns 0 without parsing. Otherwise the string is parsed
        // with the pattern yyyy-MM-dd HH:mm:ss, and whatever EZDateFormat.parse returns is passed
        // on.
        return TextUtils.isEmpty(realmGet$createTime()) ? 0 : EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", realmGet$createTime());
    }

    public int getCrypt() {
        return realmGet$crypt();
    }

    public String getDeviceSerial() { return realmGet$deviceSerial(); }

    public String getFileIndex() {
        return realmGet$fileIndex();
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    public int getFileType() {
        return realmGet$fileType();
    }

    /**
     * True once fileIndex holds any non-null value, an empty string included.
     */
    public boolean hasDetail() {
        return realmGet$fileIndex() != null;
    }

    public String getKey() {
        return realmGet$key();
    }

    public List<CloudLabel> getLabelList() {
        return labelList;
    }

    public int getLocked() {
        return realmGet$locked();
    }

    public String getOwnerId() {
        return realmGet$ownerId();
    }

    public int getPlayCount() {
        return realmGet$playCount();
    }

    public long getSeqId() {
        return realmGet$seqId();
    }

    /**
     * Returns the in-memory long, not a value parsed from startTimeStr; it stays 0 until
     * setStartTime, copy or unparceling sets it.
     */
    public long getStartTime() {
        return startTimeLong;
    }

    public String getStartTimeStr() {
        return realmGet$startTimeStr();
    }

    public long getStopTime() {
        return stopTimeLong;
    }

    public String getStopTimeStr() {
        return realmGet$stopTimeStr();
    }

    public int getStorageVersion() {
        return realmGet$storageVersion();
    }

    public String getStreamUrl() {
        return realmGet$streamUrl();
    }

    public long getVideoLong() {
        return realmGet$videoLong();
    }

    public int getVideoType() {
        return realmGet$videoType();
    }

    public boolean isCloud() {
        return realmGet$isCloud();
    }

    public boolean isLoad() {
        return realmGet$isLoad();
    }

    /**
     * A null argument, or one whose inner AIInfo is null, clears aiInfo. Otherwise a new
     * DeviceRecordAIInfo is built, and the person and car lists are copied into fresh ArrayLists.
     * Later changes to the source lists then do not reach this record, though the list elements
     * themselves are shared.
     */
    public void setAIInfos(DeviceRecordAIInfo AIInfo) {
        if (AIInfo == null || AIInfo.AIInfo == null) {
            this.aiInfo = null;
            return;
        }
        this.aiInfo = new DeviceRecordAIInfo();
        if (AIInfo.AIInfo.person != null) {
            this.aiInfo.AIInfo.person = new ArrayList<>();
            this.aiInfo.AIInfo.person.addAll(AIInfo.AIInfo.person);
        }
        if (AIInfo.AIInfo.car != null) {
            this.aiInfo.AIInfo.car = new ArrayList<>();
            this.aiInfo.AIInfo.car.addAll(AIInfo.AIInfo.car);
        }
    }

    public void setChannelNo(int channelNo) { realmSet$channelNo(channelNo); }

    public void setChecksum(String checksum) {
        realmSet$checksum(checksum);
    }

    public void setCloud(boolean cloud) {
        realmSet$isCloud(cloud);
    }

    public void setCloudDateString(String mCloudDateString) {
        realmSet$mCloudDateString(mCloudDateString);
    }

    public void setCloudType(int cloudType) {
        realmSet$cloudType(cloudType);
    }

    public void setCoverPic(String coverPic) { realmSet$coverPic(coverPic); }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public void setCrypt(int crypt) {
        realmSet$crypt(crypt);
    }

    public void setDeviceSerial(String deviceSerial) { realmSet$deviceSerial(deviceSerial); }

    public void setFileIndex(String fileIndex) {
        realmSet$fileIndex(fileIndex);
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    public void setFileType(int fileType) {
        realmSet$fileType(fileType);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * 设置云录像的标签列表
     *
     * @param labelList 标签列表
     */
    public void setLabelList(List<CloudLabel> labelList) {
        // Keeps the reference as given, so the caller's list and this record see each other's
        // changes; a null list makes a later addCloudLabel throw.
        this.labelList = labelList;
    }

    public void setLoad(boolean load) {
        realmSet$isLoad(load);
    }

    public void setLocked(int locked) {
        realmSet$locked(locked);
    }

    public void setOwnerId(String ownerId) {
        realmSet$ownerId(ownerId);
    }

    public void setPlayCount(int playCount) {
        realmSet$playCount(playCount);
    }

    public void setSeqId(long seqId) {
        realmSet$seqId(seqId);
    }

    /**
     * Sets only the long; startTimeStr is untouched, so the two can disagree.
     */
    public void setStartTime(long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public void setStartTimeStr(String startTimeStr) { realmSet$startTimeStr(startTimeStr); }

    /**
     * Like setStartTime, this changes only the long and leaves stopTimeStr as it was.
     */
    public void setStopTime(long stopTimeLong) {
        this.stopTimeLong = stopTimeLong;
    }

    public void setStopTimeStr(String stopTimeStr) {
        realmSet$stopTimeStr(stopTimeStr);
    }

    public void setStorageVersion(int storageVersion) {
        realmSet$storageVersion(storageVersion);
    }

    public void setStreamUrl(String streamUrl) {
        realmSet$streamUrl(streamUrl);
    }

    public void setVideoLong(long videoLong) {
        realmSet$videoLong(videoLong);
    }

    public void setVideoType(int videoType) {
        realmSet$videoType(videoType);
    }

    /**
     * Orders by getStartTime ascending: starts of 100 and 250 give -1 from the first. Equal start
     * times give 0 even for different files. A null argument gives -1, so this record sorts ahead
     * of null.
     */
    @Override
    public int compareTo(CloudFile compareFileInfo) {
        if (this == compareFileInfo) {
            return 0;
        } else {
            if (compareFileInfo != null){
                if (getStartTime() < compareFileInfo.getStartTime()) {
                    return -1;
                } else if(getStartTime() > compareFileInfo.getStartTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }else{
                return -1;
            }
        }
    }

    /**
     * Plain field access on an unmanaged instance. A Realm-managed proxy overrides these accessors
     * to use the database, which is why the rest of the class calls them instead of the fields.
     */
    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$checksum() {
        return checksum;
    }

    @Override
    public int realmGet$cloudType() {
        return cloudType;
    }

    @Override
    public String realmGet$coverPic() {
        return coverPic;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$crypt() {
        return crypt;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$fileIndex() {
        return fileIndex;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public int realmGet$fileType() {
        return fileType;
    }

    @Override
    public boolean realmGet$isCloud() {
        return isCloud;
    }

    @Override
    public boolean realmGet$isLoad() {
        return isLoad;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$locked() {
        return locked;
    }

    @Override
    public String realmGet$mCloudDateString() {
        return mCloudDateString;
    }

    @Override
    public String realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public int realmGet$playCount() {
        return playCount;
    }

    @Override
    public long realmGet$seqId() {
        return seqId;
    }

    @Override
    public String realmGet$startTimeStr() {
        return startTimeStr;
    }

    @Override
    public String realmGet$stopTimeStr() {
        return stopTimeStr;
    }

    @Override
    public int realmGet$storageVersion() {
        return storageVersion;
    }

    @Override
    public String realmGet$streamUrl() {
        return streamUrl;
    }

    @Override
    public long realmGet$videoLong() {
        return videoLong;
    }

    @Override
    public int realmGet$videoType() {
        return videoType;
    }

    /**
     * The setters likewise assign the field directly unless a proxy overrides them.
     */
    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$checksum(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public void realmSet$cloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    @Override
    public void realmSet$coverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$crypt(int crypt) {
        this.crypt = crypt;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$fileIndex(String fileIndex) {
        this.fileIndex = fileIndex;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$fileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$fileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public void realmSet$isCloud(boolean isCloud) {
        this.isCloud = isCloud;
    }

    @Override
    public void realmSet$isLoad(boolean isLoad) {
        this.isLoad = isLoad;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$locked(int locked) {
        this.locked = locked;
    }

    @Override
    public void realmSet$mCloudDateString(String mCloudDateString) {
        this.mCloudDateString = mCloudDateString;
    }

    @Override
    public void realmSet$ownerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void realmSet$playCount(int playCount) {
        this.playCount = playCount;
    }

    @Override
    public void realmSet$seqId(long seqId) {
        this.seqId = seqId;
    }

    @Override
    public void realmSet$startTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    @Override
    public void realmSet$stopTimeStr(String stopTimeStr) {
        this.stopTimeStr = stopTimeStr;
    }

    @Override
    public void realmSet$storageVersion(int storageVersion) {
        this.storageVersion = storageVersion;
    }

    @Override
    public void realmSet$streamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    @Override
    public void realmSet$videoLong(long videoLong) {
        this.videoLong = videoLong;
    }

    @Override
    public void realmSet$videoType(int videoType) {
        this.videoType = videoType;
    }
}
