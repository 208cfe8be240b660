/*
 * Moves a DeviceFaceInfo through an Android Parcel with Parceler's identity map. The parcel holds
 * an identity int, the serial, three ints (missedDoorbell, strangerDynamic, faceServiceStatus),
 * the FaceImageInfo list through its converter, and the cover URL string. write and read follow
 * that sequence, which differs from the order the fields are declared in the model. writeToParcel
 * and the CREATOR each start an empty IdentityCollection for their pass.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.model.v3.cateye.FaceImageInfo;
import com.videogo.model.v3.cateye.FaceImageInfoRealmListParcelConverter;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceFaceInfo$$Parcelable implements Parcelable, ParcelWrapper<DeviceFaceInfo> {

    /**
     * Model set by the constructor and returned as is by getParcel.
     */
    public DeviceFaceInfo deviceFaceInfo$$0;

    public DeviceFaceInfo$$Parcelable(DeviceFaceInfo deviceFaceInfo$$2) {
        deviceFaceInfo$$0 = deviceFaceInfo$$2;
    }

    @Override
        public void writeToParcel(Parcel parcel$$2, int flags) {
            DeviceFaceInfo$$Parcelable.write(deviceFaceInfo$$0, parcel$$2, flags, new IdentityCollection());
        }

    public static void write(DeviceFaceInfo deviceFaceInfo$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // -1 means this instance has not been written in this pass; any other id means its fields
        // are already in the parcel.
        int identity$$1 = identityMap$$1 .getKey(deviceFaceInfo$$1);
        if (identity$$1 != -1) {
            parcel$$3 .writeInt(identity$$1);
        } else {
            // Recording first lets later references to the same object in this pass become just
            // the id.
            identity$$1 = identityMap$$1 .put(deviceFaceInfo$$1);
            parcel$$3 .writeInt(identity$$1);
            parcel$$3 .writeString(deviceFaceInfo$$1 .realmGet$deviceSerial());
            // The three ints go in this fixed order. For example, missedDoorbell 2,
            // strangerDynamic 0 and faceServiceStatus 1 are written as 2, 0, 1 and read back into
            // those same fields.
            parcel$$3 .writeInt(deviceFaceInfo$$1 .realmGet$missedDoorbell());
            parcel$$3 .writeInt(deviceFaceInfo$$1 .realmGet$strangerDynamic());
            parcel$$3 .writeInt(deviceFaceInfo$$1 .realmGet$faceServiceStatus());
            // The face list sits between the ints and the URL, so read must call the converter at
            // exactly this point.
            new FaceImageInfoRealmListParcelConverter().toParcel(deviceFaceInfo$$1 .realmGet$strangerFaceInfo(), parcel$$3);
            parcel$$3 .writeString(deviceFaceInfo$$1 .realmGet$doorBellCoverUrl());
        }
    }

    public static DeviceFaceInfo read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
        DeviceFaceInfo deviceFaceInfo$$1;
        int identity$$4 = parcel$$4 .readInt();
        // A known id points back to an instance read earlier in this pass. If it is still only
        // reserved, that object is half-built and reading throws.
        if (identityMap$$3 .containsKey(identity$$4)) {
            if (identityMap$$3 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeviceFaceInfo) identityMap$$3 .get(identity$$4);
        }
        // The empty instance is held under a reservation while its six fields are read. It is
        // registered under its parcel id only after the URL is read.
        int reservation$$0 = identityMap$$3 .reserve();
        deviceFaceInfo$$1 = new DeviceFaceInfo();
        identityMap$$3 .put(reservation$$0, deviceFaceInfo$$1);
        deviceFaceInfo$$1.realmSet$deviceSerial((String) parcel$$4 .readString());
        deviceFaceInfo$$1.realmSet$missedDoorbell((int) parcel$$4 .readInt());
        deviceFaceInfo$$1.realmSet$strangerDynamic((int) parcel$$4 .readInt());
        deviceFaceInfo$$1.realmSet$faceServiceStatus((int) parcel$$4 .readInt());
        // A list that was written through the converter is read back through the same converter
        // class, which keeps the byte layout symmetric.
        deviceFaceInfo$$1.realmSet$strangerFaceInfo((RealmList<FaceImageInfo>) (RealmList) new FaceImageInfoRealmListParcelConverter().fromParcel(parcel$$4));
        deviceFaceInfo$$1.realmSet$doorBellCoverUrl((String) parcel$$4 .readString());
        identityMap$$3 .put(identity$$4, deviceFaceInfo$$1);
        return deviceFaceInfo$$1;
    }

    @Override
    public int describeContents() {
        // No content flags are needed, so 0 is returned.
        return 0;
    }

    @Override
    public DeviceFaceInfo getParcel() {
        return deviceFaceInfo$$0;
    }

    public static final Parcelable.Creator<DeviceFaceInfo$$Parcelable> CREATOR = new Parcelable.Creator<DeviceFaceInfo$$Parcelable>() {
        @Override
        public DeviceFaceInfo$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each unparcel begins with an empty identity map.
            return new DeviceFaceInfo$$Parcelable(DeviceFaceInfo$$Parcelable.read(parcel$$5, new IdentityCollection()));
        }

        @Override
            public DeviceFaceInfo$$Parcelable[] newArray(int size) {
                return new DeviceFaceInfo$$Parcelable[size];
            }
    };

}
