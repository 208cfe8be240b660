/*
 * Request bean describing the client device: model, OS, feature code, ISP, location, screen
 * resolution, root flag, client version and network type. Unlike most beans here it redeclares two
 * BaseInfo fields, so it holds its own fields that start null.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class ClientReport extends BaseInfo {
    public String deviceModel;
    public String deviceOS;
    public String featureCode;
    public String ISP;
    public Double latitude;
    public Double longitude;
    public String screenResolution;
    /**
     * These two hide BaseInfo.clientVersion and BaseInfo.netType; the overriding getters return
     * these, not the values the BaseInfo constructor filled in.
     */
    public String clientVersion;
    public String netType;
    public int rootFlag;

    @Override
    public String getClientVersion() {
	return clientVersion;
    }

    public String getDeviceModel() {
	return deviceModel;
    }

    public String getDeviceOS() {
	return deviceOS;
    }

    public String getFeatureCode() {
	return featureCode;
    }

    public String getISP() {
	return ISP;
    }

    /**
     * Unboxes the Double field, so latitude, and longitude in the next getter, must be set first
     * or a NullPointerException is thrown.
     */
    public double getLatitude() {
	return latitude;
    }

    public double getLongitude() {
	return longitude;
    }

    @Override
    public String getNetType() {
	return netType;
    }

    public int getRootFlag() {
	return rootFlag;
    }

    public String getScreenResolution() {
	return screenResolution;
    }

    public void setClientVersion(String clientVersion) {
	this.clientVersion = clientVersion;
    }

    public void setDeviceModel(String deviceModel) {
	this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
	this.deviceOS = deviceOS;
    }

    public void setFeatureCode(String featureCode) {
	this.featureCode = featureCode;
    }

    public void setISP(String iSP) {
	ISP = iSP;
    }

    /**
     * Autoboxes the primitive argument into the Double field.
     */
    public void setLatitude(double latitude) {
	this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
	this.longitude = longitude;
    }

    public void setNetType(String netType) {
	this.netType = netType;
    }

    public void setRootFlag(int rootFlag) {
	this.rootFlag = rootFlag;
    }

    public void setScreenResolution(String screenResolution) {
	this.screenResolution = screenResolution;
    }

}
