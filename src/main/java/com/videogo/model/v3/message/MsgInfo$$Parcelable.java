/*
 * Moves a MsgInfo through an Android Parcel by writing and reading its fields in one fixed order.
 * write first sends an int identity. Only the first time an instance is seen does it follow that
 * with the MsgExtInfo and the scalar fields. read mirrors this sequence and returns the instance
 * it already built whenever an identity repeats. Both methods share one IdentityCollection for a
 * whole pass, so each instance in a graph is written and rebuilt once.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MsgInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.message.MsgInfo>
{

    public com.videogo.model.v3.message.MsgInfo msgInfo$$0;
    public final static Parcelable.Creator<MsgInfo$$Parcelable> CREATOR = new Parcelable.Creator<MsgInfo$$Parcelable>() {


        @Override
        public MsgInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with an empty IdentityCollection, so identities from another
            // parcel never match.
            return new MsgInfo$$Parcelable(MsgInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MsgInfo$$Parcelable[] newArray(int size) {
            return new MsgInfo$$Parcelable[size] ;
        }

    };

    public MsgInfo$$Parcelable(com.videogo.model.v3.message.MsgInfo msgInfo) {
        this.msgInfo$$0 = msgInfo;
    }

    public com.videogo.model.v3.message.MsgInfo getParcel() {
        return msgInfo$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * The parcel must be positioned at data produced by write, and the reads must follow the
     * writes line for line. For example, reading picCrypt before tag1 would shift every later
     * value into the wrong field.
     */
    static public com.videogo.model.v3.message.MsgInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity means this instance was already rebuilt from this parcel. The stored
        // object is returned and nothing more is read, matching write, which emits only the int
        // for repeats.
        if (identityMap .containsKey(identity)) {
            // A reserved entry is treated as an instance loop and ends the read with
            // ParcelerRuntimeException.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.message.MsgInfo) identityMap .get(identity));
        }
        // The new object is registered before its fields are read, so the nested MsgExtInfo read
        // runs against the same collection while this message is still incomplete.
        int reservation = identityMap .reserve();
        com.videogo.model.v3.message.MsgInfo msgInfo = new com.videogo.model.v3.message.MsgInfo();
        identityMap .put(reservation, msgInfo);
        msgInfo .ext = MsgExtInfo$$Parcelable.read(parcel, identityMap);
        msgInfo .realmSet$tag1(parcel .readString());
        msgInfo .realmSet$picCrypt(parcel .readInt());
        msgInfo .realmSet$channel(parcel .readInt());
        msgInfo .realmSet$msgId(parcel .readString());
        msgInfo .realmSet$timeStr(parcel .readString());
        msgInfo .realmSet$pic(parcel .readString());
        msgInfo .realmSet$title(parcel .readString());
        msgInfo .realmSet$tag2(parcel .readString());
        msgInfo .realmSet$deviceSerial(parcel .readString());
        msgInfo .realmSet$picChecksum(parcel .readString());
        msgInfo .realmSet$from(parcel .readString());
        msgInfo .realmSet$defaultPic(parcel .readString());
        msgInfo .realmSet$linkType(parcel .readString());
        msgInfo .realmSet$extStr(parcel .readString());
        msgInfo .realmSet$subType(parcel .readInt());
        msgInfo .realmSet$time(parcel .readLong());
        msgInfo .realmSet$detail(parcel .readString());
        msgInfo .realmSet$state(parcel .readInt());
        msgInfo .realmSet$detailLink(parcel .readString());
        msgInfo .realmSet$key(parcel .readString());
        // Only after every field is read is the object stored under the parcel's identity, so
        // later occurrences of that identity resolve to it.
        identityMap .put(identity, msgInfo);
        return msgInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(msgInfo$$0, parcel, flags, new IdentityCollection());
    }

    static public void write(com.videogo.model.v3.message.MsgInfo msgInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not yet been written in this pass. If the same MsgInfo
        // appears twice, it is written in full the first time and as its int identity alone the
        // second time.
        int identity = identityMap .getKey(msgInfo);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(msgInfo));
            MsgExtInfo$$Parcelable.write(msgInfo .ext, parcel, flags, identityMap);
            parcel .writeString(msgInfo .realmGet$tag1());
            parcel .writeInt(msgInfo .realmGet$picCrypt());
            parcel .writeInt(msgInfo .realmGet$channel());
            parcel .writeString(msgInfo .realmGet$msgId());
            parcel .writeString(msgInfo .realmGet$timeStr());
            parcel .writeString(msgInfo .realmGet$pic());
            parcel .writeString(msgInfo .realmGet$title());
            parcel .writeString(msgInfo .realmGet$tag2());
            parcel .writeString(msgInfo .realmGet$deviceSerial());
            parcel .writeString(msgInfo .realmGet$picChecksum());
            parcel .writeString(msgInfo .realmGet$from());
            parcel .writeString(msgInfo .realmGet$defaultPic());
            parcel .writeString(msgInfo .realmGet$linkType());
            parcel .writeString(msgInfo .realmGet$extStr());
            parcel .writeInt(msgInfo .realmGet$subType());
            parcel .writeLong(msgInfo .realmGet$time());
            parcel .writeString(msgInfo .realmGet$detail());
            parcel .writeInt(msgInfo .realmGet$state());
            parcel .writeString(msgInfo .realmGet$detailLink());
            // enumAlarmType and retry are never written, so an unparcelled copy starts with null
            // and 0 for them.
            parcel .writeString(msgInfo .realmGet$key());
        }
    }

}
