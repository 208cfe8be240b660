/*
 * Converts a DorreLixDeviceP2PInfo to and from an Android Parcel so it can be passed between
 * components. Writing starts at writeToParcel, which calls the static write, and reading starts at
 * CREATOR, which calls the static read. Both share an IdentityCollection that gives each object an
 * integer identity, so an object met a second time is written and read back as that integer alone.
 * The serial is written as a string and the server list is handed to the converter. The read order
 * must match the write order exactly.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps DorreLixDeviceP2PInfo for Parcel transport. The server list goes through
 * P2PServerInfoRealmListParcelConverter in both directions, so write and read must keep using the
 * same converter.
 */
public class DorreLixDeviceP2PInfo$$Parcelable implements Parcelable, ParcelWrapper<com.dorrelix.device.model.DorreLixDeviceP2PInfo> {

    /**
     * Holds the model passed to the constructor or built by read; getParcel returns this same
     * reference.
     */
    private com.dorrelix.device.model.DorreLixDeviceP2PInfo deviceP2PInfo$$0;

    public DorreLixDeviceP2PInfo$$Parcelable(com.dorrelix.device.model.DorreLixDeviceP2PInfo deviceP2PInfo$$2) {
        deviceP2PInfo$$0 = deviceP2PInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection, so identities are numbered from
        // scratch for every parcel.
        write(deviceP2PInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity integer first. Only an object not seen before gets its field data
     * written after it.
     */
    public static void write(com.dorrelix.device.model.DorreLixDeviceP2PInfo deviceP2PInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(deviceP2PInfo$$1);
        // getKey returns -1 for an object not yet written; any other value is a back-reference,
        // and nothing else follows it.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(deviceP2PInfo$$1));
            // Writes the serial and then the server list. read consumes them in the same order, so
            // reordering one side corrupts the other.
            parcel$$1.writeString(deviceP2PInfo$$1.realmGet$deviceSerial());
            (new P2PServerInfoRealmListParcelConverter()).toParcel(deviceP2PInfo$$1.realmGet$serverInfos(), parcel$$1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.dorrelix.device.model.DorreLixDeviceP2PInfo getParcel() {
        return deviceP2PInfo$$0;
    }

    public static final Parcelable.Creator<com.dorrelix.device.model.DorreLixDeviceP2PInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.dorrelix.device.model.DorreLixDeviceP2PInfo$$Parcelable>() {
                @Override
                public com.dorrelix.device.model.DorreLixDeviceP2PInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
                    // A fresh IdentityCollection here matches the fresh one in writeToParcel, so
                    // the identity numbers line up.
                    return new com.dorrelix.device.model.DorreLixDeviceP2PInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
                }

                @Override
                public com.dorrelix.device.model.DorreLixDeviceP2PInfo$$Parcelable[] newArray(int size) {
                    return new com.dorrelix.device.model.DorreLixDeviceP2PInfo$$Parcelable[size];
                }
            };

    /**
     * Reads the identity integer. A known, finished identity returns the existing instance. A
     * reserved identity means the object is still being built, so read throws. Otherwise read
     * builds a new instance.
     */
    public static com.dorrelix.device.model.DorreLixDeviceP2PInfo read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.dorrelix.device.model.DorreLixDeviceP2PInfo) identityMap$$1.get(identity$$1);
        }
        // Reserves a slot and stores the empty instance in it before any field is read, so the
        // object counts as under construction while its fields are filled.
        int realId$realmGet$0 = identityMap$$1.reserve();
        com.dorrelix.device.model.DorreLixDeviceP2PInfo deviceP2PInfo$$5 = new com.dorrelix.device.model.DorreLixDeviceP2PInfo();
        identityMap$$1.put(realId$realmGet$0, deviceP2PInfo$$5);
        deviceP2PInfo$$5.realmSet$deviceSerial(parcel$$4.readString());
        // The converter's result is cast to a raw RealmList, because realmSet$serverInfos takes a
        // RealmList.
        deviceP2PInfo$$5.realmSet$serverInfos((RealmList)(new P2PServerInfoRealmListParcelConverter()).fromParcel(parcel$$4));
        // Registers the finished instance under the identity from the parcel, so later
        // back-references with that number resolve to it.
        identityMap$$1.put(identity$$1, deviceP2PInfo$$5);
        return deviceP2PInfo$$5;
    }
}
