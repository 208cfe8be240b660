/*
 * Carries a RecentMessage through an Android Parcel. `write` sends an identity int and then five
 * values, and `read` rebuilds the object from them in the same order. The IdentityCollection turns
 * repeat references within one operation into a bare int, which reads back as the already built
 * instance. The wrapper field keeps the message that `getParcel` returns.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecentMessage$$Parcelable implements Parcelable, ParcelWrapper<RecentMessage> {

    public RecentMessage recentMessage$$0;

    public RecentMessage$$Parcelable(RecentMessage recentMessage) {
        recentMessage$$0 = recentMessage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(recentMessage$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RecentMessage recentMessage, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this object has not yet been written in the current operation. In
        // that case a new key from put is written first, followed by the fields; otherwise only
        // the earlier key is written.
        int identity = identityMap.getKey(recentMessage);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(recentMessage));
            // The values go out in this order: picUrl, msgContent, msgType, msgTime, unReadCount.
            // `read` depends on the same order, including reading the long in fourth place.
            parcel.writeString(recentMessage.picUrl);
            parcel.writeString(recentMessage.msgContent);
            parcel.writeInt(recentMessage.msgType);
            parcel.writeLong(recentMessage.msgTime);
            parcel.writeInt(recentMessage.unReadCount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RecentMessage getParcel() {
        return recentMessage$$0;
    }

    public static final Parcelable.Creator<RecentMessage$$Parcelable> CREATOR = new Parcelable.Creator<RecentMessage$$Parcelable>() {
        @Override
        public RecentMessage$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh IdentityCollection that matches the one used by
            // `writeToParcel`.
            return new RecentMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RecentMessage$$Parcelable[] newArray(int size) {
            return new RecentMessage$$Parcelable[size];
        }
    };

    public static RecentMessage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity is treated as an instance loop, and reading stops with
            // ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RecentMessage) identityMap.get(identity);
        } else {
            // The object is registered under a reserved key before its fields are filled, and
            // under the parcel's identity afterwards.
            int reservedKey = identityMap.reserve();
            RecentMessage recentMessage = new RecentMessage();
            identityMap.put(reservedKey, recentMessage);
            recentMessage.picUrl = parcel.readString();
            recentMessage.msgContent = parcel.readString();
            recentMessage.msgType = parcel.readInt();
            recentMessage.msgTime = parcel.readLong();
            recentMessage.unReadCount = parcel.readInt();
            identityMap.put(identity, recentMessage);
            return recentMessage;
        }
    }
}
