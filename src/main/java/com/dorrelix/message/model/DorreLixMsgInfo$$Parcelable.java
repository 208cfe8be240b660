/*
 * Turns a DorreLixMsgInfo into Parcel values and back, so it can pass through Android Parcelable
 * APIs. CREATOR and writeToParcel each start a fresh IdentityCollection and hand off to the static
 * write and read. Callers that already hold a shared collection can call write and read directly.
 * The identity collection lets an object met twice be written once and restored as the same
 * instance. The nested ext object goes to DorreLixMsgExtInfo$$Parcelable with the same collection.
 */
package com.dorrelix.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper that writes and reads DorreLixMsgInfo field by field. read must consume values in
 * exactly the order write produces them; adding or moving a field means changing both sides
 * together.
 */
public class DorreLixMsgInfo$$Parcelable implements Parcelable, ParcelWrapper<DorreLixMsgInfo> {

/**
 * The wrapped model, set once by the constructor and handed back by getParcel.
 */
private DorreLixMsgInfo msgInfo;

public static final Parcelable.Creator<DorreLixMsgInfo$$Parcelable> CREATOR = new Creator<DorreLixMsgInfo$$Parcelable>() {
@Override
public DorreLixMsgInfo$$Parcelable createFromParcel(Parcel parcel) {
return new DorreLixMsgInfo$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public DorreLixMsgInfo$$Parcelable[] newArray(int size) {
return new DorreLixMsgInfo$$Parcelable[size];
}
};

public DorreLixMsgInfo$$Parcelable(DorreLixMsgInfo info) {
msgInfo = info;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(msgInfo, parcel, flags, new IdentityCollection());
}

public static void write(DorreLixMsgInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
// A key other than -1 means this instance was already written with this collection. Only its id is
// then written, as a back-reference, and its fields are skipped.
int identity = identityMap.getKey(info);
if (identity != -1) {
parcel.writeInt(identity);
} else {
// put registers the instance and returns its new id. The id is written before the fields so read
// can register the object before it reads them.
parcel.writeInt(identityMap.put(info));
// ext is written first, straight from the field rather than through getExt, so both ext and extStr
// travel in the parcel.
DorreLixMsgExtInfo$$Parcelable.write(info.ext, parcel, flags, identityMap);
parcel.writeInt(info.realmGet$picCrypt());
parcel.writeInt(info.realmGet$channel());
parcel.writeString(info.realmGet$msgId());
parcel.writeString(info.realmGet$timeStr());
parcel.writeString(info.realmGet$pic());
parcel.writeString(info.realmGet$title());
parcel.writeString(info.realmGet$deviceSerial());
parcel.writeString(info.realmGet$expireTime());
parcel.writeString(info.realmGet$picChecksum());
parcel.writeString(info.realmGet$from());
parcel.writeString(info.realmGet$defaultPic());
parcel.writeString(info.realmGet$linkType());
parcel.writeString(info.realmGet$extStr());
parcel.writeInt(info.realmGet$subType());
parcel.writeLong(info.realmGet$time());
parcel.writeString(info.realmGet$detail());
parcel.writeInt(info.realmGet$state());
parcel.writeString(info.realmGet$detailLink());
parcel.writeString(info.realmGet$key());
}
}

public static DorreLixMsgInfo read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// An id already in the collection means the instance was written earlier and only referenced here.
// A reserved id means that instance is still being built, and returning it would hand out a
// half-filled object.
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (DorreLixMsgInfo) identityMap.get(identity);
}
// The new instance is stored under the reserved key before any field is read, so a nested
// reference back to it resolves to this object instead of recursing.
int key = identityMap.reserve();
DorreLixMsgInfo info = new DorreLixMsgInfo();
identityMap.put(key, info);
// Fields are set through realmSet$ on a plain instance from the no-arg constructor, so the result
// is not attached to any Realm.
info.ext = DorreLixMsgExtInfo$$Parcelable.read(parcel, identityMap);
info.realmSet$picCrypt(parcel.readInt());
info.realmSet$channel(parcel.readInt());
info.realmSet$msgId(parcel.readString());
info.realmSet$timeStr(parcel.readString());
info.realmSet$pic(parcel.readString());
info.realmSet$title(parcel.readString());
info.realmSet$deviceSerial(parcel.readString());
info.realmSet$expireTime(parcel.readString());
info.realmSet$picChecksum(parcel.readString());
info.realmSet$from(parcel.readString());
info.realmSet$defaultPic(parcel.readString());
info.realmSet$linkType(parcel.readString());
info.realmSet$extStr(parcel.readString());
info.realmSet$subType(parcel.readInt());
info.realmSet$time(parcel.readLong());
info.realmSet$detail(parcel.readString());
info.realmSet$state(parcel.readInt());
info.realmSet$detailLink(parcel.readString());
info.realmSet$key(parcel.readString());
// Registers the finished instance under the id read from the parcel.
identityMap.put(identity, info);
return info;
}

@Override
public DorreLixMsgInfo getParcel() {
return msgInfo;
}
}
