/*
 * Detector record used in three ways: as a Realm model keyed by sub-serial, as a Gson target, and
 * as a Parceler bean copied through its getters and setters. Besides plain accessors, it derives
 * display values. getEnumType maps the detectorType string to a DetectorType once and caches it in
 * enumType. getDrawable and getDisplayName build on that cached enum, and getDisplayName also uses
 * location, detectorTypeZh and the sub-serial.
 */
package com.videogo.model.v3.detector;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.videogo.device.DetectorType;
import com.videogo.device.DevicePicManager;
import com.videogo.util.LocalInfo;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DetectorInfo implements RealmModel {
    public boolean atHomeEnable;
    public String alarmEnableStatus;
    public String alarmEventName;
    public String alarmTime;
    /**
     * The JSON key "outerEnable" differs from the field name.
     */
    @SerializedName("outerEnable")
    public boolean outDoorEnable;
    /**
     * The primary key gives one stored row per sub-serial. Saving another record with the same
     * sub-serial targets the same row.
     */
    @PrimaryKey
    public String detectorSubSerial;
    public String detectorType;
    public String detectorTypeZh;
    /**
     * This field is excluded from Realm and is not written by the parcel wrapper. It is filled
     * lazily by getEnumType.
     */
    @Ignore
    public DetectorType enumType;
    public int zfStatus;
    public String ptzPos;
    public String devicePicPrefix;
    public String detectorPicPath;
    public int iwcStatus;
    public int olStatus;
    public String location;
    public int uvStatus;
    /**
     * The field starts true on a newly constructed instance, unlike the other booleans.
     */
    public boolean supportInterconnectivity = true;
    public boolean sleepEnable;
    public int detectorStatus;

    public boolean isAtHomeEnable() {
        return atHomeEnable;
    }

    public String getAlarmEnableStatus() {
        return alarmEnableStatus;
    }

    public String getAlarmEventName() {
        return alarmEventName;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public int getIwcStatus() {
        return iwcStatus;
    }

    public String getDetectorPicPath() {
        return detectorPicPath;
    }

    public String getDetectorTypeZh() {
        return detectorTypeZh;
    }

    public int getDetectorStatus() {
        return detectorStatus;
    }

    public String getDevicePicPrefix() {
        return devicePicPrefix;
    }

    public int getUvStatus() {
        return uvStatus;
    }

    public int getZfStatus() {
        return zfStatus;
    }

    public int getOlStatus() {
        return olStatus;
    }

    public String getLocation() {
        return location;
    }

    public boolean isOutDoorEnable() {
        return outDoorEnable;
    }

    public String getDetectorSubSerial() {
        return detectorSubSerial;
    }

    public boolean isSupportInterconnectivity() {
        return supportInterconnectivity;
    }

    public boolean isSleepEnable() {
        return sleepEnable;
    }

    public String getPtzPos() {
        return ptzPos;
    }

    public String getDetectorType() {
        return detectorType;
    }

    public void setAtHomeEnable(boolean atHomeEnable) {
        this.atHomeEnable = atHomeEnable;
    }

    public void setZfStatus(int zfStatus) {
        this.zfStatus = zfStatus;
    }

    public void setPtzPos(String ptzPos) {
        this.ptzPos = ptzPos;
    }

    /**
     * enumType is not reset here, so an enum already cached by getEnumType stays in place.
     */
    public void setDetectorType(String detectorType) {
        this.detectorType = detectorType;
    }

    public void setDevicePicPrefix(String devicePicPrefix) {
        this.devicePicPrefix = devicePicPrefix;
    }

    public void setDetectorPicPath(String detectorPicPath) {
        this.detectorPicPath = detectorPicPath;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setUvStatus(int uvStatus) {
        this.uvStatus = uvStatus;
    }

    public void setDetectorStatus(int detectorStatus) {
        this.detectorStatus = detectorStatus;
    }

    public void setAlarmEnableStatus(String alarmEnableStatus) {
        this.alarmEnableStatus = alarmEnableStatus;
    }

    public void setOutDoorEnable(boolean outDoorEnable) {
        this.outDoorEnable = outDoorEnable;
    }

    public void setDetectorSubSerial(String detectorSubSerial) {
        this.detectorSubSerial = detectorSubSerial;
    }

    public void setSupportInterconnectivity(boolean supportInterconnectivity) {
        this.supportInterconnectivity = supportInterconnectivity;
    }

    public void setSleepEnable(boolean sleepEnable) {
        this.sleepEnable = sleepEnable;
    }

    public void setOlStatus(int olStatus) {
        this.olStatus = olStatus;
    }

    public void setDetectorTypeZh(String detectorTypeZh) {
        this.detectorTypeZh = detectorTypeZh;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setIwcStatus(int iwcStatus) {
        this.iwcStatus = iwcStatus;
    }

    public void setAlarmEventName(String alarmEventName) {
        this.alarmEventName = alarmEventName;
    }

    public Drawable getDrawable() {
        // The picture manager is asked first, with the type string, the argument 1 and the picture
        // prefix.
        Drawable drawable = DevicePicManager.getInstance().getDevicePicDrawable(detectorType, 1, devicePicPrefix);
        if (drawable == null) {
            // When the manager returns null, the fallback is the drawable resource tied to the
            // enum type, loaded through the context held by LocalInfo.
            return LocalInfo.getInstance().getContext().getResources().getDrawable(getEnumType().getDrawableResId());
        }
        return drawable;
    }

    public String getDisplayName() {
        // Order of choice: location, then detectorTypeZh, then a label built from the sub-serial.
        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(getLocation())) {
            return getLocation();
        } else if (!TextUtils.isEmpty(getDetectorTypeZh())) {
            return getDetectorTypeZh();
        } else {
            DetectorType detectorType = getEnumType();
            // With serial "123", a null or NORMAL type gives "(123)", while a type whose show type
            // is "X" gives "X(123)".
            if (detectorType == null || detectorType == DetectorType.NORMAL) {
                return "(" + getDetectorSubSerial() + ")";
            } else {
                return detectorType.getShowType() + "(" + getDetectorSubSerial() + ")";
            }
        }
    }

    public DetectorType getEnumType() {
        if (enumType == null) {
            // The lookup runs only while the cache is null. If it returns null, it is retried on
            // every call, and a non-null result is kept even if detectorType changes later.
            enumType = DetectorType.getDetectorType(detectorType);
        }
        return enumType;
    }
}
