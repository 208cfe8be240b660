/*
 * Lets an AlarmInfo travel through an Android Parcel by wrapping it. It writes and reads the
 * picUrl, deviceSerial, crypt, alarmId, cipherKey and deviceName fields directly, in that fixed
 * order on both sides. writeToParcel and CREATOR each start a new IdentityCollection for one pass.
 * Within a pass, an AlarmInfo seen twice is written once, then referenced by its integer id.
 * getParcel returns the wrapped object.
 */
package com.videogo.model.v3.doorlock;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AlarmInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.doorlock.AlarmInfo>
{

    public com.videogo.model.v3.doorlock.AlarmInfo alarmInfo$$0;
    /**
     * Every rebuild starts from an empty IdentityCollection, so ids are only meaningful within one
     * parcel.
     */
    public final static android.os.Parcelable.Creator<com.videogo.model.v3.doorlock.AlarmInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.videogo.model.v3.doorlock.AlarmInfo$$Parcelable>() {


        public com.videogo.model.v3.doorlock.AlarmInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.videogo.model.v3.doorlock.AlarmInfo$$Parcelable(com.videogo.model.v3.doorlock.AlarmInfo$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        public com.videogo.model.v3.doorlock.AlarmInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.doorlock.AlarmInfo$$Parcelable[size] ;
        }

    }
    ;

    public AlarmInfo$$Parcelable(com.videogo.model.v3.doorlock.AlarmInfo alarmInfo$$2) {
        super();
        this.alarmInfo$$0 = alarmInfo$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        com.videogo.model.v3.doorlock.AlarmInfo$$Parcelable.write(alarmInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.videogo.model.v3.doorlock.AlarmInfo alarmInfo$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // A result of -1 means this AlarmInfo has not been written yet in this pass. Otherwise
        // only its earlier id goes out.
        int identity$$0 = identityMap$$0 .getKey(alarmInfo$$1);
        if (identity$$0 != (- 1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The id from put comes before the six fields so that read can check it first.
            parcel$$1 .writeInt(identityMap$$0 .put(alarmInfo$$1));
            parcel$$1 .writeString(alarmInfo$$1 .picUrl);
            parcel$$1 .writeString(alarmInfo$$1 .deviceSerial);
            // crypt is written as a raw int, and read restores the same value.
            parcel$$1 .writeInt(alarmInfo$$1 .crypt);
            parcel$$1 .writeString(alarmInfo$$1 .alarmId);
            parcel$$1 .writeString(alarmInfo$$1 .cipherKey);
            parcel$$1 .writeString(alarmInfo$$1 .deviceName);
        }
    }

    @Override
    public com.videogo.model.v3.doorlock.AlarmInfo getParcel() {
        return alarmInfo$$0;
    }

    /**
     * A known id returns the instance already built. Otherwise a new AlarmInfo is filled from six
     * values read in the write order.
     */
    public static com.videogo.model.v3.doorlock.AlarmInfo read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // An id that is known but still only reserved belongs to an AlarmInfo still being
            // built, so reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.doorlock.AlarmInfo) identityMap$$1 .get(identity$$1));
        } else {
            // The new instance is parked in a reserved slot before its fields are read.
            int key=identityMap$$1 .reserve();
            com.videogo.model.v3.doorlock.AlarmInfo alarmInfo$$3 = new com.videogo.model.v3.doorlock.AlarmInfo();
            identityMap$$1 .put(key, alarmInfo$$3);
            alarmInfo$$3 .picUrl = parcel$$2 .readString();
            alarmInfo$$3 .deviceSerial = parcel$$2 .readString();
            alarmInfo$$3 .crypt = parcel$$2 .readInt();
            alarmInfo$$3 .alarmId = parcel$$2 .readString();
            alarmInfo$$3 .cipherKey = parcel$$2 .readString();
            alarmInfo$$3 .deviceName = parcel$$2 .readString();
            // Storing it under the stream's id lets later references in this read return the same
            // object.
            identityMap$$1 .put(identity$$1, alarmInfo$$3);
            return alarmInfo$$3;
        }
    }

}
