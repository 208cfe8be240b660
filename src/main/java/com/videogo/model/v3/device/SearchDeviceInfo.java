/*
 * Bean holding the result of a device lookup, made parcelable by Parceler through its getters and
 * setters. Most accessors read or write a single field. supportExt holds JSON text that the
 * private helpers parse on every call to answer feature flags. Two typed views, the device
 * category and the device model, are derived lazily from the string fields and then cached.
 * getEnumModel also depends on the support_related_device flag parsed from supportExt.
 */
package com.videogo.model.v3.device;

import android.text.TextUtils;

import com.videogo.device.DeviceModel;
import com.videogo.device.YSDeviceCategory;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * 查询设备信息模型
 * 
 */
@Parcel(Parcel.Serialization.BEAN)
public class SearchDeviceInfo {
	/** 设备类别 */
	public String deviceCategory;
	/** 子序列号 */
	public String subSerial;
	/** 全serial */
	public String fullSerial;
	/** 设备图片前缀 */
	public String devicePicPrefix;
	/** 设备名称 */
	public String displayName;
	/** 新版本 */
	public String releaseVersion;
	/** 错误码 */
	public String errorCode;
	/** 关联设备数 */
	public int relatedDeviceCount = -1;
	/** 是否支持WiFi */
	public int supportWifi = 0;
	/** 固件版本 */
	public String version;
	/** 注册地址 */
	public String registerUrl;
	/** 设备图片缺省路径 */
	public String defaultPicPath;
	/** 可用的通道数 */
	public int availableChannelCount = -1;
	/** 设备状态 */
	public int status;
//	设备所属分类
	public YSDeviceCategory ysDeviceCategory;
//	设备型号
	public DeviceModel enumModel;
//	设备型号字符串
	public String model;
	/** 支持扩展信息 */
	public String supportExt;

	/**
	 * Parses supportExt anew on each call and returns the int stored under supportName. Null or
	 * empty text, malformed JSON and an absent key all give 0. Example: with supportExt
	 * {"support_unbind":1}, getSupportUnbind returns 1 and getSupportRelatedDevice returns 0.
	 */
	private int getSupportInt(String supportName) {
		try {
			if (TextUtils.isEmpty(supportExt)) {
				return 0;
			}
			JSONObject jsonObject = new JSONObject(supportExt);
			return jsonObject.optInt(supportName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Same parsing as getSupportInt but for text values. A missing key and an explicit JSON null
	 * both give an empty string, as do empty or malformed supportExt, so callers never receive
	 * null.
	 */
	private String getSupportString(String supportName) {
		try {
			if (TextUtils.isEmpty(supportExt)) {
				return "";
			}
			JSONObject jsonObject = new JSONObject(supportExt);
			if (!jsonObject.isNull(supportName)) {
				return jsonObject.optString(supportName);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}



	public int getAvailableChannelCount() {
		return availableChannelCount;
	}

	public String getDefaultPicPath() {
		return defaultPicPath;
	}

	public String getDeviceCategory() {
		return deviceCategory;
	}

	public String getDevicePicPrefix() {
		return devicePicPrefix;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Derived once from model and the related-device flag, then cached in enumModel. Later calls
	 * to setModel or setSupportExt do not refresh the cached value.
	 */
	public DeviceModel getEnumModel() {
		if (enumModel == null) {
			enumModel = DeviceModel.getDeviceModel(model,getSupportRelatedDevice());
		}
		return enumModel;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getFullSerial() {
		return fullSerial;
	}

	public String getModel(){
		return model;
	}

	public String getRegisterUrl() {
		return registerUrl;
	}

	public int getRelatedDeviceCount() {
		return relatedDeviceCount;
	}

	public String getReleaseVersion() {
		return releaseVersion;
	}

	public int getStatus() {
		return status;
	}

	public String getSubSerial() {
		return subSerial;
	}

	public String getSupportExt() {
		return supportExt;
	}

	/**
	 * Reads the support_related_device flag from supportExt, with 0 when the text is missing,
	 * unparsable or lacks the key.
	 */
	public int getSupportRelatedDevice(){
		return getSupportInt("support_related_device");
	}

	public int getSupportUnbind() {
		return getSupportInt("support_unbind");
	}

	public int getSupportWifi() {
		return supportWifi;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Resolved from deviceCategory on the first call and cached. setDeviceCategory does not clear
	 * the cached value, so a category set after this call is not reflected.
	 */
	public YSDeviceCategory getYsDeviceCategory() {
		if (ysDeviceCategory == null) {
			ysDeviceCategory = YSDeviceCategory.getCategory(deviceCategory);
		}
		return ysDeviceCategory;
	}

	public void setAvailableChannelCount(int availableChannelCount) {
		this.availableChannelCount = availableChannelCount;
	}

	public void setDefaultPicPath(String defaultPicPath) {
		this.defaultPicPath = defaultPicPath;
	}

	public void setDeviceCategory(String deviceCategory) {
		this.deviceCategory = deviceCategory;
	}

	public void setDevicePicPrefix(String devicePicPrefix) {
		this.devicePicPrefix = devicePicPrefix;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setFullSerial(String fullSerial) {
		this.fullSerial = fullSerial;
	}

	public void setModel(String model){
		this.model = model;
	}

	public void setRegisterUrl(String registerUrl) {
		this.registerUrl = registerUrl;
	}

	public void setRelatedDeviceCount(int relatedDeviceCount) {
		this.relatedDeviceCount = relatedDeviceCount;
	}

	public void setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubSerial(String subSerial) {
		this.subSerial = subSerial;
	}

	public void setSupportExt(String supportExt) {
		this.supportExt = supportExt;
	}

	public void setSupportWifi(int supportWifi) {
		this.supportWifi = supportWifi;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
