/*
 * Flattens a DeviceDefenceBasic, which holds three strings, into an Android Parcel and rebuilds
 * it, wrapped as a Parcelable. It uses the same identity scheme as
 * DeviceConnectionInfo$$Parcelable: each fresh IdentityCollection numbers objects, so an instance
 * met again is written as its number alone. Unlike that wrapper, it calls the realmGet$/realmSet$
 * accessors directly. read and write must keep the same order: week, startTime, endTime.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceDefenceBasic$$Parcelable implements Parcelable, ParcelWrapper<DeviceDefenceBasic> {

    public DeviceDefenceBasic deviceDefenceBasic$$0;

    public static final Parcelable.Creator<DeviceDefenceBasic$$Parcelable> CREATOR = new Creator<DeviceDefenceBasic$$Parcelable>() {
        @Override
        public DeviceDefenceBasic$$Parcelable createFromParcel(Parcel parcel) {
            return new DeviceDefenceBasic$$Parcelable(DeviceDefenceBasic$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public DeviceDefenceBasic$$Parcelable[] newArray(int size) {
            return new DeviceDefenceBasic$$Parcelable[size];
        }
    };

    public static DeviceDefenceBasic read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the instance already built from this parcel. A reserved one
        // means that instance is still under construction, so reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeviceDefenceBasic) identityMap.get(identity);
        }
        // The new instance is registered under a reservation before its strings are read. Once
        // filled, it is registered under the parcel's identity.
        int reservation = identityMap.reserve();
        DeviceDefenceBasic basic = new DeviceDefenceBasic();
        identityMap.put(reservation, basic);
        basic.realmSet$week(parcel.readString());
        basic.realmSet$startTime(parcel.readString());
        basic.realmSet$endTime(parcel.readString());
        identityMap.put(identity, basic);
        return basic;
    }

    public DeviceDefenceBasic$$Parcelable(DeviceDefenceBasic basic) {
        this.deviceDefenceBasic$$0 = basic;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceDefenceBasic$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DeviceDefenceBasic basic, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this collection has not written the object yet; otherwise only its
        // number goes out.
        int identity = identityMap.getKey(basic);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(basic));
            parcel.writeString(basic.realmGet$week());
            parcel.writeString(basic.realmGet$startTime());
            parcel.writeString(basic.realmGet$endTime());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DeviceDefenceBasic getParcel() {
        return deviceDefenceBasic$$0;
    }
}
