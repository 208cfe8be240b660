/*
 * Wraps a CameraInfo so it can travel through an Android Parcel. write emits an identity number
 * and then, for an instance not yet seen in this pass, each bean property in a fixed order. read
 * consumes that same order and rebuilds the object through its setters. One IdentityCollection is
 * passed through the nested share, VTM and cloud writers and readers, so an object met twice is
 * written once and later referenced by its number. Any field added to write must be added to read
 * at the same position, or every later value is read from the wrong offset.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CameraInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.CameraInfo> {

    /**
     * The wrapped instance; writeToParcel serialises it and getParcel returns it.
     */
    public com.videogo.model.v3.device.CameraInfo cameraInfo$$0;

    public static final Creator<CameraInfo$$Parcelable> CREATOR = new Creator<CameraInfo$$Parcelable>() {
        @Override
        public CameraInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts an empty identity collection, so identity numbers
            // only have meaning within one parcel.
            return new CameraInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CameraInfo$$Parcelable[] newArray(int size) {
            return new CameraInfo$$Parcelable[size];
        }
    };

    public CameraInfo$$Parcelable(com.videogo.model.v3.device.CameraInfo cameraInfo$$2) {
        cameraInfo$$0 = cameraInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per write, matching the one the reader starts with.
        write(cameraInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.CameraInfo cameraInfo$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(cameraInfo$$2);
        // A number other than -1 marks an instance already written earlier in this pass, so only
        // its identity goes out and the reader returns the existing object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity goes before the fields so the reader can register the new object before
            // it reads nested objects that may point back to it.
            parcel.writeInt(identityMap.put(cameraInfo$$2));
            parcel.writeString(cameraInfo$$2.getDevType());
            CameraShareInfo$$Parcelable.write(cameraInfo$$2.getShareInfo(), parcel, flags, identityMap);
            parcel.writeInt(cameraInfo$$2.getChannelNo());
            parcel.writeInt(cameraInfo$$2.getGroupId());
            parcel.writeString(cameraInfo$$2.getStreamBizUrl());
            VTMInfo$$Parcelable.write(cameraInfo$$2.getVtmInfo(), parcel, flags, identityMap);
            // Only the raw mask is written; the reader calls setPermission, which also rebuilds
            // the cached binary string.
            parcel.writeInt(cameraInfo$$2.getPermission());
            parcel.writeLong(cameraInfo$$2.getUpdateTime());
            // Booleans travel as 1 or 0, and the reader treats only 1 as true.
            parcel.writeInt(cameraInfo$$2.isExperience() ? 1 : 0);
            parcel.writeString(cameraInfo$$2.getInviterName());
            parcel.writeInt(cameraInfo$$2.getSignalStatus());
            parcel.writeInt(cameraInfo$$2.getIsShow());
            parcel.writeString(cameraInfo$$2.getDeviceSerial());
            parcel.writeString(cameraInfo$$2.getCameraId());
            // The quality list is handed to the converter, whose fromParcel call in read must
            // consume exactly what toParcel writes here.
            new VideoQualityInfoRealmListParcelConverter().toParcel(cameraInfo$$2.getVideoQualityInfos(), parcel);
            parcel.writeLong(cameraInfo$$2.getCreateTime());
            parcel.writeInt(cameraInfo$$2.getVideoLevel());
            DeviceCloudInfo$$Parcelable.write(cameraInfo$$2.getCloudInfo(), parcel, flags, identityMap);
            parcel.writeString(cameraInfo$$2.getCameraCover());
            parcel.writeString(cameraInfo$$2.getCameraName());
            parcel.writeInt(cameraInfo$$2.getIsShared());
        }
    }

    public static com.videogo.model.v3.device.CameraInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity means a back-reference reached an instance still under
            // construction, which cannot be resolved, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.device.CameraInfo) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            com.videogo.model.v3.device.CameraInfo cameraInfo$$2;
            cameraInfo$$2 = new com.videogo.model.v3.device.CameraInfo();
            // Registering the empty object right after reserving its key, before any nested read,
            // lets a nested reference back to this camera resolve to this same instance.
            identityMap.put(key, cameraInfo$$2);
            cameraInfo$$2.setDevType(parcel.readString());
            cameraInfo$$2.setShareInfo(CameraShareInfo$$Parcelable.read(parcel, identityMap));
            cameraInfo$$2.setChannelNo(parcel.readInt());
            cameraInfo$$2.setGroupId(parcel.readInt());
            cameraInfo$$2.setStreamBizUrl(parcel.readString());
            cameraInfo$$2.setVtmInfo(VTMInfo$$Parcelable.read(parcel, identityMap));
            cameraInfo$$2.setPermission(parcel.readInt());
            cameraInfo$$2.setUpdateTime(parcel.readLong());
            cameraInfo$$2.setExperience(parcel.readInt() == 1);
            cameraInfo$$2.setInviterName(parcel.readString());
            cameraInfo$$2.setSignalStatus(parcel.readInt());
            cameraInfo$$2.setIsShow(parcel.readInt());
            cameraInfo$$2.setDeviceSerial(parcel.readString());
            cameraInfo$$2.setCameraId(parcel.readString());
            cameraInfo$$2.setVideoQualityInfos(new VideoQualityInfoRealmListParcelConverter().fromParcel(parcel));
            cameraInfo$$2.setCreateTime(parcel.readLong());
            cameraInfo$$2.setVideoLevel(parcel.readInt());
            cameraInfo$$2.setCloudInfo(DeviceCloudInfo$$Parcelable.read(parcel, identityMap));
            cameraInfo$$2.setCameraCover(parcel.readString());
            cameraInfo$$2.setCameraName(parcel.readString());
            cameraInfo$$2.setIsShared(parcel.readInt());
            // Also maps the number read from the stream, so later back-references in this parcel
            // that carry that number find this object.
            identityMap.put(identity, cameraInfo$$2);
            return cameraInfo$$2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.model.v3.device.CameraInfo getParcel() {
        return cameraInfo$$0;
    }
}
