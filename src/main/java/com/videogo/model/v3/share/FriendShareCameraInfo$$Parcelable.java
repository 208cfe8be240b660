/*
 * Carries a FriendShareCameraInfo across an Android Parcel using handles from an
 * IdentityCollection, so each object is written once and later references write only its handle.
 * Besides its own scalar fields it writes the ShareWeekPlan list, the CameraInfo and the
 * DeviceInfo by calling their Parcelable helpers with the same IdentityCollection. Objects shared
 * anywhere in that nested graph therefore come back as shared instances. read mirrors write field
 * by field, and the two must stay in the same order.
 */
package com.videogo.model.v3.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.model.v3.device.CameraInfo$$Parcelable;
import com.videogo.model.v3.device.DeviceInfo$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FriendShareCameraInfo$$Parcelable implements Parcelable, ParcelWrapper<FriendShareCameraInfo> {

    public FriendShareCameraInfo friendShareCameraInfo$$0;

    public FriendShareCameraInfo$$Parcelable(FriendShareCameraInfo FriendShareCameraInfo$$7) {
        this.friendShareCameraInfo$$0 = FriendShareCameraInfo$$7;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(friendShareCameraInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Field order: subSerial, channelNo, groupId, rel, lock, channelName, permission, weekPlans,
     * camera, device, userId, shareUserId.
     */
    public static void write(FriendShareCameraInfo friendShareCameraInfo$$9, Parcel parcel, int i, IdentityCollection identity$$21) {
        int handle$$21 = identity$$21.getKey(friendShareCameraInfo$$9);
        // Already written in this pass, so only the handle is emitted.
        if (handle$$21 != -1) {
            parcel.writeInt(handle$$21);
        } else {
            // The new handle precedes the fields so the reader can register the instance under the
            // same number.
            parcel.writeInt(identity$$21.put(friendShareCameraInfo$$9));
            parcel.writeString(friendShareCameraInfo$$9.subSerial);
            parcel.writeInt(friendShareCameraInfo$$9.channelNo);
            parcel.writeInt(friendShareCameraInfo$$9.groupId);
            parcel.writeString(friendShareCameraInfo$$9.rel);
            // The boolean travels as an int, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel.writeInt(friendShareCameraInfo$$9.lock ? 1 : 0);
            parcel.writeString(friendShareCameraInfo$$9.channelName);
            parcel.writeInt(friendShareCameraInfo$$9.permission);
            // A null list is written as length -1, so the reader can tell it from an empty list,
            // which writes 0 and no elements.
            if (friendShareCameraInfo$$9.weekPlans == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(friendShareCameraInfo$$9.weekPlans.size());
                Iterator<ShareWeekPlan> iterator$$4 = friendShareCameraInfo$$9.weekPlans.iterator();
                while (iterator$$4.hasNext()) {
                    // Each plan shares identity$$21, so a plan already written elsewhere in this
                    // graph is sent as a handle only.
                    ShareWeekPlan$$Parcelable.write(iterator$$4.next(), parcel, i, identity$$21);
                }
            }
            // Camera and device are written through their own helpers even when null, so the
            // reader always calls both helpers.
            CameraInfo$$Parcelable.write(friendShareCameraInfo$$9.camera, parcel, i, identity$$21);
            DeviceInfo$$Parcelable.write(friendShareCameraInfo$$9.device, parcel, i, identity$$21);
            parcel.writeString(friendShareCameraInfo$$9.userId);
            parcel.writeString(friendShareCameraInfo$$9.shareUserId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FriendShareCameraInfo getParcel() {
        return friendShareCameraInfo$$0;
    }

    public static final Parcelable.Creator<FriendShareCameraInfo$$Parcelable> CREATOR = new Parcelable.Creator<FriendShareCameraInfo$$Parcelable>() {
        @Override
        public FriendShareCameraInfo$$Parcelable[] newArray(int size) {
            return new FriendShareCameraInfo$$Parcelable[size];
        }

        @Override
        public FriendShareCameraInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new FriendShareCameraInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    /**
     * Rebuilds the object by resolving a known handle or reading the fields in write's order.
     */
    public static FriendShareCameraInfo read(Parcel parcel, IdentityCollection identity$$19) {
        int handle$$19 = parcel.readInt();
        if (identity$$19.containsKey(handle$$19)) {
            if (identity$$19.isReserved(handle$$19)) {
                // A reserved handle means the object it names is still being built higher in this
                // call chain, so the reference cannot be resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FriendShareCameraInfo) identity$$19.get(handle$$19);
        } else {
            // Reserving a slot and storing the empty object before reading its fields marks it as
            // under construction for nested reads.
            int i = identity$$19.reserve();
            FriendShareCameraInfo FriendShareCameraInfo = new FriendShareCameraInfo();
            identity$$19.put(i, FriendShareCameraInfo);
            FriendShareCameraInfo.subSerial = parcel.readString();
            FriendShareCameraInfo.channelNo = parcel.readInt();
            FriendShareCameraInfo.groupId = parcel.readInt();
            FriendShareCameraInfo.rel = parcel.readString();
            // Only 1 gives true; any other int gives false.
            FriendShareCameraInfo.lock = parcel.readInt() == 1;
            FriendShareCameraInfo.channelName = parcel.readString();
            FriendShareCameraInfo.permission = parcel.readInt();
            int length$$4 = parcel.readInt();
            // A negative length gives a null list and the loop below does not run; for example -1
            // gives null and 0 gives an empty list.
            ArrayList<ShareWeekPlan> arrayList$$5 = length$$4 < 0 ? null : new ArrayList<ShareWeekPlan>(length$$4);
            for (int i$$2 = 0; i$$2 < length$$4; i$$2++) {
                arrayList$$5.add(ShareWeekPlan$$Parcelable.read(parcel, identity$$19));
            }
            FriendShareCameraInfo.weekPlans = arrayList$$5;
            // Fields are set directly, so no repository lookup in getCamera or getDevice and no
            // masking in setPermission happens; the parcelled permission comes back as written.
            FriendShareCameraInfo.camera = CameraInfo$$Parcelable.read(parcel, identity$$19);
            FriendShareCameraInfo.device = DeviceInfo$$Parcelable.read(parcel, identity$$19);
            FriendShareCameraInfo.userId = parcel.readString();
            FriendShareCameraInfo.shareUserId = parcel.readString();
            // Stored under the parcel's handle so later references in this pass resolve to this
            // instance.
            identity$$19.put(handle$$19, FriendShareCameraInfo);
            return FriendShareCameraInfo;
        }
    }
}
