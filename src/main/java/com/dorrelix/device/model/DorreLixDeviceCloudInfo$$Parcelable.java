/*
 * Carries a DorreLixDeviceCloudInfo across an Android Parcel by writing and reading its ten fields
 * as strings and ints. CREATOR and writeToParcel start each top-level operation with a fresh
 * IdentityCollection, which read and write share. Within one operation, an instance already
 * handled is sent as its key alone.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for DorreLixDeviceCloudInfo. read and write must handle the fields in exactly
 * the same order and types, or every later field is misread.
 */
public class DorreLixDeviceCloudInfo$$Parcelable implements Parcelable, ParcelWrapper<DorreLixDeviceCloudInfo> {

    private DorreLixDeviceCloudInfo deviceCloudInfo;

    public static final Creator<DorreLixDeviceCloudInfo$$Parcelable> CREATOR = new Creator<DorreLixDeviceCloudInfo$$Parcelable>() {
        @Override
        public DorreLixDeviceCloudInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparceling gets its own IdentityCollection, so instance identity is shared
            // only within one parcel.
            return new DorreLixDeviceCloudInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DorreLixDeviceCloudInfo$$Parcelable[] newArray(int size) {
            return new DorreLixDeviceCloudInfo$$Parcelable[size];
        }
    };

    public DorreLixDeviceCloudInfo$$Parcelable(DorreLixDeviceCloudInfo deviceCloudInfo) {
        this.deviceCloudInfo = deviceCloudInfo;
    }

    @Override
    public DorreLixDeviceCloudInfo getParcel() {
        return deviceCloudInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceCloudInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * The leading int key is read first. A key already present in identityMap returns that same
     * instance, so an object written twice comes back as one shared object.
     */
    public static DorreLixDeviceCloudInfo read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A key that is known but still reserved means the parcel points back to an instance
            // whose read has not finished, so reading stops with an exception.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DorreLixDeviceCloudInfo) identityMap.get(key);
        } else {
            // The new object is stored under a reserved temporary key before its fields are read.
            // It is stored again under the parcel's key once all ten fields are set.
            int tempKey = identityMap.reserve();
            DorreLixDeviceCloudInfo cloudInfo = new DorreLixDeviceCloudInfo();
            identityMap.put(tempKey, cloudInfo);
            cloudInfo.realmSet$deviceSerial(parcel.readString());
            cloudInfo.realmSet$promotionLogo(parcel.readString());
            cloudInfo.realmSet$channelNo(parcel.readInt());
            cloudInfo.realmSet$totalDays(parcel.readInt());
            cloudInfo.realmSet$cameraId(parcel.readString());
            cloudInfo.realmSet$expiredLogo(parcel.readString());
            cloudInfo.realmSet$cloudClickUrl(parcel.readString());
            cloudInfo.realmSet$timerLogo(parcel.readString());
            cloudInfo.realmSet$status(parcel.readInt());
            cloudInfo.realmSet$validDays(parcel.readInt());
            identityMap.put(key, cloudInfo);
            return cloudInfo;
        }
    }

    /**
     * An instance already known, where getKey does not return -1, is written as its key alone.
     * Otherwise put assigns a new key, which is written before the fields. For example, writing
     * the same info twice in one operation writes the full record once and only the key the second
     * time.
     */
    public static void write(DorreLixDeviceCloudInfo cloudInfo, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        int key = identityMap.getKey(cloudInfo);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(cloudInfo));
            parcel.writeString(cloudInfo.realmGet$deviceSerial());
            parcel.writeString(cloudInfo.realmGet$promotionLogo());
            parcel.writeInt(cloudInfo.realmGet$channelNo());
            parcel.writeInt(cloudInfo.realmGet$totalDays());
            parcel.writeString(cloudInfo.realmGet$cameraId());
            parcel.writeString(cloudInfo.realmGet$expiredLogo());
            parcel.writeString(cloudInfo.realmGet$cloudClickUrl());
            parcel.writeString(cloudInfo.realmGet$timerLogo());
            parcel.writeInt(cloudInfo.realmGet$status());
            parcel.writeInt(cloudInfo.realmGet$validDays());
        }
    }

}
