/*
 * Converts a DorreLixDeviceStatusExtInfo to and from an Android Parcel. The model uses BEAN
 * serialization and private fields, so this class reads and writes only through the public getters
 * and setters. write puts an identity integer first, then the serial string and three ints. read
 * consumes the same values in the same order, using an IdentityCollection to resolve repeat
 * references and to detect an instance that is still being built.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps DorreLixDeviceStatusExtInfo for Parcel transport through its public getters and setters, as
 * BEAN mode requires.
 */
public class DorreLixDeviceStatusExtInfo$$Parcelable implements Parcelable, ParcelWrapper<com.dorrelix.device.model.DorreLixDeviceStatusExtInfo> {

    /**
     * The wrapped model; getParcel hands back this same reference.
     */
    private com.dorrelix.device.model.DorreLixDeviceStatusExtInfo deviceStatusExtInfo$$0;

    public DorreLixDeviceStatusExtInfo$$Parcelable(com.dorrelix.device.model.DorreLixDeviceStatusExtInfo deviceStatusExtInfo$$2) {
        deviceStatusExtInfo$$0 = deviceStatusExtInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Uses a fresh IdentityCollection, so identity numbers start over for each top-level
        // parcel.
        write(deviceStatusExtInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * For an object already in identityMap, only its identity is written. Otherwise a new identity
     * is written, followed by the four values.
     */
    public static void write(com.dorrelix.device.model.DorreLixDeviceStatusExtInfo deviceStatusExtInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(deviceStatusExtInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(deviceStatusExtInfo$$1));
            // The serial is written as a string and may be null. The three status values are
            // primitive ints, so they are always present and default to 0 on a new model.
            parcel$$1.writeString(deviceStatusExtInfo$$1.getDeviceSerial());
            parcel$$1.writeInt(deviceStatusExtInfo$$1.getUnnormalStatus());
            parcel$$1.writeInt(deviceStatusExtInfo$$1.getOfflineNotify());
            // Writes the ints in the order unnormalStatus, offlineNotify, upgradeAvailable; read
            // uses the same order, so moving one line here without its partner swaps field values.
            parcel$$1.writeInt(deviceStatusExtInfo$$1.getUpgradeAvailable());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.dorrelix.device.model.DorreLixDeviceStatusExtInfo getParcel() {
        return deviceStatusExtInfo$$0;
    }

    public static final Parcelable.Creator<com.dorrelix.device.model.DorreLixDeviceStatusExtInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.dorrelix.device.model.DorreLixDeviceStatusExtInfo$$Parcelable>() {
                @Override
                public com.dorrelix.device.model.DorreLixDeviceStatusExtInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
                    // Builds the wrapper around read's result, using an empty IdentityCollection
                    // to match the empty one used when writing.
                    return new com.dorrelix.device.model.DorreLixDeviceStatusExtInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

                @Override
                public com.dorrelix.device.model.DorreLixDeviceStatusExtInfo$$Parcelable[] newArray(int size) {
                    return new com.dorrelix.device.model.DorreLixDeviceStatusExtInfo$$Parcelable[size];
                }
            };

    /**
     * Reads the identity integer. A completed identity returns the earlier instance, a reserved
     * one throws, and a new one is built with the no-argument constructor and filled through the
     * setters.
     */
    public static com.dorrelix.device.model.DorreLixDeviceStatusExtInfo read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.dorrelix.device.model.DorreLixDeviceStatusExtInfo) identityMap$$1.get(identity$$1);
        }
        // Reserves a slot and stores the empty instance in it before reading fields, so a
        // reference back to it during construction shows up as reserved.
        int realId$realmGet$0 = identityMap$$1.reserve();
        com.dorrelix.device.model.DorreLixDeviceStatusExtInfo deviceStatusExtInfo$$5 = new com.dorrelix.device.model.DorreLixDeviceStatusExtInfo();
        identityMap$$1.put(realId$realmGet$0, deviceStatusExtInfo$$5);
        // Values are read in write order: serial string, then unnormalStatus, offlineNotify and
        // upgradeAvailable as ints.
        deviceStatusExtInfo$$5.setDeviceSerial(parcel$$4.readString());
        deviceStatusExtInfo$$5.setUnnormalStatus(parcel$$4.readInt());
        deviceStatusExtInfo$$5.setOfflineNotify(parcel$$4.readInt());
        deviceStatusExtInfo$$5.setUpgradeAvailable(parcel$$4.readInt());
        // Registers the completed instance under the parcel's identity so later back-references
        // return this same object.
        identityMap$$1.put(identity$$1, deviceStatusExtInfo$$5);
        return deviceStatusExtInfo$$5;
    }
}
