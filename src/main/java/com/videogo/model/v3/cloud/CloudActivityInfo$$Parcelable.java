/*
 * Writes a CloudActivityInfo into an Android Parcel and rebuilds it, wrapping the instance so it
 * can go wherever a Parcelable is expected. write and read each use their own IdentityCollection
 * for one operation. An object already seen is written as just its integer key, and the reader
 * maps that key back to the same instance instead of reading fields again. The six fields are
 * written and read in one fixed order, and the two sides must keep that order in step.
 */
package com.videogo.model.v3.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CloudActivityInfo$$Parcelable implements Parcelable, ParcelWrapper<CloudActivityInfo> {

  /**
   * The wrapped instance; getParcel returns it and writeToParcel serialises it.
   */
  public CloudActivityInfo cloudActivityInfo$$0;

  public CloudActivityInfo$$Parcelable(CloudActivityInfo cloudActivityInfo$$1) {
    cloudActivityInfo$$0 = cloudActivityInfo$$1;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map for each top-level write, so keys start over for every parcel.
    write(cloudActivityInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(final CloudActivityInfo cloudActivityInfo$$0, final Parcel parcel$$1, final int flags, final org.parceler.IdentityCollection identityMap$$0) {
    // A key other than -1 means this instance was already written into this parcel, so only its
    // key is written and the fields are skipped.
    int key$$0 = identityMap$$0.getKey(cloudActivityInfo$$0);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
      return;
    }
    // On the first sighting the instance is registered and its new key is written ahead of its
    // fields; read uses that key to index the rebuilt object.
    parcel$$1.writeInt(identityMap$$0.put(cloudActivityInfo$$0));
    parcel$$1.writeString(cloudActivityInfo$$0.getDeviceSerial());
    parcel$$1.writeInt(cloudActivityInfo$$0.getChannelNo());
    parcel$$1.writeString(cloudActivityInfo$$0.getCameraId());
    parcel$$1.writeInt(cloudActivityInfo$$0.getActivityType());
    parcel$$1.writeInt(cloudActivityInfo$$0.getTotalDay());
    parcel$$1.writeInt(cloudActivityInfo$$0.getOpenType());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public CloudActivityInfo getParcel() {
    return cloudActivityInfo$$0;
  }

  public static final Creator<com.videogo.model.v3.cloud.CloudActivityInfo$$Parcelable> CREATOR = new Creator<com.videogo.model.v3.cloud.CloudActivityInfo$$Parcelable>() {
    @Override
    public com.videogo.model.v3.cloud.CloudActivityInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Each unparcel starts its own identity map, matching the fresh one used by writeToParcel.
      return new com.videogo.model.v3.cloud.CloudActivityInfo$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.videogo.model.v3.cloud.CloudActivityInfo$$Parcelable[] newArray(int size) {
      return new com.videogo.model.v3.cloud.CloudActivityInfo$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  public static CloudActivityInfo read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
    int key$$1 = parcel$$2.readInt();
    // A known key returns the earlier instance. A key that is still only reserved means that
    // instance is mid-construction, and this is treated as an unrecoverable loop.
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((CloudActivityInfo) identityMap$$1.get(key$$1));
    }
    // The new object is stored under a freshly reserved key before its fields are filled.
    int assignedKey$$0 = identityMap$$1.reserve();
    CloudActivityInfo cloudActivityInfo$$2 = new CloudActivityInfo();
    identityMap$$1.put(assignedKey$$0, cloudActivityInfo$$2);
    // Fields come back in exactly the order write emitted them: serial, channel, camera id,
    // activity type, total days, open type.
    cloudActivityInfo$$2.setDeviceSerial(parcel$$2.readString());
    cloudActivityInfo$$2.setChannelNo(parcel$$2.readInt());
    cloudActivityInfo$$2.setCameraId(parcel$$2.readString());
    cloudActivityInfo$$2.setActivityType(parcel$$2.readInt());
    cloudActivityInfo$$2.setTotalDay(parcel$$2.readInt());
    cloudActivityInfo$$2.setOpenType(parcel$$2.readInt());
    // Also stored under the key read from the parcel, so later references carrying that key return
    // this same instance.
    identityMap$$1.put(key$$1, cloudActivityInfo$$2);
    return cloudActivityInfo$$2;
  }

}
