/*
 * Moves a ResourceGatherInfo through an Android Parcel as an identity number, the resource id
 * string, and the gather flag as 1 or 0. write emits a full record the first time an instance is
 * seen in a pass and only its identity after that. read rebuilds the object once and returns the
 * cached instance for a repeated identity. Both start from a new IdentityCollection in CREATOR and
 * writeToParcel.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResourceGatherInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.ResourceGatherInfo> {

    public com.videogo.model.v3.device.ResourceGatherInfo resourceGatherInfo$$0;

    public ResourceGatherInfo$$Parcelable(com.videogo.model.v3.device.ResourceGatherInfo resourceGatherInfo) {
        resourceGatherInfo$$0 = resourceGatherInfo;
    }

    public static final Parcelable.Creator<ResourceGatherInfo$$Parcelable> CREATOR = new Creator<ResourceGatherInfo$$Parcelable>() {
        @Override
        public ResourceGatherInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new ResourceGatherInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ResourceGatherInfo$$Parcelable[] newArray(int size) {
            return new ResourceGatherInfo$$Parcelable[size];
        }
    };

    public static com.videogo.model.v3.device.ResourceGatherInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity is a back-reference, so there are no field values to read after it.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.videogo.model.v3.device.ResourceGatherInfo) identityCollection.get(identity);
        }

        // The object is reserved first, so a loop back to it during its own read is detected. It
        // is then bound to the parcel identity once complete.
        int reservedIdentity = identityCollection.reserve();
        com.videogo.model.v3.device.ResourceGatherInfo resourceGatherInfo = new com.videogo.model.v3.device.ResourceGatherInfo();
        identityCollection.put(reservedIdentity, resourceGatherInfo);

        // The resourceId string comes before the flag, matching the order in write.
        resourceGatherInfo.setResourceId(parcel.readString());
        // Only 1 reads as true; any other int gives false.
        resourceGatherInfo.setGather(parcel.readInt() == 1);

        identityCollection.put(identity, resourceGatherInfo);
        return resourceGatherInfo;
    }

    public static void write(com.videogo.model.v3.device.ResourceGatherInfo resourceGatherInfo, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(resourceGatherInfo);
        // -1 from getKey means this instance has not yet been written in this pass, so the full
        // record follows.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(resourceGatherInfo));

            parcel.writeString(resourceGatherInfo.getResourceId());
            // The gather flag is stored as 1 for true and 0 for false.
            parcel.writeInt(resourceGatherInfo.isGather() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(resourceGatherInfo$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public com.videogo.model.v3.device.ResourceGatherInfo getParcel() {
        return resourceGatherInfo$$0;
    }

}
