/*
 * Packs a DeviceWifiInfo into an Android Parcel and rebuilds it from one, for the Parceler
 * library. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand it to the
 * static write or read. Those two methods share that collection, so an instance met twice in one
 * pass is stored once and afterwards referred to by its integer key. read must consume exactly
 * what write produced: one key, then the eight fields in the same order and with the same types.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceWifiInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceWifiInfo> {

    /**
     * The instance written by writeToParcel and returned by getParcel, set once by the
     * constructor.
     */
    public com.videogo.model.v3.device.DeviceWifiInfo deviceWifiInfo$$0;

    public DeviceWifiInfo$$Parcelable(com.videogo.model.v3.device.DeviceWifiInfo deviceWifiInfo$$2) {
        deviceWifiInfo$$0 = deviceWifiInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(deviceWifiInfo$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Always writes a key first; an object already held in identityCollection$$0 is written as
     * that key alone, so a reader resolves it to the same instance instead of a second copy.
     */
    public static void write(com.videogo.model.v3.device.DeviceWifiInfo deviceWifiInfo$$3, Parcel parcel$$3, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(deviceWifiInfo$$3);
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            // First sighting of this object: put registers it and returns the new key that read
            // will see, and the field values follow it.
            parcel$$3.writeInt(identityCollection$$0.put(deviceWifiInfo$$3));
            parcel$$3.writeString(deviceWifiInfo$$3.getDeviceSerial());
            parcel$$3.writeString(deviceWifiInfo$$3.getNetName());
            parcel$$3.writeString(deviceWifiInfo$$3.getNetType());
            parcel$$3.writeString(deviceWifiInfo$$3.getAddr());
            // signal is the only int among the strings, so it must stay in this slot to line up
            // with readInt in read.
            parcel$$3.writeInt(deviceWifiInfo$$3.getSignal());
            parcel$$3.writeString(deviceWifiInfo$$3.getSsid());
            parcel$$3.writeString(deviceWifiInfo$$3.getGateway());
            parcel$$3.writeString(deviceWifiInfo$$3.getMask());
        }
    }

    @Override
    public int describeContents() {
        // Nothing such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public com.videogo.model.v3.device.DeviceWifiInfo getParcel() {
        return deviceWifiInfo$$0;
    }

    public static final Parcelable.Creator<com.videogo.model.v3.device.DeviceWifiInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.videogo.model.v3.device.DeviceWifiInfo$$Parcelable>() {
        @Override
        public com.videogo.model.v3.device.DeviceWifiInfo$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.videogo.model.v3.device.DeviceWifiInfo$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public com.videogo.model.v3.device.DeviceWifiInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.device.DeviceWifiInfo$$Parcelable[size];
        }
    };

    /**
     * Reads the key, then either returns the instance already built under it or builds a new one,
     * registering it before any of its fields are read.
     */
    public static com.videogo.model.v3.device.DeviceWifiInfo read(Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A key that is still reserved belongs to an object being constructed further up this
            // same read, so returning it would hand back an unfinished instance.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.device.DeviceWifiInfo) identityCollection$$1.get(identity$$1);
        }
        // Reserving a slot and filling it before the fields are read lets any nested reference to
        // this key find this instance.
        int key$$1 = identityCollection$$1.reserve();
        com.videogo.model.v3.device.DeviceWifiInfo deviceWifiInfo$$1 = new com.videogo.model.v3.device.DeviceWifiInfo();
        identityCollection$$1.put(key$$1, deviceWifiInfo$$1);
        deviceWifiInfo$$1.setDeviceSerial(parcel$$5.readString());
        deviceWifiInfo$$1.setNetName(parcel$$5.readString());
        deviceWifiInfo$$1.setNetType(parcel$$5.readString());
        deviceWifiInfo$$1.setAddr(parcel$$5.readString());
        deviceWifiInfo$$1.setSignal(parcel$$5.readInt());
        deviceWifiInfo$$1.setSsid(parcel$$5.readString());
        deviceWifiInfo$$1.setGateway(parcel$$5.readString());
        deviceWifiInfo$$1.setMask(parcel$$5.readString());
        // Maps the key that write put in the parcel to the finished object, so a later occurrence
        // of the same key returns this instance.
        identityCollection$$1.put(identity$$1, deviceWifiInfo$$1);
        return deviceWifiInfo$$1;
    }
}
