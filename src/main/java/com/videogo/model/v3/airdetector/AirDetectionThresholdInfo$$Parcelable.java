/*
 * Lets an AirDetectionThresholdInfo travel inside an Android Parcel under Parceler's ParcelWrapper
 * contract. writeToParcel and the CREATOR call the static write and read methods with a fresh
 * IdentityCollection. The parcel holds an identity key followed by min, max and enable as three
 * ints, and read must consume them in that same order.
 */
package com.videogo.model.v3.airdetector;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * @Title: AirDetectionThresholdInfo$$Parcelable
 * @Package com.videogo.model.v3.airdetector
 */
public class AirDetectionThresholdInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.airdetector.AirDetectionThresholdInfo>
{

    /**
     * Android looks up this static field by name when it unmarshals the wrapper.
     */
    public static final AirDetectionThresholdInfo$$Parcelable.Creator<AirDetectionThresholdInfo$$Parcelable> CREATOR;

    public com.videogo.model.v3.airdetector.AirDetectionThresholdInfo airDetectionThresholdInfo$$0;

    public AirDetectionThresholdInfo$$Parcelable(com.videogo.model.v3.airdetector.AirDetectionThresholdInfo airDetectionThresholdInfo$$2)
    {
        airDetectionThresholdInfo$$0 = airDetectionThresholdInfo$$2;
    }

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(airDetectionThresholdInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * When the collection already knows the instance, only its key is written. Otherwise a new key
     * and the three ints are written.
     */
    public static void write(com.videogo.model.v3.airdetector.AirDetectionThresholdInfo airDetectionThresholdInfo$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // A result of -1 means the instance has not been written through this collection yet.
        int identity$$0 = identityMap$$0 .getKey(airDetectionThresholdInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        }
        else {
            parcel$$1 .writeInt(identityMap$$0 .put(airDetectionThresholdInfo$$1));
            parcel$$1 .writeInt(airDetectionThresholdInfo$$1 .min);
            parcel$$1 .writeInt(airDetectionThresholdInfo$$1 .max);
            parcel$$1 .writeInt(airDetectionThresholdInfo$$1 .enable);
        }
    }

    public com.videogo.model.v3.airdetector.AirDetectionThresholdInfo getParcel() {
        return airDetectionThresholdInfo$$0;
    }

    static {
        // Each read starts with its own IdentityCollection, so keys are only meaningful inside one
        // parcel.
        CREATOR = new AirDetectionThresholdInfo$$Parcelable.Creator<AirDetectionThresholdInfo$$Parcelable>() {


            public AirDetectionThresholdInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
                return new AirDetectionThresholdInfo$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
            }

            public AirDetectionThresholdInfo$$Parcelable[] newArray(int size) {
                return new AirDetectionThresholdInfo$$Parcelable[size];
            }

        }
        ;
    }

    /**
     * Reads the key first and returns the instance already built for it when the collection has
     * one. Otherwise it reads min, max and enable in write's order.
     */
    public static com.videogo.model.v3.airdetector.AirDetectionThresholdInfo read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException((("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")));
            }
            return ((com.videogo.model.v3.airdetector.AirDetectionThresholdInfo) identityMap$$1 .get(identity$$1));
        }
        // The new instance is registered under a reserved key before its fields are read, which
        // keeps a key collision during the read detectable.
        int nextKey$$0 = identityMap$$1 .reserve();
        com.videogo.model.v3.airdetector.AirDetectionThresholdInfo airDetectionThresholdInfo$$3 = new com.videogo.model.v3.airdetector.AirDetectionThresholdInfo();
        identityMap$$1 .put(nextKey$$0, airDetectionThresholdInfo$$3);
        airDetectionThresholdInfo$$3 .min = parcel$$2 .readInt();
        airDetectionThresholdInfo$$3 .max = parcel$$2 .readInt();
        airDetectionThresholdInfo$$3 .enable = parcel$$2 .readInt();
        // The instance is filed under the key read from the parcel, since later references in the
        // stream use that key.
        identityMap$$1 .put(identity$$1, airDetectionThresholdInfo$$3);
        return airDetectionThresholdInfo$$3;
    }

}
