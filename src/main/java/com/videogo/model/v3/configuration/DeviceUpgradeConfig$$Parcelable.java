/*
 * Flattens a DeviceUpgradeConfig into an Android Parcel and rebuilds it from one. writeToParcel
 * and the Creator each open a new IdentityCollection and delegate to the static write and read.
 * These give every instance an integer id, so a repeat occurrence is written as that id alone.
 * Besides the Realm-persisted values, isLan and fileExist are carried too, so they survive a
 * parcel round trip even though Realm does not store them.
 */
package com.videogo.model.v3.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceUpgradeConfig$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.configuration.DeviceUpgradeConfig> {

    public com.videogo.model.v3.configuration.DeviceUpgradeConfig deviceUpgradeConfig$$0;

    public DeviceUpgradeConfig$$Parcelable(com.videogo.model.v3.configuration.DeviceUpgradeConfig deviceUpgradeConfig$$0) {
        this.deviceUpgradeConfig$$0 = deviceUpgradeConfig$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(deviceUpgradeConfig$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Emits the known id and returns for an instance already seen. Otherwise it emits a new id and
     * then the twelve values: persisted ones via the realm accessors, and the two ignored flags by
     * direct field access.
     */
    public static void write(com.videogo.model.v3.configuration.DeviceUpgradeConfig deviceUpgradeConfig$$3, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$2) {
        int identity$$2 = identityMap$$2.getKey(deviceUpgradeConfig$$3);
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
            return;
        }
        parcel$$2.writeInt(identityMap$$2.put(deviceUpgradeConfig$$3));
        // Order is deviceType, deviceSerial, supportYsUpgrade, isLan, tipType, fullPackSize,
        // fileExist, packageUrl, packageMd5, upgadeTip, packageVersion, upgadeDesc; read must use
        // the same sequence.
        parcel$$2.writeString(deviceUpgradeConfig$$3.realmGet$deviceType());
        parcel$$2.writeString(deviceUpgradeConfig$$3.realmGet$deviceSerial());
        parcel$$2.writeInt(deviceUpgradeConfig$$3.realmGet$supportYsUpgrade());
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel$$2.writeInt(deviceUpgradeConfig$$3.isLan ? 1 : 0);
        parcel$$2.writeInt(deviceUpgradeConfig$$3.realmGet$tipType());
        parcel$$2.writeInt(deviceUpgradeConfig$$3.realmGet$fullPackSize());
        parcel$$2.writeInt(deviceUpgradeConfig$$3.fileExist ? 1 : 0);
        parcel$$2.writeString(deviceUpgradeConfig$$3.realmGet$packageUrl());
        parcel$$2.writeString(deviceUpgradeConfig$$3.realmGet$packageMd5());
        parcel$$2.writeString(deviceUpgradeConfig$$3.realmGet$upgadeTip());
        parcel$$2.writeString(deviceUpgradeConfig$$3.realmGet$packageVersion());
        parcel$$2.writeString(deviceUpgradeConfig$$3.realmGet$upgadeDesc());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.model.v3.configuration.DeviceUpgradeConfig getParcel() {
        return deviceUpgradeConfig$$0;
    }

    public static final Parcelable.Creator<DeviceUpgradeConfig$$Parcelable> CREATOR = new Parcelable.Creator<DeviceUpgradeConfig$$Parcelable>() {
        @Override
        public DeviceUpgradeConfig$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new DeviceUpgradeConfig$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public DeviceUpgradeConfig$$Parcelable[] newArray(int size) {
            return new DeviceUpgradeConfig$$Parcelable[size];
        }
    };

    /**
     * Reuses the object for a repeated id. Otherwise it reserves an id, registers the new empty
     * object, fills it in write order, and records it under the parcel's id before returning.
     */
    public static com.videogo.model.v3.configuration.DeviceUpgradeConfig read(Parcel parcel$$3, IdentityCollection identityMap$$3) {
        int identity$$3 = parcel$$3.readInt();
        if (identityMap$$3.containsKey(identity$$3)) {
            // Meeting a reserved id again means the object still being built references itself, so
            // reading stops with an exception.
            if (identityMap$$3.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.configuration.DeviceUpgradeConfig) identityMap$$3.get(identity$$3);
        }
        int reservation$$3 = identityMap$$3.reserve();
        com.videogo.model.v3.configuration.DeviceUpgradeConfig deviceUpgradeConfig$$1 = new com.videogo.model.v3.configuration.DeviceUpgradeConfig();
        identityMap$$3.put(reservation$$3, deviceUpgradeConfig$$1);
        deviceUpgradeConfig$$1.realmSet$deviceType(parcel$$3.readString());
        deviceUpgradeConfig$$1.realmSet$deviceSerial(parcel$$3.readString());
        deviceUpgradeConfig$$1.realmSet$supportYsUpgrade(parcel$$3.readInt());
        // Only exactly 1 reads as true; any other int becomes false.
        deviceUpgradeConfig$$1.isLan = parcel$$3.readInt() == 1;
        deviceUpgradeConfig$$1.realmSet$tipType(parcel$$3.readInt());
        deviceUpgradeConfig$$1.realmSet$fullPackSize(parcel$$3.readInt());
        deviceUpgradeConfig$$1.fileExist = parcel$$3.readInt() == 1;
        deviceUpgradeConfig$$1.realmSet$packageUrl(parcel$$3.readString());
        deviceUpgradeConfig$$1.realmSet$packageMd5(parcel$$3.readString());
        deviceUpgradeConfig$$1.realmSet$upgadeTip(parcel$$3.readString());
        deviceUpgradeConfig$$1.realmSet$packageVersion(parcel$$3.readString());
        deviceUpgradeConfig$$1.realmSet$upgadeDesc(parcel$$3.readString());
        identityMap$$3.put(identity$$3, deviceUpgradeConfig$$1);
        return deviceUpgradeConfig$$1;
    }
}
