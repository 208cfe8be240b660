/*
 * Holds one camera channel both as a Realm-stored record and as a bean that Parceler serialises.
 * Each persisted property is reached through a realmGet$/realmSet$ pair that its public getter and
 * setter call, while cloudInfo, shareInfo and permissionBinary are marked @Ignore and live only in
 * memory. The permission int is a bitmask: setPermission caches its binary string, and each
 * feature getter passes a CameraOperateAuth bit index to the private getPermission, which reads
 * that bit and answers 1 or 0. getInstance fills the record from a CameraResourceInfo, and the
 * constructor sets defaults of -2 for groupId and 1 for isShow.
 */
package com.videogo.model.v3.device;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_CameraInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * 通道资源
 *
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
@Deprecated
public class CameraInfo implements RealmModel, Cloneable, com_videogo_model_v3_device_CameraInfoRealmProxyInterface {

    /**
     * 监控点权限
     */
    public static class CameraOperateAuth {
        //监控点视频播放权限
        public static final int AUTH_RIGHT_PREVIEW = 0;
        //监控点录像回放权限
        public static final int AUTH_RIGHT_PLAYBACK = 1;
        //监控点留言权限
        public static final int AUTH_RIGHT_MESSAGE = 2;
        //监控点对讲权限
        public static final int AUTH_RIGHT_TALK = 3;
        //监控点视频质量改变权限
        public static final int AUTH_RIGHT_QUALITY = 4;
        //监控点抓拍权限
        public static final int AUTH_RIGHT_CAPTURE = 5;
        //监控点录像权限
        public static final int AUTH_RIGHT_RECORD = 6;
        //监控点分享权
        public static final int AUTH_RIGHT_SHARE   = 7;
        //监控点云台方向控制权限
        public static final int AUTH_RIGHT_PTZCTRL = 8;
        //监控点声音开关权限
        public static final int AUTH_RIGHT_VOICE = 9;
        //监控点图像镜像权限
        public static final int AUTH_RIGHT_MIRROR = 10;
        //监控点预置点权限
        public static final int AUTH_RIGHT_PRESET = 11;

        /**
         * Bit index 12 in the permission mask, read by getAcousticLocaltionPermission.
         */
        public static final int AUTH_ACOUSTIC_LOCATION = 12;

        /**
         * Bit index 13 in the permission mask, read by getPassengerPermission.
         */
        public static final int AUTH_PASSENGER = 13;
    }

    /**
     * 通道id
     */
    @PrimaryKey
    public String cameraId;

    /**
     * 通道名
     */
    public String cameraName;

    /**
     * 设备序列号
     */
    public String deviceSerial;

    /**
     * 云存储信息
     */
    @Ignore
    public DeviceCloudInfo cloudInfo;

    /**
     * 通道号
     */
    public int channelNo;

    /**
     * 通道封面图片
     */
    public String cameraCover;

    /**
     * 通道信号状态
     */
    public int signalStatus;

    /**
     * 设备类型
     */
    public String devType;

    /**
     * 是否在首页显示
     */
    public int isShow;

    /**
     * 添加通道的时间,平台返回
     */
    public long createTime;

    /**
     * 通道的更新时间,平台返回
     */
    public long updateTime;

    /**
     * <p>
     * 是否为共享给我的设备
     * </p>
     */
    public int isShared;

    /**
     * 体验通道标志
     */
    public boolean isExperience;

    /**
     * 如果是分享设备则显示设备所有者的用户名称
     */
    public String inviterName;

    /**
     * 分组id，-2为默认
     */
    public int groupId;

    /**
     * 二进制权限字符串
     */
    @Ignore
    public String permissionBinary;

    /**
     * 设备支持的视频质量
     */
    public RealmList<VideoQualityInfo> videoQualityInfos;

