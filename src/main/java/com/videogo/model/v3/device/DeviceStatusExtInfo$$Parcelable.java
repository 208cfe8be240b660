/*
 * Lets a DeviceStatusExtInfo cross an Android Parcel through the Parceler runtime. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and call the static write and read. write
 * emits an identity int, the serial string, and three ints. read assigns them back in the same
 * order into a new instance. Unlike the field-based wrappers, both sides go through the public
 * getters and setters, so those methods must stay in place for this to work.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceStatusExtInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceStatusExtInfo>
{

    public com.videogo.model.v3.device.DeviceStatusExtInfo deviceStatusExtInfo$$0;
    
    public static final Parcelable.Creator<DeviceStatusExtInfo$$Parcelable> CREATOR = new Creator<DeviceStatusExtInfo$$Parcelable>() {


                @Override
                public DeviceStatusExtInfo$$Parcelable createFromParcel(Parcel parcel) {
                    return new DeviceStatusExtInfo$$Parcelable(com.videogo.model.v3.device.DeviceStatusExtInfo$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public DeviceStatusExtInfo$$Parcelable[] newArray(int size) {
                    return new DeviceStatusExtInfo$$Parcelable[size] ;
                }

    }
    ;

    public DeviceStatusExtInfo$$Parcelable(com.videogo.model.v3.device.DeviceStatusExtInfo deviceStatusExtInfo) {
        deviceStatusExtInfo$$0 = deviceStatusExtInfo;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceStatusExtInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.DeviceStatusExtInfo deviceStatusExtInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey is -1 for an object not yet written in this pass. For any other value only the
        // identity int is written, and read returns the instance it already rebuilt for it.
        int identity = identityMap .getKey(deviceStatusExtInfo);
        if (identity != -(1) ) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(deviceStatusExtInfo));
            // The three ints follow the serial in the order unnormalStatus, offlineNotify,
            // upgradeAvailable, and read uses the same order. Because a Parcel holds no field
            // names, swapping the order on one side silently puts each value into another field.
            parcel .writeString(deviceStatusExtInfo .getDeviceSerial());
            parcel .writeInt(deviceStatusExtInfo .getUnnormalStatus());
            parcel .writeInt(deviceStatusExtInfo .getOfflineNotify());
            parcel .writeInt(deviceStatusExtInfo .getUpgradeAvailable());
        }
    }

    @Override
    public com.videogo.model.v3.device.DeviceStatusExtInfo getParcel() {
        return deviceStatusExtInfo$$0;
    }

    public static com.videogo.model.v3.device.DeviceStatusExtInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so a reference back to
            // it forms a loop that cannot be resolved, and decoding stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.videogo.model.v3.device.DeviceStatusExtInfo) identityMap .get(identity));
            }
        } else {
            int reservedKey = identityMap .reserve();
            com.videogo.model.v3.device.DeviceStatusExtInfo deviceStatusExtInfo;
            deviceStatusExtInfo = new com.videogo.model.v3.device.DeviceStatusExtInfo();
            // The new object is filed under the reserved key before its fields are read. It is
            // re-filed under the parcel's identity when finished, so later references to that
            // identity get this same instance.
            identityMap .put(reservedKey, deviceStatusExtInfo);
            deviceStatusExtInfo .setDeviceSerial(parcel .readString());
            deviceStatusExtInfo .setUnnormalStatus(parcel .readInt());
            deviceStatusExtInfo .setOfflineNotify(parcel .readInt());
            deviceStatusExtInfo .setUpgradeAvailable(parcel .readInt());
            identityMap .put(identity, deviceStatusExtInfo);
            return deviceStatusExtInfo;
        }
    }


}
