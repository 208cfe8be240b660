/*
 * Holds one resource record, with device serial, channel number, name, permissions and stream
 * settings, that Realm persists by resourceId and Parceler moves through getters and setters. Each
 * public getter and setter for a stored property goes through a realmGet$ or realmSet$ accessor.
 * Here those accessors read or write the plain field, which lets a Realm proxy subclass route the
 * same calls to stored data. cloudInfo and device are kept out of Realm and are reached directly.
 * toCameraResourceInfo fills the stored properties from a ResourceInfo, and getDetectorInfo and
 * getVtmInfo parse parts of the extInfoJson string on each call.
 */
package com.videogo.model.v3.device;

import com.google.gson.reflect.TypeToken;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.util.JsonUtils;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import javax.annotation.Nullable;

import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * 资源信息
 */
@Parcel(value = Parcel.Serialization.BEAN)
@RealmClass
public class CameraResourceInfo implements RealmModel, com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface {
	/**
	 * Ignored by Realm, so this value is never persisted and exists only on the in-memory object;
	 * the parcel wrapper still writes and reads it.
	 */
	@Ignore
	public DeviceCloudInfo cloudInfo;
	@Ignore
	public DeviceInfo device;
	/**
	 * Unique key Realm uses for this record; toCameraResourceInfo takes it from
	 * ResourceInfo.getResourceId.
	 */
	@PrimaryKey
	public String resourceId;
	/**
	 * Within this class only setStatus changes it; toCameraResourceInfo leaves it alone.
	 */
	public int status;
	public int groupId;
	public int resourceType;
	public String name;
	public String category;
	public String resourceCategory;
	public String setTag;
	public String setTagName;
	public String localIndex;
	public String deviceSerial;
	public String deviceCategory;
	/**
	 * Raw JSON text; getDetectorInfo and getVtmInfo parse it again on every call rather than
	 * caching a result.
	 */
	public String extInfoJson;
	public String streamBizUrl;
	public int isShared;
	public int permission;
	public int isCamera;
	public int channelNo;
	public int conceal;

	public int videoLevel;
	/**
	 * Parceled through VideoQualityInfoRealmListParcelConverter, as declared on
	 * setVideoQualityInfos.
	 */
	public RealmList<VideoQualityInfo> videoQualityInfos;
	public String resourceIdentifier;

	/**
	 * Parcel reading and Realm both create instances through this no-argument constructor, so it
	 * must stay public and parameterless.
	 */
	public CameraResourceInfo(){
		// a managed Realm proxy needs its object context bound on creation
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}


	/**
	 * Reads the detectorInfo member of extInfoJson as a string and converts it with JsonUtils. A
	 * missing member makes optString return an empty string, which is still passed on. A null or
	 * malformed extInfoJson throws inside the try, the stack trace is printed, and null is
	 * returned.
	 */
	public DetectorInfo  getDetectorInfo(){
		DetectorInfo detectorInfo =null;
		try {
			// Goes through realmGet$ so a managed proxy supplies the stored text instead of this
			// field.
			JSONObject jsonObject = new JSONObject(realmGet$extInfoJson());
			String detectorInfoStr = jsonObject.optString("detectorInfo");
			detectorInfo = (DetectorInfo) JsonUtils.fromJson(detectorInfoStr, new TypeToken<DetectorInfo>() {
			}.getType());
		}catch (Exception e){
			// Failures are only printed, so callers see null and must handle it.
			e.printStackTrace();
		}
		return detectorInfo;
	}

	/**
	 * Same parsing as getDetectorInfo, but the member looked up is named by the VTM_INFO
	 * constant's name(), so renaming that enum constant changes the JSON key read here.
	 */
	@Nullable
	public VTMInfo getVtmInfo(){
		VTMInfo detectorInfo =null;
		try {
			JSONObject jsonObject = new JSONObject(realmGet$extInfoJson());
			String detectorInfoStr = jsonObject.optString(DeviceDataSource.DeviceFilter.VTM_INFO.name());
			detectorInfo = (VTMInfo) JsonUtils.fromJson(detectorInfoStr, new TypeToken<VTMInfo>() {
			}.getType());
		}catch (Exception e){
			e.printStackTrace();
		}
		return detectorInfo;
	}

