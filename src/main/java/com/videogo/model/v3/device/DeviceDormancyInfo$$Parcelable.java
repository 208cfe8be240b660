/*
 * Moves a DeviceDormancyInfo through an Android Parcel with Parceler's identity map, in the same
 * layout as the defence schedule wrapper. The parcel holds an identity int, the serial string, the
 * DeviceDefenceBasic list through its converter, and the enable int. write and read must keep that
 * order. writeToParcel and the CREATOR each begin with an empty IdentityCollection, so repeat
 * references collapse only within a single parcel.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceDormancyInfo$$Parcelable implements Parcelable, ParcelWrapper<DeviceDormancyInfo> {

    /**
     * Model passed in at construction and returned unchanged by getParcel.
     */
    public DeviceDormancyInfo deviceDormancyInfo$$0;

    public DeviceDormancyInfo$$Parcelable(DeviceDormancyInfo deviceDormancyInfo$$2) {
        deviceDormancyInfo$$0 = deviceDormancyInfo$$2;
    }

    @Override
        public void writeToParcel(Parcel parcel$$2, int flags) {
            DeviceDormancyInfo$$Parcelable.write(deviceDormancyInfo$$0, parcel$$2, flags, new IdentityCollection());
        }

    public static void write(DeviceDormancyInfo deviceDormancyInfo$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // An id other than -1 means this instance's fields are already in the parcel from earlier
        // in this pass, so only the id is written.
        int identity$$1 = identityMap$$1 .getKey(deviceDormancyInfo$$1);
        if (identity$$1 != -1) {
            parcel$$3 .writeInt(identity$$1);
        } else {
            // Recording before writing fields lets a nested reference back to this object resolve
            // to the id instead of being written again.
            identity$$1 = identityMap$$1 .put(deviceDormancyInfo$$1);
            parcel$$3 .writeInt(identity$$1);
            parcel$$3 .writeString(deviceDormancyInfo$$1 .realmGet$deviceSerial());
            new DeviceDefenceBasicRealmListParcelConverter().toParcel(deviceDormancyInfo$$1 .realmGet$deviceDefenceBasicInfos(), parcel$$3);
            // Reading back expects exactly this sequence: id, serial, converter output for the
            // list, enable.
            parcel$$3 .writeInt(deviceDormancyInfo$$1 .realmGet$enable());
        }
    }

    public static DeviceDormancyInfo read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
        DeviceDormancyInfo deviceDormancyInfo$$1;
        int identity$$4 = parcel$$4 .readInt();
        // A recognised id is a back-reference. A reserved but unfinished slot means the object is
        // still being built, so it cannot be handed out and reading aborts.
        if (identityMap$$3 .containsKey(identity$$4)) {
            if (identityMap$$3 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeviceDormancyInfo) identityMap$$3 .get(identity$$4);
        }
        // The instance is stored under a reservation while its fields are read. It is only
        // registered under its parcel id once serial, list and enable are all set.
        int reservation$$0 = identityMap$$3 .reserve();
        deviceDormancyInfo$$1 = new DeviceDormancyInfo();
        identityMap$$3 .put(reservation$$0, deviceDormancyInfo$$1);
        deviceDormancyInfo$$1.realmSet$deviceSerial((String) parcel$$4 .readString());
        deviceDormancyInfo$$1.realmSet$deviceDefenceBasicInfos((RealmList<DeviceDefenceBasic>) (RealmList) new DeviceDefenceBasicRealmListParcelConverter().fromParcel(parcel$$4));
        deviceDormancyInfo$$1.realmSet$enable((int) parcel$$4 .readInt());
        identityMap$$3 .put(identity$$4, deviceDormancyInfo$$1);
        return deviceDormancyInfo$$1;
    }

    @Override
    public int describeContents() {
        // No special objects are flattened here, so no content flags are reported.
        return 0;
    }

    @Override
    public DeviceDormancyInfo getParcel() {
        return deviceDormancyInfo$$0;
    }

    public static final Parcelable.Creator<DeviceDormancyInfo$$Parcelable> CREATOR = new Parcelable.Creator<DeviceDormancyInfo$$Parcelable>() {
        @Override
        public DeviceDormancyInfo$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A fresh identity map per parcel keeps ids from different parcels apart.
            return new DeviceDormancyInfo$$Parcelable(DeviceDormancyInfo$$Parcelable.read(parcel$$5, new IdentityCollection()));
        }

        @Override
            public DeviceDormancyInfo$$Parcelable[] newArray(int size) {
                return new DeviceDormancyInfo$$Parcelable[size];
            }
    };

}
