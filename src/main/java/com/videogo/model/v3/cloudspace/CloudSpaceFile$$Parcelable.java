/*
 * Wraps a CloudSpaceFile so Android can pass it through a Parcel, writing and reading all 24 of
 * its fields directly in one fixed order. The static write and read share an IdentityCollection
 * with their caller. The first time an instance is seen, a new identity number is written followed
 * by the full field list; later sightings write only that number, so an object repeated in one
 * graph comes back as one shared instance. writeToParcel and CREATOR each start a fresh
 * collection, so identity sharing spans only one top-level write or read.
 */
package com.videogo.model.v3.cloudspace;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class CloudSpaceFile$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.cloudspace.CloudSpaceFile>
{

    /**
     * Held by reference: getParcel returns the same object that was given to the constructor or
     * built by CREATOR.
     */
    public com.videogo.model.v3.cloudspace.CloudSpaceFile cloudSpaceFile$$0;

    public CloudSpaceFile$$Parcelable(com.videogo.model.v3.cloudspace.CloudSpaceFile cloudSpaceFile$$2) {
        cloudSpaceFile$$0 = cloudSpaceFile$$2;
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        CloudSpaceFile$$Parcelable.write(cloudSpaceFile$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.cloudspace.CloudSpaceFile cloudSpaceFile$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written through this collection; any other value
        // is the identity it was given on its first write.
        int identity$$0 = identityMap$$0 .getKey(cloudSpaceFile$$1);
        if (identity$$0 != -1 ) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new identity, which must come before the
            // fields so read can tell a full record from a back-reference.
            parcel$$2 .writeInt(identityMap$$0 .put(cloudSpaceFile$$1));
            // The values below are the wire format, and read consumes the same 24 in the same
            // order. Adding, removing or reordering one here without the same change there shifts
            // every later value to the wrong position or type. Raw fields are written, not
            // getters, so getCoverPicUrl's substitution and the parsing of the time strings are
            // not applied. The long and string form of each time travel separately.
            parcel$$2 .writeString(cloudSpaceFile$$1 .devId);
            parcel$$2 .writeString(cloudSpaceFile$$1 .videoStartTimeStr);
            parcel$$2 .writeString(cloudSpaceFile$$1 .fileName);
            parcel$$2 .writeString(cloudSpaceFile$$1 .fileStorageTimeStr);
            parcel$$2 .writeLong(cloudSpaceFile$$1 .videoStartTime);
            parcel$$2 .writeInt(cloudSpaceFile$$1 .channelNo);
            parcel$$2 .writeInt(cloudSpaceFile$$1 .crypt);
            parcel$$2 .writeLong(cloudSpaceFile$$1 .videoStopTime);
            parcel$$2 .writeString(cloudSpaceFile$$1 .sourceDevice);
            parcel$$2 .writeString(cloudSpaceFile$$1 .userName);
            parcel$$2 .writeInt(cloudSpaceFile$$1 .cryptType);
            parcel$$2 .writeInt(cloudSpaceFile$$1 .fileSize);
            parcel$$2 .writeInt(cloudSpaceFile$$1 .sourceType);
            parcel$$2 .writeInt(cloudSpaceFile$$1 .fileChildType);
            parcel$$2 .writeString(cloudSpaceFile$$1 .coverPicUrl);
            parcel$$2 .writeString(cloudSpaceFile$$1 .checkSum);
            parcel$$2 .writeString(cloudSpaceFile$$1 .fileUrl);
            parcel$$2 .writeString(cloudSpaceFile$$1 .sourceDescription);
            parcel$$2 .writeLong(cloudSpaceFile$$1 .fileStorageTime);
            parcel$$2 .writeString(cloudSpaceFile$$1 .videoStopTimeStr);
            parcel$$2 .writeInt(cloudSpaceFile$$1 .contentType);
            parcel$$2 .writeInt(cloudSpaceFile$$1 .fileType);
            parcel$$2 .writeInt(cloudSpaceFile$$1 .cloudSpaceFileId);
            parcel$$2 .writeString(cloudSpaceFile$$1 .fileId);
        }
    }

    @Override
    public com.videogo.model.v3.cloudspace.CloudSpaceFile getParcel() {
        return cloudSpaceFile$$0;
    }

    public static final Creator<CloudSpaceFile$$Parcelable> CREATOR = new Creator<CloudSpaceFile$$Parcelable>() {


        @Override
        public CloudSpaceFile$$Parcelable[] newArray(int size) {
            return new CloudSpaceFile$$Parcelable[size] ;
        }

        @Override
        public CloudSpaceFile$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each top-level unparcel starts with an empty collection, matching the fresh one
            // writeToParcel uses.
            return new CloudSpaceFile$$Parcelable(CloudSpaceFile$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }
    };

    public static com.videogo.model.v3.cloudspace.CloudSpaceFile read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        // The leading int is either a new identity followed by a full record, or an identity
        // already met earlier in this same read.
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // An identity that is still only reserved belongs to an object whose construction is
            // under way. A reference to it cannot be satisfied, so reading stops with
            // ParcelerRuntimeException instead of returning a half-built instance.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.cloudspace.CloudSpaceFile) identityMap$$1 .get(identity$$1);
        } else {
            // The empty instance is stored under a reservation before any field is read. Once all
            // fields are filled, it is stored again under the identity taken from the stream, so
            // later back-references in this read get the completed object.
            int reservation$$0 = identityMap$$1 .reserve();
            com.videogo.model.v3.cloudspace.CloudSpaceFile cloudSpaceFile$$3;
            com.videogo.model.v3.cloudspace.CloudSpaceFile cloudSpaceFile$$4 = new com.videogo.model.v3.cloudspace.CloudSpaceFile();
            identityMap$$1 .put(reservation$$0, cloudSpaceFile$$4);
            cloudSpaceFile$$4 .devId = parcel$$5 .readString();
            cloudSpaceFile$$4 .videoStartTimeStr = parcel$$5 .readString();
            cloudSpaceFile$$4 .fileName = parcel$$5 .readString();
            cloudSpaceFile$$4 .fileStorageTimeStr = parcel$$5 .readString();
            cloudSpaceFile$$4 .videoStartTime = parcel$$5 .readLong();
            cloudSpaceFile$$4 .channelNo = parcel$$5 .readInt();
            cloudSpaceFile$$4 .crypt = parcel$$5 .readInt();
            cloudSpaceFile$$4 .videoStopTime = parcel$$5 .readLong();
            cloudSpaceFile$$4 .sourceDevice = parcel$$5 .readString();
            cloudSpaceFile$$4 .userName = parcel$$5 .readString();
            cloudSpaceFile$$4 .cryptType = parcel$$5 .readInt();
            cloudSpaceFile$$4 .fileSize = parcel$$5 .readInt();
            cloudSpaceFile$$4 .sourceType = parcel$$5 .readInt();
            cloudSpaceFile$$4 .fileChildType = parcel$$5 .readInt();
            cloudSpaceFile$$4 .coverPicUrl = parcel$$5 .readString();
            cloudSpaceFile$$4 .checkSum = parcel$$5 .readString();
            cloudSpaceFile$$4 .fileUrl = parcel$$5 .readString();
            cloudSpaceFile$$4 .sourceDescription = parcel$$5 .readString();
            cloudSpaceFile$$4 .fileStorageTime = parcel$$5 .readLong();
            cloudSpaceFile$$4 .videoStopTimeStr = parcel$$5 .readString();
            cloudSpaceFile$$4 .contentType = parcel$$5 .readInt();
            cloudSpaceFile$$4 .fileType = parcel$$5 .readInt();
            cloudSpaceFile$$4 .cloudSpaceFileId = parcel$$5 .readInt();
            cloudSpaceFile$$4 .fileId = parcel$$5 .readString();
            cloudSpaceFile$$3 = cloudSpaceFile$$4;
            identityMap$$1 .put(identity$$1, cloudSpaceFile$$3);
            return cloudSpaceFile$$3;
        }
    }

}
