/*
 * Carries a ResourceExtInfo through an Android Parcel. After its own identity number, write emits
 * the nested ResourceDetectorInfo by calling that type's static write with the same
 * IdentityCollection, and read mirrors this with the static read. Sharing the collection means a
 * detector instance reached twice in one pass is written once and restored as the same object.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResourceExtInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.ResourceExtInfo> {

    public com.videogo.model.v3.device.ResourceExtInfo resourceExtInfo$$0;

    public ResourceExtInfo$$Parcelable(com.videogo.model.v3.device.ResourceExtInfo resourceExtInfo) {
        resourceExtInfo$$0 = resourceExtInfo;
    }

    public static final Parcelable.Creator<ResourceExtInfo$$Parcelable> CREATOR = new Creator<ResourceExtInfo$$Parcelable>() {
        @Override
        public ResourceExtInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new ResourceExtInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ResourceExtInfo$$Parcelable[] newArray(int size) {
            return new ResourceExtInfo$$Parcelable[size];
        }
    };

    public static com.videogo.model.v3.device.ResourceExtInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity returns the earlier object without reading any nested detector data.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.videogo.model.v3.device.ResourceExtInfo) identityCollection.get(identity);
        }

        // The outer object is reserved and stored before the detector is read, so it is already
        // registered while the nested read runs.
        int reservedIdentity = identityCollection.reserve();
        com.videogo.model.v3.device.ResourceExtInfo resourceExtInfo = new com.videogo.model.v3.device.ResourceExtInfo();
        identityCollection.put(reservedIdentity, resourceExtInfo);

        // The detector record follows directly after the outer identity and begins with its own
        // identity number.
        resourceExtInfo.setDetectorInfo(ResourceDetectorInfo$$Parcelable.read(parcel, identityCollection));

        identityCollection.put(identity, resourceExtInfo);
        return resourceExtInfo;
    }

    public static void write(com.videogo.model.v3.device.ResourceExtInfo resourceExtInfo, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(resourceExtInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(resourceExtInfo));
            // Passing this same collection, rather than a new one, keeps a single identity
            // numbering for the outer object and its detector.
            ResourceDetectorInfo$$Parcelable.write(resourceExtInfo.getDetectorInfo(), parcel, i, identityCollection);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new collection per call means each parcel holds full records rather than ids left over
        // from an earlier write.
        write(resourceExtInfo$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public com.videogo.model.v3.device.ResourceExtInfo getParcel() {
        return resourceExtInfo$$0;
    }

}
