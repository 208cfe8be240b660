/*
 * Lets an AlarmMotionDetectAreaInfo travel inside an Android Parcel under Parceler's ParcelWrapper
 * contract, going through its getters and setters. The static write and read methods exchange
 * data, width, selectAreaInfo, type and height in that fixed order behind an identity key.
 * writeToParcel and the CREATOR supply a fresh IdentityCollection for each call. read only
 * restores the stored fields and does not call decodeDataToArea, so data and selectAreaInfo arrive
 * exactly as they were sent, even if they disagree.
 */
package com.videogo.model.v3.alarm;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * @Title: AlarmMotionDetectAreaInfo$$Parcelable
 * @Package com.videogo.model.v3.alarm
 */
public class AlarmMotionDetectAreaInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo>
{

    /**
     * Android reads this static field by name to recreate the wrapper; the static block assigns
     * it.
     */
    public static final AlarmMotionDetectAreaInfo$$Parcelable.Creator<AlarmMotionDetectAreaInfo$$Parcelable> CREATOR;

    public com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo alarmMotionDetectAreaInfo$$0;

    public AlarmMotionDetectAreaInfo$$Parcelable(com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo alarmMotionDetectAreaInfo$$2)
    {
        alarmMotionDetectAreaInfo$$0 = alarmMotionDetectAreaInfo$$2;
    }

    /**
     * Zero means no file descriptors are included.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(alarmMotionDetectAreaInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * An instance seen before in the same collection is written as its key alone. Otherwise the
     * fields follow a new key. The two-dimensional selectAreaInfo is sent as a row count (-1 for
     * null) followed by one boolean array per row.
     */
    public static void write(com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo alarmMotionDetectAreaInfo$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(alarmMotionDetectAreaInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        }
        else {
            parcel$$1 .writeInt(identityMap$$0 .put(alarmMotionDetectAreaInfo$$1));
            parcel$$1 .writeString(alarmMotionDetectAreaInfo$$1 .getData());
            parcel$$1 .writeInt(alarmMotionDetectAreaInfo$$1 .getWidth());
            if (alarmMotionDetectAreaInfo$$1 .getSelectAreaInfo() == null) {
                parcel$$1 .writeInt(-1);
            }
            else {
                parcel$$1 .writeInt(alarmMotionDetectAreaInfo$$1 .getSelectAreaInfo().length);
                for (boolean[] boolean$$0 : alarmMotionDetectAreaInfo$$1 .getSelectAreaInfo()) {
                    // writeBooleanArray stores each row's own length, so rows of different
                    // lengths, or null rows, come back unchanged.
                    parcel$$1 .writeBooleanArray(boolean$$0);
                }
            }
            parcel$$1 .writeString(alarmMotionDetectAreaInfo$$1 .getType());
            parcel$$1 .writeInt(alarmMotionDetectAreaInfo$$1 .getHeight());
        }
    }

    public com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo getParcel() {
        return alarmMotionDetectAreaInfo$$0;
    }

    static {
        // A new IdentityCollection per createFromParcel keeps keys scoped to one parcel.
        CREATOR = new AlarmMotionDetectAreaInfo$$Parcelable.Creator<AlarmMotionDetectAreaInfo$$Parcelable>() {


            public AlarmMotionDetectAreaInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
                return new AlarmMotionDetectAreaInfo$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
            }

            public AlarmMotionDetectAreaInfo$$Parcelable[] newArray(int size) {
                return new AlarmMotionDetectAreaInfo$$Parcelable[size];
            }

        }
        ;
    }

    /**
     * Consumes fields in write's order. An unknown key leads to a new instance, filled through its
     * setters.
     */
    public static com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException((("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")));
            }
            return ((com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo) identityMap$$1 .get(identity$$1));
        }
        // The empty object is registered before any field is read, so a later reference to it in
        // the same stream resolves to it.
        int nextKey$$0 = identityMap$$1 .reserve();
        com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo alarmMotionDetectAreaInfo$$3 = new com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo();
        identityMap$$1 .put(nextKey$$0, alarmMotionDetectAreaInfo$$3);
        alarmMotionDetectAreaInfo$$3 .setData(parcel$$2 .readString());
        alarmMotionDetectAreaInfo$$3 .setWidth(parcel$$2 .readInt());
        // A negative row count restores a null grid. Otherwise each row is rebuilt by
        // createBooleanArray.
        int ii$$0 = parcel$$2 .readInt();
        boolean[][] array$$0;
        if (ii$$0 < 0) {
            array$$0 = null;
        }
        else {
            array$$0 = new boolean[ii$$0][];
            for (int i$$0 = 0; (i$$0)<ii$$0; i$$0++) {
                array$$0[i$$0] = parcel$$2 .createBooleanArray();
            }
        }
        alarmMotionDetectAreaInfo$$3 .setSelectAreaInfo(array$$0);
        alarmMotionDetectAreaInfo$$3 .setType(parcel$$2 .readString());
        alarmMotionDetectAreaInfo$$3 .setHeight(parcel$$2 .readInt());
        // The instance is filed under the key from the stream, which later references in the same
        // parcel use.
        identityMap$$1 .put(identity$$1, alarmMotionDetectAreaInfo$$3);
        return alarmMotionDetectAreaInfo$$3;
    }

}
