/*
 * Moves a group-device record through an Android Parcel: CREATOR and writeToParcel delegate to the
 * static read and write, each with a fresh IdentityCollection. write emits an identity int and
 * then, for an object not yet in the collection, familyId, deviceSerial and groupId in that order.
 * read consumes that same sequence and rebuilds the object through its setters.
 */
package com.dorrelix.family.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that moves an DorreLixGroupDeviceInfo across a Parcel. The field order in
 * write() and read() is the wire format.
 */
public class DorreLixGroupDeviceInfo$$Parcelable
    implements Parcelable, ParcelWrapper<DorreLixGroupDeviceInfo>
{

  private DorreLixGroupDeviceInfo deviceInfo;

  public static final Parcelable.Creator<DorreLixGroupDeviceInfo$$Parcelable> CREATOR
      = new Creator<DorreLixGroupDeviceInfo$$Parcelable>()
  {
    public DorreLixGroupDeviceInfo$$Parcelable createFromParcel(Parcel parcel)
    {
      return new DorreLixGroupDeviceInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public DorreLixGroupDeviceInfo$$Parcelable[] newArray(int size)
    {
      return new DorreLixGroupDeviceInfo$$Parcelable[size];
    }
  };

  public DorreLixGroupDeviceInfo$$Parcelable(DorreLixGroupDeviceInfo wrappedInfo)
  {
    deviceInfo = wrappedInfo;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(deviceInfo, parcel, flags, new IdentityCollection());
  }

  public DorreLixGroupDeviceInfo getParcel()
  {
    return deviceInfo;
  }

  public int describeContents()
  {
    return 0;
  }

  public static DorreLixGroupDeviceInfo read(Parcel parcel, IdentityCollection identityCollection)
  {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity))
    {
      // A key still marked reserved belongs to an object whose read has not finished, so the read
      // stops with an exception instead of returning it.
      if(identityCollection.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else
      {
        return (DorreLixGroupDeviceInfo)identityCollection.get(identity);
      }
    } else
    {
      // The new object is stored in the reserved slot before its fields are read. Afterwards it is
      // stored again under the stream key, so later references to that key return this same
      // instance.
      int reservation = identityCollection.reserve();
      DorreLixGroupDeviceInfo readInfo;
      readInfo = new DorreLixGroupDeviceInfo();
      identityCollection.put(reservation, readInfo);
      readInfo.setFamilyId(parcel.readLong());
      readInfo.setDeviceSerial(parcel.readString());
      readInfo.setGroupId(parcel.readInt());
      identityCollection.put(identity, readInfo);
      return readInfo;
    }
  }

  public static void write(DorreLixGroupDeviceInfo writtenInfo, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    int identity = identityCollection.getKey(writtenInfo);
    // getKey gives -1 for an object not yet registered. For any other key only the key is written,
    // and read then returns the instance it already built.
    if (identity != -1)
    {
      parcel.writeInt(identity);
    } else
    {
      parcel.writeInt(identityCollection.put(writtenInfo));
      parcel.writeLong(writtenInfo.getFamilyId());
      parcel.writeString(writtenInfo.getDeviceSerial());
      parcel.writeInt(writtenInfo.getGroupId());
    }
  }

}
