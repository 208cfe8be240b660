/*
 * Packs a FailFilter (filter string, int code, message) into a Parcel and reads it back for
 * Parceler. It follows the same scheme as the other Parceler wrappers: a shared IdentityCollection
 * per pass, an integer key before each object, and the fields written only on the object's first
 * appearance. The write order and the read order, string then int then string, must stay
 * identical.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FailFilter$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.FailFilter> {

    public com.videogo.model.v3.device.FailFilter failFilter$$0;

    public FailFilter$$Parcelable(com.videogo.model.v3.device.FailFilter failFilter$$2) {
        failFilter$$0 = failFilter$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new IdentityCollection on each call, so identity sharing spans only this one parcel
        // write.
        write(failFilter$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.FailFilter failFilter$$3, Parcel parcel$$3, int flags, IdentityCollection identityCollection$$0) {
        // -1 means the object has not been written yet in this pass.
        int identity$$0 = identityCollection$$0.getKey(failFilter$$3);
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            parcel$$3.writeInt(identityCollection$$0.put(failFilter$$3));
            // Order is filter, code, message; read consumes them in exactly this order.
            parcel$$3.writeString(failFilter$$3.getFilter());
            parcel$$3.writeInt(failFilter$$3.getCode());
            parcel$$3.writeString(failFilter$$3.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.model.v3.device.FailFilter getParcel() {
        return failFilter$$0;
    }

    public static final Parcelable.Creator<com.videogo.model.v3.device.FailFilter$$Parcelable> CREATOR = new Parcelable.Creator<com.videogo.model.v3.device.FailFilter$$Parcelable>() {
        @Override
        public com.videogo.model.v3.device.FailFilter$$Parcelable createFromParcel(Parcel parcel$$4) {
            // The reader gets its own empty collection, matching the fresh one used by
            // writeToParcel.
            return new com.videogo.model.v3.device.FailFilter$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public com.videogo.model.v3.device.FailFilter$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.device.FailFilter$$Parcelable[size];
        }
    };

    public static com.videogo.model.v3.device.FailFilter read(Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                // Thrown when a key is still reserved, meaning its object is still unfinished
                // higher up in this read.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.device.FailFilter) identityCollection$$1.get(identity$$1);
        }
        // The slot is reserved and filled before the fields are read, so a nested reference to
        // this key resolves to this instance.
        int key$$1 = identityCollection$$1.reserve();
        com.videogo.model.v3.device.FailFilter failFilter$$1 = new com.videogo.model.v3.device.FailFilter();
        identityCollection$$1.put(key$$1, failFilter$$1);
        failFilter$$1.setFilter(parcel$$5.readString());
        failFilter$$1.setCode(parcel$$5.readInt());
        failFilter$$1.setMessage(parcel$$5.readString());
        // Also stored under the key taken from the parcel, so a repeat of that key returns this
        // object.
        identityCollection$$1.put(identity$$1, failFilter$$1);
        return failFilter$$1;
    }
}
