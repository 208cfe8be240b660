/*
 * Serializes one DorreLixDeviceConnectionInfo into an Android Parcel and back, using Parceler's
 * IdentityCollection to track instances. write emits an int key and then, only for an instance not
 * yet in the collection, twelve field values. read consumes the same sequence in the same order.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection, so instance sharing is
 * tracked only within one write or one read.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper holding one DorreLixDeviceConnectionInfo, since the model itself does not
 * implement Parcelable.
 */
public class DorreLixDeviceConnectionInfo$$Parcelable implements Parcelable, ParcelWrapper<com.dorrelix.device.model.DorreLixDeviceConnectionInfo> {

    private com.dorrelix.device.model.DorreLixDeviceConnectionInfo connectionInfo;

    @SuppressWarnings("unused")
    public DorreLixDeviceConnectionInfo$$Parcelable(com.dorrelix.device.model.DorreLixDeviceConnectionInfo info) {
        connectionInfo = info;
    }

    @Override
    public com.dorrelix.device.model.DorreLixDeviceConnectionInfo getParcel() {
        return connectionInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(connectionInfo, parcel, flags, new IdentityCollection());
    }

    public static com.dorrelix.device.model.DorreLixDeviceConnectionInfo read(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is a key. If the collection already holds it, the instance was read
        // earlier and is returned as is, because write put no field data after a repeated key.
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A reserved key means the instance is still being built further up the same read.
            // Returning it would hand out a half-built object, so the read throws instead.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.dorrelix.device.model.DorreLixDeviceConnectionInfo) identityMap.get(key);
        }
        // Reserves a slot and stores the new object in it before any field is read.
        int reservedIndex = identityMap.reserve();
        com.dorrelix.device.model.DorreLixDeviceConnectionInfo info = new com.dorrelix.device.model.DorreLixDeviceConnectionInfo();
        identityMap.put(reservedIndex, info);
        // The read order must match write exactly. Moving one call would shift every later value,
        // for example reading natType into the stream port.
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
        // upnp is carried as an int, and only 1 reads as true, so 0 or any other value gives
        // false.
        info.setUpnp(parcel.readInt() == 1);
        identityMap.put(key, info);
        return info;
    }

    public static void write(com.dorrelix.device.model.DorreLixDeviceConnectionInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(info);
        // getKey returns -1 for an instance not yet written. A known instance is written as its
        // key alone, and read returns the earlier object for it.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns the new key. It is written before the fields so that read finds it
            // first.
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
            // Mirrors the decoding in read: true is written as 1 and false as 0.
            parcel.writeInt(info.isUpnp() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // 0 reports that the contents hold no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<DorreLixDeviceConnectionInfo$$Parcelable> CREATOR = new Creator<DorreLixDeviceConnectionInfo$$Parcelable>() {
        @Override
        public DorreLixDeviceConnectionInfo$$Parcelable[] newArray(int size) {
            return new DorreLixDeviceConnectionInfo$$Parcelable[size];
        }

        @Override
        public DorreLixDeviceConnectionInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new DorreLixDeviceConnectionInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };
}
