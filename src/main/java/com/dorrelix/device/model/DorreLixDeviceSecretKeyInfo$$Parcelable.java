/*
 * Converts a DorreLixDeviceSecretKeyInfo to and from an Android Parcel. writeToParcel and CREATOR
 * delegate to the static write and read. These share an IdentityCollection, so an object already
 * seen in the same parcel is stored only as its integer identity. For an object seen for the first
 * time, three strings follow the identity, and read must take them in the same order that write
 * puts them.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps DorreLixDeviceSecretKeyInfo for Parcel transport as three strings in a fixed order:
 * deviceSerial, secretKey, version.
 */
public class DorreLixDeviceSecretKeyInfo$$Parcelable implements Parcelable, ParcelWrapper<com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo> {

    /**
     * The wrapped model, either passed in or produced by read; getParcel returns it.
     */
    private com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo deviceSecretKeyInfo$$0;

    public DorreLixDeviceSecretKeyInfo$$Parcelable(com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo deviceSecretKeyInfo$$2) {
        deviceSecretKeyInfo$$0 = deviceSecretKeyInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write keeps identity numbers local to this
        // parcel.
        write(deviceSecretKeyInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity integer, followed by the field strings when the object is new to this
     * identity map.
     */
    public static void write(com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo deviceSecretKeyInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(deviceSecretKeyInfo$$1);
        // A result other than -1 means the object was already written, so only its identity is
        // emitted as a back-reference.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(deviceSecretKeyInfo$$1));
            // Any of the three strings may be null; writeString and readString carry null through,
            // so the order alone decides which field each value goes to.
            parcel$$1.writeString(deviceSecretKeyInfo$$1.realmGet$deviceSerial());
            parcel$$1.writeString(deviceSecretKeyInfo$$1.realmGet$secretKey());
            parcel$$1.writeString(deviceSecretKeyInfo$$1.realmGet$version());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo getParcel() {
        return deviceSecretKeyInfo$$0;
    }

    public static final Creator<com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo$$Parcelable> CREATOR = new Creator<com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo$$Parcelable>() {
                @Override
                public com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
                    // Starts reading with an empty IdentityCollection, matching the empty one used
                    // in writeToParcel.
                    return new com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

                @Override
                public com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo$$Parcelable[] newArray(int size) {
                    return new com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo$$Parcelable[size];
                }
            };

    /**
     * Reads the identity integer. A completed identity returns the earlier instance, a reserved
     * one throws ParcelerRuntimeException, and an unknown one is built from the following three
     * strings.
     */
    public static com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved entry is an instance still being filled in, so reaching it again would
            // loop, and reading stops with an exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo) identityMap$$1.get(identity$$1);
        }
        // Reserves a slot and puts the empty instance into it before any field is read, marking
        // the instance as under construction.
        int realId$realmGet$0 = identityMap$$1.reserve();
        com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo deviceSecretKeyInfo$$5 = new com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo();
        identityMap$$1.put(realId$realmGet$0, deviceSecretKeyInfo$$5);
        // Reads the serial, the key and the version in write order; swapping any two lines would
        // put values into the wrong fields.
        deviceSecretKeyInfo$$5.realmSet$deviceSerial(parcel$$4.readString());
        deviceSecretKeyInfo$$5.realmSet$secretKey(parcel$$4.readString());
        deviceSecretKeyInfo$$5.realmSet$version(parcel$$4.readString());
        // Stores the finished instance under the identity from the parcel so later back-references
        // with that number find it.
        identityMap$$1.put(identity$$1, deviceSecretKeyInfo$$5);
        return deviceSecretKeyInfo$$5;
    }
}
