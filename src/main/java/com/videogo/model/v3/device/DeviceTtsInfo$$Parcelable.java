/*
 * Lets a DeviceTtsInfo travel through an Android Parcel using Parceler's wrapper scheme.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read methods. Those methods are public and static, so one collection can be shared
 * across several calls. Each record begins with an identity int, and the nine fields follow only
 * the first time an instance is seen. They are read back in exactly the order they were written.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceTtsInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceTtsInfo>
{

    /**
     * The wrapped instance, which writeToParcel serializes and getParcel returns.
     */
    public com.videogo.model.v3.device.DeviceTtsInfo deviceTtsInfo$$0;

    public DeviceTtsInfo$$Parcelable(com.videogo.model.v3.device.DeviceTtsInfo deviceTtsInfo) {
        deviceTtsInfo$$0 = deviceTtsInfo;
    }

    /**
     * Reads the identity that write put first. An unseen identity creates the object, registers it
     * under a reserved slot while its fields are read, and then registers it under the identity
     * itself. A seen identity returns the earlier object, so two references to one instance come
     * back as one.
     */
    public static com.videogo.model.v3.device.DeviceTtsInfo read(Parcel parcel, IdentityCollection identityMap) {
        com.videogo.model.v3.device.DeviceTtsInfo deviceTtsInfo;
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            // Reserve a slot first so that instance loops can be detected
            int reservation = identityMap.reserve();
            deviceTtsInfo = new com.videogo.model.v3.device.DeviceTtsInfo();
            identityMap.put(reservation, deviceTtsInfo);
            // The order here must match write exactly: deviceSerial, isBackup, port, domain, memo,
            // idcType, externalIp, internalIp, forceStreamType. Swapping two reads would push
            // every later value into the wrong field or type.
            deviceTtsInfo.realmSet$deviceSerial(parcel.readString());
            deviceTtsInfo.realmSet$isBackup(parcel.readInt());
            deviceTtsInfo.realmSet$port(parcel.readInt());
            deviceTtsInfo.realmSet$domain(parcel.readString());
            deviceTtsInfo.realmSet$memo(parcel.readString());
            deviceTtsInfo.realmSet$idcType(parcel.readString());
            deviceTtsInfo.realmSet$externalIp(parcel.readString());
            deviceTtsInfo.realmSet$internalIp(parcel.readString());
            deviceTtsInfo.realmSet$forceStreamType(parcel.readInt());
            identityMap.put(identity, deviceTtsInfo);
            return deviceTtsInfo;
        }
        // A known identity that is still only reserved means its object is being built, so
        // returning it would hand out a half-filled instance.
        if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return ((com.videogo.model.v3.device.DeviceTtsInfo) identityMap.get(identity));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceTtsInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Example with one shared collection: writing the same object twice first writes the new key
     * and all nine fields. The second time it writes only the key, because getKey no longer
     * returns -1.
     */
    public static void write(com.videogo.model.v3.device.DeviceTtsInfo deviceTtsInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(deviceTtsInfo);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(deviceTtsInfo));
            parcel.writeString(deviceTtsInfo.realmGet$deviceSerial());
            parcel.writeInt(deviceTtsInfo.realmGet$isBackup());
            parcel.writeInt(deviceTtsInfo.realmGet$port());
            // The domain is taken through realmGet$domain, so the stored text is written, not the
            // address that getDomain may resolve.
            parcel.writeString(deviceTtsInfo.realmGet$domain());
            parcel.writeString(deviceTtsInfo.realmGet$memo());
            parcel.writeString(deviceTtsInfo.realmGet$idcType());
            parcel.writeString(deviceTtsInfo.realmGet$externalIp());
            parcel.writeString(deviceTtsInfo.realmGet$internalIp());
            parcel.writeInt(deviceTtsInfo.realmGet$forceStreamType());
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.model.v3.device.DeviceTtsInfo getParcel() {
        return deviceTtsInfo$$0;
    }

    public static final Parcelable.Creator<DeviceTtsInfo$$Parcelable> CREATOR = new Parcelable.Creator<DeviceTtsInfo$$Parcelable>() {


        @Override
        public com.videogo.model.v3.device.DeviceTtsInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.device.DeviceTtsInfo$$Parcelable[size] ;
        }

        @Override
        public com.videogo.model.v3.device.DeviceTtsInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a new IdentityCollection, so identities from separate parcels
            // never clash.
            return new com.videogo.model.v3.device.DeviceTtsInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

    }
    ;

}
