/*
 * Carries a P2PServerInfo through an Android Parcel as a port followed by an address string,
 * reading and writing through realmGet$ and realmSet$. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection, and an object already met in that collection is written and read as
 * its id alone.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class P2PServerInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.P2PServerInfo> {

    public P2PServerInfo p2PServerInfo$$0;

    public P2PServerInfo$$Parcelable(P2PServerInfo p2PServerInfo$$2) {
        p2PServerInfo$$0 = p2PServerInfo$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(p2PServerInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(P2PServerInfo p2PServerInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(p2PServerInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(p2PServerInfo$$1));
            parcel$$1.writeInt(p2PServerInfo$$1.realmGet$port());
            // realmGet$ip sends the address as stored; getIp could instead return a looked-up
            // address for a host name, and that address would then replace the name on the reading
            // side.
            parcel$$1.writeString(p2PServerInfo$$1.realmGet$ip());
        }
    }

    public int describeContents() {
        return 0;
    }

    public P2PServerInfo getParcel() {
        return p2PServerInfo$$0;
    }

    public static final Parcelable.Creator<P2PServerInfo$$Parcelable> CREATOR = new Parcelable.Creator<P2PServerInfo$$Parcelable>() {
        public P2PServerInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new P2PServerInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public P2PServerInfo$$Parcelable[] newArray(
            int size) {
            return new P2PServerInfo$$Parcelable[size];
        }
    };

    /**
     * Returns the earlier instance for a known id and throws for one that is only reserved;
     * otherwise it builds a new object.
     */
    public static P2PServerInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (P2PServerInfo) identityMap$$1.get(identity$$1);
        } else {
            // Reserving the slot before the fields are read keeps the unfinished object registered
            // while it is being filled.
            int key$$0 = identityMap$$1.reserve();
            P2PServerInfo p2PServerInfo0 = new P2PServerInfo();
            identityMap$$1.put(key$$0, p2PServerInfo0);
            // The port is read before the address, mirroring the order in write.
            p2PServerInfo0.realmSet$port(parcel$$3.readInt());
            p2PServerInfo0.realmSet$ip(parcel$$3.readString());
            identityMap$$1.put(identity$$1, p2PServerInfo0);
            return p2PServerInfo0;
        }
    }

}