	/**
	 * Copies a ResourceInfo into this record, taking groupId from the argument rather than from
	 * result and mapping getExtInfo to extInfoJson. status, cloudInfo and device are left
	 * untouched, and a null result changes nothing.
	 */
	public void toCameraResourceInfo(ResourceInfo result, int groupId) {
		if (result!=null) {
			setCategory(result.getCategory());
			setDeviceCategory(result.getDeviceCategory());
			setChannelNo(result.getChannelNo());
			setDeviceSerial(result.getDeviceSerial());
			setExtInfoJson(result.getExtInfo());
			setGroupId(groupId);
			setIsCamera(result.getIsCamera());
			setIsShared(result.getIsShared());
			setName(result.getName());
			setPermission(result.getPermission());
			// The primary key is overwritten along with the rest, so the record's identity follows
			// result.
			setResourceId(result.getResourceId());
			setResourceType(result.getResourceType());
			setSetTag(result.getSetTag());
			setSetTagName(result.getSetTagName());
			setConceal(result.getConceal());
			setVideoLevel(result.getVideoLevel());
			setStreamBizUrl(result.getStreamBizUrl());
			setVideoQualityInfos(result.getVideoQualityInfos());
			setLocalIndex(result.getLocalIndex());
			setResourceIdentifier(result.getResourceIdentifier());
			setResourceCategory(result.getResourceCategory());
		}
	}


	public String getResourceCategory() {
		return realmGet$resourceCategory();
	}

	public void setResourceCategory(String resourceCategory) {
		realmSet$resourceCategory(resourceCategory);
	}

	public String getResourceIdentifier() {
		return realmGet$resourceIdentifier();
	}

	public void setResourceIdentifier(String resourceIdentifier) {
		realmSet$resourceIdentifier(resourceIdentifier);
	}

	public RealmList<VideoQualityInfo> getVideoQualityInfos() {
		return realmGet$videoQualityInfos();
	}

	/**
	 * Tells Parceler to use this converter for the property; the parcel wrapper calls the same
	 * converter on both write and read.
	 */
	@ParcelPropertyConverter(value = VideoQualityInfoRealmListParcelConverter.class)
	public void setVideoQualityInfos(RealmList<VideoQualityInfo> videoQualityInfos) {
		realmSet$videoQualityInfos(videoQualityInfos);
	}

	public int getVideoLevel() {
		return realmGet$videoLevel();
	}

	public void setVideoLevel(int videoLevel) {
		realmSet$videoLevel(videoLevel);
	}

	public String getStreamBizUrl() {
		return realmGet$streamBizUrl();
	}

	public void setStreamBizUrl(String streamBizUrl) {
		realmSet$streamBizUrl(streamBizUrl);
	}

	/**
	 * Ignored properties have no realmGet$ accessor, so these getters and setters read and write
	 * the field directly.
	 */
	public DeviceCloudInfo getCloudInfo() {
		return cloudInfo;
	}

	public void setCloudInfo(DeviceCloudInfo cloudInfo) {
		this.cloudInfo = cloudInfo;
	}

	public DeviceInfo getDevice() {
		return device;
	}

	public void setDevice(DeviceInfo device) {
		this.device = device;
	}

	public String getResourceId() {
		return realmGet$resourceId();
	}

	public void setResourceId(String resourceId) {
		realmSet$resourceId(resourceId);
	}

	public int getStatus() {
		return realmGet$status();
	}

	public void setStatus(int status) {
		realmSet$status(status);
	}

	public int getGroupId() {
		return realmGet$groupId();
	}

	public void setGroupId(int groupId) {
		realmSet$groupId(groupId);
	}

	public int getResourceType() {
		return realmGet$resourceType();
	}

