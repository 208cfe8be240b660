/*
 * Lets a MulLanInfo travel in an Android Parcel by writing and reading its four values through a
 * Parceler IdentityCollection. The wire order is the identity int, then downloadUrl, fileMd5 and
 * version as strings, then updateType as an int. read has to consume the values in that same
 * order. The identity map means an object that appears twice in one pass is written in full only
 * once.
 */
package com.videogo.model.v3.file;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MulLanInfo$$Parcelable implements Parcelable, ParcelWrapper<MulLanInfo> {

    public MulLanInfo mulLanInfo$$0;

    public MulLanInfo$$Parcelable(MulLanInfo mulLanInfo) {
        mulLanInfo$$0 = mulLanInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mulLanInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an object not yet written in this pass. Only then are a new identity
     * and all four values written, and a repeat writes just its identity.
     */
    public static void write(MulLanInfo mulLanInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(mulLanInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(mulLanInfo));
            parcel.writeString(mulLanInfo.realmGet$downloadUrl());
            parcel.writeString(mulLanInfo.realmGet$fileMd5());
            parcel.writeString(mulLanInfo.realmGet$version());
            // updateType goes last as an int, and read consumes it with readInt in the same
            // position. Moving it would leave the values read back out of line.
            parcel.writeInt(mulLanInfo.realmGet$updateType());
        }
    }

    @Override
    public MulLanInfo getParcel() {
        return mulLanInfo$$0;
    }

    public static final Parcelable.Creator<MulLanInfo$$Parcelable> CREATOR = new Parcelable.Creator<MulLanInfo$$Parcelable>() {

        @Override
        public MulLanInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new MulLanInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MulLanInfo$$Parcelable[] newArray(int size) {
            return new MulLanInfo$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the instance already built, unless that identity is still reserved,
     * which signals a loop and throws. A new MulLanInfo is reserved under a temporary key, filled
     * in write's order, and then stored under the identity that was read.
     */
    public static MulLanInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MulLanInfo) identityMap.get(identity);
        }
        int key;
        key = identityMap.reserve();
        MulLanInfo mulLanInfo = new MulLanInfo();
        identityMap.put(key, mulLanInfo);
        mulLanInfo.realmSet$downloadUrl(parcel.readString());
        mulLanInfo.realmSet$fileMd5(parcel.readString());
        mulLanInfo.realmSet$version(parcel.readString());
        mulLanInfo.realmSet$updateType(parcel.readInt());
        identityMap.put(identity, mulLanInfo);
        return mulLanInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }
}
