/*
 * Carries a DeviceWeixinInfo through an Android Parcel with Parceler's identity scheme: an
 * identity int, then deviceSerial and weixinQrcode the first time an instance is seen. It uses the
 * public getters and setters, matching the model's BEAN serialization. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection before calling write or read.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceWeixinInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceWeixinInfo>
{

    public com.videogo.model.v3.device.DeviceWeixinInfo deviceWeixinInfo$$0;

    public DeviceWeixinInfo$$Parcelable(com.videogo.model.v3.device.DeviceWeixinInfo deviceWeixinInfo) {
        deviceWeixinInfo$$0 = deviceWeixinInfo;
    }

    /**
     * An unseen identity builds a new object with the no-argument constructor and reserves a slot
     * for it while the two strings are read, then stores it under the identity. A seen, finished
     * identity returns that same object.
     */
    public static com.videogo.model.v3.device.DeviceWeixinInfo read(Parcel parcel, IdentityCollection identityMap) {
        com.videogo.model.v3.device.DeviceWeixinInfo deviceWeixinInfo;
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            // Reserve a slot first so that instance loops can be detected
            int reservation = identityMap.reserve();
            deviceWeixinInfo = new com.videogo.model.v3.device.DeviceWeixinInfo();
            identityMap.put(reservation, deviceWeixinInfo);
            // The read order must match write: deviceSerial first, then weixinQrcode.
            deviceWeixinInfo.setDeviceSerial(parcel.readString());
            deviceWeixinInfo.setWeixinQrcode(parcel.readString());
            identityMap.put(identity, deviceWeixinInfo);
            return deviceWeixinInfo;
        }
        // A still-reserved identity means the object is mid-build, so deserialization stops
        // instead of returning it.
        if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return ((com.videogo.model.v3.device.DeviceWeixinInfo) identityMap.get(identity));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceWeixinInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.DeviceWeixinInfo deviceWeixinInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an unseen instance. In that case put assigns a key and returns it,
        // and that key is written before the two strings.
        int key = identityMap.getKey(deviceWeixinInfo);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(deviceWeixinInfo));
            parcel.writeString(deviceWeixinInfo.getDeviceSerial());
            parcel.writeString(deviceWeixinInfo.getWeixinQrcode());
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.model.v3.device.DeviceWeixinInfo getParcel() {
        return deviceWeixinInfo$$0;
    }

    public static final Parcelable.Creator<DeviceWeixinInfo$$Parcelable> CREATOR = new Parcelable.Creator<DeviceWeixinInfo$$Parcelable>() {


        @Override
        public com.videogo.model.v3.device.DeviceWeixinInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.device.DeviceWeixinInfo$$Parcelable[size] ;
        }

        @Override
        public com.videogo.model.v3.device.DeviceWeixinInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new com.videogo.model.v3.device.DeviceWeixinInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

    }
    ;

}
