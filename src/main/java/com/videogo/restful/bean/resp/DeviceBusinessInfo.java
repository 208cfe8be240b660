/*
 * Holds business details for a sub-device as Strings with accessors: name, type, address,
 * coordinates and device type. Each field carries a @Serializable name equal to its field name.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

public class DeviceBusinessInfo {
	
	/**
	 * Every field starts as an empty string rather than null, so the getters return non-null
	 * values until a setter or direct assignment stores null.
	 */
	@Serializable(name="subSerial")
    public String subSerial = "";
	
	@Serializable(name="businessName")
	public String businessName = "";
	
	@Serializable(name="businessType")
    public String businessType = "";
	
	@Serializable(name="businessAddress")
    public String businessAddress = "";

	/**
	 * Longitude and latitude are kept as text, and nothing here parses or range-checks them, so a
	 * caller turning them into numbers must handle malformed input.
	 */
	@Serializable(name="longitude")
	public String longitude = "";
	
	@Serializable(name="latitude")
	public String latitude = "";
	
	@Serializable(name="deviceType")
    public String deviceType = "";

	public String getBusinessAddress() {
		return businessAddress;
	}

	public String getBusinessName() {
		return businessName;
	}

	public String getBusinessType() {
		return businessType;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getSubSerial() {
		return subSerial;
	}

	public void setBusinessAddress(String businessAddress) {
		this.businessAddress = businessAddress;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	
	public void setSubSerial(String subSerial) {
		this.subSerial = subSerial;
	}
}
