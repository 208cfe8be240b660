/*
 * Holds one resource record that Realm persists, keyed by resourceId, and that Parceler moves
 * through bean getters and setters, as DorreLixResourceInfo$$Parcelable shows. Each public getter
 * and setter calls a realmGet$/realmSet$ pair from the proxy interface, and in this class each
 * pair only reads or writes the backing field. Because those accessors are public and not final, a
 * subclass that overrides them takes over storage for every property that uses them. failFilters
 * is the one exception: it is marked @Ignore, so Realm skips it, and its getter and setter use the
 * field directly. The constructor only does extra work when the instance is a RealmObjectProxy.
 */
package com.dorrelix.device.model;

import com.dorrelix.device.http.bean.adapter.VideoQualityInfoRealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixResourceInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DorreLixResourceInfo implements RealmModel, com_dorrelix_device_model_DorreLixResourceInfoRealmProxyInterface {

    /**
     * Realm's primary key; Realm requires it to be unique among stored instances.
     */
    @PrimaryKey
    private String resourceId;
    private int channelNo;
    private int groupId;
    private int isCamera;
    private String extInfo;
    private int globalStatus;
    /**
     * Public, unlike the other fields, but the bean getter and setter still go through realmGet$
     * and realmSet$ for it.
     */
    public RealmList<DorreLixVideoQualityInfo> videoQualityInfos;
    //资源标签
    private String setTag;
    private String localIndex;
    private int conceal;
    private String setTagName;
    private String streamBizUrl;
    private int permission;
    private String extInfoJson;
    private String resourceCategory;
    private String deviceSerial;
    /**
     * Ignored by Realm, so this list is never persisted; it exists only in memory and in parcels,
     * where a null list is written as -1.
     */
    @Ignore
    private List<FailFilter> failFilters;
    private String groupName;
    private String deviceCategory;
    private String resourceIdentifier;
    private int videoLevel;
    private String name;
    private String category;
    private int isShared;
    private int resourceType;

    /**
     * Only an instance that is also a RealmObjectProxy gets its object context injected. A plain
     * instance, such as the one DorreLixResourceInfo$$Parcelable.read creates, skips this and
     * keeps its values in its own fields.
     */
    public DorreLixResourceInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Going through realmGet$ rather than the field means an overriding accessor is used whenever
     * one exists; the same holds for every getter below.
     */
    public String getResourceId() {
        return realmGet$resourceId();
    }

    /**
     * Changing the primary key through this setter on an object Realm already manages may be
     * refused by Realm, which does not allow primary key updates.
     */
    public void setResourceId(String resourceId) {
        realmSet$resourceId(resourceId);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public int getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(int groupId) {
        realmSet$groupId(groupId);
    }

    public int getIsCamera() {
        return realmGet$isCamera();
    }

    public void setIsCamera(int isCamera) {
        realmSet$isCamera(isCamera);
    }

    public String getExtInfo() {
        return realmGet$extInfo();
    }

    public void setExtInfo(String extInfo) {
        realmSet$extInfo(extInfo);
    }

    public int getGlobalStatus() {
        return realmGet$globalStatus();
    }

    public void setGlobalStatus(int globalStatus) {
        realmSet$globalStatus(globalStatus);
    }

    /**
     * Narrows the raw RealmList returned by the proxy accessor to DorreLixVideoQualityInfo
     * elements; the cast is unchecked.
     */
    public RealmList<DorreLixVideoQualityInfo> getVideoQualityInfos() {
        return realmGet$videoQualityInfos();
    }

    /**
     * Parceler uses this converter for the property both ways, in write through toParcel and in
     * read through fromParcel.
     */
    @ParcelPropertyConverter(VideoQualityInfoRealmListParcelConverter.class)
    public void setVideoQualityInfos(RealmList<DorreLixVideoQualityInfo> videoQualityInfos) {
        realmSet$videoQualityInfos(videoQualityInfos);
    }

    public String getSetTag() {
        return realmGet$setTag();
    }

    public void setSetTag(String setTag) {
        realmSet$setTag(setTag);
    }

    public String getLocalIndex() {
        return realmGet$localIndex();
    }

    public void setLocalIndex(String localIndex) {
        realmSet$localIndex(localIndex);
    }

    public int getConceal() {
        return realmGet$conceal();
    }

    public void setConceal(int conceal) {
        realmSet$conceal(conceal);
    }

    public String getSetTagName() {
        return realmGet$setTagName();
    }

    public void setSetTagName(String setTagName) {
        realmSet$setTagName(setTagName);
    }

    public String getStreamBizUrl() {
        return realmGet$streamBizUrl();
    }

    public void setStreamBizUrl(String streamBizUrl) {
        realmSet$streamBizUrl(streamBizUrl);
    }

    public int getPermission() {
        return realmGet$permission();
    }

    public void setPermission(int permission) {
        realmSet$permission(permission);
    }

    public String getExtInfoJson() {
        return realmGet$extInfoJson();
    }

    public void setExtInfoJson(String extInfoJson) {
        realmSet$extInfoJson(extInfoJson);
    }

    public String getResourceCategory() {
        return realmGet$resourceCategory();
    }

    public void setResourceCategory(String resourceCategory) {
        realmSet$resourceCategory(resourceCategory);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public List<FailFilter> getFailFilters() {
        return failFilters;
    }

    /**
     * Stores the given list by reference, so later changes to that list show through this object;
     * null is kept and parcels as size -1.
     */
    public void setFailFilters(List<FailFilter> failFilters) {
        this.failFilters = failFilters;
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }

    public String getDeviceCategory() {
        return realmGet$deviceCategory();
    }

    public void setDeviceCategory(String deviceCategory) {
        realmSet$deviceCategory(deviceCategory);
    }

    public String getResourceIdentifier() {
        return realmGet$resourceIdentifier();
    }

    public void setResourceIdentifier(String resourceIdentifier) {
        realmSet$resourceIdentifier(resourceIdentifier);
    }

    public int getVideoLevel() {
        return realmGet$videoLevel();
    }

    public void setVideoLevel(int videoLevel) {
        realmSet$videoLevel(videoLevel);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public int getIsShared() {
        return realmGet$isShared();
    }

    public void setIsShared(int isShared) {
        realmSet$isShared(isShared);
    }

    public int getResourceType() {
        return realmGet$resourceType();
    }

    public void setResourceType(int resourceType) {
        realmSet$resourceType(resourceType);
    }

    /**
     * Each realmGet$/realmSet$ pair from here on only reads or writes its backing field; the
     * public getters and setters above depend on these names.
     */
    @Override
    public String realmGet$resourceId() {
        return resourceId;
    }

    @Override
    public void realmSet$resourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public int realmGet$groupId() {
        return groupId;
    }

    @Override
    public void realmSet$groupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int realmGet$isCamera() {
        return isCamera;
    }

    @Override
    public void realmSet$isCamera(int isCamera) {
        this.isCamera = isCamera;
    }

    @Override
    public String realmGet$extInfo() {
        return extInfo;
    }

    @Override
    public void realmSet$extInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    @Override
    public int realmGet$globalStatus() {
        return globalStatus;
    }

    @Override
    public void realmSet$globalStatus(int globalStatus) {
        this.globalStatus = globalStatus;
    }

    /**
     * The raw RealmList comes from the proxy interface signature; the public getter narrows it to
     * DorreLixVideoQualityInfo.
     */
    @Override
    public RealmList realmGet$videoQualityInfos() {
        return videoQualityInfos;
    }

    /**
     * Takes a raw RealmList, so any element type is accepted here and only getVideoQualityInfos
     * casts it.
     */
    @Override
    public void realmSet$videoQualityInfos(RealmList videoQualityInfos) {
        this.videoQualityInfos = videoQualityInfos;
    }

    @Override
    public String realmGet$setTag() {
        return setTag;
    }

    @Override
    public void realmSet$setTag(String setTag) {
        this.setTag = setTag;
    }

    @Override
    public String realmGet$localIndex() {
        return localIndex;
    }

    @Override
    public void realmSet$localIndex(String localIndex) {
        this.localIndex = localIndex;
    }

    @Override
    public int realmGet$conceal() {
        return conceal;
    }

    @Override
    public void realmSet$conceal(int conceal) {
        this.conceal = conceal;
    }

    @Override
    public String realmGet$setTagName() {
        return setTagName;
    }

    @Override
    public void realmSet$setTagName(String setTagName) {
        this.setTagName = setTagName;
    }

    @Override
    public String realmGet$streamBizUrl() {
        return streamBizUrl;
    }

    @Override
    public void realmSet$streamBizUrl(String streamBizUrl) {
        this.streamBizUrl = streamBizUrl;
    }

    @Override
    public int realmGet$permission() {
        return permission;
    }

    @Override
    public void realmSet$permission(int permission) {
        this.permission = permission;
    }

    @Override
    public String realmGet$extInfoJson() {
        return extInfoJson;
    }

    @Override
    public void realmSet$extInfoJson(String extInfoJson) {
        this.extInfoJson = extInfoJson;
    }

    @Override
    public String realmGet$resourceCategory() {
        return resourceCategory;
    }

    @Override
    public void realmSet$resourceCategory(String resourceCategory) {
        this.resourceCategory = resourceCategory;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String realmGet$deviceCategory() {
        return deviceCategory;
    }

    @Override
    public void realmSet$deviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    /**
     * Kept separate from resourceId: this value is an ordinary field, not the primary key.
     */
    @Override
    public String realmGet$resourceIdentifier() {
        return resourceIdentifier;
    }

    @Override
    public void realmSet$resourceIdentifier(String resourceIdentifier) {
        this.resourceIdentifier = resourceIdentifier;
    }

    @Override
    public int realmGet$videoLevel() {
        return videoLevel;
    }

    @Override
    public void realmSet$videoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public int realmGet$isShared() {
        return isShared;
    }

    @Override
    public void realmSet$isShared(int isShared) {
        this.isShared = isShared;
    }

    /**
     * The last accessor pair; every persisted field declared above has one, and failFilters alone
     * has none.
     */
    @Override
    public int realmGet$resourceType() {
        return resourceType;
    }

    /**
     * Sets the plain field as it stands; any int is accepted and no range is checked.
     */
    @Override
    public void realmSet$resourceType(int resourceType) {
        this.resourceType = resourceType;
    }
}
