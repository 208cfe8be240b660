/*
 * Flattens a ClientVersionInfo into an Android Parcel and rebuilds it from one. writeToParcel and
 * the Creator each open a new IdentityCollection and hand off to the static write and read. These
 * tag every instance with an integer id, so an object met again is written as that id alone. The
 * order of values in write must stay exactly the order read consumes them.
 */
package com.videogo.model.v3.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClientVersionInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.configuration.ClientVersionInfo> {

    public com.videogo.model.v3.configuration.ClientVersionInfo clientVersionInfo$$0;

    public ClientVersionInfo$$Parcelable(com.videogo.model.v3.configuration.ClientVersionInfo clientVersionInfo$$0) {
        this.clientVersionInfo$$0 = clientVersionInfo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(clientVersionInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the id first. A known instance stops there; a new one gets a fresh id from put, then
     * its eight values, all taken through the realm accessors so a managed proxy yields its stored
     * values.
     */
    public static void write(com.videogo.model.v3.configuration.ClientVersionInfo clientVersionInfo$$3, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$2) {
        int identity$$2 = identityMap$$2.getKey(clientVersionInfo$$3);
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
            return;
        }
        parcel$$2.writeInt(identityMap$$2.put(clientVersionInfo$$3));
        // Order is size, latestVersion, changeLog, url, md5, key, slienceUpdate, updateType; read
        // must mirror it or values land in the wrong fields.
        parcel$$2.writeLong(clientVersionInfo$$3.realmGet$updatePackageSize());
        parcel$$2.writeString(clientVersionInfo$$3.realmGet$latestVersion());
        parcel$$2.writeString(clientVersionInfo$$3.realmGet$changeLog());
        parcel$$2.writeString(clientVersionInfo$$3.realmGet$updatePackageUrl());
        parcel$$2.writeString(clientVersionInfo$$3.realmGet$updatePackageMd5());
        parcel$$2.writeInt(clientVersionInfo$$3.realmGet$key());
        parcel$$2.writeInt(clientVersionInfo$$3.realmGet$slienceUpdate());
        parcel$$2.writeInt(clientVersionInfo$$3.realmGet$updateType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.model.v3.configuration.ClientVersionInfo getParcel() {
        return clientVersionInfo$$0;
    }

    public static final Parcelable.Creator<ClientVersionInfo$$Parcelable> CREATOR = new Parcelable.Creator<ClientVersionInfo$$Parcelable>() {
        @Override
        public ClientVersionInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ClientVersionInfo$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ClientVersionInfo$$Parcelable[] newArray(int size) {
            return new ClientVersionInfo$$Parcelable[size];
        }
    };

    /**
     * Returns the instance already built for a repeated id. Otherwise it reserves a slot,
     * registers the empty object before filling it, and maps it under the id read from the parcel.
     */
    public static com.videogo.model.v3.configuration.ClientVersionInfo read(Parcel parcel$$3, IdentityCollection identityMap$$3) {
        int identity$$3 = parcel$$3.readInt();
        if (identityMap$$3.containsKey(identity$$3)) {
            // A reserved id that is met again means an instance still under construction refers
            // back to itself, which this path cannot resolve.
            if (identityMap$$3.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.configuration.ClientVersionInfo) identityMap$$3.get(identity$$3);
        }
        int reservation$$3 = identityMap$$3.reserve();
        // Built with the no-arg constructor, so the result is a plain unmanaged object, not tied
        // to any Realm.
        com.videogo.model.v3.configuration.ClientVersionInfo clientVersionInfo$$1 = new com.videogo.model.v3.configuration.ClientVersionInfo();
        identityMap$$3.put(reservation$$3, clientVersionInfo$$1);
        clientVersionInfo$$1.realmSet$updatePackageSize(parcel$$3.readLong());
        clientVersionInfo$$1.realmSet$latestVersion(parcel$$3.readString());
        clientVersionInfo$$1.realmSet$changeLog(parcel$$3.readString());
        clientVersionInfo$$1.realmSet$updatePackageUrl(parcel$$3.readString());
        clientVersionInfo$$1.realmSet$updatePackageMd5(parcel$$3.readString());
        clientVersionInfo$$1.realmSet$key(parcel$$3.readInt());
        clientVersionInfo$$1.realmSet$slienceUpdate(parcel$$3.readInt());
        clientVersionInfo$$1.realmSet$updateType(parcel$$3.readInt());
        identityMap$$3.put(identity$$3, clientVersionInfo$$1);
        return clientVersionInfo$$1;
    }
}
