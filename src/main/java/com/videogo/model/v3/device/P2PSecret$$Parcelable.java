/*
 * Carries a P2PSecret through an Android Parcel by calling its realmGet$ and realmSet$ methods
 * directly rather than the bean accessors. writeToParcel and the CREATOR each open a fresh
 * IdentityCollection for the static write and read. An object seen before is sent as its id alone;
 * otherwise the id is followed by expiry time, data, salt index and version, and read takes them
 * back in that order.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class P2PSecret$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.P2PSecret> {

    public P2PSecret p2PSecret$$0;

    public P2PSecret$$Parcelable(P2PSecret p2PSecret$$2) {
        p2PSecret$$0 = p2PSecret$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(p2PSecret$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * getKey returning -1 means the collection has not met this object yet; put then allocates the
     * id that is written next.
     */
    public static void write(P2PSecret p2PSecret$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(p2PSecret$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(p2PSecret$$1));
            // The long goes out through writeLong and comes back through readLong; pairing it with
            // any other width would shift every value after it.
            parcel$$1.writeLong(p2PSecret$$1.realmGet$expireTime());
            parcel$$1.writeString(p2PSecret$$1.realmGet$data());
            parcel$$1.writeInt(p2PSecret$$1.realmGet$saltIndex());
            parcel$$1.writeInt(p2PSecret$$1.realmGet$version());
        }
    }

    public int describeContents() {
        return 0;
    }

    public P2PSecret getParcel() {
        return p2PSecret$$0;
    }

    public static final Parcelable.Creator<P2PSecret$$Parcelable> CREATOR = new Parcelable.Creator<P2PSecret$$Parcelable>() {
        public P2PSecret$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new P2PSecret$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public P2PSecret$$Parcelable[] newArray(
            int size) {
            return new P2PSecret$$Parcelable[size];
        }
    };

    /**
     * A known id returns the instance stored earlier, and an id that is only reserved throws
     * because its object is not finished.
     */
    public static P2PSecret read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (P2PSecret) identityMap$$1.get(identity$$1);
        } else {
            // The new object is stored under a reserved key before its four fields are set, then
            // under the parcel's id once it is complete.
            int key$$0 = identityMap$$1.reserve();
            P2PSecret p2PSecret0 = new P2PSecret();
            identityMap$$1.put(key$$0, p2PSecret0);
            p2PSecret0.realmSet$expireTime(parcel$$3.readLong());
            p2PSecret0.realmSet$data(parcel$$3.readString());
            p2PSecret0.realmSet$saltIndex(parcel$$3.readInt());
            p2PSecret0.realmSet$version(parcel$$3.readInt());
            identityMap$$1.put(identity$$1, p2PSecret0);
            return p2PSecret0;
        }
    }

}
