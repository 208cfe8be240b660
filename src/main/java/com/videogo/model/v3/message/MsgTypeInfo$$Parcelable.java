/*
 * Turns a MsgTypeInfo, with its newest MsgInfo and its list of MsgSubTypeInfo entries, into an
 * Android Parcel and rebuilds it on the other side. The wrapper holds one MsgTypeInfo, and
 * writeToParcel and CREATOR each start a fresh IdentityCollection before calling the static write
 * and read. Those methods pass the same identity map to the nested MsgInfo and MsgSubTypeInfo
 * write/read calls, so an object met again is written as its integer id only. write and read must
 * visit the fields in the same order with the same primitive types, because the parcel carries no
 * field names.
 */
package com.videogo.model.v3.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MsgTypeInfo$$Parcelable
        implements Parcelable, ParcelWrapper<MsgTypeInfo>
{

    /**
     * The wrapped model that getParcel returns and writeToParcel serializes.
     */
    public MsgTypeInfo msgTypeInfo$$0;

    public static final Parcelable.Creator<MsgTypeInfo$$Parcelable> CREATOR = new Parcelable.Creator<MsgTypeInfo$$Parcelable>() {
        public MsgTypeInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            // Each unparcel starts with an empty identity map, so shared references are kept only
            // within one parcel.
            return new MsgTypeInfo$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public MsgTypeInfo$$Parcelable[] newArray(int size) {
            return new MsgTypeInfo$$Parcelable[size] ;
        }
    };

    public MsgTypeInfo$$Parcelable(MsgTypeInfo msgTypeInfo$$2) {
        msgTypeInfo$$0 = msgTypeInfo$$2 ;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(msgTypeInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(MsgTypeInfo msgTypeInfo$$2, android.os.Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet in this map; a known object is written as just its
        // id, while a new one gets an id from put that is written ahead of its fields.
        int identity$$0 = identityMap$$0.getKey(msgTypeInfo$$2);
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            parcel$$0.writeInt(identityMap$$0.put(msgTypeInfo$$2));
            parcel$$0.writeString(msgTypeInfo$$2.realmGet$newestMsgStr());
            parcel$$0.writeString(msgTypeInfo$$2.realmGet$postUrl());
            // visibility is written even though the model keeps it out of Realm storage, so it
            // survives parceling.
            parcel$$0.writeInt(msgTypeInfo$$2.visibility);
            parcel$$0.writeInt(msgTypeInfo$$2.realmGet$unread());
            parcel$$0.writeString(msgTypeInfo$$2.realmGet$listUrl());
            parcel$$0.writeInt(msgTypeInfo$$2.realmGet$index());
            parcel$$0.writeString(msgTypeInfo$$2.realmGet$pic2x());
            parcel$$0.writeInt(msgTypeInfo$$2.realmGet$type());
            parcel$$0.writeString(msgTypeInfo$$2.realmGet$describeUrl());
            parcel$$0.writeLong(msgTypeInfo$$2.realmGet$selectListTime());
            parcel$$0.writeString(msgTypeInfo$$2.realmGet$pic3x());
            // The nested MsgInfo shares this identity map, so an instance referenced from several
            // places is written once.
            MsgInfo$$Parcelable.write(msgTypeInfo$$2.newestMsgInfo, parcel$$0, flags$$0, identityMap$$0);
            parcel$$0.writeString(msgTypeInfo$$2.realmGet$name());
            parcel$$0.writeString(msgTypeInfo$$2.realmGet$summaryUrl());
            // Booleans go out as 1 or 0; read treats only 1 as true.
            parcel$$0.writeInt(msgTypeInfo$$2.realmGet$noMessageAbility() ? 1 : 0);
            parcel$$0.writeLong(msgTypeInfo$$2.realmGet$time());
            // A null list is written as size -1 so read can restore null; an empty list is written
            // as 0 and comes back as an empty list.
            if (msgTypeInfo$$2.items == null) {
                parcel$$0.writeInt(-1);
            }
            else {
                parcel$$0.writeInt(msgTypeInfo$$2.items.size());
                for (MsgSubTypeInfo msgSubTypeInfo$$0 : msgTypeInfo$$2.items) {
                    MsgSubTypeInfo$$Parcelable.write(msgSubTypeInfo$$0, parcel$$0, flags$$0, identityMap$$0);
                }
            }
            parcel$$0.writeInt(msgTypeInfo$$2.realmGet$selected() ? 1 : 0);
            parcel$$0.writeLong(msgTypeInfo$$2.realmGet$listTime());
        }
    }

    public int describeContents() {
        return 0;
    }

    public MsgTypeInfo getParcel() {
        return msgTypeInfo$$0 ;
    }

    /**
     * Reads the id first: an id already in the map returns that instance, and an id that is only
     * reserved throws, because the object is still being built further up the call stack.
     */
    public static MsgTypeInfo read(android.os.Parcel parcel$$0, IdentityCollection identityMap$$0) {
        int identity$$1 = parcel$$0.readInt();
        if (identityMap$$0.containsKey(identity$$1)) {
            if (identityMap$$0.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MsgTypeInfo) identityMap$$0.get(identity$$1);
        }
        // The new instance goes into the map before its nested MsgInfo and sub-type entries are
        // read, so the map already holds it while those reads run.
        int msgTypeInfo$$1$$ = identityMap$$0.reserve();
        MsgTypeInfo msgTypeInfo$$1 = new MsgTypeInfo();
        identityMap$$0.put(msgTypeInfo$$1$$, msgTypeInfo$$1);
        msgTypeInfo$$1.realmSet$newestMsgStr(parcel$$0.readString());
        msgTypeInfo$$1.realmSet$postUrl(parcel$$0.readString());
        msgTypeInfo$$1.visibility = parcel$$0.readInt();
        msgTypeInfo$$1.realmSet$unread(parcel$$0.readInt());
        msgTypeInfo$$1.realmSet$listUrl(parcel$$0.readString());
        msgTypeInfo$$1.realmSet$index(parcel$$0.readInt());
        msgTypeInfo$$1.realmSet$pic2x(parcel$$0.readString());
        msgTypeInfo$$1.realmSet$type(parcel$$0.readInt());
        msgTypeInfo$$1.realmSet$describeUrl(parcel$$0.readString());
        msgTypeInfo$$1.realmSet$selectListTime(parcel$$0.readLong());
        msgTypeInfo$$1.realmSet$pic3x(parcel$$0.readString());
        msgTypeInfo$$1.newestMsgInfo = MsgInfo$$Parcelable.read(parcel$$0, identityMap$$0);
        msgTypeInfo$$1.realmSet$name(parcel$$0.readString());
        msgTypeInfo$$1.realmSet$summaryUrl(parcel$$0.readString());
        msgTypeInfo$$1.realmSet$noMessageAbility(parcel$$0.readInt() == 1);
        msgTypeInfo$$1.realmSet$time(parcel$$0.readLong());
        // Example: a size of 3 reads three MsgSubTypeInfo entries in order; -1 skips the loop and
        // leaves items null.
        int items_size$$0 = parcel$$0.readInt();
        ArrayList<MsgSubTypeInfo> items$$1 = null;
        if (items_size$$0 >= 0) {
            items$$1 = new ArrayList<MsgSubTypeInfo>(items_size$$0);
            while ( items_size$$0 -- > 0 )
                items$$1.add(MsgSubTypeInfo$$Parcelable.read(parcel$$0, identityMap$$0));
        }
        msgTypeInfo$$1.items = items$$1;
        msgTypeInfo$$1.realmSet$selected(parcel$$0.readInt() == 1);
        msgTypeInfo$$1.realmSet$listTime(parcel$$0.readLong());
        // Also records the instance under the id read from the parcel, so later references to that
        // id in the same parcel return this object.
        identityMap$$0.put(identity$$1, msgTypeInfo$$1);
        return msgTypeInfo$$1;
    }

}
