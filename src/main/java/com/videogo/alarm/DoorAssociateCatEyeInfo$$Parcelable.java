/*
 * Lets a DoorAssociateCatEyeInfo travel through an Android Parcel with Parceler. writeToParcel and
 * CREATOR call the static write and read with a fresh IdentityCollection. write sends an identity
 * int and then gmtOpen, userName, deviceName and openType, and read takes them back in the same
 * order. Field access goes through InjectionUtil by field name instead of direct field access. A
 * repeated instance is written once as a key and restored as the same object.
 */
package com.videogo.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class DoorAssociateCatEyeInfo$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.alarm.DoorAssociateCatEyeInfo> {

    public com.videogo.alarm.DoorAssociateCatEyeInfo doorAssociateCatEyeInfo$$0;

    public static final Parcelable.Creator<DoorAssociateCatEyeInfo$$Parcelable> CREATOR = new Parcelable.Creator<DoorAssociateCatEyeInfo$$Parcelable>() {
        @Override
        public DoorAssociateCatEyeInfo$$Parcelable createFromParcel(Parcel source) {
            return new DoorAssociateCatEyeInfo$$Parcelable(read(source, new IdentityCollection()));
        }

        @Override
        public DoorAssociateCatEyeInfo$$Parcelable[] newArray(int size) {
            return new DoorAssociateCatEyeInfo$$Parcelable[size];
        }
    };

    public DoorAssociateCatEyeInfo$$Parcelable(com.videogo.alarm.DoorAssociateCatEyeInfo info) {
        doorAssociateCatEyeInfo$$0 = info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(doorAssociateCatEyeInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.alarm.DoorAssociateCatEyeInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(info);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(info));
            // The field names here are plain strings that the compiler does not check. Renaming a
            // field in DoorAssociateCatEyeInfo breaks this only at run time.
            parcel.writeLong(InjectionUtil.getField(long.class, com.videogo.alarm.DoorAssociateCatEyeInfo.class, info, "gmtOpen"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.videogo.alarm.DoorAssociateCatEyeInfo.class, info, "userName"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.videogo.alarm.DoorAssociateCatEyeInfo.class, info, "deviceName"));
            // Integer.TYPE is the class for the primitive int, matching the int openType field.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, com.videogo.alarm.DoorAssociateCatEyeInfo.class, info, "openType"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.alarm.DoorAssociateCatEyeInfo getParcel() {
        return doorAssociateCatEyeInfo$$0;
    }

    public static com.videogo.alarm.DoorAssociateCatEyeInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved means the object is mid-construction, so a loop was
            // found and reading cannot continue.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.alarm.DoorAssociateCatEyeInfo) identityMap.get(identity);
        } else {
            // The instance is registered under a reserved key before its fields are set.
            int key = identityMap.reserve();
            com.videogo.alarm.DoorAssociateCatEyeInfo info = new com.videogo.alarm.DoorAssociateCatEyeInfo();
            identityMap.put(key, info);
            // Reads must follow write's order (long, string, string, int). A mismatch would feed
            // the wrong values into later fields.
            InjectionUtil.setField(com.videogo.alarm.DoorAssociateCatEyeInfo.class, info, "gmtOpen", parcel.readLong());
            InjectionUtil.setField(com.videogo.alarm.DoorAssociateCatEyeInfo.class, info, "userName", parcel.readString());
            InjectionUtil.setField(com.videogo.alarm.DoorAssociateCatEyeInfo.class, info, "deviceName", parcel.readString());
            InjectionUtil.setField(com.videogo.alarm.DoorAssociateCatEyeInfo.class, info, "openType", parcel.readInt());
            // The instance is stored under the parcel's key so that later back-references resolve
            // to it.
            identityMap.put(identity, info);
            return info;
        }
    }
}
