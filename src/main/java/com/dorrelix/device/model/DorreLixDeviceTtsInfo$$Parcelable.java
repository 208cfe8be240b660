/*
 * Lets a DorreLixDeviceTtsInfo travel through an Android Parcel using Parceler's ParcelWrapper.
 * write emits an identity int and then, for an instance not yet seen, nine properties in a fixed
 * order; read consumes them in that same order. IdentityCollection maps instances to identities,
 * so an instance already written is sent again only as its identity.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DorreLixDeviceTtsInfo$$Parcelable
        implements Parcelable, ParcelWrapper<DorreLixDeviceTtsInfo>
{

    private DorreLixDeviceTtsInfo ttsInfo;

    public DorreLixDeviceTtsInfo$$Parcelable(DorreLixDeviceTtsInfo info)
    {
        ttsInfo = info;
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public DorreLixDeviceTtsInfo getParcel()
    {
        return ttsInfo;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new IdentityCollection is used for each top-level write, so identities only mean
        // something within one parcel.
        write(ttsInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * Android uses CREATOR to rebuild the wrapper, passing a new IdentityCollection to read.
     */
    public static final Creator<DorreLixDeviceTtsInfo$$Parcelable> CREATOR = new Creator<DorreLixDeviceTtsInfo$$Parcelable>() {

        public DorreLixDeviceTtsInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new DorreLixDeviceTtsInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public DorreLixDeviceTtsInfo$$Parcelable[] newArray(int size)
        {
            return new DorreLixDeviceTtsInfo$$Parcelable[size];
        }

    };

    public static DorreLixDeviceTtsInfo read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity)) {
            // A reserved identity has been claimed but not yet filled in, so reaching it again
            // means the object refers back to itself while it is still being built.
            if(identityCollection.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else return (DorreLixDeviceTtsInfo)identityCollection.get(identity);
        } else {
            // The new instance is stored under a reserved identity before its fields are read, and
            // later under the identity read from the parcel.
            int reservedIdentity = identityCollection.reserve();
            DorreLixDeviceTtsInfo info = new DorreLixDeviceTtsInfo();
            identityCollection.put(reservedIdentity, info);
            // The order of these reads has to match the writes below exactly; swapping two lines
            // would read an int where a String was written.
            info.realmSet$deviceSerial(parcel.readString());
            info.realmSet$isBackup(parcel.readInt());
            info.realmSet$port(parcel.readInt());
            info.realmSet$domain(parcel.readString());
            info.realmSet$memo(parcel.readString());
            info.realmSet$idcType(parcel.readString());
            info.realmSet$externalIp(parcel.readString());
            info.realmSet$internalIp(parcel.readString());
            info.realmSet$forceStreamType(parcel.readInt());
            identityCollection.put(identity, info);
            return info;
        }
    }

    public static void write(DorreLixDeviceTtsInfo info, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey returns -1 for an instance not yet written; otherwise only its identity is
        // written.
        int identity = identityCollection.getKey(info);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(info));
            // Values are read with realmGet$, so domain is written as stored, not as the address
            // getDomain resolves.
            parcel.writeString(info.realmGet$deviceSerial());
            parcel.writeInt(info.realmGet$isBackup());
            parcel.writeInt(info.realmGet$port());
            parcel.writeString(info.realmGet$domain());
            parcel.writeString(info.realmGet$memo());
            parcel.writeString(info.realmGet$idcType());
            parcel.writeString(info.realmGet$externalIp());
            parcel.writeString(info.realmGet$internalIp());
            parcel.writeInt(info.realmGet$forceStreamType());
        }
    }
}
