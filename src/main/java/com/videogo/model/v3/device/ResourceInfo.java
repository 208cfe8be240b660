package com.videogo.model.v3.device;

import com.dorrelix.device.model.DorreLixResourceInfo;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization makes Parceler go through getters and setters, so a field here is parcelled
 * only when it has both. ResourceInfo$$Parcelable must also write and read that field in matching
 * positions.
 */
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class ResourceInfo implements RealmModel {

    /**
     * 主id
     */
    @PrimaryKey
    public String resourceId;

    /**
     * 遮蔽标识
     */
    public int conceal;

    /**
     * 标签名称
     */
    public String setTagName;

    /**
     * 通道
     */
    public int channelNo;

    /**
     * 分组id
     */
    public int groupId;

    /**
     * Parcelled as a string and copied by all four conversion methods.
     */
    public String streamBizUrl;

    /**
     * 资源是否为摄像头
     */
    public int isCamera;

    /**
     * 操作权限
     */
    public int permission;

    /**
     * 资源类型
     */
    public int resourceType;

    /**
     * 视频质量
     */
    public RealmList<VideoQualityInfo> videoQualityInfos;

    /**
     * 设备序列号
     */
    public String deviceSerial;

    /**
     * 标签id
     */
    public String setTag;

    /**
     * Kept as a String, not a number, and copied as-is in every conversion.
     */
    public String localIndex;

    /**
     * 资源分类
     */
    public String category;

    /**
     * 扩展json
     */
    public String extInfo;

    public String resourceIdentifier;

    /**
     * Parcelled as an int directly after the video quality list.
     */
    public int videoLevel;

    /**
     * 失败的过滤器
     */
    @Ignore
    public List<FailFilter> failFilters;

    public String resourceCategory;
    public String groupName;

    /**
     * 资源全局状态: the home page's resource dialog leaves out resources whose globalStatus is 1.
     */
    public int globalStatus;

    /**
     * An int flag copied from each source form and back into the device-SDK form.
     */
    public int isShared;

    /**
     * A public no-argument constructor is required: Realm needs one for a RealmModel, and the
     * parcel read creates an empty instance with it before calling the setters.
     */
    public ResourceInfo() {

    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getConceal() {
        return conceal;
    }

    public void setConceal(int conceal) {
        this.conceal = conceal;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    /**
     * Declared among the accessors but parcelled like the other fields, between groupName and
     * resourceIdentifier.
     */
    public String deviceCategory;


    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * May be null; the parcel marks null with a count of -1, so it comes back as null after a
     * round trip.
     */
    public List<FailFilter> getFailFilters() {
        return failFilters;
    }

    public void setFailFilters(List<FailFilter> failFilters) {
        this.failFilters = failFilters;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getIsCamera() {
        return isCamera;
    }

    public void setIsCamera(int isCamera) {
        this.isCamera = isCamera;
    }

    public String getLocalIndex() {
        return localIndex;
    }

    public void setLocalIndex(String localIndex) {
        this.localIndex = localIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public String getResourceCategory() {
        return resourceCategory;
    }

    public void setResourceCategory(String resourceCategory) {
        this.resourceCategory = resourceCategory;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceIdentifier() {
        return resourceIdentifier;
    }

    public void setResourceIdentifier(String resourceIdentifier) {
        this.resourceIdentifier = resourceIdentifier;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getSetTag() {
        return setTag;
    }

    public void setSetTag(String setTag) {
        this.setTag = setTag;
    }

    public String getSetTagName() {
        return setTagName;
    }

    public void setSetTagName(String setTagName) {
        this.setTagName = setTagName;
    }

    public int getIsShared() {
        return isShared;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    public RealmList<VideoQualityInfo> getVideoQualityInfos() {
        return videoQualityInfos;
    }

    /**
     * This converter is what the parcel wrapper uses to write and read the Realm list, and it does
     * both in the same slot.
     */
    @ParcelPropertyConverter(VideoQualityInfoRealmListParcelConverter.class)
    public void setVideoQualityInfos(RealmList<VideoQualityInfo> videoQualityInfos) {
        this.videoQualityInfos = videoQualityInfos;
    }

    /**
     * Parcelled between videoLevel and setTag.
     */
    public String name;

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * 将共享资源的数据复制到当前资源
     */
    public void setResourceInfo(AiResourceInfo aiResourceInfo) {
        // A null source leaves every field unchanged. Otherwise resourceId, the primary key, is
        // overwritten too, so this object takes on the source's identity.
        if (null != aiResourceInfo) {
            setExtInfo(aiResourceInfo.getExtInfoJson());
            setGroupId(aiResourceInfo.getGroupId());
            setCategory(aiResourceInfo.getCategory());
            setChannelNo(aiResourceInfo.getChannelNo());
            setDeviceCategory(aiResourceInfo.getDeviceCategory());
            setDeviceSerial(aiResourceInfo.getDeviceSerial());
            setIsCamera(aiResourceInfo.getIsCamera());
            setIsShared(aiResourceInfo.getIsShared());
            setName(aiResourceInfo.getName());
            setPermission(aiResourceInfo.getPermission());
            setResourceId(aiResourceInfo.getResourceId());
            setResourceType(aiResourceInfo.getResourceType());
            setSetTag(aiResourceInfo.getSetTag());
            setSetTagName(aiResourceInfo.getSetTagName());
            setConceal(aiResourceInfo.getConceal());
            setVideoLevel(aiResourceInfo.getVideoLevel());
            setStreamBizUrl(aiResourceInfo.getStreamBizUrl());
            // The list goes straight to the setter, which stores the reference it is given.
            setVideoQualityInfos(aiResourceInfo.getVideoQualityInfos());
            setLocalIndex(aiResourceInfo.getLocalIndex());
            setResourceIdentifier(aiResourceInfo.getResourceIdentifier());
            setResourceCategory(aiResourceInfo.getResourceCategory());
        }
    }

    /**
     * The same copy as setResourceInfo but from the camera form: a null source changes nothing,
     * and extInfo comes from the source's JSON getter.
     */
    public void toResourceInfo(CameraResourceInfo cameraInfo){
        if(null != cameraInfo) {
            setExtInfo(cameraInfo.getExtInfoJson());
            setGroupId(cameraInfo.getGroupId());
            setCategory(cameraInfo.getCategory());
            setChannelNo(cameraInfo.getChannelNo());
            setDeviceCategory(cameraInfo.getDeviceCategory());
            setDeviceSerial(cameraInfo.getDeviceSerial());
            setIsCamera(cameraInfo.getIsCamera());
            setIsShared(cameraInfo.getIsShared());
            setName(cameraInfo.getName());
            setPermission(cameraInfo.getPermission());
            setResourceId(cameraInfo.getResourceId());
            setResourceType(cameraInfo.getResourceType());
            setSetTag(cameraInfo.getSetTag());
            setSetTagName(cameraInfo.getSetTagName());
            setConceal(cameraInfo.getConceal());
            setVideoLevel(cameraInfo.getVideoLevel());
            setStreamBizUrl(cameraInfo.getStreamBizUrl());
            setVideoQualityInfos(cameraInfo.getVideoQualityInfos());
            setLocalIndex(cameraInfo.getLocalIndex());
            setResourceIdentifier(cameraInfo.getResourceIdentifier());
            setResourceCategory(cameraInfo.getResourceCategory());
        }
    }

    public String getStreamBizUrl() {
        return streamBizUrl;
    }

    public void setStreamBizUrl(String streamBizUrl) {
        this.streamBizUrl = streamBizUrl;
    }

    /**
     * Copies the fields of the device-SDK form into this object; a null source is ignored.
     */
    public void toResourceInfo(DorreLixResourceInfo info) {
        // Returning early keeps every existing value when there is no source.
        if (info == null) {
            return;
        }
        setCategory(info.getCategory());
        setChannelNo(info.getChannelNo());
        setConceal(info.getConceal());
        setDeviceCategory(info.getDeviceCategory());
        setDeviceSerial(info.getDeviceSerial());
        // A null source list leaves the current failFilters in place rather than clearing them.
        // Otherwise each entry becomes a new local FailFilter with the same code, filter and
        // message, so a source with three filters gives a new list of three new objects.
        if (info.getFailFilters() != null) {
            List<FailFilter> filters = new ArrayList<>();
            for (com.dorrelix.device.model.FailFilter filter : info.getFailFilters()) {
                FailFilter copy = new FailFilter();
                copy.setCode(filter.getCode());
                copy.setFilter(filter.getFilter());
                copy.setMessage(filter.getMessage());
                filters.add(copy);
            }
            setFailFilters(filters);
        }
        setGroupId(info.getGroupId());
        setGroupName(info.getGroupName());
        setIsCamera(info.getIsCamera());
        setLocalIndex(info.getLocalIndex());
        setName(info.getName());
        setPermission(info.getPermission());
        setResourceCategory(info.getResourceCategory());
        setResourceId(info.getResourceId());
        setResourceIdentifier(info.getResourceIdentifier());
        setResourceType(info.getResourceType());
        setSetTag(info.getSetTag());
        setSetTagName(info.getSetTagName());
        setIsShared(info.getIsShared());
        setVideoLevel(info.getVideoLevel());
        // Read here with getExtInfo, whereas the other two copy methods use getExtInfoJson.
        setExtInfo(info.getExtInfo());
        setStreamBizUrl(info.getStreamBizUrl());
    }

    /**
     * This object in the device-SDK form, field by field.
     */
    public DorreLixResourceInfo toDorreLixResourceInfo() {
        // Each call returns a new object and only reads this instance.
        DorreLixResourceInfo info = new DorreLixResourceInfo();
        info.setResourceId(getResourceId());
        info.setChannelNo(getChannelNo());
        info.setGroupId(getGroupId());
        info.setIsCamera(getIsCamera());
        info.setExtInfo(getExtInfo());
        info.setSetTag(getSetTag());
        info.setLocalIndex(getLocalIndex());
        info.setConceal(getConceal());
        info.setSetTagName(getSetTagName());
        info.setStreamBizUrl(getStreamBizUrl());
        info.setPermission(getPermission());
        info.setResourceCategory(getResourceCategory());
        info.setDeviceSerial(getDeviceSerial());
        // When failFilters is null, the target's filter list is not set. Otherwise each local
        // filter is copied into a new device-SDK FailFilter with the same code, filter and
        // message.
        if (getFailFilters() != null) {
            List<com.dorrelix.device.model.FailFilter> filters = new ArrayList<>();
            for (FailFilter filter : getFailFilters()) {
                com.dorrelix.device.model.FailFilter copy = new com.dorrelix.device.model.FailFilter();
                copy.setCode(filter.getCode());
                copy.setFilter(filter.getFilter());
                copy.setMessage(filter.getMessage());
                filters.add(copy);
            }
            info.setFailFilters(filters);
        }
        info.setGroupName(getGroupName());
        info.setDeviceCategory(getDeviceCategory());
        info.setResourceIdentifier(getResourceIdentifier());
        info.setVideoLevel(getVideoLevel());
        info.setName(getName());
        info.setCategory(getCategory());
        info.setIsShared(getIsShared());
        info.setResourceType(getResourceType());
        return info;
    }
}
