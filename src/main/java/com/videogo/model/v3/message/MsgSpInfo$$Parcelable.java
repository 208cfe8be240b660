/*
 * Converts a MsgSpInfo to and from an Android Parcel for the Parceler library. write first emits
 * an identity number, and the first time an object is seen in the given IdentityCollection it
 * follows that number with the five properties in a fixed order. read consumes the same sequence
 * and returns an already built instance when it recognises the identity. CREATOR and writeToParcel
 * each start a fresh IdentityCollection, so identities are shared only within one write or one
 * read pass.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MsgSpInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.message.MsgSpInfo>
{

    public com.videogo.model.v3.message.MsgSpInfo msgSpInfo$$0;
    /**
     * Android looks up this public static field to rebuild instances, and each unparcel gets its
     * own new identity map.
     */
    public static final Creator<MsgSpInfo$$Parcelable> CREATOR = new Creator<MsgSpInfo$$Parcelable>() {


        public MsgSpInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new MsgSpInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public MsgSpInfo$$Parcelable[] newArray(int size) {
            return new MsgSpInfo$$Parcelable[size] ;
        }

    }
    ;

    public MsgSpInfo$$Parcelable(com.videogo.model.v3.message.MsgSpInfo msgSpInfo$$2) {
        msgSpInfo$$0 = msgSpInfo$$2;
    }

    @Override
    public com.videogo.model.v3.message.MsgSpInfo getParcel() {
        return msgSpInfo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(msgSpInfo$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    public static void write(com.videogo.model.v3.message.MsgSpInfo msgSpInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey yields -1 for an object not yet in the map. Any other value means the object was
        // already written in this pass, so only its number is emitted.
        int identity$$0 = identityMap$$0 .getKey(msgSpInfo$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(msgSpInfo$$1));
            parcel$$1 .writeString(msgSpInfo$$1 .realmGet$serviceCode());
            // The boolean travels as an int: 1 for true, 0 for false.
            parcel$$1 .writeInt(msgSpInfo$$1 .realmGet$display()?(1):(0));
            parcel$$1 .writeString(msgSpInfo$$1 .realmGet$link());
            parcel$$1 .writeInt(msgSpInfo$$1 .realmGet$type());
            // The order serviceCode, display, link, type, linkTip must match read exactly, because
            // the parcel carries no field names.
            parcel$$1 .writeString(msgSpInfo$$1 .realmGet$linkTip());
        }
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    public static MsgSpInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A known identity that is still reserved belongs to an object whose fields are being
            // read right now. Returning it would hand back a half-built instance, so
            // deserialisation stops instead.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.message.MsgSpInfo) identityMap$$1 .get(identity$$1));
        }
        // The new instance is reserved a slot and stored under it before any field is read. This
        // is what lets the check above recognise an object that is still being built.
        int key$$0 = identityMap$$1 .reserve();
        com.videogo.model.v3.message.MsgSpInfo msgSpInfo$$3 = new com.videogo.model.v3.message.MsgSpInfo();
        identityMap$$1 .put(key$$0, msgSpInfo$$3);
        msgSpInfo$$3 .realmSet$serviceCode(parcel$$3 .readString());
        // Only 1 decodes as true; any other int, such as 0, gives false.
        msgSpInfo$$3 .realmSet$display((parcel$$3 .readInt() == 1)?(true):(false));
        msgSpInfo$$3 .realmSet$link(parcel$$3 .readString());
        msgSpInfo$$3 .realmSet$type(parcel$$3 .readInt());
        msgSpInfo$$3 .realmSet$linkTip(parcel$$3 .readString());
        // Storing the instance under the identity read from the parcel lets later occurrences of
        // that number resolve to this same object.
        identityMap$$1 .put(identity$$1, msgSpInfo$$3);
        return msgSpInfo$$3;
    }

}
