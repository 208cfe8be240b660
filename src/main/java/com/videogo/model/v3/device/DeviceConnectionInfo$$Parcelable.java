/*
 * Flattens a DeviceConnectionInfo into an Android Parcel and rebuilds it, wrapped as a Parcelable.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static write
 * and read methods. Those methods tag every object with an integer identity, so an instance met
 * again is written only as its number. read and write handle the same twelve values in the same
 * order, so the two must always change together.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceConnectionInfo$$Parcelable implements Parcelable, ParcelWrapper<DeviceConnectionInfo> {

    /**
     * The wrapped model, which getParcel returns and writeToParcel serializes.
     */
    public DeviceConnectionInfo deviceConnectionInfo$$0;

    public static final Parcelable.Creator<DeviceConnectionInfo$$Parcelable> CREATOR = new Creator<DeviceConnectionInfo$$Parcelable>() {
        @Override
        public DeviceConnectionInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new DeviceConnectionInfo$$Parcelable(DeviceConnectionInfo$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public DeviceConnectionInfo$$Parcelable[] newArray(int size) {
            return new DeviceConnectionInfo$$Parcelable[size];
        }
    };

    public static DeviceConnectionInfo read(Parcel parcel, IdentityCollection identityMap) {
        // Every record begins with its identity. A number already in the map means the object was
        // read earlier from this parcel. A reserved number means the object is still being built,
        // which is an instance loop.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeviceConnectionInfo) identityMap.get(identity);
        }
        // The new instance is registered under a reservation before any field is read. Once
        // filled, it is stored under the identity read from the parcel, so later references to
        // that number resolve to it.
        int reservation = identityMap.reserve();
        DeviceConnectionInfo info = new DeviceConnectionInfo();
        identityMap.put(reservation, info);
        // Fields are read in exactly the order write emits them. Reordering either side shifts
        // every later value into the wrong field without any error.
        info.setDeviceSerial(parcel.readString());
        info.setWanIp(parcel.readString());
        info.setNatIp(parcel.readString());
        info.setNatStreamPort(parcel.readInt());
        info.setNatType(parcel.readInt());
        info.setLocalCmdPort(parcel.readInt());
        info.setNatCmdPort(parcel.readInt());
        info.setLocalStreamPort(parcel.readInt());
        info.setLocalIp(parcel.readString());
        info.setLocalRtspPort(parcel.readInt());
        info.setNatRtspPort(parcel.readInt());
        // The UPnP flag travels as an int: write emits 1 or 0, and any value other than 1 reads
        // back as false.
        info.setUpnp(parcel.readInt() == 1);
        identityMap.put(identity, info);
        return info;
    }

    public DeviceConnectionInfo$$Parcelable(DeviceConnectionInfo info) {
        this.deviceConnectionInfo$$0 = info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceConnectionInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DeviceConnectionInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an object this collection has not written yet. Otherwise only its
        // identity number is written, and read resolves that number back to the earlier instance.
        int identity = identityMap.getKey(info);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(info));
            parcel.writeString(info.getDeviceSerial());
            parcel.writeString(info.getWanIp());
            parcel.writeString(info.getNatIp());
            parcel.writeInt(info.getNatStreamPort());
            parcel.writeInt(info.getNatType());
            parcel.writeInt(info.getLocalCmdPort());
            parcel.writeInt(info.getNatCmdPort());
            parcel.writeInt(info.getLocalStreamPort());
            parcel.writeString(info.getLocalIp());
            parcel.writeInt(info.getLocalRtspPort());
            parcel.writeInt(info.getNatRtspPort());
            parcel.writeInt(info.isUpnp() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DeviceConnectionInfo getParcel() {
        return deviceConnectionInfo$$0;
    }
}
