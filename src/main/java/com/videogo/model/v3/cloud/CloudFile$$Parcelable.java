/*
 * Flattens a CloudFile into an Android Parcel and rebuilds it from one. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and pass it to the static write and read methods.
 * Those two methods must visit the same fields in the same order with the same types, because a
 * Parcel carries no field names. The collection maps each instance to an integer key: an object
 * seen again within one pass is written as its key alone and read back as the same instance. Only
 * the persisted fields and the two ignored long times are carried; labelList and aiInfo are not.
 */
package com.videogo.model.v3.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one CloudFile; getParcel hands back the wrapped instance as is.
 */
public class CloudFile$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.cloud.CloudFile> {
  public CloudFile cloudFile$$0;
  public static final Parcelable.Creator<CloudFile$$Parcelable> CREATOR = new Creator<CloudFile$$Parcelable>() {
    @Override
    public CloudFile$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel gets its own identity map, so keys from one Parcel never resolve to objects
      // built from another.
      return new CloudFile$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CloudFile$$Parcelable[] newArray(int size) {
      return new CloudFile$$Parcelable[size];
    }

  };

  public CloudFile$$Parcelable(CloudFile cloudFile$$0) {
    this.cloudFile$$0 = cloudFile$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
      write(cloudFile$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Reads the leading key first. A known key returns the earlier instance. A key that is only
   * reserved means that instance is still being built, so the read stops with an exception instead
   * of recursing.
   */
  public static CloudFile read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int int$$0 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(int$$0)) {
        if (identityMap$$1.isReserved(int$$0)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.videogo.model.v3.cloud.CloudFile)identityMap$$1.get(int$$0);
    }
    // The slot is reserved and filled before any field is read, so a back-reference to this object
    // met while reading its fields resolves to it.
    int key$$0 = identityMap$$1.reserve();
    CloudFile cloudFile$$0 = new CloudFile();
    identityMap$$1.put(key$$0, cloudFile$$0);
    cloudFile$$0.realmSet$fileName(parcel$$1.readString());
    cloudFile$$0.realmSet$channelNo(parcel$$1.readInt());
    cloudFile$$0.realmSet$crypt(parcel$$1.readInt());
    cloudFile$$0.realmSet$startTimeStr(parcel$$1.readString());
    cloudFile$$0.realmSet$ownerId(parcel$$1.readString());
    cloudFile$$0.startTimeLong = parcel$$1.readLong();
    // Booleans travel as ints: only 1 reads back as true, matching the 1/0 that write emits.
    cloudFile$$0.realmSet$isLoad(parcel$$1.readInt() == 1);
    cloudFile$$0.realmSet$cloudType(parcel$$1.readInt());
    cloudFile$$0.realmSet$stopTimeStr(parcel$$1.readString());
    cloudFile$$0.realmSet$checksum(parcel$$1.readString());
    cloudFile$$0.realmSet$coverPic(parcel$$1.readString());
    cloudFile$$0.realmSet$locked(parcel$$1.readInt());
    cloudFile$$0.realmSet$key(parcel$$1.readString());
    cloudFile$$0.realmSet$seqId(parcel$$1.readLong());
    cloudFile$$0.realmSet$streamUrl(parcel$$1.readString());
    cloudFile$$0.realmSet$storageVersion(parcel$$1.readInt());
    cloudFile$$0.realmSet$fileIndex(parcel$$1.readString());
    cloudFile$$0.realmSet$isCloud(parcel$$1.readInt() == 1);
    cloudFile$$0.realmSet$videoType(parcel$$1.readInt());
    cloudFile$$0.realmSet$mCloudDateString(parcel$$1.readString());
    cloudFile$$0.stopTimeLong = parcel$$1.readLong();
    cloudFile$$0.realmSet$deviceSerial(parcel$$1.readString());
    cloudFile$$0.realmSet$playCount(parcel$$1.readInt());
    cloudFile$$0.realmSet$fileSize(parcel$$1.readLong());
    cloudFile$$0.realmSet$createTime(parcel$$1.readString());
    cloudFile$$0.realmSet$videoLong(parcel$$1.readLong());
    cloudFile$$0.realmSet$fileType(parcel$$1.readInt());
    // Also registers the instance under the key read from the stream, which is the key that later
    // back-references in the same Parcel carry.
    identityMap$$1.put(int$$0, cloudFile$$0);
    return cloudFile$$0;
  }

  /**
   * getKey gives -1 for an instance not yet in this map. For a repeat, only its key is written,
   * and read turns that key back into the earlier object.
   */
  public static void write(com.videogo.model.v3.cloud.CloudFile cloudFile$$2, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$2) {
    int key$$2 = identityMap$$2.getKey(cloudFile$$2);
    if (key$$2 != -1) {
       parcel$$2.writeInt(key$$2);
    } else {
      // put assigns and returns a new key, which leads the record so read can register the
      // instance under it.
      parcel$$2.writeInt(identityMap$$2.put(cloudFile$$2));
      parcel$$2.writeString(cloudFile$$2.realmGet$fileName());
      parcel$$2.writeInt(cloudFile$$2.realmGet$channelNo());
      parcel$$2.writeInt(cloudFile$$2.realmGet$crypt());
      parcel$$2.writeString(cloudFile$$2.realmGet$startTimeStr());
      parcel$$2.writeString(cloudFile$$2.realmGet$ownerId());
      // startTimeLong and stopTimeLong have no realm accessors, so they are written and read as
      // plain fields.
      parcel$$2.writeLong(cloudFile$$2.startTimeLong);
      parcel$$2.writeInt(cloudFile$$2.realmGet$isLoad() ? 1 : 0);
      parcel$$2.writeInt(cloudFile$$2.realmGet$cloudType());
      parcel$$2.writeString(cloudFile$$2.realmGet$stopTimeStr());
      parcel$$2.writeString(cloudFile$$2.realmGet$checksum());
      parcel$$2.writeString(cloudFile$$2.realmGet$coverPic());
      parcel$$2.writeInt(cloudFile$$2.realmGet$locked());
      parcel$$2.writeString(cloudFile$$2.realmGet$key());
      parcel$$2.writeLong(cloudFile$$2.realmGet$seqId());
      parcel$$2.writeString(cloudFile$$2.realmGet$streamUrl());
      parcel$$2.writeInt(cloudFile$$2.realmGet$storageVersion());
      parcel$$2.writeString(cloudFile$$2.realmGet$fileIndex());
      parcel$$2.writeInt(cloudFile$$2.realmGet$isCloud() ? 1 : 0);
      parcel$$2.writeInt(cloudFile$$2.realmGet$videoType());
      parcel$$2.writeString(cloudFile$$2.realmGet$mCloudDateString());
      parcel$$2.writeLong(cloudFile$$2.stopTimeLong);
      parcel$$2.writeString(cloudFile$$2.realmGet$deviceSerial());
      parcel$$2.writeInt(cloudFile$$2.realmGet$playCount());
      parcel$$2.writeLong(cloudFile$$2.realmGet$fileSize());
      parcel$$2.writeString(cloudFile$$2.realmGet$createTime());
      parcel$$2.writeLong(cloudFile$$2.realmGet$videoLong());
      parcel$$2.writeInt(cloudFile$$2.realmGet$fileType());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.videogo.model.v3.cloud.CloudFile getParcel() {
    return cloudFile$$0;
  }
}
