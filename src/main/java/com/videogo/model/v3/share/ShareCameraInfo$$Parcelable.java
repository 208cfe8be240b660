/*
 * Copies a ShareCameraInfo into an Android Parcel and rebuilds it for Parceler's ParcelWrapper
 * contract. writeToParcel and CREATOR each create a new IdentityCollection and pass it to the
 * static write and read. Those share the map with ShareWeekPlan$$Parcelable, so repeated
 * references inside one graph are written once and restored as one object. Values travel in order
 * without names: daysRemaining, subSerial, channelNo, upgrade, bought, count, limit, permission,
 * channelName, weekPlans, expDate, notice. Write and read must keep that sequence identical.
 */
package com.videogo.model.v3.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShareCameraInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ShareCameraInfo>
{

    /**
     * The model being wrapped; getParcel returns this same reference.
     */
    public ShareCameraInfo shareCameraInfo$$0;

    public ShareCameraInfo$$Parcelable(ShareCameraInfo shareCameraInfo$$2) {
        shareCameraInfo$$0 = shareCameraInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(shareCameraInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Starts with an int identity. An object already in identityMap gets only its old key, so its
     * fields are not written twice. A new object gets the key returned by put, followed by all its
     * fields.
     */
    public static void write(ShareCameraInfo shareCameraInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(shareCameraInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(shareCameraInfo$$1));
            parcel$$1 .writeInt(shareCameraInfo$$1 .daysRemaining);
            parcel$$1 .writeString(shareCameraInfo$$1 .subSerial);
            parcel$$1 .writeInt(shareCameraInfo$$1 .channelNo);
            // Both booleans go in as ints, 1 for true and 0 for false, and are read back as equal
            // to 1.
            parcel$$1 .writeInt(shareCameraInfo$$1 .upgrade ? 1 : 0);
            parcel$$1 .writeInt(shareCameraInfo$$1 .bought ? 1 : 0);
            parcel$$1 .writeInt(shareCameraInfo$$1 .count);
            parcel$$1 .writeInt(shareCameraInfo$$1 .limit);
            parcel$$1 .writeInt(shareCameraInfo$$1 .permission);
            parcel$$1 .writeString(shareCameraInfo$$1 .channelName);
            // Length -1 marks a null list and 0 marks an empty one. Each element is written
            // through ShareWeekPlan$$Parcelable with the same identityMap.
            if (shareCameraInfo$$1 .weekPlans == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(shareCameraInfo$$1 .weekPlans.size());
                for (ShareWeekPlan ShareWeekPlan : shareCameraInfo$$1 .weekPlans) {
                    ShareWeekPlan$$Parcelable.write(ShareWeekPlan, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1 .writeString(shareCameraInfo$$1 .expDate);
            parcel$$1 .writeString(shareCameraInfo$$1 .notice);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShareCameraInfo getParcel() {
        return shareCameraInfo$$0;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper. Each call reads with a fresh identity
     * map, so identities never carry across separate parcels.
     */
    public static final Parcelable.Creator<ShareCameraInfo$$Parcelable> CREATOR = new Parcelable.Creator<ShareCameraInfo$$Parcelable>() {


        @Override
        public ShareCameraInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ShareCameraInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ShareCameraInfo$$Parcelable[] newArray(int size) {
            return new ShareCameraInfo$$Parcelable[size];
        }
    };

    /**
     * Mirrors write. A known identity returns the stored instance. A merely reserved one throws,
     * because that object is still half built.
     */
    public static ShareCameraInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        List<ShareWeekPlan> list$$0;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ShareCameraInfo) identityMap$$1 .get(identity$$1));
        }
        // Registering the empty object under a reserved key before reading fields lets nested
        // reads detect it. The final put records it under the identity read from the parcel.
        int key$$0 = identityMap$$1 .reserve();
        ShareCameraInfo shareCameraInfo$$4 = new ShareCameraInfo();
        identityMap$$1 .put(key$$0, shareCameraInfo$$4);
        shareCameraInfo$$4 .daysRemaining = parcel$$3 .readInt();
        shareCameraInfo$$4 .subSerial = parcel$$3 .readString();
        shareCameraInfo$$4 .channelNo = parcel$$3 .readInt();
        shareCameraInfo$$4 .upgrade = parcel$$3 .readInt() == 1;
        shareCameraInfo$$4 .bought = parcel$$3 .readInt() == 1;
        shareCameraInfo$$4 .count = parcel$$3 .readInt();
        shareCameraInfo$$4 .limit = parcel$$3 .readInt();
        shareCameraInfo$$4 .permission = parcel$$3 .readInt();
        shareCameraInfo$$4 .channelName = parcel$$3 .readString();
        // A negative length yields null. For example, a length of 2 reads two ShareWeekPlan
        // entries in order into a list sized 2.
        int length$$0 = parcel$$3 .readInt();
        if (length$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<ShareWeekPlan>(length$$0);
            for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
                list$$0 .add(ShareWeekPlan$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        shareCameraInfo$$4 .weekPlans = list$$0;
        shareCameraInfo$$4 .expDate = parcel$$3 .readString();
        shareCameraInfo$$4 .notice = parcel$$3 .readString();
        identityMap$$1 .put(identity$$1, shareCameraInfo$$4);
        return shareCameraInfo$$4;
    }

}