	public void setResourceType(int resourceType) {
		realmSet$resourceType(resourceType);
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

	public String getSetTag() {
		return realmGet$setTag();
	}

	public void setSetTag(String setTag) {
		realmSet$setTag(setTag);
	}

	public String getSetTagName() {
		return realmGet$setTagName();
	}

	public void setSetTagName(String setTagName) {
		realmSet$setTagName(setTagName);
	}

	public String getLocalIndex() {
		return realmGet$localIndex();
	}

	public void setLocalIndex(String localIndex) {
		realmSet$localIndex(localIndex);
	}

	public String getDeviceSerial() {
		return realmGet$deviceSerial();
	}

	public void setDeviceSerial(String deviceSerial) {
		realmSet$deviceSerial(deviceSerial);
	}

	public String getDeviceCategory() {
		return realmGet$deviceCategory();
	}

	public void setDeviceCategory(String deviceCategory) {
		realmSet$deviceCategory(deviceCategory);
	}

	public String getExtInfoJson() {
		return realmGet$extInfoJson();
	}

	public void setExtInfoJson(String extInfoJson) {
		realmSet$extInfoJson(extInfoJson);
	}

	public int getIsShared() {
		return realmGet$isShared();
	}

	public void setIsShared(int isShared) {
		realmSet$isShared(isShared);
	}

	public int getPermission() {
		return realmGet$permission();
	}

	public void setPermission(int permission) {
		realmSet$permission(permission);
	}

	public int getIsCamera() {
		return realmGet$isCamera();
	}

	public void setIsCamera(int isCamera) {
		realmSet$isCamera(isCamera);
	}

	public int getChannelNo() {
		return realmGet$channelNo();
	}

	public void setChannelNo(int channelNo) {
		realmSet$channelNo(channelNo);
	}

	public int getConceal() {
		return realmGet$conceal();
	}

	public void setConceal(int conceal) {
		realmSet$conceal(conceal);
	}

	/**
	 * Accessors required by the Realm proxy interface; on this class they only return the field,
	 * and the public getters above call them.
	 */
	@Override
	public String realmGet$category() {
		return category;
	}

	@Override
	public int realmGet$channelNo() {
		return channelNo;
	}

	@Override
	public int realmGet$conceal() {
		return conceal;
	}

	@Override
	public String realmGet$deviceCategory() {
		return deviceCategory;
	}

	@Override
	public String realmGet$deviceSerial() {
		return deviceSerial;
	}

	@Override
	public String realmGet$extInfoJson() {
		return extInfoJson;
	}

	@Override
	public int realmGet$groupId() {
		return groupId;
	}

	@Override
	public int realmGet$isCamera() {
		return isCamera;
	}

	@Override
	public int realmGet$isShared() {
		return isShared;
	}

	@Override
	public String realmGet$localIndex() {
		return localIndex;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public int realmGet$permission() {
		return permission;
	}

	@Override
	public String realmGet$resourceCategory() {
		return resourceCategory;
	}

	@Override
	public String realmGet$resourceId() {
		return resourceId;
	}

	@Override
	public String realmGet$resourceIdentifier() {
		return resourceIdentifier;
	}

	@Override
	public int realmGet$resourceType() {
		return resourceType;
	}

	@Override
	public String realmGet$setTag() {
		return setTag;
	}

	@Override
	public String realmGet$setTagName() {
		return setTagName;
	}

	@Override
	public int realmGet$status() {
		return status;
	}

	@Override
	public String realmGet$streamBizUrl() {
		return streamBizUrl;
	}

	@Override
	public int realmGet$videoLevel() {
		return videoLevel;
	}

	/**
	 * Raw RealmList in the signature, matching the interface; getVideoQualityInfos returns it as
	 * RealmList<VideoQualityInfo>.
	 */
	@Override
	public RealmList realmGet$videoQualityInfos() {
		return videoQualityInfos;
	}

	/**
	 * Setter counterparts of the realmGet$ accessors; each stores its argument, and the public
	 * setters and toCameraResourceInfo all write through them.
	 */
	@Override
	public void realmSet$category(String category) {
		this.category = category;
	}

	@Override
	public void realmSet$channelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	@Override
	public void realmSet$conceal(int conceal) {
		this.conceal = conceal;
	}

	@Override
	public void realmSet$deviceCategory(String deviceCategory) {
		this.deviceCategory = deviceCategory;
	}

	@Override
	public void realmSet$deviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	@Override
	public void realmSet$extInfoJson(String extInfoJson) {
		this.extInfoJson = extInfoJson;
	}

	@Override
	public void realmSet$groupId(int groupId) {
		this.groupId = groupId;
	}

	@Override
	public void realmSet$isCamera(int isCamera) {
		this.isCamera = isCamera;
	}

	@Override
	public void realmSet$isShared(int isShared) {
		this.isShared = isShared;
	}

	@Override
	public void realmSet$localIndex(String localIndex) {
		this.localIndex = localIndex;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$permission(int permission) {
		this.permission = permission;
	}

	@Override
	public void realmSet$resourceCategory(String resourceCategory) {
		this.resourceCategory = resourceCategory;
	}

	@Override
	public void realmSet$resourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	@Override
	public void realmSet$resourceIdentifier(String resourceIdentifier) {
		this.resourceIdentifier = resourceIdentifier;
	}

	@Override
	public void realmSet$resourceType(int resourceType) {
		this.resourceType = resourceType;
	}

	@Override
	public void realmSet$setTag(String setTag) {
		this.setTag = setTag;
	}

	@Override
	public void realmSet$setTagName(String setTagName) {
		this.setTagName = setTagName;
	}

	@Override
	public void realmSet$status(int status) {
		this.status = status;
	}

	@Override
	public void realmSet$streamBizUrl(String streamBizUrl) {
		this.streamBizUrl = streamBizUrl;
	}

	@Override
	public void realmSet$videoLevel(int videoLevel) {
		this.videoLevel = videoLevel;
	}

	@Override
	public void realmSet$videoQualityInfos(RealmList videoQualityInfos) {
		this.videoQualityInfos = videoQualityInfos;
	}
}
