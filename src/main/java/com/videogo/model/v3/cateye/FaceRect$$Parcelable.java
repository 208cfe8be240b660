/*
 * Moves a FaceRect through an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand over to the static write and read, which take the collection as a
 * parameter so that a caller writing several objects can share one. Each record is an int identity
 * followed, the first time only, by x, y, width and height as doubles, and read must consume them
 * in that same order.
 */
package com.videogo.model.v3.cateye;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for FaceRect. Repeated instances in one write are sent once and later only by
 * their identity number.
 */
public class FaceRect$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.cateye.FaceRect>
{

    public com.videogo.model.v3.cateye.FaceRect faceRect$$0;
    /**
     * Android looks up this public static CREATOR to rebuild the wrapper on the receiving side.
     */
    public final static Parcelable.Creator<FaceRect$$Parcelable> CREATOR = new Parcelable.Creator<FaceRect$$Parcelable>() {


        @Override
        public FaceRect$$Parcelable createFromParcel(Parcel parcel) {
            return new FaceRect$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FaceRect$$Parcelable[] newArray(int size) {
            return new FaceRect$$Parcelable[size] ;
        }

    }
    ;

    public FaceRect$$Parcelable(com.videogo.model.v3.cateye.FaceRect faceRect$$0) {
        this.faceRect$$0 = faceRect$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(faceRect$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A null FaceRect is written as -1. Fields go in the order x, y, width, height.
     */
    public static void write(com.videogo.model.v3.cateye.FaceRect faceRect$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(faceRect$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put gives the instance the next number, and writing that number before the fields
            // lets read register the rect under the same one. Writing r twice yields [n, x, y,
            // width, height] and then just [n].
            parcel$$1 .writeInt(identityMap$$0 .put(faceRect$$1));
            parcel$$1 .writeDouble(faceRect$$1 .x);
            parcel$$1 .writeDouble(faceRect$$1 .y);
            parcel$$1 .writeDouble(faceRect$$1 .width);
            parcel$$1 .writeDouble(faceRect$$1 .height);
        }
    }

    public static com.videogo.model.v3.cateye.FaceRect read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved number belongs to an instance still being built, so returning it would
            // hand out a half-read object; the read stops here instead.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.cateye.FaceRect) identityMap$$1 .get(identity$$1));
        } else {
            com.videogo.model.v3.cateye.FaceRect faceRect$$4;
            // The slot is reserved and filled before the fields are read, so a back-reference
            // during reading is caught by the check above.
            int reservation$$0 = identityMap$$1 .reserve();
            faceRect$$4 = new com.videogo.model.v3.cateye.FaceRect();
            identityMap$$1 .put(reservation$$0, faceRect$$4);
            faceRect$$4 .x = parcel$$3 .readDouble();
            faceRect$$4 .y = parcel$$3 .readDouble();
            faceRect$$4 .width = parcel$$3 .readDouble();
            faceRect$$4 .height = parcel$$3 .readDouble();
            com.videogo.model.v3.cateye.FaceRect faceRect$$3 = faceRect$$4;
            identityMap$$1 .put(identity$$1, faceRect$$3);
            return faceRect$$3;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.videogo.model.v3.cateye.FaceRect getParcel() {
        return faceRect$$0;
    }

}
