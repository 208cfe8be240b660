/*
 * Carries a CloudFileInfo through an Android Parcel, using Parceler's IdentityCollection to keep
 * track of instances already handled. writeToParcel and CREATOR.createFromParcel each start a
 * fresh IdentityCollection and hand off to the static write and read. Those two methods can also
 * be called directly with a shared collection when a CloudFileInfo sits inside a larger object
 * graph. write emits an int identity followed by seventeen properties, and read consumes them in
 * exactly the same order, so the two lists must always be changed together.
 */
package com.videogo.model.v3.cloudspace;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CloudFileInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.cloudspace.CloudFileInfo> {

    /**
     * The wrapped instance. It is set by the constructor, returned by getParcel and serialized by
     * writeToParcel; it is public and not final, so callers can replace it.
     */
    public com.videogo.model.v3.cloudspace.CloudFileInfo cloudFileInfo$$0;

    public static final Creator<CloudFileInfo$$Parcelable> CREATOR = new Creator<CloudFileInfo$$Parcelable>() {
        @Override
        public CloudFileInfo$$Parcelable createFromParcel(Parcel parcel$$0) {
            // A new IdentityCollection for each parcel means identities are shared only among
            // objects read from this one parcel.
            return new CloudFileInfo$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public CloudFileInfo$$Parcelable[] newArray(int size) {
            return new CloudFileInfo$$Parcelable[size];
        }
    };

    public CloudFileInfo$$Parcelable(com.videogo.model.v3.cloudspace.CloudFileInfo cloudFileInfo$$2) {
        cloudFileInfo$$0 = cloudFileInfo$$2;
    }

    public static com.videogo.model.v3.cloudspace.CloudFileInfo read(android.os.Parcel parcel$$7, IdentityCollection identityMap$$3) {
        com.videogo.model.v3.cloudspace.CloudFileInfo cloudFileInfo$$1;
        // The leading int is the identity that write put first, and it is read before any property
        // to decide whether this object was already seen.
        int _id$$1 = parcel$$7.readInt();
        if (identityMap$$3.containsKey(_id$$1)) {
            // A reserved id has a slot but no finished object, so the instance is still being
            // built further up the call stack; returning it would hand back an incomplete value,
            // so reading stops.
            if (identityMap$$3.isReserved(_id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Already fully read earlier in this parcel, so the same instance is returned and two
            // references written with one identity come back as one object.
            return (com.videogo.model.v3.cloudspace.CloudFileInfo) identityMap$$3.get(_id$$1);
        }
        // The empty object is registered under the reservation before its fields are consumed, so
        // the identity map already holds it while the reads below run.
        int _reservation$$1 = identityMap$$3.reserve();
        com.videogo.model.v3.cloudspace.CloudFileInfo cloudFileInfo$$3 = new com.videogo.model.v3.cloudspace.CloudFileInfo();
        identityMap$$3.put(_reservation$$1, cloudFileInfo$$3);
        // Properties are read in the exact order write emits them, starting with devId. Swapping
        // any two shifts every later value; for example, a long would then be read where an int
        // was written.
        cloudFileInfo$$3.setDevId(((String) parcel$$7.readString()));
        cloudFileInfo$$3.setFileName(((String) parcel$$7.readString()));
        cloudFileInfo$$3.setVideoStartTime(parcel$$7.readLong());
        cloudFileInfo$$3.setChannelNo(parcel$$7.readInt());
        cloudFileInfo$$3.setCrypt(parcel$$7.readInt());
        cloudFileInfo$$3.setVideoStopTime(parcel$$7.readLong());
        cloudFileInfo$$3.setVideoCoverPicUrl(((String) parcel$$7.readString()));
        cloudFileInfo$$3.setUserName(((String) parcel$$7.readString()));
        cloudFileInfo$$3.setSourceType(parcel$$7.readInt());
        cloudFileInfo$$3.setFileSize(parcel$$7.readInt());
        cloudFileInfo$$3.setFileChildType(parcel$$7.readInt());
        cloudFileInfo$$3.setCheckSum(((String) parcel$$7.readString()));
        cloudFileInfo$$3.setFileUrl(((String) parcel$$7.readString()));
        cloudFileInfo$$3.setSourceDescription(((String) parcel$$7.readString()));
        cloudFileInfo$$3.setFileStorageTime(parcel$$7.readLong());
        cloudFileInfo$$3.setFileType(parcel$$7.readInt());
        cloudFileInfo$$3.setCloudSpaceFileId(parcel$$7.readLong());
        cloudFileInfo$$1 = cloudFileInfo$$3;
        // Registers the finished instance under the id taken from the parcel, so later references
        // with that id resolve to it.
        identityMap$$3.put(_id$$1, cloudFileInfo$$1);
        return cloudFileInfo$$1;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$6, int flags$$0) {
        // Repeated references are collapsed only within this single write, because each call gets
        // its own collection.
        write(cloudFileInfo$$0, parcel$$6, flags$$0, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.cloudspace.CloudFileInfo cloudFileInfo$$4, android.os.Parcel parcel$$8, int flags$$2, IdentityCollection identityMap$$4) {
        // getKey returns -1 for an instance this collection has not written yet.
        int _id$$2 = identityMap$$4.getKey(cloudFileInfo$$4);
        if (_id$$2 != -1) {
            // Seen before, so only the int id is written. The same object written twice costs its
            // seventeen properties once and a single int the second time.
            parcel$$8.writeInt(_id$$2);
        } else {
            // put assigns the new id, which goes first so that read can look it up before the
            // properties. Null String properties are written as null and read back as null.
            parcel$$8.writeInt(identityMap$$4.put(cloudFileInfo$$4));
            parcel$$8.writeString(cloudFileInfo$$4.getDevId());
            parcel$$8.writeString(cloudFileInfo$$4.getFileName());
            parcel$$8.writeLong(cloudFileInfo$$4.getVideoStartTime());
            parcel$$8.writeInt(cloudFileInfo$$4.getChannelNo());
            parcel$$8.writeInt(cloudFileInfo$$4.getCrypt());
            parcel$$8.writeLong(cloudFileInfo$$4.getVideoStopTime());
            parcel$$8.writeString(cloudFileInfo$$4.getVideoCoverPicUrl());
            parcel$$8.writeString(cloudFileInfo$$4.getUserName());
            parcel$$8.writeInt(cloudFileInfo$$4.getSourceType());
            parcel$$8.writeInt(cloudFileInfo$$4.getFileSize());
            parcel$$8.writeInt(cloudFileInfo$$4.getFileChildType());
            parcel$$8.writeString(cloudFileInfo$$4.getCheckSum());
            parcel$$8.writeString(cloudFileInfo$$4.getFileUrl());
            parcel$$8.writeString(cloudFileInfo$$4.getSourceDescription());
            parcel$$8.writeLong(cloudFileInfo$$4.getFileStorageTime());
            parcel$$8.writeInt(cloudFileInfo$$4.getFileType());
            parcel$$8.writeLong(cloudFileInfo$$4.getCloudSpaceFileId());
        }
    }

    @Override
    public com.videogo.model.v3.cloudspace.CloudFileInfo getParcel() {
        // Returns the wrapped instance itself, not a copy.
        return cloudFileInfo$$0;
    }
}
