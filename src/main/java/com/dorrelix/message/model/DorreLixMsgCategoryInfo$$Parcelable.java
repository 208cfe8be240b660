/*
 * Writes a DorreLixMsgCategoryInfo into an Android Parcel and rebuilds it from one. The CREATOR
 * and writeToParcel each start a fresh IdentityCollection and pass it to the static read and write
 * methods. Those methods handle the four scalar fields and then the items list, handing each
 * element to DorreLixMsgSubCategoryInfo$$Parcelable with the same map. An object already written
 * is sent again only as its key, and the reader returns the instance it already built for that
 * key. Read and write must keep the same order: token, pic3x, name, pic2x, type, item count,
 * items.
 */
package com.dorrelix.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DorreLixMsgCategoryInfo$$Parcelable implements Parcelable, ParcelWrapper<DorreLixMsgCategoryInfo> {

  private DorreLixMsgCategoryInfo info;

  public static final Parcelable.Creator<DorreLixMsgCategoryInfo$$Parcelable> CREATOR = new Parcelable.Creator<DorreLixMsgCategoryInfo$$Parcelable>() {
    @Override public DorreLixMsgCategoryInfo$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts its own identity map, so instances are shared only within one parcel.
      return new DorreLixMsgCategoryInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public DorreLixMsgCategoryInfo$$Parcelable[] newArray(int size) {
      return new DorreLixMsgCategoryInfo$$Parcelable[size];
    }
  };

  public DorreLixMsgCategoryInfo$$Parcelable(DorreLixMsgCategoryInfo info) {
    this.info = info;
  }

  @Override public DorreLixMsgCategoryInfo getParcel() {
    return info;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(info, parcel, flags, new IdentityCollection());
  }

  public static DorreLixMsgCategoryInfo read(Parcel parcel, IdentityCollection identityMap) {
    DorreLixMsgCategoryInfo info;
    // The first int is a key; if it is already mapped, the object was read earlier in this parcel
    // and that instance is returned without reading any fields.
    int token = parcel.readInt();
    if (identityMap.containsKey(token)) {
      if (identityMap.isReserved(token)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DorreLixMsgCategoryInfo) identityMap.get(token);
    }
    // The new instance is registered before its items are read, mirroring write(), which assigns
    // this object's key before writing its children.
    int reservation = identityMap.reserve();
    info = new DorreLixMsgCategoryInfo();
    identityMap.put(reservation, info);
    // The order pic3x, name, pic2x, type must match write() exactly, or every later value is read
    // at the wrong offset.
    info.realmSet$pic3x(parcel.readString());
    info.realmSet$name(parcel.readString());
    info.realmSet$pic2x(parcel.readString());
    info.realmSet$type(parcel.readInt());
    ArrayList<DorreLixMsgSubCategoryInfo> items = null;
    // a negative size marks a null list
    int itemCount = parcel.readInt();
    // For example, -1 leaves items null, while 0 yields an empty list, so null and empty survive
    // the round trip as different values.
    if (itemCount >= 0) {
      items = new ArrayList<DorreLixMsgSubCategoryInfo>(itemCount);
      for (int i = 0; i < itemCount; i++) {
        DorreLixMsgSubCategoryInfo item;
        item = DorreLixMsgSubCategoryInfo$$Parcelable.read(parcel, identityMap);
        items.add(item);
      }
    }
    info.items = items;
    // Mapping under the token taken from the parcel lets later references to that token resolve to
    // this instance.
    identityMap.put(token, info);
    return info;
  }

  public static void write(DorreLixMsgCategoryInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written to this parcel; otherwise only the existing
    // key is written and the fields are skipped.
    int token = identityMap.getKey(info);
    if (token != -1) {
      parcel.writeInt(token);
    } else {
      // put assigns a fresh key, which is written in place of a back reference and followed by the
      // full field data.
      parcel.writeInt(identityMap.put(info));
      parcel.writeString(info.realmGet$pic3x());
      parcel.writeString(info.realmGet$name());
      parcel.writeString(info.realmGet$pic2x());
      parcel.writeInt(info.realmGet$type());
      if (info.items == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(info.items.size());
        for (DorreLixMsgSubCategoryInfo item : info.items) {
          // Items share identityMap, so a sub category that appears twice is written in full only
          // once.
          DorreLixMsgSubCategoryInfo$$Parcelable.write(item, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }
}
