/*
 * Wraps a PublicKeyInfo so it can travel in an Android Parcel, as an identity number followed by
 * version and key, and reads them back in the same order. read and write share an
 * IdentityCollection, so an instance already seen in one pass is written or restored as just its
 * identity number. writeToParcel and CREATOR each start a fresh collection, so those references
 * never span two parcels.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PublicKeyInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.PublicKeyInfo> {

    public com.videogo.model.v3.device.PublicKeyInfo publicKeyInfo$$0;

    public PublicKeyInfo$$Parcelable(com.videogo.model.v3.device.PublicKeyInfo publicKeyInfo) {
        publicKeyInfo$$0 = publicKeyInfo;
    }

    public static final Parcelable.Creator<PublicKeyInfo$$Parcelable> CREATOR = new Creator<PublicKeyInfo$$Parcelable>() {
        @Override
        public PublicKeyInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new PublicKeyInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PublicKeyInfo$$Parcelable[] newArray(int size) {
            return new PublicKeyInfo$$Parcelable[size];
        }
    };

    public static com.videogo.model.v3.device.PublicKeyInfo read(Parcel parcel, IdentityCollection identityCollection) {
        // Each record starts with an identity number. If that number is already known, the record
        // is only a back-reference and no field values follow it.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved entry means the object is still being built further up this read, so
            // returning it would hand out a half-filled instance.
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.videogo.model.v3.device.PublicKeyInfo) identityCollection.get(identity);
        }

        // The new object is held under a reserved slot while its fields are read, so a loop back
        // to it can be detected. Once it is complete, it is stored under the parcel's identity.
        int reservedIdentity = identityCollection.reserve();
        com.videogo.model.v3.device.PublicKeyInfo publicKeyInfo = new com.videogo.model.v3.device.PublicKeyInfo();
        identityCollection.put(reservedIdentity, publicKeyInfo);

        // The field order must match write exactly: the int version first, then the key string.
        publicKeyInfo.setVersion(parcel.readInt());
        publicKeyInfo.setKey(parcel.readString());

        identityCollection.put(identity, publicKeyInfo);
        return publicKeyInfo;
    }

    public static void write(com.videogo.model.v3.device.PublicKeyInfo publicKeyInfo, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(publicKeyInfo);
        // getKey gives -1 for an instance not yet written in this pass. Otherwise only its
        // identity goes out, so writing the same object twice emits its full record once and then
        // a lone id.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(publicKeyInfo));
            parcel.writeInt(publicKeyInfo.getVersion());
            parcel.writeString(publicKeyInfo.getKey());
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(publicKeyInfo$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.model.v3.device.PublicKeyInfo getParcel() {
        return publicKeyInfo$$0;
    }

}
