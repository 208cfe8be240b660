/*
 * Wraps a VTMInfo so it can cross Android Parcel boundaries, using Parceler's identity tracking.
 * writeToParcel and CREATOR each start with a fresh IdentityCollection. The static write and read
 * methods then walk the same fields in the same fixed order. They pass that collection down to
 * PublicKeyInfo$$Parcelable, so the nested key object shares the same id space. An object already
 * seen in the current pass is written as its id alone and read back as the same instance. Any
 * change to the field order in write must be mirrored in read, or every later value is misread.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VTMInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.VTMInfo>
{

    /**
     * The wrapped model, set by the constructor or by CREATOR after a read; getParcel returns it
     * and writeToParcel serializes it.
     */
    public com.videogo.model.v3.device.VTMInfo vTMInfo$$0;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<VTMInfo$$Parcelable> CREATOR = new Creator<VTMInfo$$Parcelable>() {


        @Override
        public VTMInfo$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new VTMInfo$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public VTMInfo$$Parcelable[] newArray(int size) {
            return new VTMInfo$$Parcelable[size];
        }
    }
    ;

    public VTMInfo$$Parcelable(com.videogo.model.v3.device.VTMInfo vTMInfo$$2) {
        vTMInfo$$0 = vTMInfo$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(vTMInfo$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.VTMInfo vTMInfo$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // Checks whether this instance was already written in this pass; -1 means it was not.
        int identity$$0 = identityMap$$0.getKey(vTMInfo$$1);
        if (identity$$0 != -1) {
            // Repeat instance: only its id is written, so read hands back the instance it built
            // earlier instead of building a second copy.
            parcel$$1.writeInt(identity$$0);
        } else {
            // First sight: registers the instance and writes its new id ahead of the fields,
            // because read consumes that id first.
            parcel$$1.writeInt(identityMap$$0.put(vTMInfo$$1));
            parcel$$1.writeInt(vTMInfo$$1.getIsBackup());
            parcel$$1.writeString(vTMInfo$$1.getCameraId());
            parcel$$1.writeInt(vTMInfo$$1.getPort());
            parcel$$1.writeString(vTMInfo$$1.getDomain());
            parcel$$1.writeLong(vTMInfo$$1.getRefreshTime());
            parcel$$1.writeString(vTMInfo$$1.getMemo());
            // The public key is written inline through its own wrapper with the same identity map,
            // so it takes a variable stretch of the parcel between memo and forceStreamType.
            com.videogo.model.v3.device.PublicKeyInfo$$Parcelable.write(vTMInfo$$1.getPublicKey(), parcel$$1, flags, identityMap$$0);
            parcel$$1.writeInt(vTMInfo$$1.getForceStreamType());
            parcel$$1.writeString(vTMInfo$$1.getExternalIp());
            parcel$$1.writeString(vTMInfo$$1.getInternalIp());
            parcel$$1.writeString(vTMInfo$$1.getUrl());
        }
    }

    public static com.videogo.model.v3.device.VTMInfo read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The leading int is the id from write, either a back-reference or a new id followed by
        // the fields.
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // An id that is found again while still marked reserved is treated as an instance
            // loop, and deserialization stops with this exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.device.VTMInfo) identityMap$$1.get(identity$$1));
        } else {
            // The empty instance is registered under a reserved key before any field is read, so a
            // nested read that refers back to it finds this same object.
            int key$$1 = identityMap$$1.reserve();
            com.videogo.model.v3.device.VTMInfo vTMInfo$$3 = new com.videogo.model.v3.device.VTMInfo();
            identityMap$$1.put(key$$1, vTMInfo$$3);
            // Reads follow exactly the order write used: int, string, int, string, long, string,
            // nested key, int, then three strings.
            vTMInfo$$3.setIsBackup(parcel$$3.readInt());
            vTMInfo$$3.setCameraId(parcel$$3.readString());
            vTMInfo$$3.setPort(parcel$$3.readInt());
            vTMInfo$$3.setDomain(parcel$$3.readString());
            vTMInfo$$3.setRefreshTime(parcel$$3.readLong());
            vTMInfo$$3.setMemo(parcel$$3.readString());
            vTMInfo$$3.setPublicKey(com.videogo.model.v3.device.PublicKeyInfo$$Parcelable.read(parcel$$3, identityMap$$1));
            vTMInfo$$3.setForceStreamType(parcel$$3.readInt());
            vTMInfo$$3.setExternalIp(parcel$$3.readString());
            vTMInfo$$3.setInternalIp(parcel$$3.readString());
            vTMInfo$$3.setUrl(parcel$$3.readString());
            // Also files the finished instance under the id taken from the parcel, so later
            // back-references to that id resolve to it.
            identityMap$$1.put(identity$$1, vTMInfo$$3);
            return vTMInfo$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.model.v3.device.VTMInfo getParcel() {
        return vTMInfo$$0;
    }

}