    /**
     * 通道权限集合，权限数值取二进制(1|0)，bit角标对应含义如下:
     * 0：预览功能点
     * 1：录像回放功能点
     * 2：留言功能点
     * 3：对讲功能点
     * 4：监控点视频质量改变功能点
     * 5：抓拍功能点
     * 6：录像功能点
     * 7：分享功能点
     * 8：云台方向控制功能点
     * 9：声音开关功能点
     * 10：图像镜像功能点
     * 11：预置点功能
     * 12：声源定位
     * 13：人脸抓拍(乘客)
     */
    public int permission;

    /**
     * 场景URL
     */
    public String streamBizUrl;

    /**
     * 分享图标信息
     */
    @Ignore
    public CameraShareInfo shareInfo;

    /**
     * 通道视频加密等级及验证方式
     */
    public int videoLevel;

    /*
     * VTM信息
     */
    public VTMInfo vtmInfo;

    /**
     * Returns 1 when bit 12 of the permission mask is set, otherwise 0; the other bit-based
     * feature getters below follow the same pattern with their own index.
     */
    public int getAcousticLocaltionPermission() {
        return getPermission(CameraOperateAuth.AUTH_ACOUSTIC_LOCATION);
    }

    public String getCameraCover() {
        return realmGet$cameraCover();
    }

    public String getCameraId() {
        return realmGet$cameraId();
    }

    public String getCameraName() {
        return realmGet$cameraName();
    }

