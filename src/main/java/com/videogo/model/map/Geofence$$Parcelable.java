/*
 * Wraps a Geofence so it can be passed through an Android Parcel, using the same identity scheme
 * as the other wrappers: each top-level write or read starts a fresh IdentityCollection, instances
 * already seen are written as their key alone, and read returns the instance already rebuilt for a
 * known key. Fields go through the model's realmGet$/realmSet$ accessors; ext travels via Java
 * serialization and the rest as strings and an int.
 */
package com.videogo.model.map;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Geofence$$Parcelable implements Parcelable, ParcelWrapper<Geofence> {

    private Geofence geofence$$0;

    public Geofence$$Parcelable(Geofence geofence$$0) {
        this.geofence$$0 = geofence$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A fresh IdentityCollection per top-level write keeps identity keys scoped to this one
        // parcel.
        Geofence$$Parcelable.write(geofence$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Geofence geofence$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(geofence$$1);
        // A key other than -1 means this Geofence was already written into this parcel, so only
        // the key is written.
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            // The key comes before the fields so read can resolve repeats before reading anything
            // else.
            parcel$$3.writeInt(identityMap$$1.put(geofence$$1));
            parcel$$3.writeSerializable(geofence$$1.realmGet$ext());//根据Geofencing implements Serializable序列化
            parcel$$3.writeString(geofence$$1.realmGet$deviceSerial());
            // Write order ext, deviceSerial, id, localIndex, extType must match the reads in read
            // exactly, or values land in the wrong fields.
            parcel$$3.writeInt(geofence$$1.realmGet$id());
            parcel$$3.writeString(geofence$$1.realmGet$localIndex());
            parcel$$3.writeString(geofence$$1.realmGet$extType());
        }
    }

    @SuppressWarnings("unchecked")
    public static Geofence read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$4.readInt();
        // A reserved but unfinished key means the object refers back to itself while still being
        // built, which this reader cannot resolve, so it throws.
        if (identityMap$$2.containsKey(identity$$2)) {
            if(identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Geofence) identityMap$$2.get(identity$$2);
        }
        Geofence geofence$$2 = null;
        // The instance is stored under a reserved slot before its fields are read, so nested
        // lookups during deserialization can find it.
        int realIdentity$$0 = identityMap$$2.reserve();
        geofence$$2 = new Geofence();
        identityMap$$2.put(realIdentity$$0, geofence$$2);
        // Parcel.readSerializable returns null when null was written, so a Geofence with no ext
        // comes back with ext null.
        geofence$$2.realmSet$ext((Geofencing) parcel$$4.readSerializable());//根据Geofencing implements Serializable反序列化
        geofence$$2.realmSet$deviceSerial(parcel$$4.readString());
        geofence$$2.realmSet$id(parcel$$4.readInt());
        geofence$$2.realmSet$localIndex(parcel$$4.readString());
        geofence$$2.realmSet$extType(parcel$$4.readString());
        // Registering under the parcel's key lets later references to that key in this parcel
        // resolve to this same instance.
        identityMap$$2.put(identity$$2, geofence$$2);
        return geofence$$2;
    }

    public Geofence getParcel() {
        return geofence$$0;
    }

    public static final Creator<Geofence$$Parcelable> CREATOR = new Creator<Geofence$$Parcelable>() {
        @Override
        public Geofence$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new Geofence$$Parcelable(Geofence$$Parcelable.read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public Geofence$$Parcelable[] newArray(int size) {
            return new Geofence$$Parcelable[size];
        }
    };
}
