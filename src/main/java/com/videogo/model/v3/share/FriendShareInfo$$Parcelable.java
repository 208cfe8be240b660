/*
 * Copies a FriendShareInfo into an Android Parcel and rebuilds it, filling the Parcelable and
 * ParcelWrapper roles for Parceler. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and pass it to the static write and read. Those pass the same map down into
 * ShareWeekPlan$$Parcelable, so one object met twice in a graph is written once and read back as
 * one instance. The parcel holds values in order and without names, so write and read must handle
 * the same fields in the same sequence.
 */
package com.videogo.model.v3.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FriendShareInfo$$Parcelable
        implements Parcelable, ParcelWrapper<FriendShareInfo> {

    /**
     * The wrapped model. It is set by the constructor or by createFromParcel, and getParcel hands
     * it out unchanged.
     */
    public FriendShareInfo friendShareInfo$$0;

    public FriendShareInfo$$Parcelable(FriendShareInfo friendShareInfo$$2) {
        friendShareInfo$$0 = friendShareInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(friendShareInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity int first. If the map already holds this object, its existing key is all
     * that is written. Otherwise the new key returned by put is written, followed by every field.
     */
    public static void write(FriendShareInfo friendShareInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(friendShareInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(friendShareInfo$$1));
            parcel$$1.writeString(friendShareInfo$$1.friendRemark);
            parcel$$1.writeString(friendShareInfo$$1.friendName);
            parcel$$1.writeInt(friendShareInfo$$1.shareFriendId);
            parcel$$1.writeString(friendShareInfo$$1.friendId);
            parcel$$1.writeString(friendShareInfo$$1.friendNickname);
            // The boolean goes in as an int, 1 for true and 0 for false.
            parcel$$1.writeInt(friendShareInfo$$1.lock ? 1 : 0);
            parcel$$1.writeInt(friendShareInfo$$1.permission);
            // A null list is written as length -1 so read can restore null. An empty list writes 0
            // and reads back as an empty ArrayList.
            if (friendShareInfo$$1.weekPlans == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(friendShareInfo$$1.weekPlans.size());
                for (ShareWeekPlan ShareWeekPlan : friendShareInfo$$1.weekPlans) {
                    ShareWeekPlan$$Parcelable.write(ShareWeekPlan, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeString(friendShareInfo$$1.avatar);
            parcel$$1.writeString(friendShareInfo$$1.friendMobile);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FriendShareInfo getParcel() {
        return friendShareInfo$$0;
    }

    public static final Parcelable.Creator<FriendShareInfo$$Parcelable> CREATOR = new Parcelable.Creator<FriendShareInfo$$Parcelable>() {
        @Override
        public FriendShareInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new FriendShareInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public FriendShareInfo$$Parcelable[] newArray(int size) {
            return new FriendShareInfo$$Parcelable[size];
        }
    };

    /**
     * Reads the identity int. A key already in the map returns the instance built earlier. A key
     * that is only reserved means that object is still being read further up the stack, so the
     * loop is refused with an exception.
     */
    public static FriendShareInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        List<ShareWeekPlan> list$$0;
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FriendShareInfo) identityMap$$1.get(identity$$1);
        }
        // The new object is registered under a reserved key before its fields are read, so nested
        // reads that meet this identity can tell it is unfinished. At the end it is also stored
        // under the identity taken from the parcel.
        int key$$0 = identityMap$$1.reserve();
        FriendShareInfo friendShareInfo$$4 = new FriendShareInfo();
        identityMap$$1.put(key$$0, friendShareInfo$$4);
        friendShareInfo$$4.friendRemark = parcel$$3.readString();
        friendShareInfo$$4.friendName = parcel$$3.readString();
        friendShareInfo$$4.shareFriendId = parcel$$3.readInt();
        friendShareInfo$$4.friendId = parcel$$3.readString();
        friendShareInfo$$4.friendNickname = parcel$$3.readString();
        // Any value other than 1 reads as false, matching the 1 or 0 that write stores for lock.
        friendShareInfo$$4.lock = parcel$$3.readInt() == 1;
        friendShareInfo$$4.permission = parcel$$3.readInt();
        int length$$0 = parcel$$3.readInt();
        if (length$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<ShareWeekPlan>(length$$0);
            for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
                list$$0.add(ShareWeekPlan$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        friendShareInfo$$4.weekPlans = list$$0;
        friendShareInfo$$4.avatar = parcel$$3.readString();
        friendShareInfo$$4.friendMobile = parcel$$3.readString();
        identityMap$$1.put(identity$$1, friendShareInfo$$4);
        return friendShareInfo$$4;
    }

}
