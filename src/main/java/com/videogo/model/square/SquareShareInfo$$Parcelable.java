/*
 * Wraps a SquareShareInfo so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection to track instances. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so instance sharing spans only one top-level write or read. Only an identity
 * key goes into the parcel: write records no property values, and read builds a SquareShareInfo
 * with its no-argument constructor. A round trip therefore yields an instance holding default
 * field values.
 */
package com.videogo.model.square;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SquareShareInfo$$Parcelable implements Parcelable, ParcelWrapper<SquareShareInfo> {
    public static final Creator<SquareShareInfo$$Parcelable> CREATOR = new Creator<SquareShareInfo$$Parcelable>() {
        public SquareShareInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new SquareShareInfo$$Parcelable(SquareShareInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SquareShareInfo$$Parcelable[] newArray(int size) {
            return new SquareShareInfo$$Parcelable[size];
        }
    };
    public SquareShareInfo squareShareInfo$$0;

    public SquareShareInfo$$Parcelable(SquareShareInfo squareShareInfo$$2) {
        this.squareShareInfo$$0 = squareShareInfo$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.squareShareInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An object already seen in this collection (getKey not -1) is written as its existing key
     * alone; writing the same instance twice writes the same int twice, and the reader maps both
     * to one object.
     */
    public static void write(SquareShareInfo squareShareInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0.getKey(squareShareInfo$$1);
        if (key$$0 != -1) {
            parcel$$1.writeInt(key$$0);
            return;
        }
        parcel$$1.writeInt(identityMap$$0.put(squareShareInfo$$1));
    }

    public static SquareShareInfo read(Parcel parcel$$0, IdentityCollection identityMap$$1) {
        int identity = parcel$$0.readInt();
        if (identityMap$$1.containsKey(identity)) {
            if (identityMap$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SquareShareInfo) identityMap$$1.get(identity);
        }
        // The new instance is put under a reserved key before it is put under the parcel's
        // identity; a later read of that identity returns this cached object, while reaching an
        // identity that is still reserved raises the loop exception.
        SquareShareInfo squareShareInfo$$0 = new SquareShareInfo();
        identityMap$$1.put(identityMap$$1.reserve(), squareShareInfo$$0);
        identityMap$$1.put(identity, squareShareInfo$$0);
        return squareShareInfo$$0;
    }

    public SquareShareInfo getParcel() {
        return this.squareShareInfo$$0;
    }
}
