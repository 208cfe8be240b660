/*
 * Flattens a CameraShareInfo into an Android Parcel and rebuilds it, keeping object identity
 * within one write or read pass. write records each instance in an IdentityCollection and emits
 * the full field list only the first time it sees that instance; after that it emits just the
 * instance's id. read mirrors this, reserving a slot before rebuilding so that a loop can be
 * detected. write and read must keep the same field order, because the parcel carries no field
 * names.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CameraShareInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.CameraShareInfo>
{

    public com.videogo.model.v3.device.CameraShareInfo cameraShareInfo$$0;
    /**
     * CREATOR gives each createFromParcel call its own IdentityCollection, so shared references
     * are resolved only within that single call.
     */
    public static final Parcelable.Creator<CameraShareInfo$$Parcelable> CREATOR = new Parcelable.Creator<CameraShareInfo$$Parcelable>() {


        @Override
        public CameraShareInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new CameraShareInfo$$Parcelable(CameraShareInfo$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public CameraShareInfo$$Parcelable[] newArray(int size) {
            return new CameraShareInfo$$Parcelable[size] ;
        }

    }
    ;

    public CameraShareInfo$$Parcelable(com.videogo.model.v3.device.CameraShareInfo cameraShareInfo$$2) {
        this.cameraShareInfo$$0 = cameraShareInfo$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(cameraShareInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.CameraShareInfo cameraShareInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet seen. Otherwise only its id is written, and
        // the reader returns the instance it already rebuilt for that id.
        int identity$$0 = identityMap$$0 .getKey(cameraShareInfo$$1);
        if (identity$$0!= (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(cameraShareInfo$$1);
            parcel$$1 .writeInt(identity$$0);
            // owner is sent as an int, 1 or 0. read turns it back with == 1, so any other value
            // becomes false.
            parcel$$1 .writeInt(cameraShareInfo$$1 .realmGet$owner()?1 : 0);
            // Strings, longs and ints follow in a fixed sequence that read consumes one for one.
            // Reordering either side shifts every later value into the wrong field.
            parcel$$1 .writeString(cameraShareInfo$$1 .realmGet$deviceSerial());
            parcel$$1 .writeLong(cameraShareInfo$$1 .realmGet$weixinShareBeginTime());
            parcel$$1 .writeString(cameraShareInfo$$1 .realmGet$ciphertext());
            parcel$$1 .writeLong(cameraShareInfo$$1 .realmGet$weixinShareEndTime());
            parcel$$1 .writeInt(cameraShareInfo$$1 .realmGet$serviceCount());
            parcel$$1 .writeInt(cameraShareInfo$$1 .realmGet$channelNo());
            parcel$$1 .writeInt(cameraShareInfo$$1 .realmGet$shareFriendLimit());
            parcel$$1 .writeInt(cameraShareInfo$$1 .realmGet$limitCount());
            parcel$$1 .writeInt(cameraShareInfo$$1 .realmGet$shareFriendCount());
            parcel$$1 .writeString(cameraShareInfo$$1 .realmGet$key());
        }
    }

    @Override
    public com.videogo.model.v3.device.CameraShareInfo getParcel() {
        return cameraShareInfo$$0;
    }

    public static com.videogo.model.v3.device.CameraShareInfo read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                // An id that is known but still marked reserved is treated as an instance loop and
                // stops deserialization with ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.device.CameraShareInfo) identityMap$$1 .get(identity$$1));
        } else {
            int reservation$$2 = identityMap$$1 .reserve();
            com.videogo.model.v3.device.CameraShareInfo cameraShareInfo$$3 = new com.videogo.model.v3.device.CameraShareInfo();
            // The empty instance is registered under the reservation before its fields are read.
            // It is registered again under the id from the parcel once its fields are set.
            identityMap$$1 .put(reservation$$2, cameraShareInfo$$3);
            // Fields are set through realmSet$ rather than the public setters, so key is not
            // rebuilt from the serial and channel, and the key value from the parcel is kept as
            // written.
            cameraShareInfo$$3 .realmSet$owner((parcel$$4 .readInt() == 1));
            cameraShareInfo$$3 .realmSet$deviceSerial(parcel$$4 .readString());
            cameraShareInfo$$3 .realmSet$weixinShareBeginTime(parcel$$4 .readLong());
            cameraShareInfo$$3 .realmSet$ciphertext(parcel$$4 .readString());
            cameraShareInfo$$3 .realmSet$weixinShareEndTime(parcel$$4 .readLong());
            cameraShareInfo$$3 .realmSet$serviceCount(parcel$$4 .readInt());
            cameraShareInfo$$3 .realmSet$channelNo(parcel$$4 .readInt());
            cameraShareInfo$$3 .realmSet$shareFriendLimit(parcel$$4 .readInt());
            cameraShareInfo$$3 .realmSet$limitCount(parcel$$4 .readInt());
            cameraShareInfo$$3 .realmSet$shareFriendCount(parcel$$4 .readInt());
            cameraShareInfo$$3 .realmSet$key(parcel$$4 .readString());
            identityMap$$1 .put(identity$$1, cameraShareInfo$$3);
            return cameraShareInfo$$3;
        }
    }

}
