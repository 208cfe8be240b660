/*
 * Describes a searched device: plain getters and setters over strings and ints, plus a supportExt
 * JSON string from which capability flags are read on demand. @Parcel BEAN mode makes Parceler go
 * through the accessors, and the companion wrapper calls them in a fixed order.
 * getSupportRelatedDevice and getSupportUnbind parse supportExt again on every call rather than
 * caching it, so a change made through setSupportExt shows at once.
 */
package com.dorrelix.wificonfig.model.line;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class DorreLixSearchDeviceInfo {

    //subSerial
    private String subSerial;
    private String devicePicPrefix;
    private String displayName;
    private String releaseVersion;
    private String errorCode;
    /**
     * Starts at -1 rather than 0, so an unset count can be told apart from zero; the parcel
     * wrapper writes and reads it as a plain int, keeping -1.
     */
    private int relatedDeviceCount = -1;
    private int supportWifi = 0;
    /**
     * Raw JSON object text, parsed by getSupportInt and getSupportString; setSupportExt stores it
     * without checking it.
     */
    private String supportExt;

    private String version;

    private String fullSerial;
    private String deviceCategory;
    private String registerUrl;
    private String defaultPicPath;
    private String model;
    /**
     * Same -1 default as relatedDeviceCount.
     */
    private int availableChannelCount = -1;
    private int status;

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

    public String getErrorCode() {
        return errorCode;
    }

    public String getFullSerial() {
        return fullSerial;
    }

    public String getModel() {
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
     * Example: with supportExt {"support_related_device":1,"support_unbind":0} this returns 1 and
     * getSupportUnbind returns 0.
     */
    public int getSupportRelatedDevice() {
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

    public void setModel(String model) {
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

    /**
     * Returns 0 in three cases: supportExt is null or empty; the text is not valid JSON, where the
     * trace is printed and swallowed; or the key is missing or non-numeric, since optInt falls
     * back to 0. A numeric string such as "2" is coerced to 2 by optInt.
     */
    private int getSupportInt(String field) {
        JSONObject jsonObject = null;
        try {
            if (TextUtils.isEmpty(supportExt)) {
                return 0;
            }
            jsonObject = new JSONObject(supportExt);
            return jsonObject.optInt(field);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Works like getSupportInt but yields "" for empty text, bad JSON or a missing key. The isNull
     * check also catches an explicit JSON null, which optString would otherwise render as the text
     * null.
     */
    private String getSupportString(String field) {
        try {
            if (TextUtils.isEmpty(supportExt)) {
                return "";
            }
            JSONObject jsonObject = new JSONObject(supportExt);
            if (!jsonObject.isNull(field)) {
                return jsonObject.optString(field);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
