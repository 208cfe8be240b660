/*
 * Wraps one LeaveMessageItem so Android can pass it through a Parcel, and rebuilds it on the other
 * side. write and read must agree on the layout: an identity key first, then, for an item not seen
 * before, six fields in a fixed order. An IdentityCollection shared across one write or read lets
 * an object met twice be sent once and then referred to by its key. Only volumeHeight, playStatus,
 * channelNo, itemStatus, processValue and localFilePath are carried. The leaveMessage and
 * leaveItem objects are not carried, so a rebuilt item holds the fresh defaults its constructor
 * creates.
 */
package com.videogo.leavemessage;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LeaveMessageItem$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.leavemessage.LeaveMessageItem> {
  public com.videogo.leavemessage.LeaveMessageItem leaveMessageItem$$0;

  public LeaveMessageItem$$Parcelable(com.videogo.leavemessage.LeaveMessageItem leaveMessageItem$$2) {
    leaveMessageItem$$0 = leaveMessageItem$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(leaveMessageItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * If the item already has a key, only that key is written and the fields are skipped. Otherwise
   * put assigns a new key, and the key and the six fields follow it.
   */
  public static void write(com.videogo.leavemessage.LeaveMessageItem leaveMessageItem$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(leaveMessageItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(leaveMessageItem$$1));
      parcel$$1.writeInt(leaveMessageItem$$1.getVolumeHeight());
      parcel$$1.writeInt(leaveMessageItem$$1.getPlayStatus());
      parcel$$1.writeInt(leaveMessageItem$$1.getChannelNo());
      parcel$$1.writeInt(leaveMessageItem$$1.getItemStatus());
      parcel$$1.writeInt(leaveMessageItem$$1.getProcessValue());
      // The field order here must match the setter order in read exactly, or every value after a
      // mismatch is read into the wrong field.
      parcel$$1.writeString(leaveMessageItem$$1.getLocalFilePath());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.videogo.leavemessage.LeaveMessageItem getParcel() {
    return leaveMessageItem$$0;
  }

  public static final Parcelable.Creator<LeaveMessageItem$$Parcelable> CREATOR = new Parcelable.Creator<LeaveMessageItem$$Parcelable>() {
    @Override
    public LeaveMessageItem$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Each top-level unparcel starts a new IdentityCollection, so keys are resolved only within
      // one parcel.
      return new LeaveMessageItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public LeaveMessageItem$$Parcelable[] newArray(int size) {
      return new LeaveMessageItem$$Parcelable[size];
    }
  };

  /**
   * A key already in the map returns the object built earlier. A key that is only reserved means
   * the item is still being built, so read throws instead of returning a half-filled object.
   */
  public static com.videogo.leavemessage.LeaveMessageItem read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.videogo.leavemessage.LeaveMessageItem) identityMap$$1.get(identity$$1);
    }
    // The slot is reserved and the empty item stored under it before any field is read, so a
    // reference back to this item while it is being filled can be detected.
    int bottom$$0 = identityMap$$1.reserve();
    com.videogo.leavemessage.LeaveMessageItem leaveMessageItem$$3 = new com.videogo.leavemessage.LeaveMessageItem();
    identityMap$$1.put(bottom$$0, leaveMessageItem$$3);
    leaveMessageItem$$3.setVolumeHeight(parcel$$3.readInt());
    leaveMessageItem$$3.setPlayStatus(parcel$$3.readInt());
    leaveMessageItem$$3.setChannelNo(parcel$$3.readInt());
    leaveMessageItem$$3.setItemStatus(parcel$$3.readInt());
    leaveMessageItem$$3.setProcessValue(parcel$$3.readInt());
    leaveMessageItem$$3.setLocalFilePath(parcel$$3.readString());
    // The finished item is also stored under the key read from the parcel, so later references to
    // that key find it.
    identityMap$$1.put(identity$$1, leaveMessageItem$$3);
    return leaveMessageItem$$3;
  }
}
