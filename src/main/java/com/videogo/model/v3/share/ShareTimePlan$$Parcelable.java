/*
 * Moves a ShareTimePlan through an Android Parcel as an identity int followed by two strings,
 * begin time then end time. writeToParcel and the CREATOR each start a fresh IdentityCollection,
 * so instance sharing spans several objects only when an enclosing wrapper passes its own
 * collection into the static write and read.
 */
package com.videogo.model.v3.share;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for ShareTimePlan. Repeated instances in one write are sent once and later only by
 * their identity number.
 */
public class ShareTimePlan$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.share.ShareTimePlan>
{

    public com.videogo.model.v3.share.ShareTimePlan shareTimePlan$$0;
    /**
     * Android rebuilds the wrapper through this creator, which reads the plan with read and wraps
     * the result.
     */
    public final static Parcelable.Creator<ShareTimePlan$$Parcelable> CREATOR = new Parcelable.Creator<ShareTimePlan$$Parcelable>() {


        @Override
        public ShareTimePlan$$Parcelable createFromParcel(Parcel parcel) {
            return new ShareTimePlan$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ShareTimePlan$$Parcelable[] newArray(int size) {
            return new ShareTimePlan$$Parcelable[size] ;
        }

    }
    ;

    public ShareTimePlan$$Parcelable(com.videogo.model.v3.share.ShareTimePlan shareTimePlan$$0) {
        this.shareTimePlan$$0 = shareTimePlan$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shareTimePlan$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.share.ShareTimePlan shareTimePlan$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for a plan this collection has not written yet; for any other value only
        // that number is written. For example, if the first put handed out 1, writing the same
        // plan again emits just the int 1.
        int identity$$0 = identityMap$$0 .getKey(shareTimePlan$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(shareTimePlan$$1));
            // These two strings must stay in the same order as the reads in read, or begin and end
            // times come back swapped.
            parcel$$1 .writeString(shareTimePlan$$1 .beginTime);
            parcel$$1 .writeString(shareTimePlan$$1 .endTime);
        }
    }

    public static com.videogo.model.v3.share.ShareTimePlan read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.share.ShareTimePlan) identityMap$$1 .get(identity$$1));
        } else {
            com.videogo.model.v3.share.ShareTimePlan shareTimePlan$$4;
            // A slot is reserved and filled before the fields are read, so a lookup that finds a
            // number still reserved means a reference back to an object under construction, which
            // ends in the exception above.
            int reservation$$0 = identityMap$$1 .reserve();
            shareTimePlan$$4 = new com.videogo.model.v3.share.ShareTimePlan();
            identityMap$$1 .put(reservation$$0, shareTimePlan$$4);
            shareTimePlan$$4 .beginTime = parcel$$3 .readString();
            shareTimePlan$$4 .endTime = parcel$$3 .readString();
            com.videogo.model.v3.share.ShareTimePlan shareTimePlan$$3 = shareTimePlan$$4;
            // Registering the plan under the identity from the parcel lets later occurrences of
            // that number return this same instance.
            identityMap$$1 .put(identity$$1, shareTimePlan$$3);
            return shareTimePlan$$3;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.videogo.model.v3.share.ShareTimePlan getParcel() {
        return shareTimePlan$$0;
    }

}
