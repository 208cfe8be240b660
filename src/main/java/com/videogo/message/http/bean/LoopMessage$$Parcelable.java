/*
 * Moves a LoopMessage through a Parcel: write puts an identity number, then type and content, and
 * read takes them back in the same order. An IdentityCollection links identity numbers to
 * instances, so an instance met twice in one parcel is written once and read back as the same
 * object.
 */
package com.videogo.message.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for LoopMessage (the message page caches its rolling tips with it).
 */
public class LoopMessage$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.message.http.bean.LoopMessage> {

    public static final Creator<LoopMessage$$Parcelable> CREATOR = new Creator<LoopMessage$$Parcelable>() {
        public LoopMessage$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read starts with a fresh identity map, just as writeToParcel starts a
            // fresh one.
            return new LoopMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LoopMessage$$Parcelable[] newArray(int size) {
            return new LoopMessage$$Parcelable[size];
        }
    };
    public com.videogo.message.http.bean.LoopMessage loopMessage$$0;

    public LoopMessage$$Parcelable(com.videogo.message.http.bean.LoopMessage loopMessage) {
        loopMessage$$0 = loopMessage;
    }

    public static com.videogo.message.http.bean.LoopMessage read(Parcel parcel,
            IdentityCollection identitycollection) {
        // The identity number that write placed before the fields; a known number means this
        // instance was already read.
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            // A reserved key belongs to an object still being built further up the read, so it
            // cannot be handed out yet.
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.message.http.bean.LoopMessage) identitycollection.get(identity);
        }
        // Reserving a slot before the fields are read marks the object as under construction.
        int reservation = identitycollection.reserve();
        com.videogo.message.http.bean.LoopMessage loopMessage = new com.videogo.message.http.bean.LoopMessage();
        identitycollection.put(reservation, loopMessage);
        // The field order must match write: type first, then content.
        loopMessage.type = parcel.readInt();
        loopMessage.content = parcel.readString();
        identitycollection.put(identity, loopMessage);
        return loopMessage;
    }

    public static void write(com.videogo.message.http.bean.LoopMessage loopMessage, Parcel parcel,
            int flags, IdentityCollection identitycollection) {
        // -1 means not yet written to this parcel; otherwise only the identity is written, and
        // read returns the earlier instance.
        int identity = identitycollection.getKey(loopMessage);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identitycollection.put(loopMessage));
        parcel.writeInt(loopMessage.type);
        parcel.writeString(loopMessage.content);
    }

    public int describeContents() {
        return 0;
    }

    public com.videogo.message.http.bean.LoopMessage getParcel() {
        return loopMessage$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(loopMessage$$0, parcel, flags, new IdentityCollection());
    }
}
