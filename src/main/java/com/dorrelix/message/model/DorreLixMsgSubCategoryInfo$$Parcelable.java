/*
 * Parcels a DorreLixMsgSubCategoryInfo and rebuilds it, using an IdentityCollection so that an
 * instance met twice in one parcel is written once and read back as the same object. write and
 * read must agree on the layout: an int token, then, only for a first occurrence, the two int
 * fields.
 */
package com.dorrelix.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Fields are written and read in one fixed order (subType, type).
 */
public class DorreLixMsgSubCategoryInfo$$Parcelable implements Parcelable, ParcelWrapper<DorreLixMsgSubCategoryInfo> {

  private DorreLixMsgSubCategoryInfo info;

  public static final Parcelable.Creator<DorreLixMsgSubCategoryInfo$$Parcelable> CREATOR = new Parcelable.Creator<DorreLixMsgSubCategoryInfo$$Parcelable>() {
    @Override public DorreLixMsgSubCategoryInfo$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts a fresh identity map, so tokens only match within one
      // parcel.
      return new DorreLixMsgSubCategoryInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public DorreLixMsgSubCategoryInfo$$Parcelable[] newArray(int size) {
      return new DorreLixMsgSubCategoryInfo$$Parcelable[size];
    }
  };

  public DorreLixMsgSubCategoryInfo$$Parcelable(DorreLixMsgSubCategoryInfo info) {
    this.info = info;
  }

  @Override public DorreLixMsgSubCategoryInfo getParcel() {
    return info;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(info, parcel, flags, new IdentityCollection());
  }

  public static DorreLixMsgSubCategoryInfo read(Parcel parcel, IdentityCollection identityMap) {
    int token = parcel.readInt();
    // A known token means this instance was already read. A reserved token means it is still being
    // built, which signals a loop.
    if (identityMap.containsKey(token)) {
      if (identityMap.isReserved(token)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DorreLixMsgSubCategoryInfo) identityMap.get(token);
    }
    // The object is registered under a reserved key before its fields are read, then under the
    // token written by write, so later references to that token return this same instance.
    int reservation = identityMap.reserve();
    DorreLixMsgSubCategoryInfo info = new DorreLixMsgSubCategoryInfo();
    identityMap.put(reservation, info);
    info.realmSet$subType(parcel.readInt());
    info.realmSet$type(parcel.readInt());
    identityMap.put(token, info);
    return info;
  }

  public static void write(DorreLixMsgSubCategoryInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written. Example: writing the same info twice
    // produces token, subType, type for the first call, then only the token for the second.
    int token = identityMap.getKey(info);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      parcel.writeInt(identityMap.put(info));
      parcel.writeInt(info.realmGet$subType());
      parcel.writeInt(info.realmGet$type());
    }
  }

  @Override public int describeContents() {
    return 0;
  }
}
