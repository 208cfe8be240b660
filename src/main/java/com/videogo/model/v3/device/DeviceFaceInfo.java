/*
 * Realm-persisted face-related state for one device, keyed by serial. It holds three int values, a
 * cover URL string and a RealmList of FaceImageInfo, and Parceler serializes it by field using a
 * converter for the list. The public getters and setters delegate to realmGet$/realmSet$, which on
 * a plain object read and write the fields directly; a Realm proxy can override them.
 */
package com.videogo.model.v3.device;

import com.videogo.model.v3.cateye.FaceImageInfo;
import com.videogo.model.v3.cateye.FaceImageInfoRealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class DeviceFaceInfo implements RealmModel, com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface {
    /**
     * Primary key; Realm treats two records with the same serial as the same record.
     */
    @PrimaryKey
    public String deviceSerial;
    public int faceServiceStatus;
    public int missedDoorbell; // 未接访客数目
    public int strangerDynamic;
    public String doorBellCoverUrl;
    /**
     * Parceler has no built-in RealmList support, so this converter writes and reads the list.
     */
    @ParcelPropertyConverter(FaceImageInfoRealmListParcelConverter.class)
    public RealmList<FaceImageInfo> strangerFaceInfo;

    /**
     * The object context is injected only when this is a Realm proxy; a plain instance skips it.
     */
    public DeviceFaceInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getFaceServiceStatus() {
        return realmGet$faceServiceStatus();
    }

    public void setFaceServiceStatus(int faceServiceStatus) {
        realmSet$faceServiceStatus(faceServiceStatus);
    }

    /**
     * Returns the RealmList typed as List, and may return null if none was set. Replacing the list
     * needs setStrangerFaceInfo, which takes a RealmList.
     */
    public List<FaceImageInfo> getStrangerFaceInfo() {
        return realmGet$strangerFaceInfo();
    }

    public int getStrangerDynamic() {
        return realmGet$strangerDynamic();
    }

    public void setStrangerDynamic(int strangerDynamic) {
        realmSet$strangerDynamic(strangerDynamic);
    }

    /**
     * Null is accepted and clears the list; no empty list is substituted.
     */
    public void setStrangerFaceInfo(RealmList<FaceImageInfo> strangerFaceInfo) {
        realmSet$strangerFaceInfo(strangerFaceInfo);
    }

    public int getMissedDoorbell() {
        return realmGet$missedDoorbell();
    }

    public void setMissedDoorbell(int missedDoorbell) {
        realmSet$missedDoorbell(missedDoorbell);
    }

    public String getDoorBellCoverUrl() {
        return realmGet$doorBellCoverUrl();
    }

    /**
     * Stored as given, with no validation.
     */
    public void setDoorBellCoverUrl(String doorBellCoverUrl) {
        realmSet$doorBellCoverUrl(doorBellCoverUrl);
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$doorBellCoverUrl() {
        return doorBellCoverUrl;
    }

    @Override
    public int realmGet$faceServiceStatus() {
        return faceServiceStatus;
    }

    @Override
    public int realmGet$missedDoorbell() {
        return missedDoorbell;
    }

    @Override
    public int realmGet$strangerDynamic() {
        return strangerDynamic;
    }

    @Override
    public RealmList realmGet$strangerFaceInfo() {
        // Raw RealmList; the typed getter above casts it to List of FaceImageInfo.
        return strangerFaceInfo;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$doorBellCoverUrl(String doorBellCoverUrl) {
        this.doorBellCoverUrl = doorBellCoverUrl;
    }

    @Override
    public void realmSet$faceServiceStatus(int faceServiceStatus) {
        this.faceServiceStatus = faceServiceStatus;
    }

    @Override
    public void realmSet$missedDoorbell(int missedDoorbell) {
        this.missedDoorbell = missedDoorbell;
    }

    @Override
    public void realmSet$strangerDynamic(int strangerDynamic) {
        this.strangerDynamic = strangerDynamic;
    }

    @Override
    public void realmSet$strangerFaceInfo(RealmList strangerFaceInfo) {
        // Plain assignment, so the caller's list instance is kept rather than copied.
        this.strangerFaceInfo = strangerFaceInfo;
    }
}
