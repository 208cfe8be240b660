/*
 * Converts a MsgSubTypeInfo to and from an Android Parcel for the Parceler library. write tags
 * each object with an identity number taken from the IdentityCollection, then writes the name and
 * the three ints the first time the object appears. read reverses this, reusing an instance it has
 * already rebuilt for the same identity. Both entry points, CREATOR and writeToParcel, begin with
 * an empty IdentityCollection.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MsgSubTypeInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.message.MsgSubTypeInfo>
{

    public com.videogo.model.v3.message.MsgSubTypeInfo msgSubTypeInfo$$0;
    /**
     * This is the public static creator Android requires of a Parcelable; every unparcel builds
     * its own identity map.
     */
    public static final Creator<MsgSubTypeInfo$$Parcelable> CREATOR = new Creator<MsgSubTypeInfo$$Parcelable>() {


        public MsgSubTypeInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new MsgSubTypeInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public MsgSubTypeInfo$$Parcelable[] newArray(int size) {
            return new MsgSubTypeInfo$$Parcelable[size] ;
        }

    }
    ;

    public MsgSubTypeInfo$$Parcelable(com.videogo.model.v3.message.MsgSubTypeInfo msgSubTypeInfo$$2) {
        msgSubTypeInfo$$0 = msgSubTypeInfo$$2;
    }

    @Override
    public com.videogo.model.v3.message.MsgSubTypeInfo getParcel() {
        return msgSubTypeInfo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(msgSubTypeInfo$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    public static void write(com.videogo.model.v3.message.MsgSubTypeInfo msgSubTypeInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A result of -1 marks an object unseen in this pass. Otherwise only the stored number is
        // written, and the reader maps that number back to its earlier instance.
        int identity$$0 = identityMap$$0 .getKey(msgSubTypeInfo$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the next identity and returns it, so the number is written before the
            // fields it labels.
            parcel$$1 .writeInt(identityMap$$0 .put(msgSubTypeInfo$$1));
            parcel$$1 .writeString(msgSubTypeInfo$$1 .realmGet$subName());
            parcel$$1 .writeInt(msgSubTypeInfo$$1 .realmGet$showType());
            parcel$$1 .writeInt(msgSubTypeInfo$$1 .realmGet$subType());
            // Fields go out in the order subName, showType, subType, type; read consumes them in
            // exactly that order, so the two lists must change together.
            parcel$$1 .writeInt(msgSubTypeInfo$$1 .realmGet$type());
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public static MsgSubTypeInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity means that object is still being filled in, which signals an
            // instance loop, so reading throws instead of returning an incomplete object.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.message.MsgSubTypeInfo) identityMap$$1 .get(identity$$1));
        }
        // The reserved slot holds the new instance while its fields are read, which is what makes
        // the loop check above work.
        int key$$0 = identityMap$$1 .reserve();
        com.videogo.model.v3.message.MsgSubTypeInfo msgSubTypeInfo$$3 = new com.videogo.model.v3.message.MsgSubTypeInfo();
        identityMap$$1 .put(key$$0, msgSubTypeInfo$$3);
        msgSubTypeInfo$$3 .realmSet$subName(parcel$$3 .readString());
        msgSubTypeInfo$$3 .realmSet$showType(parcel$$3 .readInt());
        msgSubTypeInfo$$3 .realmSet$subType(parcel$$3 .readInt());
        // Here type is read as an ordinary int; in MsgSubTypeInfo, subType is the primary key and
        // type is not.
        msgSubTypeInfo$$3 .realmSet$type(parcel$$3 .readInt());
        // Registering the instance under the parcel's identity lets later references to that
        // number return this same object.
        identityMap$$1 .put(identity$$1, msgSubTypeInfo$$3);
        return msgSubTypeInfo$$3;
    }

}
