/*
 * Wraps a DeviceCloudInfo for transport through an Android Parcel, flattening its ten scalar
 * fields into a fixed sequence of strings and ints. The static write and read share an
 * IdentityCollection created for each writeToParcel or createFromParcel call. write tags each
 * instance with an integer identity and sends only that identity when the instance repeats. read
 * uses the identity either to rebuild the instance or to reuse one already read.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceCloudInfo$$Parcelable implements Parcelable, ParcelWrapper<DeviceCloudInfo> {
    public DeviceCloudInfo deviceCloudInfo$$0;

    @Override
    public DeviceCloudInfo getParcel() {
        return deviceCloudInfo$$0;
    }

    public static final Parcelable.Creator<DeviceCloudInfo$$Parcelable> CREATOR = new Parcelable.Creator<DeviceCloudInfo$$Parcelable>() {
        @Override
        public DeviceCloudInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per parcel means identities resolve only within this one read.
            return new DeviceCloudInfo$$Parcelable(DeviceCloudInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DeviceCloudInfo$$Parcelable[] newArray(int size) {
            return new DeviceCloudInfo$$Parcelable[size];
        }
    };

    public DeviceCloudInfo$$Parcelable(DeviceCloudInfo deviceCloudInfo) {
        deviceCloudInfo$$0 = deviceCloudInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceCloudInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DeviceCloudInfo deviceCloudInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(deviceCloudInfo);
        if (identity != -1) {
            // This is a repeat of an instance already written in this pass, so it takes one int
            // and no fields. read recognises the identity and returns the earlier object.
            parcel.writeInt(identity);
            return;
        }
        int newIdentity = identityMap.put(deviceCloudInfo);
        parcel.writeInt(newIdentity);
        // The wire order is deviceSerial, promotionLogo, channelNo, totalDays, cameraId,
        // expiredLogo, cloudClickUrl, timerLogo, status, validDays. read mirrors it line for line,
        // and swapping a string and an int on one side misaligns every later value.
        parcel.writeString(deviceCloudInfo.realmGet$deviceSerial());
        parcel.writeString(deviceCloudInfo.realmGet$promotionLogo());
        parcel.writeInt(deviceCloudInfo.realmGet$channelNo());
        parcel.writeInt(deviceCloudInfo.realmGet$totalDays());
        parcel.writeString(deviceCloudInfo.realmGet$cameraId());
        parcel.writeString(deviceCloudInfo.realmGet$expiredLogo());
        parcel.writeString(deviceCloudInfo.realmGet$cloudClickUrl());
        parcel.writeString(deviceCloudInfo.realmGet$timerLogo());
        parcel.writeInt(deviceCloudInfo.realmGet$status());
        parcel.writeInt(deviceCloudInfo.realmGet$validDays());
    }

    public static DeviceCloudInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeviceCloudInfo) identityMap.get(identity);
        }
        // Reserving a slot before the fields are read lets isReserved catch a nested reference to
        // an unfinished instance instead of returning a partial object. The final put files the
        // finished instance under the stream identity.
        int reservation = identityMap.reserve();
        DeviceCloudInfo deviceCloudInfo = new DeviceCloudInfo();
        identityMap.put(reservation, deviceCloudInfo);
        deviceCloudInfo.realmSet$deviceSerial(parcel.readString());
        deviceCloudInfo.realmSet$promotionLogo(parcel.readString());
        deviceCloudInfo.realmSet$channelNo(parcel.readInt());
        deviceCloudInfo.realmSet$totalDays(parcel.readInt());
        deviceCloudInfo.realmSet$cameraId(parcel.readString());
        deviceCloudInfo.realmSet$expiredLogo(parcel.readString());
        deviceCloudInfo.realmSet$cloudClickUrl(parcel.readString());
        deviceCloudInfo.realmSet$timerLogo(parcel.readString());
        deviceCloudInfo.realmSet$status(parcel.readInt());
        deviceCloudInfo.realmSet$validDays(parcel.readInt());
        identityMap.put(identity, deviceCloudInfo);
        return deviceCloudInfo;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

}
