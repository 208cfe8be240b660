/*
 * Packs a DorreLixSearchDeviceInfo into an Android Parcel and rebuilds it. Parceler's
 * IdentityCollection lets an instance that appears twice in one parcel be written once and read
 * back as the same object. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and delegate to the static write and read, which are public so they can also
 * be called with a shared collection. Every record begins with an int identity: a first occurrence
 * is followed by the sixteen fields, and a repeat is the identity alone.
 */
package com.dorrelix.wificonfig.model.line;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for DorreLixSearchDeviceInfo. write and read must keep exactly the same field
 * order and types; one mismatch shifts every later field.
 */
public class DorreLixSearchDeviceInfo$$Parcelable
        implements Parcelable, ParcelWrapper<DorreLixSearchDeviceInfo>
{

    /**
     * Wrapped instance, set by the constructor and returned by getParcel.
     */
    private DorreLixSearchDeviceInfo searchDeviceInfo$$0;

    /**
     * Android's Parcelable contract looks up this static field to rebuild instances;
     * createFromParcel always unwraps through read with a new identity map.
     */
    public static final Creator<DorreLixSearchDeviceInfo$$Parcelable> CREATOR = new Creator<DorreLixSearchDeviceInfo$$Parcelable>() {


        public DorreLixSearchDeviceInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new DorreLixSearchDeviceInfo$$Parcelable(DorreLixSearchDeviceInfo$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public DorreLixSearchDeviceInfo$$Parcelable[] newArray(int size) {
            return new DorreLixSearchDeviceInfo$$Parcelable[size] ;
        }

    };

    public DorreLixSearchDeviceInfo$$Parcelable(DorreLixSearchDeviceInfo searchDeviceInfo$$2) {
        this.searchDeviceInfo$$0 = searchDeviceInfo$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(searchDeviceInfo$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an object not yet written in this pass. In that case put assigns a new
     * key, which is written before the fields so read can register it. Example: writing the same
     * info object twice into one parcel emits the key and sixteen fields the first time, then only
     * that same key.
     */
    public static void write(DorreLixSearchDeviceInfo searchDeviceInfo$$3, Parcel parcel$$4, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(searchDeviceInfo$$3);
        if ((identity$$0 != -1)) {
            parcel$$4 .writeInt(identity$$0) ;
        } else {
            parcel$$4 .writeInt(identityMap$$0.put(searchDeviceInfo$$3));
            parcel$$4 .writeString(searchDeviceInfo$$3.getSubSerial());
            parcel$$4 .writeString(searchDeviceInfo$$3.getDevicePicPrefix());
            parcel$$4 .writeString(searchDeviceInfo$$3.getDisplayName());
            parcel$$4 .writeString(searchDeviceInfo$$3.getReleaseVersion());
            parcel$$4 .writeString(searchDeviceInfo$$3.getErrorCode());
            parcel$$4 .writeInt(searchDeviceInfo$$3.getRelatedDeviceCount());
            parcel$$4 .writeInt(searchDeviceInfo$$3.getSupportWifi());
            parcel$$4 .writeString(searchDeviceInfo$$3.getVersion());
            parcel$$4 .writeString(searchDeviceInfo$$3.getFullSerial());
            parcel$$4 .writeString(searchDeviceInfo$$3.getDeviceCategory());
            parcel$$4 .writeString(searchDeviceInfo$$3.getRegisterUrl());
            parcel$$4 .writeString(searchDeviceInfo$$3.getDefaultPicPath());
            parcel$$4 .writeString(searchDeviceInfo$$3.getSupportExt());
            parcel$$4 .writeString(searchDeviceInfo$$3.getModel());
            parcel$$4 .writeInt(searchDeviceInfo$$3.getAvailableChannelCount());
            parcel$$4 .writeInt(searchDeviceInfo$$3.getStatus());
        }
    }

    /**
     * Mirrors write: the leading int is the writer's key. A key already in the map means the
     * instance was rebuilt earlier in this read, so it is returned as is. The exception is a key
     * still only reserved, meaning that instance is still being built; this is treated as a loop
     * and aborts.
     */
    public static DorreLixSearchDeviceInfo read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DorreLixSearchDeviceInfo) identityMap$$1.get(identity$$1);
        }
        // The new instance is registered under a reserved key before its fields are read, then
        // under the writer's identity once filled, so later records carrying that identity resolve
        // to this object.
        int reservation$$0 = identityMap$$1.reserve();
        DorreLixSearchDeviceInfo searchDeviceInfo$$1 = new DorreLixSearchDeviceInfo();
        identityMap$$1.put(reservation$$0, searchDeviceInfo$$1);
        searchDeviceInfo$$1.setSubSerial(parcel$$5 .readString());
        searchDeviceInfo$$1.setDevicePicPrefix(parcel$$5 .readString());
        searchDeviceInfo$$1.setDisplayName(parcel$$5 .readString());
        searchDeviceInfo$$1.setReleaseVersion(parcel$$5 .readString());
        searchDeviceInfo$$1.setErrorCode(parcel$$5 .readString());
        searchDeviceInfo$$1.setRelatedDeviceCount(parcel$$5 .readInt());
        searchDeviceInfo$$1.setSupportWifi(parcel$$5 .readInt());
        searchDeviceInfo$$1.setVersion(parcel$$5 .readString());
        searchDeviceInfo$$1.setFullSerial(parcel$$5 .readString());
        searchDeviceInfo$$1.setDeviceCategory(parcel$$5 .readString());
        searchDeviceInfo$$1.setRegisterUrl(parcel$$5 .readString());
        searchDeviceInfo$$1.setDefaultPicPath(parcel$$5 .readString());
        searchDeviceInfo$$1.setSupportExt(parcel$$5 .readString());
        searchDeviceInfo$$1.setModel(parcel$$5 .readString());
        searchDeviceInfo$$1.setAvailableChannelCount(parcel$$5 .readInt());
        searchDeviceInfo$$1.setStatus(parcel$$5 .readInt());
        identityMap$$1.put(identity$$1, searchDeviceInfo$$1);
        return searchDeviceInfo$$1;
    }

    public DorreLixSearchDeviceInfo getParcel() {
        return this.searchDeviceInfo$$0;
    }
}
