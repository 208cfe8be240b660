/*
 * Moves a room record through an Android Parcel using the same identity scheme as the group-device
 * wrapper: an identity int, then nine properties in a fixed order for a first occurrence. CREATOR
 * and writeToParcel each delegate to the static read and write with their own fresh
 * IdentityCollection. So a back-reference only arises when a caller shares one collection across
 * several writes.
 */
package com.dorrelix.family.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for DorreLixRoomInfo. The field sequence written in write() is exactly what
 * read() expects back.
 */
public class DorreLixRoomInfo$$Parcelable
    implements Parcelable, ParcelWrapper<DorreLixRoomInfo>
{

  private DorreLixRoomInfo roomInfo;

  public static final Creator<DorreLixRoomInfo$$Parcelable> CREATOR
      = new Creator<DorreLixRoomInfo$$Parcelable>()
  {
    public DorreLixRoomInfo$$Parcelable createFromParcel(Parcel parcel)
    {
      return new DorreLixRoomInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public DorreLixRoomInfo$$Parcelable[] newArray(int size)
    {
      return new DorreLixRoomInfo$$Parcelable[size];
    }
  };

  public DorreLixRoomInfo$$Parcelable(DorreLixRoomInfo wrappedInfo)
  {
    roomInfo = wrappedInfo;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(roomInfo, parcel, flags, new IdentityCollection());
  }

  public DorreLixRoomInfo getParcel()
  {
    return roomInfo;
  }

  public int describeContents()
  {
    return 0;
  }

  public static DorreLixRoomInfo read(Parcel parcel, IdentityCollection identityCollection)
  {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity))
    {
      // A reserved key marks an object still being read. Returning it would expose a half-filled
      // instance, so the read aborts.
      if (identityCollection.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else
      {
        return (DorreLixRoomInfo) identityCollection.get(identity);
      }
    } else
    {
      int reservation = identityCollection.reserve();
      DorreLixRoomInfo readInfo;
      readInfo = new DorreLixRoomInfo();
      identityCollection.put(reservation, readInfo);
      // The boolean travels as an int: write sends 1 or 0, and any value other than 1 reads back
      // as false.
      readInfo.setDefaultGroup(parcel.readInt() == 1 ? true : false);
      // Strings may be null, since Parcel.writeString and readString carry null through.
      readInfo.setCreateTime(parcel.readString());
      readInfo.setBackground(parcel.readString());
      readInfo.setIcon(parcel.readString());
      readInfo.setName(parcel.readString());
      readInfo.setIndex(parcel.readInt());
      readInfo.setUpdateTime(parcel.readString());
      readInfo.setId(parcel.readInt());
      readInfo.setUserId(parcel.readString());
      identityCollection.put(identity, readInfo);
      return readInfo;
    }
  }

  public static void write(DorreLixRoomInfo writtenInfo, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    int identity = identityCollection.getKey(writtenInfo);
    // A result of -1 from getKey means this room is not yet registered in the collection, so its
    // full contents follow.
    if (identity != -1)
    {
      parcel.writeInt(identity);
    } else
    {
      parcel.writeInt(identityCollection.put(writtenInfo));
      // Order here is the wire format: defaultGroup, createTime, background, icon, name, index,
      // updateTime, id, userId. A new property must be inserted at the same position in read.
      parcel.writeInt(writtenInfo.isDefaultGroup() ? 1 : 0);
      parcel.writeString(writtenInfo.getCreateTime());
      parcel.writeString(writtenInfo.getBackground());
      parcel.writeString(writtenInfo.getIcon());
      parcel.writeString(writtenInfo.getName());
      parcel.writeInt(writtenInfo.getIndex());
      parcel.writeString(writtenInfo.getUpdateTime());
      parcel.writeInt(writtenInfo.getId());
      parcel.writeString(writtenInfo.getUserId());
    }
  }

}
