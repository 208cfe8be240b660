/*
 * Flattens a DeviceConfigPrama into an Android Parcel and rebuilds it, one field at a time, so it
 * can pass between components. write and read must visit the fields in the same order with the
 * same encodings: booleans travel as ints 1 or 0, and the nested DeviceConfigInfo goes through its
 * own Parcelable helper using the same IdentityCollection. The collection gives each instance an
 * integer key, so an object met twice is written once and is referred to by its key after that.
 * writeToParcel and CREATOR each start with a fresh collection.
 */
package com.videogo.add;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class DeviceConfigPrama$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.add.DeviceConfigPrama> {

  /**
   * The wrapped instance. It is set by the constructor, and getParcel hands it back after
   * unmarshalling.
   */
  public com.videogo.add.DeviceConfigPrama deviceConfigPrama;

  public DeviceConfigPrama$$Parcelable(com.videogo.add.DeviceConfigPrama deviceConfigPrama) {
    this.deviceConfigPrama = deviceConfigPrama;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new IdentityCollection for each top-level write, so keys in one parcel never depend on an
    // earlier parcel.
    com.videogo.add.DeviceConfigPrama$$Parcelable.write(deviceConfigPrama, parcel, flags, new IdentityCollection());
  }

  public static void write(com.videogo.add.DeviceConfigPrama prama, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 when prama has not yet been written into this parcel.
    int identity = identityMap.getKey(prama);
    if (identity != -1) {
      // Already written: only its key is emitted. read finds that key already mapped and returns
      // the same object, so shared references stay shared.
      parcel.writeInt(identity);
    } else {
      // put registers prama and returns its new key before any field is written. Because of this,
      // a reference back to prama from inside the nested DeviceConfigInfo is written as a key
      // instead of recursing again.
      parcel.writeInt(identityMap.put(prama));
      parcel.writeString(prama.deviceType);
      // Booleans become 1 or 0. read treats only 1 as true, so true becomes 1 and reads back as
      // true.
      parcel.writeInt(prama.isSupportLine ? 1 : 0);
      // Passes the same identityMap on, so objects shared between the two graphs are written only
      // once.
      com.videogo.model.v3.device.DeviceConfigInfo$$Parcelable.write(prama.deviceConfigration, parcel, flags, identityMap);
      parcel.writeString(prama.wiwiSSid);
      parcel.writeInt(prama.isSupportWifi ? 1 : 0);
      parcel.writeString(prama.wifiPassword);
      parcel.writeInt(prama.configMode);
      parcel.writeString(prama.deviceVersion);
      parcel.writeInt(prama.isDeviceWatch ? 1 : 0);
      parcel.writeInt(prama.isSupportSoudWave ? 1 : 0);
      parcel.writeString(prama.deviceId);
      parcel.writeInt(prama.isFromAddDevice ? 1 : 0);
      parcel.writeInt(prama.isFromDeviceSetting ? 1 : 0);
      parcel.writeString(prama.verifycode);
      parcel.writeInt(prama.isDebugSendSadp ? 1 : 0);
      parcel.writeInt(prama.fromPage);
      parcel.writeString(prama.deviceMac);
      parcel.writeString(prama.wifiMac);
      parcel.writeInt(prama.isSupportAp ? 1 : 0);
      parcel.writeInt(prama.addFromQRcode ? 1 : 0);
      // Last field. A new field must be added at the same position in both write and read, or
      // every later value is read into the wrong field.
      parcel.writeInt(prama.manualVerifyCode ? 1 : 0);
    }
  }

  @Override
  public com.videogo.add.DeviceConfigPrama getParcel() {
    return deviceConfigPrama;
  }

  public static final Parcelable.Creator<com.videogo.add.DeviceConfigPrama$$Parcelable> CREATOR = new Parcelable.Creator<com.videogo.add.DeviceConfigPrama$$Parcelable>() {
    @Override
    public com.videogo.add.DeviceConfigPrama$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each top-level read starts with an empty collection, matching writeToParcel.
      return new com.videogo.add.DeviceConfigPrama$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.videogo.add.DeviceConfigPrama$$Parcelable[] newArray(int size) {
      return new com.videogo.add.DeviceConfigPrama$$Parcelable[size];
    }
  };

  public static com.videogo.add.DeviceConfigPrama read(android.os.Parcel parcel, IdentityCollection identityMap) {
    // The first int is either the key of an object already read from this parcel or the key of a
    // new one.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // The exception message covers a key that is still reserved when it is seen again;
      // deserialization stops instead of returning an unfinished object.
      if (identityMap.isReserved(identity)) {throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");}
      return (com.videogo.add.DeviceConfigPrama) identityMap.get(identity);
    }
    // The new instance is reserved and stored before its fields are read. A nested read that
    // points back to it then gets this same object.
    int reservedKey = identityMap.reserve();
    com.videogo.add.DeviceConfigPrama prama = new com.videogo.add.DeviceConfigPrama();
    identityMap.put(reservedKey, prama);
    prama.deviceType = parcel.readString();
    prama.isSupportLine = parcel.readInt() == 1;
    prama.deviceConfigration = com.videogo.model.v3.device.DeviceConfigInfo$$Parcelable.read(parcel, identityMap);
    prama.wiwiSSid = parcel.readString();
    prama.isSupportWifi = parcel.readInt() == 1;
    prama.wifiPassword = parcel.readString();
    prama.configMode = parcel.readInt();
    prama.deviceVersion = parcel.readString();
    prama.isDeviceWatch = parcel.readInt() == 1;
    prama.isSupportSoudWave = parcel.readInt() == 1;
    prama.deviceId = parcel.readString();
    prama.isFromAddDevice = parcel.readInt() == 1;
    prama.isFromDeviceSetting = parcel.readInt() == 1;
    prama.verifycode = parcel.readString();
    prama.isDebugSendSadp = parcel.readInt() == 1;
    prama.fromPage = parcel.readInt();
    prama.deviceMac = parcel.readString();
    prama.wifiMac = parcel.readString();
    prama.isSupportAp = parcel.readInt() == 1;
    prama.addFromQRcode = parcel.readInt() == 1;
    prama.manualVerifyCode = parcel.readInt() == 1;
    // Also stores the instance under the key the writer used, so later back-references written as
    // that key resolve to this object.
    identityMap.put(identity, prama);
    return prama;
  }
}
