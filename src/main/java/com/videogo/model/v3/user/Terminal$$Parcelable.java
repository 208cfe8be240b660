/*
 * Lets a Terminal travel through an Android Parcel by going through its getters and setters. Six
 * string properties are written in the order addTime, lastModifytime, sign, name, signType, type,
 * and read must follow that same order. userId, ip and location are not written, so they come back
 * null after a round trip. An IdentityCollection records instances already handled, so a repeated
 * reference becomes just its identity number and is read back as the same object.
 */
package com.videogo.model.v3.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Terminal$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.user.Terminal>
{

    public com.videogo.model.v3.user.Terminal terminal$$0;
    public final static Parcelable.Creator<Terminal$$Parcelable> CREATOR = new Parcelable.Creator<Terminal$$Parcelable>() {


        @Override
        public Terminal$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a fresh identity map for each top-level unparcel.
            return new Terminal$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Terminal$$Parcelable[] newArray(int size) {
            return new Terminal$$Parcelable[size] ;
        }

    }
    ;

    public Terminal$$Parcelable(com.videogo.model.v3.user.Terminal terminal$$0) {
        this.terminal$$0 = terminal$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(terminal$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.user.Terminal terminal, Parcel parcel, int flags, IdentityCollection identitiesMap) {
        // -1 means the terminal has not been written yet, so a new id is stored followed by its
        // fields. Otherwise only the existing id is written.
        int identity = identitiesMap.getKey(terminal);
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitiesMap.put(terminal));
            parcel.writeString(terminal.getAddTime());
            parcel.writeString(terminal.getLastModifytime());
            parcel.writeString(terminal.getSign());
            parcel.writeString(terminal.getName());
            parcel.writeString(terminal.getSignType());
            parcel.writeString(terminal.getType());
        }
    }

    public static com.videogo.model.v3.user.Terminal read(Parcel parcel, IdentityCollection identities) {
        int key = parcel.readInt();
        // A key that is present but still reserved means the object is still under construction,
        // which would form a loop, so reading stops with an exception.
        if (identities.containsKey(key)) {
            if (identities.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.user.Terminal) identities.get(key));
        }
        // The new terminal is registered under a reserved key before any setter runs, then
        // recorded under the parcel's key once it is filled.
        int key1 = identities.reserve();
        com.videogo.model.v3.user.Terminal terminal = new com.videogo.model.v3.user.Terminal();
        identities.put(key1, terminal);
        terminal.setAddTime(parcel.readString());
        terminal.setLastModifytime(parcel.readString());
        terminal.setSign(parcel.readString());
        terminal.setName(parcel.readString());
        terminal.setSignType(parcel.readString());
        terminal.setType(parcel.readString());
        identities.put(key, terminal);
        return terminal;
    }

    @Override
    public int describeContents() {
        // No file descriptors are included.
        return  0;
    }

    @Override
    public com.videogo.model.v3.user.Terminal getParcel() {
        return terminal$$0;
    }

}
