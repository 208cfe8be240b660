/*
 * Wraps a SquareShareInfo so it can cross Android Parcel boundaries under Parceler's ParcelWrapper
 * contract. write emits an identity key and then every bean property in a fixed order. read
 * consumes that same order and rebuilds the bean through its setters. A new IdentityCollection is
 * made for each writeToParcel or createFromParcel call, so an instance met twice in one pass is
 * written and resolved as its key alone. The two orders must stay in lockstep with each other and
 * with the bean's properties.
 */
package com.videogo.restful.bean.req;

public class SquareShareInfo$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<SquareShareInfo> {

  /**
   * The wrapped bean. getParcel hands back this same reference.
   */
  public SquareShareInfo squareShareInfo$$0;

  public SquareShareInfo$$Parcelable(SquareShareInfo squareShareInfo) {
    squareShareInfo$$0 = squareShareInfo;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new collection is made for each top-level write, so the keys mean something only within
    // this one parcel.
    org.parceler.IdentityCollection collection = new org.parceler.IdentityCollection();
    write(squareShareInfo$$0, parcel, flags, collection);
  }

  /**
   * The int key always comes first. On a first sighting, every property follows in exactly the
   * order read expects.
   */
  public static void write(SquareShareInfo squareShareInfo, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identity) {
    // An instance already written is stored only as its identity key
    int key = identity.getKey(squareShareInfo);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      // put returns the new key, and writing it first lets read register the rebuilt instance
      // under that key.
      parcel.writeInt(identity.put(squareShareInfo));
      parcel.writeInt(squareShareInfo.getSquareId());
      parcel.writeString(squareShareInfo.getAddress());
      parcel.writeInt(squareShareInfo.getTimerEnabled());
      parcel.writeString(squareShareInfo.getTimerStart());
      parcel.writeInt(squareShareInfo.getChannelNo());
      parcel.writeInt(squareShareInfo.getIsOpenSound());
      // The boolean goes out as an int, and read turns only a 1 back into true.
      parcel.writeInt(squareShareInfo.isNowFlag() ? 1 : 0);
      // latitude is a boxed Double and may be null, so a marker comes first: -1 alone for null, or
      // 1 followed by the value. For example, 31.2 is written as 1 and then 31.2.
      if (squareShareInfo.getLatitude() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(squareShareInfo.getLatitude());
      }
      parcel.writeInt(squareShareInfo.getChannel());
      parcel.writeString(squareShareInfo.getValidateCode());
      parcel.writeString(squareShareInfo.getDescription());
      parcel.writeString(squareShareInfo.getShareLength());
      parcel.writeInt(squareShareInfo.getType());
      parcel.writeString(squareShareInfo.getTitle());
      parcel.writeString(squareShareInfo.getTimerEnd());
      parcel.writeString(squareShareInfo.getTimerPeriod());
      parcel.writeString(squareShareInfo.getCoverUrl());
      parcel.writeString(squareShareInfo.getDeviceSerial());
      parcel.writeInt(squareShareInfo.getStreamType());
      parcel.writeString(squareShareInfo.getCameraId());
      parcel.writeString(squareShareInfo.getStartTime());
      parcel.writeString(squareShareInfo.getTag());
      // Uses the same null-marker scheme as latitude, and this pair sits after tag, near the end
      // of the layout.
      if (squareShareInfo.getLongitude() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(squareShareInfo.getLongitude());
      }
      parcel.writeString(squareShareInfo.getSessionId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SquareShareInfo getParcel() {
    return squareShareInfo$$0;
  }

  /**
   * createFromParcel starts its own identity collection and wraps the rebuilt bean. newArray only
   * allocates an empty array.
   */
  public static final android.os.Parcelable.Creator<SquareShareInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SquareShareInfo$$Parcelable>() {
      @Override
      public SquareShareInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
          org.parceler.IdentityCollection collection = new org.parceler.IdentityCollection();
          return new SquareShareInfo$$Parcelable(read(parcel, collection));
      }

      @Override
      public SquareShareInfo$$Parcelable[] newArray(int size) {
          return new SquareShareInfo$$Parcelable[size];
      }
  }
;

  /**
   * A key already registered returns the earlier instance, so shared references come back shared.
   * A key that is still reserved throws ParcelerRuntimeException, because rebuilding it again
   * would loop.
   */
  public static SquareShareInfo read(android.os.Parcel parcel, org.parceler.IdentityCollection identity) {
    int key = parcel.readInt();
    if (identity.containsKey(key)) {
      if (identity.isReserved(key)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SquareShareInfo) identity.get(key);
    } else {
      // The empty bean is reserved and registered before its properties are read, so any nested
      // read of the same instance finds it.
      int reservedKey = identity.reserve();
      SquareShareInfo squareShareInfo = new SquareShareInfo();
      identity.put(reservedKey, squareShareInfo);
      squareShareInfo.setSquareId(parcel.readInt());
      squareShareInfo.setAddress(parcel.readString());
      squareShareInfo.setTimerEnabled(parcel.readInt());
      squareShareInfo.setTimerStart(parcel.readString());
      squareShareInfo.setChannelNo(parcel.readInt());
      squareShareInfo.setIsOpenSound(parcel.readInt());
      // Any value other than 1 reads as false, and write only ever emits 1 or 0.
      squareShareInfo.setNowFlag(parcel.readInt() == 1);
      // A negative marker means the latitude was null
      Double latitude;
      int latitudeFlag = parcel.readInt();
      if (latitudeFlag < 0) {
        latitude = null;
      } else {
        latitude = parcel.readDouble();
      }
      squareShareInfo.setLatitude(latitude);
      squareShareInfo.setChannel(parcel.readInt());
      squareShareInfo.setValidateCode(parcel.readString());
      squareShareInfo.setDescription(parcel.readString());
      squareShareInfo.setShareLength(parcel.readString());
      squareShareInfo.setType(parcel.readInt());
      squareShareInfo.setTitle(parcel.readString());
      squareShareInfo.setTimerEnd(parcel.readString());
      squareShareInfo.setTimerPeriod(parcel.readString());
      squareShareInfo.setCoverUrl(parcel.readString());
      squareShareInfo.setDeviceSerial(parcel.readString());
      squareShareInfo.setStreamType(parcel.readInt());
      squareShareInfo.setCameraId(parcel.readString());
      squareShareInfo.setStartTime(parcel.readString());
      squareShareInfo.setTag(parcel.readString());
      Double longitude;
      int longitudeFlag = parcel.readInt();
      if (longitudeFlag < 0) {
        longitude = null;
      } else {
        longitude = parcel.readDouble();
      }
      squareShareInfo.setLongitude(longitude);
      squareShareInfo.setSessionId(parcel.readString());
      // Also stores the finished bean under the key read from the parcel, so a later occurrence of
      // that key in this pass resolves to it.
      identity.put(key, squareShareInfo);
      return squareShareInfo;
    }
  }

}
