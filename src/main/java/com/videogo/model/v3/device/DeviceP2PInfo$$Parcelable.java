/*
 * Lets a DeviceP2PInfo cross an Android Parcel through the Parceler runtime. writeToParcel and the
 * CREATOR each start with a fresh IdentityCollection and delegate to the static write and read,
 * which must stay in step. write emits an identity int, then the serial string, then the server
 * list through P2PServerInfoRealmListParcelConverter, and read consumes the same values in the
 * same order. The identity map lets an instance met twice in one pass be written once and come
 * back as one shared object.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceP2PInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceP2PInfo>
{

    public com.videogo.model.v3.device.DeviceP2PInfo deviceP2PInfo$$0;
    
    public static final Parcelable.Creator<DeviceP2PInfo$$Parcelable> CREATOR = new Creator<DeviceP2PInfo$$Parcelable>() {


                @Override
                public DeviceP2PInfo$$Parcelable createFromParcel(Parcel parcel) {
                    return new DeviceP2PInfo$$Parcelable(com.videogo.model.v3.device.DeviceP2PInfo$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public DeviceP2PInfo$$Parcelable[] newArray(int size) {
                    return new DeviceP2PInfo$$Parcelable[size] ;
                }

    }
    ;

    public DeviceP2PInfo$$Parcelable(com.videogo.model.v3.device.DeviceP2PInfo deviceP2PInfo) {
        deviceP2PInfo$$0 = deviceP2PInfo;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceP2PInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.DeviceP2PInfo deviceP2PInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 while this object has not yet been written in this pass. Any other value
        // means it was written earlier, so only that back-reference int goes out.
        int identity = identityMap .getKey(deviceP2PInfo);
        if (identity != -(1) ) {
            parcel .writeInt(identity);
        } else {
            // put assigns the new identity. It is written before the fields so that read can file
            // the rebuilt object under the same number.
            parcel .writeInt(identityMap .put(deviceP2PInfo));
            parcel .writeString(deviceP2PInfo .realmGet$deviceSerial());
            new com.videogo.model.v3.device.P2PServerInfoRealmListParcelConverter().toParcel(deviceP2PInfo .realmGet$serverInfos(), parcel);
        }
    }

    @Override
    public com.videogo.model.v3.device.DeviceP2PInfo getParcel() {
        return deviceP2PInfo$$0;
    }

    public static com.videogo.model.v3.device.DeviceP2PInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity means the reader is still building that object, so a reference
            // back to it cannot be resolved and decoding stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.videogo.model.v3.device.DeviceP2PInfo) identityMap .get(identity));
            }
        } else {
            int reservedKey = identityMap .reserve();
            com.videogo.model.v3.device.DeviceP2PInfo deviceP2PInfo;
            deviceP2PInfo = new com.videogo.model.v3.device.DeviceP2PInfo();
            // The new object is filed under the reserved key before its fields are read. It is
            // filed again under the identity from the parcel once it is complete, so later
            // back-references to that identity return this instance.
            identityMap .put(reservedKey, deviceP2PInfo);
            deviceP2PInfo .realmSet$deviceSerial(parcel .readString());
            deviceP2PInfo .realmSet$serverInfos((RealmList<com.videogo.model.v3.device.P2PServerInfo>) new com.videogo.model.v3.device.P2PServerInfoRealmListParcelConverter().fromParcel(parcel));
            identityMap .put(identity, deviceP2PInfo);
            return deviceP2PInfo;
        }
    }


}
