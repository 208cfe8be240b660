/*
 * Lets a DeviceSecretKeyInfo cross an Android Parcel through the Parceler runtime. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and call the static write and read. write
 * emits an identity int and then three strings: serial, secret key and version. read takes them
 * back in that order into a new instance through the realmSet$ methods. The identity map makes an
 * object that appears twice in one pass be written once and restored as a single shared instance.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceSecretKeyInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceSecretKeyInfo>
{

    public com.videogo.model.v3.device.DeviceSecretKeyInfo deviceSecretKeyInfo$$0;
    
    public static final Parcelable.Creator<DeviceSecretKeyInfo$$Parcelable> CREATOR = new Creator<DeviceSecretKeyInfo$$Parcelable>() {


                @Override
                public DeviceSecretKeyInfo$$Parcelable createFromParcel(Parcel parcel) {
                    return new DeviceSecretKeyInfo$$Parcelable(com.videogo.model.v3.device.DeviceSecretKeyInfo$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public DeviceSecretKeyInfo$$Parcelable[] newArray(int size) {
                    return new DeviceSecretKeyInfo$$Parcelable[size] ;
                }

    }
    ;

    public DeviceSecretKeyInfo$$Parcelable(com.videogo.model.v3.device.DeviceSecretKeyInfo deviceSecretKeyInfo) {
        deviceSecretKeyInfo$$0 = deviceSecretKeyInfo;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceSecretKeyInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.DeviceSecretKeyInfo deviceSecretKeyInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(deviceSecretKeyInfo);
        // getKey returns -1 for an object not yet written in this pass. A known object costs only
        // its identity int, and read resolves that int to the instance it already built.
        if (identity != -(1) ) {
            parcel .writeInt(identity);
        } else {
            // The strings carry no names, only position. Reordering or adding a write here without
            // the matching change in read shifts every following value into the wrong field.
            parcel .writeInt(identityMap .put(deviceSecretKeyInfo));
            parcel .writeString(deviceSecretKeyInfo .realmGet$deviceSerial());
            parcel .writeString(deviceSecretKeyInfo .realmGet$secretKey());
            parcel .writeString(deviceSecretKeyInfo .realmGet$version());
        }
    }

    @Override
    public com.videogo.model.v3.device.DeviceSecretKeyInfo getParcel() {
        return deviceSecretKeyInfo$$0;
    }

    public static com.videogo.model.v3.device.DeviceSecretKeyInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved but unfinished identity means the reader is still inside that object's
            // construction, so the reference loops and decoding stops with
            // ParcelerRuntimeException.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.videogo.model.v3.device.DeviceSecretKeyInfo) identityMap .get(identity));
            }
        } else {
            int reservedKey = identityMap .reserve();
            com.videogo.model.v3.device.DeviceSecretKeyInfo deviceSecretKeyInfo;
            deviceSecretKeyInfo = new com.videogo.model.v3.device.DeviceSecretKeyInfo();
            // The instance is filed under the reserved key before its strings are read. It is
            // filed again under the parcel's identity afterwards, so a later back-reference with
            // that number returns this object.
            identityMap .put(reservedKey, deviceSecretKeyInfo);
            deviceSecretKeyInfo .realmSet$deviceSerial(parcel .readString());
            deviceSecretKeyInfo .realmSet$secretKey(parcel .readString());
            deviceSecretKeyInfo .realmSet$version(parcel .readString());
            identityMap .put(identity, deviceSecretKeyInfo);
            return deviceSecretKeyInfo;
        }
    }


}
