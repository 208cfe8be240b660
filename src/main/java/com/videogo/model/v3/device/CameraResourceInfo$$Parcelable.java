/*
 * Carries a CameraResourceInfo across an Android Parcel and rebuilds it on the other side.
 * writeToParcel starts a new IdentityCollection and hands off to the static write. write emits an
 * identity key, then every property in a fixed order, passing the same identity map to the
 * DeviceCloudInfo and DeviceInfo wrappers and leaving the quality list to its converter. The
 * static read, reached through CREATOR, consumes values in exactly that order, so adding, removing
 * or reordering a property in one method without the other shifts every later read.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CameraResourceInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.CameraResourceInfo> {

  /**
   * The wrapped instance, set by the constructor or by CREATOR after a read and handed back
   * unchanged by getParcel.
   */
  public com.videogo.model.v3.device.CameraResourceInfo cameraResourceInfo$$0;

  public CameraResourceInfo$$Parcelable(com.videogo.model.v3.device.CameraResourceInfo cameraResourceInfo$$2) {
    cameraResourceInfo$$0 = cameraResourceInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map for each top-level write means keys only have meaning within this one
    // parcel.
    write(cameraResourceInfo$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.videogo.model.v3.device.CameraResourceInfo cameraResourceInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(cameraResourceInfo$$1);
    // An object already written in this pass gets only its key, so a second reference to it, or a
    // cycle back to it, does not write its properties again; read resolves such a key to the
    // instance it already built.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
      return;
    }
    // put assigns the next key, and that key is written before the properties because read checks
    // it first.
    parcel$$1.writeInt(identityMap$$0.put(cameraResourceInfo$$1));
    parcel$$1.writeInt(cameraResourceInfo$$1.getConceal());
    parcel$$1.writeString(cameraResourceInfo$$1.getResourceId());
    parcel$$1.writeInt(cameraResourceInfo$$1.getChannelNo());
    parcel$$1.writeString(cameraResourceInfo$$1.getSetTagName());
    parcel$$1.writeInt(cameraResourceInfo$$1.getGroupId());
    parcel$$1.writeString(cameraResourceInfo$$1.getStreamBizUrl());
    parcel$$1.writeInt(cameraResourceInfo$$1.getIsCamera());
    parcel$$1.writeInt(cameraResourceInfo$$1.getPermission());
    parcel$$1.writeString(cameraResourceInfo$$1.getExtInfoJson());
    parcel$$1.writeString(cameraResourceInfo$$1.getResourceCategory());
    parcel$$1.writeString(cameraResourceInfo$$1.getDeviceSerial());
    parcel$$1.writeString(cameraResourceInfo$$1.getDeviceCategory());
    parcel$$1.writeString(cameraResourceInfo$$1.getResourceIdentifier());
    // The list is written by the converter rather than inline, and read must use the same
    // converter at the matching position.
    new com.videogo.model.v3.device.VideoQualityInfoRealmListParcelConverter().toParcel(
        cameraResourceInfo$$1.getVideoQualityInfos(), parcel$$1);
    parcel$$1.writeInt(cameraResourceInfo$$1.getVideoLevel());
    com.videogo.model.v3.device.DeviceCloudInfo$$Parcelable.write(cameraResourceInfo$$1.getCloudInfo(), parcel$$1, flags, identityMap$$0);
    parcel$$1.writeString(cameraResourceInfo$$1.getName());
    parcel$$1.writeString(cameraResourceInfo$$1.getSetTag());
    parcel$$1.writeString(cameraResourceInfo$$1.getLocalIndex());
    parcel$$1.writeString(cameraResourceInfo$$1.getCategory());
    // Nested objects share identityMap$$0, so a DeviceInfo reachable from several places is
    // written once per parcel.
    com.videogo.model.v3.device.DeviceInfo$$Parcelable.write(cameraResourceInfo$$1.getDevice(), parcel$$1, flags, identityMap$$0);
    parcel$$1.writeInt(cameraResourceInfo$$1.getIsShared());
    parcel$$1.writeInt(cameraResourceInfo$$1.getResourceType());
    parcel$$1.writeInt(cameraResourceInfo$$1.getStatus());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Mirrors write: the first int is the identity key, and a key already in the map returns the
   * stored instance without reading any further values.
   */
  public static com.videogo.model.v3.device.CameraResourceInfo read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is reserved but not yet filled points to an object still being built, so the
      // read stops with ParcelerRuntimeException rather than return it.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.videogo.model.v3.device.CameraResourceInfo) identityMap$$1.get(identity$$1);
    }
    // The slot is reserved and filled with the empty object before any property is read, so nested
    // reads that refer back to this object get this same instance.
    int key$$0 = identityMap$$1.reserve();
    com.videogo.model.v3.device.CameraResourceInfo cameraResourceInfo$$3_ = new com.videogo.model.v3.device.CameraResourceInfo();
    identityMap$$1.put(key$$0, cameraResourceInfo$$3_);
    cameraResourceInfo$$3_.setConceal(parcel$$2.readInt());
    cameraResourceInfo$$3_.setResourceId(parcel$$2.readString());
    cameraResourceInfo$$3_.setChannelNo(parcel$$2.readInt());
    cameraResourceInfo$$3_.setSetTagName(parcel$$2.readString());
    cameraResourceInfo$$3_.setGroupId(parcel$$2.readInt());
    cameraResourceInfo$$3_.setStreamBizUrl(parcel$$2.readString());
    cameraResourceInfo$$3_.setIsCamera(parcel$$2.readInt());
    cameraResourceInfo$$3_.setPermission(parcel$$2.readInt());
    cameraResourceInfo$$3_.setExtInfoJson(parcel$$2.readString());
    cameraResourceInfo$$3_.setResourceCategory(parcel$$2.readString());
    cameraResourceInfo$$3_.setDeviceSerial(parcel$$2.readString());
    cameraResourceInfo$$3_.setDeviceCategory(parcel$$2.readString());
    cameraResourceInfo$$3_.setResourceIdentifier(parcel$$2.readString());
    cameraResourceInfo$$3_.setVideoQualityInfos((RealmList) new com.videogo.model.v3.device.VideoQualityInfoRealmListParcelConverter().fromParcel(parcel$$2));
    cameraResourceInfo$$3_.setVideoLevel(parcel$$2.readInt());
    cameraResourceInfo$$3_.setCloudInfo(com.videogo.model.v3.device.DeviceCloudInfo$$Parcelable.read(parcel$$2, identityMap$$1));
    cameraResourceInfo$$3_.setName(parcel$$2.readString());
    cameraResourceInfo$$3_.setSetTag(parcel$$2.readString());
    cameraResourceInfo$$3_.setLocalIndex(parcel$$2.readString());
    cameraResourceInfo$$3_.setCategory(parcel$$2.readString());
    cameraResourceInfo$$3_.setDevice(com.videogo.model.v3.device.DeviceInfo$$Parcelable.read(parcel$$2, identityMap$$1));
    cameraResourceInfo$$3_.setIsShared(parcel$$2.readInt());
    cameraResourceInfo$$3_.setResourceType(parcel$$2.readInt());
    cameraResourceInfo$$3_.setStatus(parcel$$2.readInt());
    // Registers the finished object under the key read from the parcel, so later references
    // carrying that key resolve to it.
    identityMap$$1.put(identity$$1, cameraResourceInfo$$3_);
    return cameraResourceInfo$$3_;
  }

  public static final Parcelable.Creator<CameraResourceInfo$$Parcelable> CREATOR = new Parcelable.Creator<CameraResourceInfo$$Parcelable>() {
        @Override
        public CameraResourceInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each incoming parcel starts with its own identity map, matching the fresh map used
            // in writeToParcel.
            return new CameraResourceInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public CameraResourceInfo$$Parcelable[] newArray(int size) {
            return new CameraResourceInfo$$Parcelable[size];
        }
    };

  @Override
  public com.videogo.model.v3.device.CameraResourceInfo getParcel() {
    return cameraResourceInfo$$0;
  }
}
