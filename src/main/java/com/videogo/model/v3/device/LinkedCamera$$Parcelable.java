/*
 * Lets a LinkedCamera cross an Android Parcel by writing its four string fields and rebuilding it
 * on read. write and read share an identity scheme through IdentityCollection: each instance is
 * written in full once, and later occurrences write only its id, which read maps back to the same
 * object.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LinkedCamera$$Parcelable implements Parcelable, ParcelWrapper<LinkedCamera>
{
  public LinkedCamera linkedCamera$$0;
  public static final Creator<LinkedCamera$$Parcelable> CREATOR = new Creator<LinkedCamera$$Parcelable>()
  {
    public LinkedCamera$$Parcelable createFromParcel(Parcel parcel)
    {
      return new LinkedCamera$$Parcelable(LinkedCamera$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public LinkedCamera$$Parcelable[] newArray(int size)
    {
      return new LinkedCamera$$Parcelable[size];
    }
  };

  public LinkedCamera$$Parcelable(LinkedCamera linkedCamera$$2)
  {
    this.linkedCamera$$0 = linkedCamera$$2;
  }

  public LinkedCamera getParcel()
  {
    return this.linkedCamera$$0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.linkedCamera$$0, parcel, flags, new IdentityCollection());
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Reads the id first. A known id returns the instance already built, but a still-reserved id
   * means that object is mid-construction and would loop, so it throws. A new instance is
   * registered under a reserved key before its fields are read, then under the parcel id.
   */
  public static LinkedCamera read(Parcel parcel, IdentityCollection identityCollection)
  {
    int identity = parcel.readInt();

    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LinkedCamera)identityCollection.get(identity);
    }

    int key = identityCollection.reserve();
    LinkedCamera linkedCamera$$1 = new LinkedCamera();
    identityCollection.put(key, linkedCamera$$1);
    linkedCamera$$1.setDetectorSubSerial(parcel.readString());
    linkedCamera$$1.setDevSubSerial(parcel.readString());
    linkedCamera$$1.setPtzPos(parcel.readString());
    linkedCamera$$1.setChannel(parcel.readString());
    identityCollection.put(identity, linkedCamera$$1);
    return linkedCamera$$1;
  }

  /**
   * getKey returns -1 for an instance not yet written in this pass; only then are its fields
   * written after the new id.
   */
  public static void write(LinkedCamera linkedCamera$$1, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    int existingIdentity = identityCollection.getKey(linkedCamera$$1);
    if (existingIdentity != -1) {
      parcel.writeInt(existingIdentity);
    }
    else {
      int id = identityCollection.put(linkedCamera$$1);
      parcel.writeInt(id);
      // The field order here must match read exactly: detector sub serial, dev sub serial, PTZ
      // position, channel.
      parcel.writeString(linkedCamera$$1.getDetectorSubSerial());
      parcel.writeString(linkedCamera$$1.getDevSubSerial());
      parcel.writeString(linkedCamera$$1.getPtzPos());
      parcel.writeString(linkedCamera$$1.getChannel());
    }
  }
}
