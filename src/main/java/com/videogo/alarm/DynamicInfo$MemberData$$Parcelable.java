/*
 * Moves a DynamicInfo.MemberData through an Android Parcel with Parceler: an IdentityCollection
 * identity followed by nickName, detectTime and memberId, read back in that same order. Fields are
 * accessed directly instead of through getters and setters. It runs on its own via CREATOR and
 * writeToParcel, or from DynamicInfo$$Parcelable with that reader's collection, so one MemberData
 * reached twice in a write is emitted once.
 */
package com.videogo.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DynamicInfo$MemberData$$Parcelable implements Parcelable, ParcelWrapper<DynamicInfo.MemberData> {

    public DynamicInfo.MemberData memberData$$0;

    public DynamicInfo$MemberData$$Parcelable(DynamicInfo.MemberData data) {
        memberData$$0 = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(memberData$$0, out, flags, new IdentityCollection());
    }

    public static void write(DynamicInfo.MemberData data, Parcel parcel, int flags, IdentityCollection collection) {
        // Anything but -1 means this data was already written in the collection, so only its
        // identity goes out and the reader returns the earlier instance.
        int identity = collection.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(collection.put(data));
            parcel.writeString(data.nickName);
            // Reordering these three writes without the same change in read would shift every
            // value that follows.
            parcel.writeLong(data.detectTime);
            parcel.writeString(data.memberId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DynamicInfo.MemberData getParcel() {
        return memberData$$0;
    }

    public static final Creator<DynamicInfo$MemberData$$Parcelable> CREATOR = new Creator<DynamicInfo$MemberData$$Parcelable>() {
        @Override
        public DynamicInfo$MemberData$$Parcelable createFromParcel(Parcel parcel) {
            return new DynamicInfo$MemberData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DynamicInfo$MemberData$$Parcelable[] newArray(int size) {
            return new DynamicInfo$MemberData$$Parcelable[size];
        }
    };

    public static DynamicInfo.MemberData read(Parcel parcel, IdentityCollection collection) {
        DynamicInfo.MemberData data;
        // Either a back-reference to a MemberData already read or the identity of a new one whose
        // three fields follow.
        int identity = parcel.readInt();
        if (collection.containsKey(identity)) {
            // Reserved but not yet filled means the object is still being built, which cannot be
            // resolved, so deserialization stops with an exception.
            if (collection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DynamicInfo.MemberData) collection.get(identity);
        }
        // The empty object is registered under a reservation before its fields are filled, marking
        // it as in progress.
        int reservation = collection.reserve();
        data = new DynamicInfo.MemberData();
        collection.put(reservation, data);
        data.nickName = parcel.readString();
        data.detectTime = parcel.readLong();
        data.memberId = parcel.readString();
        // Registers the filled object under the parcel's identity for later back-references.
        collection.put(identity, data);
        return data;
    }
}
