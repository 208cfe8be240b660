/*
 * Moves a DeviceDefenceScheduleV2 through an Android Parcel using Parceler's identity-tracking
 * scheme. writeToParcel and the CREATOR each start an empty IdentityCollection and hand off to the
 * static write and read. Those two must agree on field order: an identity int, then the serial
 * string, then the defence list through its converter, then the enable int. An instance already
 * seen in the same pass is written or read as its identity int alone.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceDefenceScheduleV2$$Parcelable implements Parcelable, ParcelWrapper<DeviceDefenceScheduleV2> {

    /**
     * Model that writeToParcel serializes and getParcel hands back; the constructor stores it as
     * given.
     */
    public DeviceDefenceScheduleV2 deviceDefenceScheduleV2$$0;

    public DeviceDefenceScheduleV2$$Parcelable(DeviceDefenceScheduleV2 deviceDefenceScheduleV2$$2) {
        deviceDefenceScheduleV2$$0 = deviceDefenceScheduleV2$$2;
    }

    @Override
        public void writeToParcel(Parcel parcel$$2, int flags) {
            // A fresh identity map per call means shared references are only collapsed within this
            // one write, not across separate parcels.
            DeviceDefenceScheduleV2$$Parcelable.write(deviceDefenceScheduleV2$$0, parcel$$2, flags, new IdentityCollection());
        }

    public static void write(DeviceDefenceScheduleV2 deviceDefenceSchedule$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // The code treats -1 as "not yet recorded in this pass". Any other value means the fields
        // were already written earlier, so only the reference id goes out.
        int identity$$1 = identityMap$$1 .getKey(deviceDefenceSchedule$$1);
        if (identity$$1 != -1) {
            parcel$$3 .writeInt(identity$$1);
        } else {
            // The instance is recorded before its fields are written, so a later reference to the
            // same object in this pass collapses to its id.
            identity$$1 = identityMap$$1 .put(deviceDefenceSchedule$$1);
            parcel$$3 .writeInt(identity$$1);
            parcel$$3 .writeString(deviceDefenceSchedule$$1 .realmGet$deviceSerial());
            new DeviceDefenceBasicRealmListParcelConverter().toParcel(deviceDefenceSchedule$$1 .realmGet$deviceDefenceBasicInfos(), parcel$$3);
            // Must mirror read. For serial "A", two list entries and enable 1, the parcel holds
            // the id, then "A", then whatever the converter writes for the two entries, then 1.
            parcel$$3 .writeInt(deviceDefenceSchedule$$1 .realmGet$enable());
        }
    }

    public static DeviceDefenceScheduleV2 read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
        DeviceDefenceScheduleV2 deviceDefenceScheduleV2$$1;
        int identity$$4 = parcel$$4 .readInt();
        // A known identity is a back-reference to an instance read earlier in this pass. If that
        // slot is still only reserved, its fields are mid-read and there is no finished object to
        // return, so reading stops with this exception.
        if (identityMap$$3 .containsKey(identity$$4)) {
            if (identityMap$$3 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeviceDefenceScheduleV2) identityMap$$3 .get(identity$$4);
        }
        // The empty instance is parked under a reservation before any field is read. It is then
        // registered under the identity from the parcel only after all three fields are set.
        int reservation$$0 = identityMap$$3 .reserve();
        deviceDefenceScheduleV2$$1 = new DeviceDefenceScheduleV2();
        identityMap$$3 .put(reservation$$0, deviceDefenceScheduleV2$$1);
        deviceDefenceScheduleV2$$1.realmSet$deviceSerial((String) parcel$$4 .readString());
        deviceDefenceScheduleV2$$1.realmSet$deviceDefenceBasicInfos((RealmList<DeviceDefenceBasic>) (RealmList) new DeviceDefenceBasicRealmListParcelConverter().fromParcel(parcel$$4));
        deviceDefenceScheduleV2$$1.realmSet$enable((int) parcel$$4 .readInt());
        identityMap$$3 .put(identity$$4, deviceDefenceScheduleV2$$1);
        return deviceDefenceScheduleV2$$1;
    }

    @Override
    public int describeContents() {
        // Nothing in this parcel needs special content flags, so the bitmask is 0.
        return 0;
    }

    @Override
    public DeviceDefenceScheduleV2 getParcel() {
        return deviceDefenceScheduleV2$$0;
    }

    public static final Parcelable.Creator<DeviceDefenceScheduleV2$$Parcelable> CREATOR = new Parcelable.Creator<DeviceDefenceScheduleV2$$Parcelable>() {
        @Override
        public DeviceDefenceScheduleV2$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each unparcel begins with an empty identity map, so ids read here resolve only
            // against objects from this same parcel.
            return new DeviceDefenceScheduleV2$$Parcelable(DeviceDefenceScheduleV2$$Parcelable.read(parcel$$5, new IdentityCollection()));
        }

        @Override
            public DeviceDefenceScheduleV2$$Parcelable[] newArray(int size) {
                return new DeviceDefenceScheduleV2$$Parcelable[size];
            }
    };

}