    public int getCapturePermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_CAPTURE);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public DeviceCloudInfo getCloudInfo() {
        return cloudInfo;
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public String getDevType() {
        return realmGet$devType();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public int getGroupId() {
        return realmGet$groupId();
    }

    /**
     * Despite its name this returns nothing; it overwrites this instance from the resource and
     * leaves it untouched when resource is null. Properties the resource does not supply, such as
     * devType, cameraCover, createTime, updateTime, cloudInfo and shareInfo, keep their previous
     * values.
     */
    public void getInstance(CameraResourceInfo resource) {
        if (resource != null) {
            // Visibility is the inverse of concealment: a conceal of 0 gives isShow 1, and any
            // other value, for example 1 or 2, gives isShow 0.
            setIsShow(resource.getConceal() == 0 ? 1 : 0);
            setCameraId(resource.getResourceId());
            setCameraName(resource.getName());
            setChannelNo(resource.getChannelNo());
            setDeviceSerial(resource.getDeviceSerial());
            setGroupId(resource.getGroupId());
            setIsShared(resource.getIsShared());
            // Goes through setPermission so the cached binary string used by the feature getters
            // matches the new mask.
            setPermission(resource.getPermission());
            setStreamBizUrl(resource.getStreamBizUrl());
            setVideoLevel(resource.getVideoLevel());
            setVideoQualityInfos(resource.getVideoQualityInfos());
            setVtmInfo(resource.getVtmInfo());
        }
    }

    public String getInviterName() {
        return realmGet$inviterName();
    }

    public int getIsShared() {
        return realmGet$isShared();
    }

    public int getIsShow() {
        return realmGet$isShow();
    }

    public int getMessagePermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_MESSAGE);
    }

    /**
     * Returns 0 whatever the mask holds, as do getMusicPermission and getPrivacyPermission; none
     * of the three consults a bit.
     */
    public int getMicroscopePermission() {
        return 0;
    }

    public int getMirrorPermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_MIRROR);
    }

    public int getMusicPermission() {
        return 0;
    }

    public int getPassengerPermission() {
        return getPermission(CameraOperateAuth.AUTH_PASSENGER);
    }

    /**
     * The raw mask as stored; the private int-argument overload is the per-bit lookup.
     */
    public int getPermission() {
        return realmGet$permission();
    }

    public int getPresetPointPermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_PRESET);
    }

    public int getPrivacyPermission() {
        return 0;
    }

    public int getPtzPermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_PTZCTRL);
    }

    public int getQualityPermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_QUALITY);
    }

    public int getRealPlayPermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_PREVIEW);
    }

    public int getRecordPermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_RECORD);
    }

    public int getRemotePlayPermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_PLAYBACK);
    }

    public CameraShareInfo getShareInfo() {
        return shareInfo;
    }

    public int getSharePermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_SHARE);
    }

    public int getSignalStatus() {
        return realmGet$signalStatus();
    }

    public int getSpeechPermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_VOICE);
    }

    public String getStreamBizUrl() {
        return realmGet$streamBizUrl();
    }

    public int getTalkPermission() {
        return getPermission(CameraOperateAuth.AUTH_RIGHT_TALK);
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public int getVideoLevel() {
        return realmGet$videoLevel();
    }

    public List<VideoQualityInfo> getVideoQualityInfos() {
        return realmGet$videoQualityInfos();
    }

    public VTMInfo getVtmInfo() {
        return realmGet$vtmInfo();
    }

    public boolean isExperience() {
        return realmGet$isExperience();
    }

    /**
     * Only isShared values 2, 4, 5 and 6 count as shared; 0, 1, 3 and any other value give false.
     */
    public boolean isSharedCamera() {
        return (getIsShared() == 2 || getIsShared() == 4 || getIsShared() == 5 || getIsShared() == 6);
    }

    public void setCameraCover(String cameraCover) {
        realmSet$cameraCover(cameraCover);
    }

    public void setCameraId(String cameraId) {
        realmSet$cameraId(cameraId);
    }

    public void setCameraName(String cameraName) {
        realmSet$cameraName(cameraName);
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public void setCloudInfo(DeviceCloudInfo cloudInfo) {
        this.cloudInfo = cloudInfo;
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public void setDevType(String devType) {
        realmSet$devType(devType);
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setExperience(boolean experience) {
        realmSet$isExperience(experience);
    }

    public void setGroupId(int groupId) {
        realmSet$groupId(groupId);
    }

    public void setInviterName(String inviterName) {
        realmSet$inviterName(inviterName);
    }

    public void setIsShared(int isShared) {
        realmSet$isShared(isShared);
    }

    public void setIsShow(int isShow) {
        realmSet$isShow(isShow);
    }

    public void setPermission(int permission) {
        realmSet$permission(permission);
        // Keeps permissionBinary in step with the mask, for example 37 becomes "100101"; a write
        // through realmSet$permission alone skips this and leaves the cached string describing the
        // old mask.
        permissionBinary = Integer.toBinaryString(permission);
    }

    public void setShareInfo(CameraShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSignalStatus(int signalStatus) {
        realmSet$signalStatus(signalStatus);
    }

    public void setStreamBizUrl(String streamBizUrl) {
        realmSet$streamBizUrl(streamBizUrl);
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    public void setVideoLevel(int videoLevel) {
        realmSet$videoLevel(videoLevel);
    }

    /**
     * The annotation names the converter Parceler uses for this list; the parcel wrapper calls the
     * same converter in both directions.
     */
    @ParcelPropertyConverter(VideoQualityInfoRealmListParcelConverter.class)
    public void setVideoQualityInfos(RealmList<VideoQualityInfo> videoQualityInfos) {
        realmSet$videoQualityInfos(videoQualityInfos);
    }

    public void setVtmInfo(VTMInfo vtmInfo) {
        realmSet$vtmInfo(vtmInfo);
    }

    /**
     * Looks up one bit of the mask by index, 0 being the lowest bit, rebuilding the cache from the
     * stored mask first if it is null. The bit sits type characters in from the right end of the
     * string, and an index not below the string's length reads as 0. With permission 37, string
     * "100101", length 6: type 0 reads charAt(5) = '1' giving 1, type 1 reads charAt(4) = '0'
     * giving 0, type 2 reads charAt(3) = '1' giving 1, and type 8 is not below 6 so gives 0. type
     * must not be negative.
     */
    private int getPermission(int type) {
        if (permissionBinary == null) {
            setPermission(realmGet$permission());
        }
        // For a negative mask the binary string is 32 characters of two's complement, so each
        // index up to 31 reads its bit.
        return (permissionBinary != null && type < permissionBinary.length() && permissionBinary.charAt(permissionBinary.length() - 1 - type) == '1') ? 1 : 0;
    }

    /**
     * A shallow copy from Object.clone: both copies share the same videoQualityInfos list,
     * vtmInfo, cloudInfo and shareInfo objects, and permissionBinary is carried over as is.
     * Returns null if the clone call throws.
     */
    @Override
    public CameraInfo clone() {
        CameraInfo camera = null;
        try {
            camera = (CameraInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return camera;
    }

    //<editor-fold desc="Realm-------------------------">
    @Override
    public String realmGet$cameraCover() {
        // The realmGet$ and realmSet$ methods in this block read and write the plain fields
        // directly; the public getters and setters of persisted properties route through them, so
        // a subclass that overrides them changes what those methods see.
        return cameraCover;
    }

    @Override
    public String realmGet$cameraId() {
        return cameraId;
    }

    @Override
    public String realmGet$cameraName() {
        return cameraName;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$devType() {
        return devType;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public int realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$inviterName() {
        return inviterName;
    }

    @Override
    public boolean realmGet$isExperience() {
        return isExperience;
    }

    @Override
    public int realmGet$isShared() {
        return isShared;
    }

    @Override
    public int realmGet$isShow() {
        return isShow;
    }

    @Override
    public int realmGet$permission() {
        return permission;
    }

    @Override
    public int realmGet$signalStatus() {
        return signalStatus;
    }

    @Override
    public String realmGet$streamBizUrl() {
        return streamBizUrl;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public int realmGet$videoLevel() {
        return videoLevel;
    }

    /**
     * Returns a raw RealmList; getVideoQualityInfos hands it out typed as List<VideoQualityInfo>.
     */
    @Override
    public RealmList realmGet$videoQualityInfos() {
        return videoQualityInfos;
    }

    @Override
    public VTMInfo realmGet$vtmInfo() {
        return vtmInfo;
    }

    /**
     * Defaults go through realmSet$ rather than the public setters, so permissionBinary stays null
     * until setPermission runs or the first per-bit lookup fills it.
     */
    public CameraInfo() {
        // A Realm proxy subclass needs its object context injected before the realmSet$ calls
        // below, since it may override them.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A fresh channel starts in group -2 and shown (isShow 1) until a setter or getInstance
        // changes them.
        realmSet$groupId(-2);
        realmSet$isShow(1);
    }

    @Override
    public void realmSet$cameraCover(String cameraCover) {
        this.cameraCover = cameraCover;
    }

    @Override
    public void realmSet$cameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public void realmSet$cameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$devType(String devType) {
        this.devType = devType;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$groupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$inviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    @Override
    public void realmSet$isExperience(boolean isExperience) {
        this.isExperience = isExperience;
    }

    @Override
    public void realmSet$isShared(int isShared) {
        this.isShared = isShared;
    }

    @Override
    public void realmSet$isShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * Writes the mask only; permissionBinary is not touched here, so callers who want the feature
     * getters to follow must use setPermission.
     */
    @Override
    public void realmSet$permission(int permission) {
        this.permission = permission;
    }

    @Override
    public void realmSet$signalStatus(int signalStatus) {
        this.signalStatus = signalStatus;
    }

    @Override
    public void realmSet$streamBizUrl(String streamBizUrl) {
        this.streamBizUrl = streamBizUrl;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$videoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    @Override
    public void realmSet$videoQualityInfos(RealmList videoQualityInfos) {
        this.videoQualityInfos = videoQualityInfos;
    }

    @Override
    public void realmSet$vtmInfo(VTMInfo vtmInfo) {
        this.vtmInfo = vtmInfo;
    }
    //</editor-fold>

}
