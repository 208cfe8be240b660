/*
 * Parcels a PicInfo the same way PanoramicInfo$$Parcelable does: an identity id comes first, then
 * picUrl and index. The CREATOR and writeToParcel each start a new IdentityCollection.
 */
package com.videogo.model.v3.panoramic;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PicInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PicInfo>
{

    public static final Parcelable.Creator<PicInfo$$Parcelable> CREATOR = new Parcelable.Creator<PicInfo$$Parcelable>() {


        @Override
        public PicInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new PicInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PicInfo$$Parcelable[] newArray(int size) {
            return new PicInfo$$Parcelable[size] ;
        }

    };
    public PicInfo picInfo$$0;

    public PicInfo$$Parcelable(PicInfo picInfo$$2) {
        picInfo$$0 = picInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(picInfo$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(PicInfo picInfo$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // An instance already recorded in identityCollection is written only as its id, so each
        // repeat within one pass costs one int.
        int identity = identityCollection.getKey(picInfo$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(picInfo$$1));
        // picUrl is written before index, and read consumes them in the same order.
        parcel.writeString(picInfo$$1.getPicUrl());
        parcel.writeInt(picInfo$$1.getIndex());
    }

    @Override
    public PicInfo getParcel() {
        return picInfo$$0;
    }

    public static PicInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int i = parcel.readInt();
        if (identityCollection.containsKey(i)) {
            // A key still marked reserved means the object for that id is not finished, so the
            // read stops with ParcelerRuntimeException instead of returning a half-built instance.
            if (!identityCollection.isReserved(i)) {
                return (PicInfo) identityCollection.get(i);
            } else {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int reservation = identityCollection.reserve();
            PicInfo picInfo$$3 = new PicInfo();
            identityCollection.put(reservation, picInfo$$3);
            picInfo$$3.setPicUrl(parcel.readString());
            picInfo$$3.setIndex(parcel.readInt());
            identityCollection.put(i, picInfo$$3);
            return picInfo$$3;
        }
    }
}
