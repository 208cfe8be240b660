/*
 * Lets a PushMessage travel through an Android Parcel by wrapping it. `write` emits an identity
 * int followed by seven values in a fixed order, and `read` consumes them in the same order to
 * rebuild the object. The IdentityCollection passed between them means an object met again within
 * one operation is sent as its int only and read back as the same instance. `getParcel` hands the
 * wrapped object back to the caller.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushMessage$$Parcelable implements Parcelable, ParcelWrapper<PushMessage> {

    public PushMessage pushMessage$$0;

    public PushMessage$$Parcelable(PushMessage pushMessage) {
        pushMessage$$0 = pushMessage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection is created for each top-level write, so repeated references
        // are shared only within this one parcel.
        write(pushMessage$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PushMessage pushMessage, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this operation. For example, the first
        // time an object is met it is stored by put, and the key put returns is written ahead of
        // its fields; a second reference to the same object writes only that key.
        int identity = identityMap.getKey(pushMessage);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(pushMessage));
            // The order is msg, msgType, msgExt, pushTime, userName, msgSubType, url, and `read`
            // must consume them in exactly this order. Reordering one side alone would shift every
            // later value into the wrong field.
            parcel.writeString(pushMessage.msg);
            parcel.writeInt(pushMessage.msgType);
            parcel.writeString(pushMessage.msgExt);
            parcel.writeLong(pushMessage.pushTime);
            parcel.writeString(pushMessage.userName);
            parcel.writeInt(pushMessage.msgSubType);
            parcel.writeString(pushMessage.url);
        }
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and primitives, with no file descriptors.
        return 0;
    }

    @Override
    public PushMessage getParcel() {
        return pushMessage$$0;
    }

    public static final Parcelable.Creator<PushMessage$$Parcelable> CREATOR = new Parcelable.Creator<PushMessage$$Parcelable>() {
        @Override
        public PushMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new PushMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PushMessage$$Parcelable[] newArray(int size) {
            return new PushMessage$$Parcelable[size];
        }
    };

    public static PushMessage read(Parcel parcel, IdentityCollection identityMap) {
        // A known identity returns the instance already rebuilt under that key, so a shared
        // reference reads back as one object.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is still marked reserved is reported as an instance loop, and
            // reading aborts with ParcelerRuntimeException instead of returning the object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PushMessage) identityMap.get(identity);
        } else {
            // The new object is stored under a reserved key before its values are read. Once it is
            // complete it is also stored under the identity read from the parcel, so later
            // references to that identity resolve to it.
            int reservedKey = identityMap.reserve();
            PushMessage pushMessage = new PushMessage();
            identityMap.put(reservedKey, pushMessage);
            pushMessage.msg = parcel.readString();
            pushMessage.msgType = parcel.readInt();
            pushMessage.msgExt = parcel.readString();
            pushMessage.pushTime = parcel.readLong();
            pushMessage.userName = parcel.readString();
            pushMessage.msgSubType = parcel.readInt();
            pushMessage.url = parcel.readString();
            identityMap.put(identity, pushMessage);
            return pushMessage;
        }
    }
}
