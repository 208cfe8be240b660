/*
 * Copies a ShareWeekPlan, its weekDay and its list of ShareTimePlan entries, into an Android
 * Parcel and rebuilds it. The static write and read take an IdentityCollection from the caller.
 * That is either a new one from writeToParcel or CREATOR, or the one passed down by the
 * FriendShareInfo and ShareCameraInfo wrappers. They pass it on to ShareTimePlan$$Parcelable, so
 * shared objects keep one identity.
 */
package com.videogo.model.v3.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShareWeekPlan$$Parcelable
    implements Parcelable, ParcelWrapper<ShareWeekPlan>
{

    public ShareWeekPlan shareWeekPlan$$0;

    public ShareWeekPlan$$Parcelable(ShareWeekPlan shareWeekPlan$$2) {
        shareWeekPlan$$0 = shareWeekPlan$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(shareWeekPlan$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity first, and a repeat object contributes only that int. Otherwise weekDay
     * is followed by the length of timePlan, -1 when null, and then each entry.
     */
    public static void write(ShareWeekPlan shareWeekPlan$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(shareWeekPlan$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(shareWeekPlan$$1));
            parcel$$1 .writeInt(shareWeekPlan$$1 .weekDay);
            if (shareWeekPlan$$1 .timePlan == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(shareWeekPlan$$1 .timePlan.size());
                for (ShareTimePlan ShareTimePlan : shareWeekPlan$$1 .timePlan) {
                    ShareTimePlan$$Parcelable.write(ShareTimePlan, parcel$$1, flags$$0, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShareWeekPlan getParcel() {
        return shareWeekPlan$$0;
    }

    public static final Parcelable.Creator<ShareWeekPlan$$Parcelable> CREATOR = new Parcelable.Creator<ShareWeekPlan$$Parcelable>() {


        @Override
        public ShareWeekPlan$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ShareWeekPlan$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ShareWeekPlan$$Parcelable[] newArray(int size) {
            return new ShareWeekPlan$$Parcelable[size];
        }
    };

    /**
     * Reads in the same order write used. A known identity returns the earlier instance, and one
     * still reserved throws to stop a construction loop.
     */
    public static ShareWeekPlan read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ShareWeekPlan) identityMap$$1 .get(identity$$1));
        }
        // The placeholder entry is made before the list is read, so nested ShareTimePlan reads see
        // this object as in progress. The closing put files it under the identity taken from the
        // parcel.
        int key$$0 = identityMap$$1 .reserve();
        ShareWeekPlan shareWeekPlan$$4 = new ShareWeekPlan();
        identityMap$$1 .put(key$$0, shareWeekPlan$$4);
        shareWeekPlan$$4 .weekDay = parcel$$3 .readInt();
        // A negative length restores null and 0 gives an empty list. For a length of 3, three
        // entries are read in sequence.
        int length$$0 = parcel$$3 .readInt();
        List<ShareTimePlan> list$$0;
        if (length$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<ShareTimePlan>(length$$0);
            for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
                list$$0 .add(ShareTimePlan$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        shareWeekPlan$$4 .timePlan = list$$0;
        identityMap$$1 .put(identity$$1, shareWeekPlan$$4);
        return shareWeekPlan$$4;
    }

}
