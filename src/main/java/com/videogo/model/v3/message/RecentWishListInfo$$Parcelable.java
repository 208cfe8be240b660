/*
 * Wraps a RecentWishListInfo so it can be written to and rebuilt from an Android Parcel. The only
 * stored value is the string `lastReplyTime`, which is written after an identity int. A repeated
 * reference within one operation is sent as the int alone, and `read` returns the instance already
 * built for that int. The CREATOR rebuilds the wrapper for Android, starting from an empty
 * IdentityCollection.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecentWishListInfo$$Parcelable implements Parcelable, ParcelWrapper<RecentWishListInfo> {

    public RecentWishListInfo recentWishListInfo$$0;

    public RecentWishListInfo$$Parcelable(RecentWishListInfo recentWishListInfo) {
        recentWishListInfo$$0 = recentWishListInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(recentWishListInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RecentWishListInfo recentWishListInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks an object not seen yet in this operation. For example, on a first visit the key
        // returned by put is written, then `lastReplyTime`; on a second visit only that key is
        // written.
        int identity = identityMap.getKey(recentWishListInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(recentWishListInfo));
            parcel.writeString(recentWishListInfo.lastReplyTime);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RecentWishListInfo getParcel() {
        return recentWishListInfo$$0;
    }

    public static final Parcelable.Creator<RecentWishListInfo$$Parcelable> CREATOR = new Parcelable.Creator<RecentWishListInfo$$Parcelable>() {
        @Override
        public RecentWishListInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new RecentWishListInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RecentWishListInfo$$Parcelable[] newArray(int size) {
            return new RecentWishListInfo$$Parcelable[size];
        }
    };

    public static RecentWishListInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // An identity that is still reserved aborts reading with ParcelerRuntimeException
                // instead of handing back an unfinished object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RecentWishListInfo) identityMap.get(identity);
        } else {
            // The object is stored under the reserved key while its string is read. It is then
            // also stored under the identity from the parcel so later references find it.
            int reservedKey = identityMap.reserve();
            RecentWishListInfo recentWishListInfo = new RecentWishListInfo();
            identityMap.put(reservedKey, recentWishListInfo);
            recentWishListInfo.lastReplyTime = parcel.readString();
            identityMap.put(identity, recentWishListInfo);
            return recentWishListInfo;
        }
    }
}
