/*
 * Writes one FailFilter to a Parcel and reads it back, using an IdentityCollection so that a
 * FailFilter already written in the same pass is emitted as just its id. A first occurrence is
 * written as the id, the filter string, the code int and the message string, and read consumes
 * them in that order. Changing the order on one side without the other misreads every later value.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FailFilter$$Parcelable implements Parcelable, ParcelWrapper<FailFilter> {

    private FailFilter failFilter$$0;

    public FailFilter$$Parcelable(FailFilter failFilter) {
        failFilter$$0 = failFilter;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The collection is new on each call, so repeats are only detected within this single
        // write.
        FailFilter$$Parcelable.write(failFilter$$0, parcel$$0, flags, new IdentityCollection());
    }
    public static void write(FailFilter failFilter$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A key of -1 means the object has not been written yet in this pass, so its fields must
        // follow the new id.
        int identity$$0 = identityMap$$0.getKey(failFilter$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(failFilter$$1));
            parcel$$1.writeString(failFilter$$1.getFilter());
            parcel$$1.writeInt(failFilter$$1.getCode());
            parcel$$1.writeString(failFilter$$1.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FailFilter getParcel() {
        return failFilter$$0;
    }

    public static final Parcelable.Creator<FailFilter$$Parcelable> CREATOR = new Parcelable.Creator<FailFilter$$Parcelable>() {
        @Override
        public FailFilter$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new FailFilter$$Parcelable(FailFilter$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public FailFilter$$Parcelable[] newArray(int size) {
            return new FailFilter$$Parcelable[size];
        }
    };

    public static FailFilter read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved id belongs to an object still being filled, so seeing it again signals a
            // loop and reading stops with an exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FailFilter) identityMap$$1.get(identity$$1);
        }
        // Reserving before construction lets the check above catch a repeated id while the fields
        // are being read.
        int key$$0 = identityMap$$1.reserve();
        FailFilter failFilter$$3;
        failFilter$$3 = new FailFilter();
        identityMap$$1.put(key$$0, failFilter$$3);
        failFilter$$3.setFilter(parcel$$3.readString());
        failFilter$$3.setCode(parcel$$3.readInt());
        failFilter$$3.setMessage(parcel$$3.readString());
        // Stores the object under the id read from the Parcel, so later references to that id
        // resolve to the same object.
        identityMap$$1.put(identity$$1, failFilter$$3);
        return failFilter$$3;
    }
}
