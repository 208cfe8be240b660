/*
 * Lets a MiniProgramConfigDto cross an Android Parcel by writing its type and md5 strings and
 * rebuilding it on read. Both directions share an identity scheme through IdentityCollection, so
 * an instance seen twice in one pass is written once in full and afterwards only by its id, and
 * read returns the same object for that id. Values go through the Realm accessors.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MiniProgramConfigDto$$Parcelable implements Parcelable, ParcelWrapper<MiniProgramConfigDto>
{
  public MiniProgramConfigDto miniProgramConfigDto$$0;
  public static final Creator<MiniProgramConfigDto$$Parcelable> CREATOR = new Creator<MiniProgramConfigDto$$Parcelable>()
  {
    public MiniProgramConfigDto$$Parcelable createFromParcel(Parcel parcel)
    {
      return new MiniProgramConfigDto$$Parcelable(MiniProgramConfigDto$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public MiniProgramConfigDto$$Parcelable[] newArray(int size)
    {
      return new MiniProgramConfigDto$$Parcelable[size];
    }
  };

  public MiniProgramConfigDto$$Parcelable(MiniProgramConfigDto miniProgramConfigDto$$2)
  {
    this.miniProgramConfigDto$$0 = miniProgramConfigDto$$2;
  }

  public MiniProgramConfigDto getParcel()
  {
    return this.miniProgramConfigDto$$0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.miniProgramConfigDto$$0, parcel, flags, new IdentityCollection());
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * A known id returns the existing instance, and a reserved one means a construction loop, so it
   * throws. New instances are registered under a reserved key before the two strings are read,
   * then under the parcel id.
   */
  public static MiniProgramConfigDto read(Parcel parcel, IdentityCollection identityCollection)
  {
    int identity = parcel.readInt();

    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MiniProgramConfigDto)identityCollection.get(identity);
    }

    int key = identityCollection.reserve();
    MiniProgramConfigDto miniProgramConfigDto$$1 = new MiniProgramConfigDto();
    identityCollection.put(key, miniProgramConfigDto$$1);
    miniProgramConfigDto$$1.realmSet$type(parcel.readString());
    miniProgramConfigDto$$1.realmSet$md5(parcel.readString());
    identityCollection.put(identity, miniProgramConfigDto$$1);
    return miniProgramConfigDto$$1;
  }

  /**
   * Writes only the id for an instance already in the collection; getKey returns -1 when it is
   * new.
   */
  public static void write(MiniProgramConfigDto miniProgramConfigDto$$1, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    int existingIdentity = identityCollection.getKey(miniProgramConfigDto$$1);
    if (existingIdentity != -1) {
      parcel.writeInt(existingIdentity);
    }
    else {
      int id = identityCollection.put(miniProgramConfigDto$$1);
      parcel.writeInt(id);
      // Type is written before md5, the order read expects.
      parcel.writeString(miniProgramConfigDto$$1.realmGet$type());
      parcel.writeString(miniProgramConfigDto$$1.realmGet$md5());
    }
  }
}
