/*
 * Wraps a CarDvrInfo so it can travel through an Android Parcel, writing and reading its six
 * string properties in one fixed order. write and read each track objects in an IdentityCollection
 * keyed by integer ids. The first time an object is seen, its new id is written followed by its
 * fields. Any later occurrence writes only the id, so read can hand back the instance it already
 * built. CREATOR and writeToParcel both start a fresh collection, so ids only mean something
 * within one parcel.
 */
package com.videogo.model.v3.cardvr;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CarDvrInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.cardvr.CarDvrInfo>
{

    public com.videogo.model.v3.cardvr.CarDvrInfo carDvrInfo$$0;
    /**
     * Android looks up this static field to rebuild wrappers; newArray only sizes an array of
     * nulls, and createFromParcel unwraps through read.
     */
    public static final android.os.Parcelable.Creator<com.videogo.model.v3.cardvr.CarDvrInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.videogo.model.v3.cardvr.CarDvrInfo$$Parcelable>() {


        @Override
        public com.videogo.model.v3.cardvr.CarDvrInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.videogo.model.v3.cardvr.CarDvrInfo$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.videogo.model.v3.cardvr.CarDvrInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.cardvr.CarDvrInfo$$Parcelable[size] ;
        }

    }
    ;

    public CarDvrInfo$$Parcelable(com.videogo.model.v3.cardvr.CarDvrInfo carDvrInfo) {
        carDvrInfo$$0 = carDvrInfo;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(carDvrInfo$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * If identityMap already holds a key for this object, that int is the only thing written;
     * otherwise put assigns a new key, which is written first so read can register the instance
     * under it.
     */
    public static void write(com.videogo.model.v3.cardvr.CarDvrInfo carDvrInfo, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int key = identityMap .getKey(carDvrInfo);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(carDvrInfo));
            // The order here must match the setter order in read: serial, picture prefix, name,
            // model, ssid, verification code; moving one line shifts every later string into the
            // wrong property.
            parcel .writeString(carDvrInfo .getDeviceSerial());
            parcel .writeString(carDvrInfo .getDevicePicPrefix());
            parcel .writeString(carDvrInfo .getName());
            parcel .writeString(carDvrInfo .getModel());
            parcel .writeString(carDvrInfo .getSsid());
            parcel .writeString(carDvrInfo .getVerificationCode());
        }
    }

    @Override
    public com.videogo.model.v3.cardvr.CarDvrInfo getParcel() {
        return carDvrInfo$$0;
    }

    /**
     * Reads the leading id. A known id returns the earlier instance, while an id still marked
     * reserved means the object is being used before it is finished, which throws
     * ParcelerRuntimeException.
     */
    public static com.videogo.model.v3.cardvr.CarDvrInfo read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey( identity )) {
                if (identityMap .isReserved( identity )) {
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }

                return ((com.videogo.model.v3.cardvr.CarDvrInfo) identityMap .get( identity ));
            } else {
                com.videogo.model.v3.cardvr.CarDvrInfo carDvrInfo;
                // The new instance is stored in a reserved slot before any field is read; only
                // after all six setters run is it also stored under the id taken from the parcel.
                int reservation = identityMap .reserve();
                carDvrInfo = new com.videogo.model.v3.cardvr.CarDvrInfo();
                identityMap .put( reservation , carDvrInfo);
                carDvrInfo .setDeviceSerial(parcel .readString());
                carDvrInfo .setDevicePicPrefix(parcel .readString());
                carDvrInfo .setName(parcel .readString());
                carDvrInfo .setModel(parcel .readString());
                carDvrInfo .setSsid(parcel .readString());
                carDvrInfo .setVerificationCode(parcel .readString());
                identityMap .put( identity , carDvrInfo);
                return carDvrInfo;
            }
    }

}
