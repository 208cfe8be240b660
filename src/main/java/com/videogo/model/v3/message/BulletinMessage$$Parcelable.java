/*
 * Copies a BulletinMessage into and out of an Android Parcel for the Parceler library. write and
 * read use an int-keyed IdentityCollection, so the same message met twice in one parcel is sent
 * once and afterwards only by its key. All eleven fields are ints or Strings assigned directly,
 * and read must take them in the same order write sends them.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BulletinMessage$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.message.BulletinMessage> {

  public com.videogo.model.v3.message.BulletinMessage bulletinMessage$$0;

  public BulletinMessage$$Parcelable(com.videogo.model.v3.message.BulletinMessage bulletinMessage) {
    bulletinMessage$$0 = bulletinMessage;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(bulletinMessage$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * For a message already in identityMap only its known key is written; otherwise its new key is
   * written, followed by every field.
   */
  public static void write(com.videogo.model.v3.message.BulletinMessage bulletinMessage, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(bulletinMessage);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(bulletinMessage));
      // This order is the wire layout shared with read, so any change must be made in both
      // methods.
      parcel.writeInt(bulletinMessage.isCheck);
      parcel.writeString(bulletinMessage.beginValidTime);
      parcel.writeString(bulletinMessage.createTime);
      parcel.writeInt(bulletinMessage.isValid);
      parcel.writeString(bulletinMessage.updateTime);
      parcel.writeString(bulletinMessage.id);
      parcel.writeString(bulletinMessage.title);
      parcel.writeInt(bulletinMessage.type);
      parcel.writeString(bulletinMessage.operatorId);
      parcel.writeString(bulletinMessage.content);
      parcel.writeString(bulletinMessage.endValidTime);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.videogo.model.v3.message.BulletinMessage getParcel() {
    return bulletinMessage$$0;
  }

  /**
   * Each parcel is read with a fresh IdentityCollection, so keys from one parcel never resolve
   * objects from another.
   */
  public static final Parcelable.Creator<BulletinMessage$$Parcelable> CREATOR = new Parcelable.Creator<BulletinMessage$$Parcelable>() {
    @Override
    public BulletinMessage$$Parcelable createFromParcel(Parcel parcel) {
      return new BulletinMessage$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BulletinMessage$$Parcelable[] newArray(int size) {
      return new BulletinMessage$$Parcelable[size];
    }
  };

  public static com.videogo.model.v3.message.BulletinMessage read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is reserved but still empty means the message is referenced while it is being
      // built, so reading stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.videogo.model.v3.message.BulletinMessage) identityMap.get(identity);
    }
    // The empty instance is registered under a reserved key before its fields are read.
    int key = identityMap.reserve();
    com.videogo.model.v3.message.BulletinMessage bulletinMessage = new com.videogo.model.v3.message.BulletinMessage();
    identityMap.put(key, bulletinMessage);
    bulletinMessage.isCheck = parcel.readInt();
    bulletinMessage.beginValidTime = parcel.readString();
    bulletinMessage.createTime = parcel.readString();
    bulletinMessage.isValid = parcel.readInt();
    bulletinMessage.updateTime = parcel.readString();
    bulletinMessage.id = parcel.readString();
    bulletinMessage.title = parcel.readString();
    bulletinMessage.type = parcel.readInt();
    bulletinMessage.operatorId = parcel.readString();
    bulletinMessage.content = parcel.readString();
    bulletinMessage.endValidTime = parcel.readString();
    // Stores the completed message under the key read from the parcel, so later back-references
    // resolve to it.
    identityMap.put(identity, bulletinMessage);
    return bulletinMessage;
  }
}
