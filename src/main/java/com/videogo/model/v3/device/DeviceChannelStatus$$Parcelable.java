/*
 * Wraps a DeviceChannelStatus so it can cross an Android Parcel, writing and reading its four
 * persisted values in a fixed order. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write or read. Those tag every instance with an
 * integer identity, so an instance met twice in one pass is written once and read back as the same
 * object. The status list goes through ChannelStatusRealmListParcelConverter in both directions.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceChannelStatus$$Parcelable implements Parcelable, ParcelWrapper<DeviceChannelStatus> {
    public DeviceChannelStatus deviceChannelStatus$$0;

    @Override
    public DeviceChannelStatus getParcel() {
        return deviceChannelStatus$$0;
    }

    public static final Parcelable.Creator<DeviceChannelStatus$$Parcelable> CREATOR = new Parcelable.Creator<DeviceChannelStatus$$Parcelable>() {
        @Override
        public DeviceChannelStatus$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per call limits identities to this one parcel, so
            // identities written into other parcels never resolve here.
            return new DeviceChannelStatus$$Parcelable(DeviceChannelStatus$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DeviceChannelStatus$$Parcelable[] newArray(int size) {
            return new DeviceChannelStatus$$Parcelable[size];
        }
    };

    public DeviceChannelStatus$$Parcelable(DeviceChannelStatus deviceChannelStatus) {
        deviceChannelStatus$$0 = deviceChannelStatus;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceChannelStatus$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DeviceChannelStatus deviceChannelStatus, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written in this pass is sent as its identity alone, one int with no
        // fields after it, and read returns the earlier object for it.
        int identity = identityMap.getKey(deviceChannelStatus);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        int newIdentity = identityMap.put(deviceChannelStatus);
        // This order is the wire format: identity, deviceSerial, channelNo, key, then the status
        // list. read must consume exactly the same sequence, and moving a string past an int on
        // one side shifts every later value.
        parcel.writeInt(newIdentity);
        parcel.writeString(deviceChannelStatus.realmGet$deviceSerial());
        parcel.writeInt(deviceChannelStatus.realmGet$channelNo());
        parcel.writeString(deviceChannelStatus.realmGet$key());
        new ChannelStatusRealmListParcelConverter().toParcel(deviceChannelStatus.realmGet$status(), parcel);
    }

    public static DeviceChannelStatus read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeviceChannelStatus) identityMap.get(identity);
        }
        // The new instance is registered under a reserved slot before its fields are read, so a
        // nested reference to it while it is unfinished trips isReserved. It is filed under the
        // stream identity only once complete, so a later occurrence of that identity returns this
        // same object.
        int reservation = identityMap.reserve();
        DeviceChannelStatus deviceChannelStatus = new DeviceChannelStatus();
        identityMap.put(reservation, deviceChannelStatus);
        deviceChannelStatus.realmSet$deviceSerial(parcel.readString());
        deviceChannelStatus.realmSet$channelNo(parcel.readInt());
        deviceChannelStatus.realmSet$key(parcel.readString());
        deviceChannelStatus.realmSet$status((RealmList) new ChannelStatusRealmListParcelConverter().fromParcel(parcel));
        identityMap.put(identity, deviceChannelStatus);
        return deviceChannelStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
