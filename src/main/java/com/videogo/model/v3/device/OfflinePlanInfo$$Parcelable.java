/*
 * Wraps an OfflinePlanInfo so it can travel in an Android Parcel, writing and reading its five
 * values through the bean getters and setters. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. Those two can also be called with
 * a shared collection, in which case an object met before travels as its id alone.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OfflinePlanInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.OfflinePlanInfo> {

    public OfflinePlanInfo offlinePlanInfo$$0;

    public OfflinePlanInfo$$Parcelable(OfflinePlanInfo offlinePlanInfo$$2) {
        offlinePlanInfo$$0 = offlinePlanInfo$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(offlinePlanInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The first time an object is met, put gives it a new id, which is written ahead of its
     * fields; any later meeting in the same collection writes only that id.
     */
    public static void write(OfflinePlanInfo offlinePlanInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(offlinePlanInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(offlinePlanInfo$$1));
            // The order is serial, begin time, plan flag, week, end time; read must consume
            // exactly this sequence or every later value shifts.
            parcel$$1.writeString(offlinePlanInfo$$1.getDeviceSerial());
            parcel$$1.writeString(offlinePlanInfo$$1.getOnlineBeginTime());
            parcel$$1.writeInt(offlinePlanInfo$$1.getEnablePlan());
            parcel$$1.writeString(offlinePlanInfo$$1.getOnlineWeek());
            parcel$$1.writeString(offlinePlanInfo$$1.getOnlineEndTime());
        }
    }

    public int describeContents() {
        return 0;
    }

    public OfflinePlanInfo getParcel() {
        return offlinePlanInfo$$0;
    }

    public static final Parcelable.Creator<OfflinePlanInfo$$Parcelable> CREATOR = new Parcelable.Creator<OfflinePlanInfo$$Parcelable>() {
        public OfflinePlanInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OfflinePlanInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public OfflinePlanInfo$$Parcelable[] newArray(
            int size) {
            return new OfflinePlanInfo$$Parcelable[size];
        }
    };

    /**
     * Reads the leading id; if the collection already holds it, the earlier instance is returned
     * and no new object is built.
     */
    public static OfflinePlanInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // An id that is still only reserved belongs to an object whose fields are still being
            // read, so reading stops with an exception rather than return it half filled.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OfflinePlanInfo) identityMap$$1.get(identity$$1);
        } else {
            // The reserved slot holds the empty object before its fields are read; once filled, it
            // is stored again under the id taken from the parcel.
            int key$$0 = identityMap$$1.reserve();
            OfflinePlanInfo offlinePlanInfo = new OfflinePlanInfo();
            identityMap$$1.put(key$$0, offlinePlanInfo);
            offlinePlanInfo.setDeviceSerial(parcel$$3.readString());
            offlinePlanInfo.setOnlineBeginTime(parcel$$3.readString());
            offlinePlanInfo.setEnablePlan(parcel$$3.readInt());
            offlinePlanInfo.setOnlineWeek(parcel$$3.readString());
            offlinePlanInfo.setOnlineEndTime(parcel$$3.readString());
            identityMap$$1.put(identity$$1, offlinePlanInfo);
            return offlinePlanInfo;
        }
    }

}
