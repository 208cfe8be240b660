/*
 * Lets a CloudSpaceInfo cross a Parcel as a wrapper. It writes used size, total size, user name,
 * user id and expiry time in that order and reads them back in the same order. Unlike the
 * CloudSpaceFile wrapper, it goes through getters and setters, which on this class pass through
 * the realmGet$ and realmSet$ accessors. An IdentityCollection shared by write and read reduces an
 * instance already written to just its identity number, and each top-level writeToParcel or
 * createFromParcel starts with an empty one.
 */
package com.videogo.model.v3.cloudspace;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class CloudSpaceInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.cloudspace.CloudSpaceInfo>
{

    public com.videogo.model.v3.cloudspace.CloudSpaceInfo cloudSpaceInfo$$0;

    public CloudSpaceInfo$$Parcelable(com.videogo.model.v3.cloudspace.CloudSpaceInfo cloudSpaceInfo$$2) {
        cloudSpaceInfo$$0 = cloudSpaceInfo$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        CloudSpaceInfo$$Parcelable.write(cloudSpaceInfo$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.cloudspace.CloudSpaceInfo cloudSpaceInfo$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(cloudSpaceInfo$$1);
        if (identity$$0 != -1 ) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // The identity goes first so read can tell a new record from a repeat.
            parcel$$2 .writeInt(identityMap$$0 .put(cloudSpaceInfo$$1));
            // These five values and their order form the record. read must consume long, long,
            // string, string, long exactly as written here.
            parcel$$2 .writeLong(cloudSpaceInfo$$1 .getUsedSize());
            parcel$$2 .writeLong(cloudSpaceInfo$$1 .getSpaceTotalSize());
            parcel$$2 .writeString(cloudSpaceInfo$$1 .getUserName());
            parcel$$2 .writeString(cloudSpaceInfo$$1 .getUserId());
            parcel$$2 .writeLong(cloudSpaceInfo$$1 .getExpiredTime());
        }
    }

    @Override
    public com.videogo.model.v3.cloudspace.CloudSpaceInfo getParcel() {
        return cloudSpaceInfo$$0;
    }

    public static final Creator<CloudSpaceInfo$$Parcelable> CREATOR = new Creator<CloudSpaceInfo$$Parcelable>() {


        @Override
        public CloudSpaceInfo$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Reads with an empty collection, matching writeToParcel, so no identities carry over
            // between separate parcels.
            return new CloudSpaceInfo$$Parcelable(CloudSpaceInfo$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public CloudSpaceInfo$$Parcelable[] newArray(int size) {
            return new CloudSpaceInfo$$Parcelable[size] ;
        }
    };

    public static com.videogo.model.v3.cloudspace.CloudSpaceInfo read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A still-reserved identity marks an object whose construction is under way. A
            // reference to it cannot be resolved, so reading stops with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.cloudspace.CloudSpaceInfo) identityMap$$1 .get(identity$$1);
        } else {
            int reservation$$0 = identityMap$$1 .reserve();
            com.videogo.model.v3.cloudspace.CloudSpaceInfo cloudSpaceInfo$$3;
            // Built with the no-argument constructor. The result is a plain CloudSpaceInfo, not a
            // RealmObjectProxy, so the constructor's context injection is skipped.
            com.videogo.model.v3.cloudspace.CloudSpaceInfo cloudSpaceInfo$$4 = new com.videogo.model.v3.cloudspace.CloudSpaceInfo();
            identityMap$$1 .put(reservation$$0, cloudSpaceInfo$$4);
            cloudSpaceInfo$$4 .setUsedSize( parcel$$5 .readLong());
            cloudSpaceInfo$$4 .setSpaceTotalSize( parcel$$5 .readLong());
            cloudSpaceInfo$$4 .setUserName( parcel$$5 .readString());
            cloudSpaceInfo$$4 .setUserId( parcel$$5 .readString());
            cloudSpaceInfo$$4 .setExpiredTime( parcel$$5 .readLong());
            cloudSpaceInfo$$3 = cloudSpaceInfo$$4;
            // Stored under the stream's identity only after all five setters ran, so later
            // back-references in this read get the filled object.
            identityMap$$1 .put(identity$$1, cloudSpaceInfo$$3);
            return cloudSpaceInfo$$3;
        }
    }

}
