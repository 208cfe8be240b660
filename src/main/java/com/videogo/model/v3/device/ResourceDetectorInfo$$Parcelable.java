/*
 * Converts a ResourceDetectorInfo to and from an Android Parcel as an identity number followed by
 * sixteen values: ints, strings, and booleans stored as ints. read and write must list the fields
 * in exactly the same order, because the parcel holds no names. ResourceExtInfo's wrapper calls
 * these static methods directly with its own IdentityCollection, so a nested detector shares that
 * identity numbering. CREATOR and writeToParcel start fresh collections.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResourceDetectorInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.ResourceDetectorInfo> {

    /**
     * The wrapped instance: getParcel returns it and writeToParcel serializes it.
     */
    public com.videogo.model.v3.device.ResourceDetectorInfo resourceDetectorInfo$$0;

    public ResourceDetectorInfo$$Parcelable(com.videogo.model.v3.device.ResourceDetectorInfo resourceDetectorInfo) {
        resourceDetectorInfo$$0 = resourceDetectorInfo;
    }

    public static final Parcelable.Creator<ResourceDetectorInfo$$Parcelable> CREATOR = new Creator<ResourceDetectorInfo$$Parcelable>() {
        @Override
        public ResourceDetectorInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read this way gets a new IdentityCollection, so the identities in it
            // refer only to objects inside the same parcel.
            return new ResourceDetectorInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ResourceDetectorInfo$$Parcelable[] newArray(int size) {
            return new ResourceDetectorInfo$$Parcelable[size];
        }
    };

    public static com.videogo.model.v3.device.ResourceDetectorInfo read(Parcel parcel, IdentityCollection identityCollection) {
        // A known identity means this record is only a reference to an object already read, and no
        // field values follow it.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // Reserved means the object is still mid-construction higher in this read, so
            // returning it would give out a half-filled instance; an exception is thrown instead.
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.videogo.model.v3.device.ResourceDetectorInfo) identityCollection.get(identity);
        }

        // The empty object is registered under a reserved slot first, so nested reads can spot a
        // loop. The parcel identity is bound only after every field is set.
        int reservedIdentity = identityCollection.reserve();
        com.videogo.model.v3.device.ResourceDetectorInfo resourceDetectorInfo = new com.videogo.model.v3.device.ResourceDetectorInfo();
        identityCollection.put(reservedIdentity, resourceDetectorInfo);

        // Booleans come back as readInt() == 1, so only 1 gives true; 0 or any other value gives
        // false.
        resourceDetectorInfo.setAtHomeEnable(parcel.readInt() == 1);
        resourceDetectorInfo.setZfStatus(parcel.readInt());
        resourceDetectorInfo.setExtInt(parcel.readInt());
        resourceDetectorInfo.setUvStatus(parcel.readInt());
        resourceDetectorInfo.setChannelType(parcel.readString());
        resourceDetectorInfo.setAlarmEnableStatus(parcel.readInt());
        resourceDetectorInfo.setOuterEnable(parcel.readInt() == 1);
        resourceDetectorInfo.setVersion(parcel.readString());
        resourceDetectorInfo.setSuperSerial(parcel.readString());
        resourceDetectorInfo.setChannelState(parcel.readInt());
        resourceDetectorInfo.setSleepEnable(parcel.readInt() == 1);
        resourceDetectorInfo.setOlStatus(parcel.readInt());
        resourceDetectorInfo.setChannelName(parcel.readString());
        resourceDetectorInfo.setExtStr(parcel.readString());
        resourceDetectorInfo.setLocation(parcel.readString());
        resourceDetectorInfo.setIwcStatus(parcel.readInt());

        identityCollection.put(identity, resourceDetectorInfo);
        return resourceDetectorInfo;
    }

    public static void write(com.videogo.model.v3.device.ResourceDetectorInfo resourceDetectorInfo, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(resourceDetectorInfo);
        // getKey returns -1 for an instance not yet written with this collection. Otherwise only
        // the identity goes out, and read returns the same object for it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns a new identity, which is written before the fields so read
            // can register the object under it.
            parcel.writeInt(identityCollection.put(resourceDetectorInfo));

            // true is written as 1 and false as 0, which read maps back with == 1. The order from
            // here down must mirror read: swapping zfStatus and extInt here would silently put
            // each value into the other field.
            parcel.writeInt(resourceDetectorInfo.isAtHomeEnable() ? 1 : 0);
            parcel.writeInt(resourceDetectorInfo.getZfStatus());
            parcel.writeInt(resourceDetectorInfo.getExtInt());
            parcel.writeInt(resourceDetectorInfo.getUvStatus());
            parcel.writeString(resourceDetectorInfo.getChannelType());
            parcel.writeInt(resourceDetectorInfo.getAlarmEnableStatus());
            parcel.writeInt(resourceDetectorInfo.isOuterEnable() ? 1 : 0);
            parcel.writeString(resourceDetectorInfo.getVersion());
            parcel.writeString(resourceDetectorInfo.getSuperSerial());
            parcel.writeInt(resourceDetectorInfo.getChannelState());
            parcel.writeInt(resourceDetectorInfo.isSleepEnable() ? 1 : 0);
            parcel.writeInt(resourceDetectorInfo.getOlStatus());
            parcel.writeString(resourceDetectorInfo.getChannelName());
            parcel.writeString(resourceDetectorInfo.getExtStr());
            parcel.writeString(resourceDetectorInfo.getLocation());
            parcel.writeInt(resourceDetectorInfo.getIwcStatus());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(resourceDetectorInfo$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public com.videogo.model.v3.device.ResourceDetectorInfo getParcel() {
        return resourceDetectorInfo$$0;
    }

}
