/*
 * Writes a DeviceNoremindInfo into an Android Parcel and rebuilds it, using an identity table so
 * that an instance met twice is written once and read back as the same object. write emits an int
 * identity, then, for a first sighting only, the serial, the list through its converter, and
 * enable. read consumes the same values in the same order. CREATOR is the entry point Android uses
 * to rebuild the wrapper, and getParcel hands the wrapped object back.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceNoremindInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceNoremindInfo>
{

    public com.videogo.model.v3.device.DeviceNoremindInfo deviceNoremindInfo$$0;
    public final static DeviceNoremindInfo$$Parcelable.Creator<DeviceNoremindInfo$$Parcelable> CREATOR = new Creator<DeviceNoremindInfo$$Parcelable>() {


        @Override
        public DeviceNoremindInfo$$Parcelable createFromParcel(
            Parcel parcel)
        {
            // Each createFromParcel starts a fresh IdentityCollection, so identities are only
            // shared within a single read.
            return new DeviceNoremindInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DeviceNoremindInfo$$Parcelable[] newArray(
            int size)
        {
            return new DeviceNoremindInfo$$Parcelable[size] ;
        }

    }
    ;

    public DeviceNoremindInfo$$Parcelable(com.videogo.model.v3.device.DeviceNoremindInfo deviceNoremindInfo) {
        deviceNoremindInfo$$0 = deviceNoremindInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceNoremindInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.DeviceNoremindInfo deviceNoremindInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An object already written in this pass is recorded as its identity number alone, with no
        // fields after it.
        int identity = identityMap .getKey(deviceNoremindInfo) ;
        if (identity != -1) {
            parcel .writeInt(identity);
        }
         else {
            // The write order is serial, then the list, then enable. read must consume them in
            // exactly this order or the values shift.
            parcel .writeInt(identityMap .put(deviceNoremindInfo) );
            parcel .writeString(deviceNoremindInfo.realmGet$deviceSerial() );
            (new DeviceDefenceBasicRealmListParcelConverter()).toParcel(deviceNoremindInfo.realmGet$deviceDefenceBasicInfos(), parcel);
            parcel .writeInt(deviceNoremindInfo.realmGet$enable() );
        }
    }

    @Override
    public int describeContents() {
        // 0 means no special contents, such as file descriptors, are flagged.
        return 0 ;
    }

    @Override
    public com.videogo.model.v3.device.DeviceNoremindInfo getParcel() {
        return deviceNoremindInfo$$0;
    }

    public static com.videogo.model.v3.device.DeviceNoremindInfo read(Parcel parcel, IdentityCollection identityMap)
    {
        com.videogo.model.v3.device.DeviceNoremindInfo deviceNoremindInfo;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity is an object still being built. Meeting it again means the
            // object refers to itself mid-construction, so reading stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            deviceNoremindInfo = ((com.videogo.model.v3.device.DeviceNoremindInfo) identityMap .get(identity));
        }
         else {
            int reservedIdentity = identityMap .reserve();
            deviceNoremindInfo = new com.videogo.model.v3.device.DeviceNoremindInfo();
            // The new instance is stored under the reserved slot before any nested values are
            // read, so a loop back to it is detectable.
            identityMap .put(reservedIdentity, deviceNoremindInfo);
            deviceNoremindInfo.realmSet$deviceSerial(parcel .readString());
            deviceNoremindInfo.realmSet$deviceDefenceBasicInfos((RealmList) (new DeviceDefenceBasicRealmListParcelConverter()).fromParcel(parcel));
            deviceNoremindInfo.realmSet$enable(parcel .readInt());
            // The instance is also stored under the identity read from the parcel, so later
            // references to that number return this same instance.
            identityMap .put(identity, deviceNoremindInfo);
        }
        return deviceNoremindInfo;
    }

}
